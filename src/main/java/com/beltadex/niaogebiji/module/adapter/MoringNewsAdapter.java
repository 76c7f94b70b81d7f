/*
 * Binds morning-news entries, showing each one's summary and publish date, and opens the article
 * detail page when the row is tapped.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MoringAllBean;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.List;

public class MoringNewsAdapter extends BaseQuickAdapter<MoringAllBean.MoringBean, BaseViewHolder> {

    public MoringNewsAdapter(@Nullable List<MoringAllBean.MoringBean> data) {
        super(R.layout.activity_moring_item, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MoringAllBean.MoringBean moringBean) {
        // Registers toListen as a child-click target, so taps on it reach the adapter's item-child
        // click listener.
        baseViewHolder.addOnClickListener(R.id.toListen);

        baseViewHolder.setText(R.id.summary,moringBean.getSummary());
        if (moringBean.getPublished_at() != null){
            // published_at is parsed as seconds and multiplied by 1000 into milliseconds before
            // formatting as yyyy/MM/dd. A non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            baseViewHolder.setText(R.id.toMoreMoring,TimeUtils.millis2String(Long.parseLong(moringBean.getPublished_at())*1000, "yyyy/MM/dd"));
        }
        baseViewHolder.itemView.setOnClickListener(view ->{
                String aid = moringBean.getAid();
                // A row with an empty or null aid does nothing when tapped.
                if (!TextUtils.isEmpty(aid)) {
                    Navigator.toArticleDetail(mContext, aid);
                }
        });
    }
}
