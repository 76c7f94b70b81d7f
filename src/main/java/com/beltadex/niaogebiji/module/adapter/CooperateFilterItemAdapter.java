/*
 * Renders CooperateTopBean filter tags as titled chips whose look follows each bean's isSelect
 * flag. Selected tags get a filled background and a visible check mark; unselected tags get a
 * stroked background and the mark is gone.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;

import java.util.List;

public class CooperateFilterItemAdapter extends BaseQuickAdapter<CooperateTopBean, BaseViewHolder> {


    public CooperateFilterItemAdapter(@Nullable List<CooperateTopBean> data) {
        super(R.layout.cooperate_tag_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CooperateTopBean bean) {
        TextView tvTagName = helper.getView(R.id.tag_name);
        tvTagName.setText(bean.getTitle());
        ImageView imageView = helper.getView(R.id.icon_cooperate_check_mark);
        // Both branches set the background and the visibility, so a recycled view never keeps the
        // previous item's selected look.
        if(bean.isSelect()) {
            tvTagName.setBackgroundResource(R.drawable.bg_corners_10_ffecad);
            imageView.setVisibility(View.VISIBLE);
        } else {
            tvTagName.setBackgroundResource(R.drawable.bg_corners_10_stroke);
            imageView.setVisibility(View.GONE);
        }
    }
}
