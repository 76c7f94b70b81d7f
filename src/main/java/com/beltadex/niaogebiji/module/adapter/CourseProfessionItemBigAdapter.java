/*
 * Binds recommended test groups into the same row layout as single tests. Each row shows the
 * title, the set count and a tested count. A click opens the subject for the group's category id.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SchoolBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.math.BigDecimal;
import java.util.List;

public class CourseProfessionItemBigAdapter extends BaseQuickAdapter<SchoolBean.RecTestBean, BaseViewHolder> {

    public CourseProfessionItemBigAdapter(@Nullable List<SchoolBean.RecTestBean> data) {
        super(R.layout.item_course_profession, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final SchoolBean.RecTestBean item) {
        helper.setText(R.id.text, item.getTitle());
        // The tag is set only when the answer count is non-empty. The set count is prepended as
        // is. For example, tnum 5 and anum 23000 give "5套   2.3 w人已测", using the same ten-thousand
        // rounding as single tests.
        if (!TextUtils.isEmpty(item.getAnum())) {
            long num = Long.parseLong(item.getAnum());
            if (num < 10000) {
                helper.setText(R.id.text_tag, item.getTnum() + "套   " + item.getAnum() + "人已测");
            } else {
                BigDecimal bid = new BigDecimal(num / 10000.0);
                double p = bid.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                helper.setText(R.id.text_tag, item.getTnum() + "套   " + p + " w人已测");
            }
        }

        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Navigator.openSubject(mContext, item.getSup_cate_id());
        });
    }
}
