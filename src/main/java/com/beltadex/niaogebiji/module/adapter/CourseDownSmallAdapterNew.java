/*
 * Binds WatchCourseBean entries to the same compact row layout as CourseDownSmallAdapter, setting
 * a bold title from the bean directly. It registers the same to_dwon child click, so the caller's
 * item-child listener handles the download action.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.WatchCourseBean;

import androidx.annotation.Nullable;

import java.util.List;

public class CourseDownSmallAdapterNew extends BaseQuickAdapter<WatchCourseBean, BaseViewHolder> {

    public Typeface typeface;

    public CourseDownSmallAdapterNew(@Nullable List<WatchCourseBean> data) {
        super(R.layout.course_down_item_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WatchCourseBean item) {
        // Registering the child view routes its taps to the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.to_dwon);
        TextView oneImgTitle = helper.getView(R.id.one_img_title);
        oneImgTitle.getPaint().setFakeBoldText(true);
        oneImgTitle.setText(item.getTitle());
    }
}
