/*
 * Shows each CooperateTopBean as a tag label whose background marks whether it is selected. The
 * adapter only reads isSelect and never changes it, so the caller must update the item and refresh
 * the list to change a tag's look.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;

import androidx.annotation.Nullable;

import java.util.List;

public class CooperateModifyIndustryItemAdapter extends BaseQuickAdapter<CooperateTopBean, BaseViewHolder> {
    public CooperateModifyIndustryItemAdapter(@Nullable List<CooperateTopBean> data) {
        super(R.layout.cooperate_tag_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CooperateTopBean item) {
        TextView tag_name = holder.getView(R.id.tag_name);
        tag_name.setText(item.getTitle());
        // Both branches set the background because a reused view keeps the background from its
        // last item.
        if (item.isSelect()) {//选定状态
            tag_name.setBackgroundResource(R.drawable.bg_corners_10_yellow);
        } else {
            tag_name.setBackgroundResource(R.drawable.bg_corners_10_stroke);
        }
    }
}
