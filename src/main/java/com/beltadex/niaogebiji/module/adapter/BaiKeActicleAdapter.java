/*
 * Binds each article entry to a ranked list row with its title and a one-based rank, colouring the
 * top three ranks differently. Tapping a row opens that article's detail screen, skipping rapid
 * repeat taps and entries without an id.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.font.core.FontUtils;

import androidx.annotation.Nullable;

import java.util.List;

public class BaiKeActicleAdapter extends BaseQuickAdapter<BaiKeBean.ArtList, BaseViewHolder> {


    public BaiKeActicleAdapter(@Nullable List<BaiKeBean.ArtList> data) {
        super(R.layout.baike_art_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BaiKeBean.ArtList item) {

        helper.setText(R.id.one_img_title, item.getTitle());
        // Rank is adapter position plus one, so position 0 shows "1".
        helper.setText(R.id.rank, "" + (helper.getAdapterPosition() + 1));


        // The font is read from assets again on every bind.
        Typeface din_bold = Typeface.createFromAsset(mContext.getAssets(),"fonts/DIN-Bold.otf");

        TextView tv_rank= helper.getView(R.id.rank);
        tv_rank.setTypeface(din_bold);

        //仅第一二三名赋值为#FF5040，其他为#818386
        TextView tv_title = helper.getView(R.id.one_img_title);
        //设置高阶字体
        tv_title.setTypeface(FontUtils.getTitleTypeface(mContext));

        // Positions 0 to 2 (ranks 1 to 3) get the highlight colour; the else branch resets
        // recycled rows that earlier showed a top rank.
        if (helper.getAdapterPosition() == 0 || 1 == helper.getAdapterPosition() || 2 == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.rank, Color.parseColor("#FF5040"));
        } else {
            helper.setTextColor(R.id.rank, Color.parseColor("#818386"));
        }
        // The listener captures this bind's item, so a recycled row opens the article it currently
        // shows.
        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            String aid = item.getAid();
            if (!TextUtils.isEmpty(aid)) {
                Navigator.toArticleDetail(mContext, aid);
            }
        });
    }
}
