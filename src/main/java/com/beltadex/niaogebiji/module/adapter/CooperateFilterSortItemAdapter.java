/*
 * Renders CooperateTopBean sort options as titled chips in the same layout as the filter tags,
 * changing only the background by isSelect; the check-mark view in that layout is never touched.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;

import java.util.List;

public class CooperateFilterSortItemAdapter extends BaseQuickAdapter<CooperateTopBean, BaseViewHolder> {


    public CooperateFilterSortItemAdapter(@Nullable List<CooperateTopBean> data) {
        super(R.layout.cooperate_tag_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CooperateTopBean bean) {
        TextView tvTagName = helper.getView(R.id.tag_name);
        tvTagName.setText(bean.getTitle());
        // The background is set on both paths, so a recycled chip never keeps a prior item's
        // yellow selection.
        if(bean.isSelect()) {
            tvTagName.setBackgroundResource(R.drawable.bg_corners_10_yellow);
        } else {
            tvTagName.setBackgroundResource(R.drawable.bg_corners_10_stroke);
        }
    }
}
