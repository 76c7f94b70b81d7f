/*
 * Shows article rows in the course download list with a title, optional picture, author, relative
 * publish time and a pinned or hot label. Each MultiNewsBean wraps an Article_list, which supplies
 * every bound field. The label state comes from act_state and is always set or hidden, so recycled
 * rows never keep a stale label.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.ui.common.ImageLoader;

import java.util.List;

public class CourseDownAdapter extends BaseQuickAdapter<MultiNewsBean, BaseViewHolder> {

    public Typeface typeface;

    public CourseDownAdapter(@Nullable List<MultiNewsBean> data) {
        super(R.layout.course_down_item_big, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiNewsBean item) {
        // getNewsActicleList must be non-null; every following line reads from it.
        RecommendBean.Article_list article_list = item.getNewsActicleList();

        TextView oneImgTitle = helper.getView(R.id.one_img_title);
        // Fake bold thickens the title through the paint without needing a bold font file.
        oneImgTitle.getPaint().setFakeBoldText(true);
        oneImgTitle.setText(article_list.getTitle());
        // With an empty pic the image view keeps whatever a recycled row last loaded.
        if (!TextUtils.isEmpty(article_list.getPic())) {
            ImageView oneImgImgs = helper.getView(R.id.one_img_imgs);
            ImageLoader.loadImageWithPlaceholder(mContext, article_list.getPic(), oneImgImgs);
        }
        helper.setText(R.id.one_img_auth, article_list.getAuthor());
        if (AppUtils.isNotEmpty(article_list.getPublished_at())) {
            //时间的判断
            long timee = Long.parseLong(article_list.getPublished_at());
            // published_at is a seconds timestamp that must parse as a long; multiplying by 1000
            // gives the milliseconds the formatter expects.
            helper.setText(R.id.one_img_time, DateUtils2.formatRecentRelativeTime(timee * 1000));
        }

        //标签的控制

        int type = article_list.getAct_state();

        // act_state 1 shows the "置顶" label, 2 shows "热门", and any other value hides the label
        // view.
        if (1 == type) {
            //置顶
            helper.setVisible(R.id.top, true);
            helper.setText(R.id.top, "置顶");
        } else if (2 == type) {
            //热门
            helper.setVisible(R.id.top, true);
            helper.setText(R.id.top, "热门");
        } else {
            //没有
            helper.setVisible(R.id.top, false);
        }
    }
}
