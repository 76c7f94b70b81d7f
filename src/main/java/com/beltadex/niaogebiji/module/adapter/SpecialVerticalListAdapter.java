/*
 * Binds topic entries to special_list_item_vertical rows with a title in the title typeface, a
 * formatted view count, the summary and an image. A tap opens special detail for the entry's id,
 * skipping rapid repeat taps and empty ids.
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

public class SpecialVerticalListAdapter extends BaseQuickAdapter<RecommendBean.TopicActicleBean, BaseViewHolder> {
    public SpecialVerticalListAdapter(@Nullable List<RecommendBean.TopicActicleBean> data) {
        super(R.layout.special_list_item_vertical, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendBean.TopicActicleBean item) {
        TextView title = helper.getView(R.id.one_img_title);
        title.setTypeface(FontUtils.getTitleTypeface(mContext));

        title.setText(item.getTitle());
        helper.setText(R.id.learn_num, AppUtils.formatCount(item.getViewnum()) + "人次学习");
        helper.setText(R.id.desc, item.getSummary());
        // An empty pic loads a fixed fallback image address instead, so every row loads an image.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.loadImage(mContext, item.getPic(), helper.getView(R.id.one_img_imgs));
        } else {
            ImageLoader.loadImage(mContext, "https://desk-fd.zol-img.com.cn/t_s2560x1440c5/g2/M00/05/09/ChMlWl1BAz-IcV0oADKEXBJ0ncgAAMP0gAAAAAAMoR0279.jpg", helper.getView(R.id.one_img_imgs));
        }

        helper.itemView.setOnClickListener(v -> {
            // The fast-click check comes first, so a second tap in quick succession returns before
            // the id is even looked at.
            if (AppUtils.isFastClick()) return;
            if (!TextUtils.isEmpty(item.getId())) {
                Navigator.toSpecialDetail(mContext, item.getId());
            }
        });
    }
}
