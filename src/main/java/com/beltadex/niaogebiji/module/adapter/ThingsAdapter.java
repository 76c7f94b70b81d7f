/*
 * Binds recommended articles to rows with a picture, title, point value and download count, and
 * opens the article detail when a row is tapped.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;

import java.util.List;

public class ThingsAdapter extends BaseQuickAdapter<RecommendBean.Article_list, BaseViewHolder> {

    public ThingsAdapter(@Nullable List<RecommendBean.Article_list> data) {
        super(R.layout.school_book_item, data);


    }

    @Override
    public void convert(BaseViewHolder helper, RecommendBean.Article_list item) {
        // An empty picture URL skips loading and leaves the image view unchanged.
        if (!TextUtils.isEmpty(item.getPic())){
            ImageLoader.loadImage(mContext,item.getPic(), (ImageView) helper.getView(R.id.img_1));
        }

        helper.setText(R.id.content, item.getTitle());

        // The DIN-Bold typeface is loaded from assets on every bind and applied to both number
        // views.
        Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/"+"DIN-Bold.otf");        //设置字体

        TextView data_link_num_feather = (TextView) helper.getView(R.id.data_link_num_feather);
        TextView num_feather_text = (TextView) helper.getView(R.id.num_feather_text);
        data_link_num_feather.setTypeface(fontFace);
        num_feather_text.setTypeface(fontFace);
        data_link_num_feather.setText(item.getDl_point());
        //		次下载
        ((TextView) helper.getView(R.id.tag)).setText(AppUtils.formatCount(item.getDl_times()) + "次下载");
        helper.itemView.setOnClickListener(v -> {
                // The article is looked up from mData at the row's adapter position at tap time,
                // not taken from the item bound here.
                RecommendBean.Article_list recommendArticleBean1 = mData.get(helper.getAdapterPosition());

            Navigator.toArticleDetail(mContext,recommendArticleBean1.getAid());
        });

    }
}
