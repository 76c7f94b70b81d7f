/*
 * Binds course search results to item_special_course_search rows: the title in the title typeface,
 * a formatted learner count, the description, an optional author line and a cover image. Tapping a
 * row opens course detail for the item's id. The tap is ignored if it follows a previous tap too
 * quickly or if the id is empty.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import app.font.core.FontUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.List;

public class SpecialCourseSearchAdapter extends BaseQuickAdapter<CourseMultiBean.CourseAloneBean, BaseViewHolder> {
    public SpecialCourseSearchAdapter(@Nullable List<CourseMultiBean.CourseAloneBean> data) {
        super(R.layout.item_special_course_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseMultiBean.CourseAloneBean item) {
        TextView content = helper.getView(R.id.content);
        content.setTypeface(FontUtils.getTitleTypeface(mContext));
        content.setText(item.getTitle());

        // The raw num goes through AppUtils.formatCount before the "人次学习" suffix is appended.
        helper.setText(R.id.learn_num, AppUtils.formatCount(item.getNum()) + "人次学习");
        helper.setText(R.id.desc, item.getDesc());

        // The author line is set to GONE when there is no teacher, so it takes no space. With a
        // teacher it reads "teacher · teacher_desc", or only the teacher when the description is
        // empty. Visibility is set in both branches, so a recycled row does not keep the previous
        // item's state.
        TextView textView = helper.getView(R.id.author);
        if (!TextUtils.isEmpty(item.getTeacher())) {
            textView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getTeacher_desc())) {
                textView.setText(item.getTeacher() + " · " + item.getTeacher_desc());
            } else {
                textView.setText(item.getTeacher());
            }
        } else {
            textView.setVisibility(View.GONE);
        }

        // An empty image falls back to a fixed image address, so each row loads some image.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.loadImage(mContext, item.getImage(), helper.getView(R.id.img_1));
        } else {
            ImageLoader.loadImage(mContext, "https://desk-fd.zol-img.com.cn/t_s2560x1440c5/g2/M00/05/09/ChMlWl1BAz-IcV0oADKEXBJ0ncgAAMP0gAAAAAAMoR0279.jpg", helper.getView(R.id.img_1));
        }
        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            if (!TextUtils.isEmpty(item.getId())) {
                Navigator.toCourseDetail(mContext, item.getId());
            }
        });
    }
}
