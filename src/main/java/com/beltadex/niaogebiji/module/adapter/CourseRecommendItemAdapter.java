/*
 * Binds a category strip whose first and last positions are special entries. The first leads to
 * all courses, the last to the category list, and every other item to its own category by id. Both
 * the icon choice and the click target depend on adapter position. The end entries fall back to
 * bundled icons when no icon URL is given.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.ui.common.ImageLoader;
import app.stats.ids.Analytics;

import java.util.List;

public class CourseRecommendItemAdapter extends BaseQuickAdapter<CourseMultiBean.CourserCategoryBean, BaseViewHolder> {
    public CourseRecommendItemAdapter(List<CourseMultiBean.CourserCategoryBean> courseData) {
        super(R.layout.course_category_recommond_item, courseData);
    }

    @Override
    public void convert(BaseViewHolder helper, final CourseMultiBean.CourserCategoryBean item) {
        // Position is read at bind time. With a single item, position 0 matches this first branch,
        // so that item is treated as the "all courses" entry rather than the last one.
        if (helper.getAdapterPosition() == 0) {//header 全部课程
            if (!TextUtils.isEmpty(item.getIcon())) {
                ImageLoader.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.item_icon));
            } else {
                helper.setImageResource(R.id.item_icon, R.mipmap.icon_course_all);
            }
        } else if (helper.getAdapterPosition() == mData.size() - 1) {//foot 课程分类
            if (!TextUtils.isEmpty(item.getIcon())) {
                ImageLoader.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.item_icon));
            } else {
                helper.setImageResource(R.id.item_icon, R.mipmap.icon_category_last);
            }
        } else {
            // Middle items always load from the icon URL and have no bundled fallback.
            ImageLoader.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.item_icon));
        }
        helper.setText(R.id.item_txt, item.getTitle());


        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            // Position is checked again at click time, so an item's role follows where it
            // currently sits, not where it was when bound.
            if (helper.getAdapterPosition() == 0) {
                KLog.d("tag", new Object[]{"去全部课程"});
                Navigator.openClassroom(mContext);
                Analytics.onEvent("academy_coursebuddha_all_2_3_0");
            } else if (helper.getAdapterPosition() == mData.size() - 1) {
                KLog.d("tag", new Object[]{"去课程分类"});
                Navigator.openCourseCategory(mContext);

                Analytics.onEvent("academy_coursebuddha_class_2_3_0");
            } else {
                Navigator.openCourseCategory(mContext, item.getId());
                // The event uses the raw adapter position, so the first middle item logs as pos1,
                // because position 0 is the header.
                Analytics.onEvent("academy_coursebuddha_pos" + helper.getAdapterPosition() + "_2_3_0");
            }
        });
    }

}
