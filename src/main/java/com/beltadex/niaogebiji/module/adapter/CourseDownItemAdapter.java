/*
 * Lists downloadable resources with a title and download count, and opens the linked article when
 * tapped. Counts below 10000 are shown as-is, while larger counts are scaled into units of ten
 * thousand with one decimal. The click handler ignores rapid repeat taps and logs an event tagged
 * with the one-based position.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;

import java.math.BigDecimal;
import java.util.List;

public class CourseDownItemAdapter extends BaseQuickAdapter<CourseMultiBean.Resource_list, BaseViewHolder> {

    public CourseDownItemAdapter(@Nullable List<CourseMultiBean.Resource_list> data) {
        super(R.layout.item_course_down, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseMultiBean.Resource_list item) {
        helper.setText(R.id.text, item.getDl_mat_title());
        // dl_times must be empty or parseable as a long; when empty the count text is left
        // unchanged.
        if (!TextUtils.isEmpty(item.getDl_times())) {
            long num = Long.parseLong(item.getDl_times());
            if (num < 10000) {
                helper.setText(R.id.text_tag, item.getDl_times() + "人下载");
            } else {
                // Scales to units of 10000 and rounds half-up to one decimal. For example, 12345
                // gives 1.2345, then 1.2, shown as "1.2 w人下载"; 12500 gives 1.3.
                double numd = ((double) num / (double) 10000);
                BigDecimal b = new BigDecimal(numd);
                double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                helper.setText(R.id.text_tag, f1 + " w人下载");
            }
        }

        helper.itemView.setOnClickListener(v -> {
            // Taps arriving too soon after the previous one are dropped through
            // AppUtils.isFastClick before any navigation or logging.
            if (AppUtils.isFastClick()) return;
            String aid = item.getAid();
            // Navigation is skipped for an empty aid, but the analytics event below is still
            // logged.
            if (!TextUtils.isEmpty(aid)) {
                Navigator.toArticleDetail(mContext, aid);
            }
            // The position is one-based, so the first row logs the event with "pos1".
            Analytics.onEvent("academy_test_card_pos" + (helper.getAdapterPosition() + 1) + "_2_3_0");
        });

    }

}
