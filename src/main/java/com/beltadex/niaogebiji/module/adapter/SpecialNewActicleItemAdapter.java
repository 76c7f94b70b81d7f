/*
 * Binds each article to a special_new_acticle_item row inside the nested lists built by
 * SpecialNewActicleAdapter. Each row shows the title in the title typeface, the author, a favorite
 * count and an image. A tap opens article detail for the article's aid.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.font.core.FontUtils;

import java.util.List;

public class SpecialNewActicleItemAdapter extends BaseQuickAdapter<RecommendBean.Article_list, BaseViewHolder> {
    public SpecialNewActicleItemAdapter(@Nullable List<RecommendBean.Article_list> data) {
        super(R.layout.special_new_acticle_item, data);
    }


    @Override
    public void convert(BaseViewHolder helper, RecommendBean.Article_list item) {
        TextView tvTitle = helper.getView(R.id.one_img_title);
        tvTitle.setTypeface(FontUtils.getTitleTypeface(mContext));
        TextView tvAuth = helper.getView(R.id.one_img_auth);
        TextView tvTime = helper.getView(R.id.one_img_time);
        tvTitle.setText(item.getTitle());
        tvAuth.setText(item.getAuthor());
        // The favorite count is written only when favnum is neither empty nor the literal text
        // "null". Otherwise one_img_time keeps the text it already has, such as a previous item's
        // count on a recycled row.
        if (!TextUtils.isEmpty(item.getFavnum()) && !"null".equals(item.getFavnum())) {
            helper.setText(R.id.one_img_time, AppUtils.formatCount(item.getFavnum()) + "收藏");
        }

        // Without a pic no image is loaded, so a recycled row can still show the previous item's
        // image.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.loadImage(mContext, item.getPic(), helper.getView(R.id.one_img_imgs));
        }

        // The tap logs the adapter position and opens article detail with the aid as it stands.
        // There is no fast-click or empty check here.
        helper.itemView.setOnClickListener(v -> {
            com.socks.library.KLog.i("tag", "点击的位置 " + helper.getAdapterPosition());
            Navigator.toArticleDetail(mContext, item.getAid());
        });
    }
}
