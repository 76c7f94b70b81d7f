/*
 * Binds article entries to compact download rows that show only a bold title. Taps on the to_dwon
 * view are registered as child clicks, so the adapter's item-child click listener handles them
 * using the row position.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import androidx.annotation.Nullable;

import java.util.List;

public class CourseDownSmallAdapter extends BaseQuickAdapter<MultiNewsBean, BaseViewHolder> {

    public Typeface typeface;

    public CourseDownSmallAdapter(@Nullable List<MultiNewsBean> data) {
        super(R.layout.course_down_item_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiNewsBean item) {
        helper.addOnClickListener(R.id.to_dwon);
        // getNewsActicleList must be non-null for this row to bind.
        RecommendBean.Article_list article_list = item.getNewsActicleList();
        TextView oneImgTitle = helper.getView(R.id.one_img_title);
        // Fake bold thickens the title through the paint without a separate bold font.
        oneImgTitle.getPaint().setFakeBoldText(true);
        oneImgTitle.setText(article_list.getTitle());
    }
}
