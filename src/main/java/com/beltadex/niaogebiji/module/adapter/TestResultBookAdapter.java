/*
 * Binds recommended books or courses on the test result screen to rows with a cover, provider,
 * price and title, where a non-empty tag is drawn as a colored label in front of the title.
 * Tapping a row opens the item through AppUtils.openCourse, unless login is required first, and
 * then records an analytics event.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;
import app.client.core.ui.view.TagColorSpan;

import java.util.List;

public class TestResultBookAdapter extends BaseQuickAdapter<CourseMultiBean.CourseAloneBean, BaseViewHolder> {

    public TestResultBookAdapter(@Nullable List<CourseMultiBean.CourseAloneBean> data) {
        super(R.layout.school_book_item_v2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseMultiBean.CourseAloneBean item) {
        ((TextView) helper.getView(R.id.content)).getPaint().setFakeBoldText(true);

        ImageLoader.loadImage(mContext,item.getImage(), (ImageView) helper.getView(R.id.img_1));
        helper.setText(R.id.tag, item.getProvider() );
        helper.setText(R.id.rating, item.getShow_price() );

        if (!TextUtils.isEmpty(item.getTag())) {
            // The tag and title are joined by two spaces, and the span covers only the tag's
            // characters, e.g. tag "Hot" and title "Intro" give "Hot  Intro" with the span on 0 to
            // 3.
            SpannableString spannableText = new SpannableString(item.getTag() + "  " + item.getTitle());
            spannableText.setSpan(new TagColorSpan(Color.parseColor("#F6F7F9"),Color.parseColor("#FFBA20")),
                    0,item.getTag().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.content, spannableText);
        }else {
            helper.setText(R.id.content, item.getTitle());
        }

        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.needLogin()){
                return;
            }

            // mContext is cast to Activity, so the adapter must be created with an Activity
            // context.
            AppUtils.openCourse(item, (Activity) mContext);


            // The event name uses the 1-based position, e.g. position 2 gives
            // academy_testresult_book3_2_3_0.
            Analytics.onEvent("academy_testresult_book"+(helper.getAdapterPosition()+1)  +"_2_3_0");

        });
    }
}
