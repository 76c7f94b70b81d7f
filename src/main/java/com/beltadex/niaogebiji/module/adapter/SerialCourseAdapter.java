/*
 * Lists the lectures of a series course and marks the selected one through the title view's
 * selected state. Taps on play arrive as child clicks. Row taps can be routed to
 * OnCourseClickListener.
 */
package com.beltadex.niaogebiji.module.adapter;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** 课程目录（系列课的各讲）；点「播放」是子 View 点击 */
public class SerialCourseAdapter extends BaseQuickAdapter<SerialCourseAllBean.SerialCourseBean, BaseViewHolder> {

    public SerialCourseAdapter(@Nullable List<SerialCourseAllBean.SerialCourseBean> data) {
        super(R.layout.item_serial_course, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SerialCourseAllBean.SerialCourseBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The item's select flag drives the title's selected state, which the layout can style.
        helper.getView(R.id.tv_title).setSelected(item.select);
        helper.addOnClickListener(R.id.tv_play);
    }

    /** 点了某一讲（观看页切课） */
    public interface OnCourseClickListener {
        void onCourseClick(SerialCourseAllBean.SerialCourseBean course);
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        // Installs an item click listener that looks up the tapped course by position in the data.
        // It replaces any item click listener set earlier, and a later setOnItemClickListener call
        // replaces it.
        setOnItemClickListener((adapter, view, position) -> listener.onCourseClick(getData().get(position)));
    }
}
