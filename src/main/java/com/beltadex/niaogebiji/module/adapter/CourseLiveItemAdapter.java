/*
 * Binds course cards showing image, title with an optional colored tag, teacher, lesson count,
 * learner count, live status animation and a price block whose form depends on a price type.
 * convert sets fonts, fills text fields and passes live status to AppUtils.bindLiveStatus with the
 * Lottie view. It then calls setPriceView, which picks one of three price views and fills it. A
 * row tap opens the course through AppUtils.openCourse, which needs the adapter context to be an
 * Activity, and logs an event with the one-based position.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import app.client.core.ui.view.TagColorSpan;
import app.stats.ids.Analytics;

import java.util.List;
import app.font.core.FontUtils;

public class CourseLiveItemAdapter extends BaseQuickAdapter<CourseMultiBean.CourseAloneBean, BaseViewHolder> {
    /**
     * Holds the bold font loaded in convert; it is replaced on every bind.
     */
    public Typeface typeface;

    public CourseLiveItemAdapter(@Nullable List<CourseMultiBean.CourseAloneBean> data) {
        super(R.layout.course_item, data);
    }

    /**
     * Null-safe: a missing view is ignored, and only the running animation is cancelled.
     */
    public void stopAnimation(LottieAnimationView animationView) {
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    /**
     * The asset folder is set before the animation so the images the JSON refers to load from
     * "images". The animation loops until stopAnimation cancels it.
     */
    public void startAnimation(LottieAnimationView animationView) {
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation("images/live.json");
        animationView.loop(true);
        animationView.playAnimation();

    }

    @Override
    public void convert(BaseViewHolder helper, CourseMultiBean.CourseAloneBean item) {
        TextView price = helper.getView(R.id.money);
        // The font is loaded on each bind and applied to both the cash and the feather price
        // views.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        TextView money = helper.getView(R.id.money);
        money.setTypeface(typeface);
        TextView feather = helper.getView(R.id.feather);
        feather.setTypeface(typeface);
        TextView content = helper.getView(R.id.content);
        content.setTypeface(FontUtils.getTitleTypeface(mContext));

        TextView author = helper.getView(R.id.author);
        if (!TextUtils.isEmpty(item.getTeacher())) {
            author.setVisibility(View.VISIBLE);
            // The teacher description is appended after a middle dot even when it is empty.
            author.setText(item.getTeacher() + " · " + item.getTeacher_desc());
        } else {
            author.setVisibility(View.GONE);
        }

        TextView numCourse = helper.getView(R.id.num_course);
        // The lesson count is shown only for type "8" with a sub_course_num that is non-empty and
        // not "0"; every other case hides it.
        if ("8".equals(item.getType())) {
            if (!TextUtils.isEmpty(item.getSub_course_num()) && !"0".equals(item.getSub_course_num())) {
                numCourse.setVisibility(View.VISIBLE);
                numCourse.setText(item.getSub_course_num() + "讲");
            } else {
                numCourse.setVisibility(View.GONE);
            }

        } else {
            numCourse.setVisibility(View.GONE);
        }


        TextView learnNum = helper.getView(R.id.special_learn_num);
        if (!TextUtils.isEmpty(item.getNum())) {
            helper.setVisible(R.id.special_learn_num, true);
            String learn_num = "" + item.getNum();
            // AppUtils.setCountText formats the learner count using the thresholds 100000 and
            // 10000 passed here.
            AppUtils.setCountText(100000, 10000, learn_num, learnNum, "", "");
        } else {
            helper.setVisible(R.id.special_learn_num, false);
        }

        String type = item.getWh_status();
        //动画
        LottieAnimationView animationView = helper.getView(R.id.lottieAnimationView);
        // type and wh_status together decide what bindLiveStatus shows on the Lottie view for this
        // row.
        AppUtils.bindLiveStatus(item.getType(), type, helper, animationView);

        TextView oldMoney = helper.getView(R.id.old_money);

        // The strike-through flag crosses out the original price as a former price.
        oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        ImageView imageView = helper.getView(R.id.img_1);
        ImageLoader.loadImage(mContext, item.getImage(), imageView);

        price.setText(item.getShow_price());
        String oldMoneyF = item.getOriginal_price();
        oldMoney.setText(oldMoneyF);

        helper.setText(R.id.tag, item.getProvider());

        oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldMoney.setText(item.getOriginal_price());
        // Called with null banners, so setPriceView reads prices only from the course bean.
        setPriceView(item, null, helper);

        if (!TextUtils.isEmpty(item.getTag())) {
            // The tag and title are joined by two spaces, and the span covers only the tag. For
            // example, tag "AB" with title "X" gives "AB  X", colored over characters 0 to 2.
            SpannableString string = new SpannableString(item.getTag() + "  " + item.getTitle());
            TagColorSpan colorSpanRed = new TagColorSpan(mContext.getResources().getColor(R.color.yellow),
                    mContext.getResources().getColor(R.color.text_first_color));
            string.setSpan(colorSpanRed, 0, item.getTag().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.content, string);
        } else {
            helper.setText(R.id.content, item.getTitle());
        }
        helper.itemView.setOnClickListener(v -> {
            // Quick repeated taps are dropped; otherwise mContext is cast to Activity to open the
            // course.
            if (AppUtils.isFastClick()) return;
            AppUtils.openCourse(item, ((Activity) mContext));
            Analytics.onEvent("academy_testresult_course" + (helper.getAdapterPosition() + 1) + "_2_3_0");
        });
    }

    /**
     * Takes a course bean or a banner, preferring the course bean when both are present, and shows
     * exactly one of the three price views for the type from AppUtils.getPriceType. Type "1" shows
     * money_ll, "2" shows feather_ll, and any other value shows the plain showPrice text.
     */
    private void setPriceView(CourseMultiBean.CourseAloneBean courseAloneBean, CourseMultiBean.Recommend_banners banners, BaseViewHolder holder) {
        String priceType = AppUtils.getPriceType(courseAloneBean, banners);
        if ("1".equals(priceType)) {
            holder.setVisible(R.id.money_ll, true);
            holder.setVisible(R.id.feather_ll, false);
            holder.setVisible(R.id.showPrice, false);
            TextView money = holder.getView(R.id.money);
            money.getPaint().setFakeBoldText(true);
        } else if ("2".equals(priceType)) {
            holder.setVisible(R.id.money_ll, false);
            holder.setVisible(R.id.feather_ll, true);
            holder.setVisible(R.id.showPrice, false);
            TextView feather = holder.getView(R.id.feather);
            feather.getPaint().setFakeBoldText(true);
        } else {
            holder.setVisible(R.id.money_ll, false);
            holder.setVisible(R.id.feather_ll, false);
            holder.setVisible(R.id.showPrice, true);

        }

        // The type's text is filled only from a non-null source; with both null, only visibility
        // changes.
        if (courseAloneBean != null) {
            if ("1".equals(priceType)) {
                holder.setText(R.id.money, courseAloneBean.getPrice());
                // The currency tag is the first character of show_price, which must be non-empty
                // here for substring to succeed.
                holder.setText(R.id.money_tag, courseAloneBean.getShow_price().substring(0, 1));
            } else if ("2".equals(priceType)) {
                holder.setText(R.id.feather, courseAloneBean.getPrice());
            } else {
                holder.setText(R.id.showPrice, courseAloneBean.getShow_price());
            }

        } else if (banners != null) {
            if ("1".equals(priceType)) {
                holder.setText(R.id.money, banners.getPrice());
                // Same first-character rule as the course branch, applied to the banner's
                // show_price.
                holder.setText(R.id.money_tag, banners.getShow_price().substring(0, 1));

            } else if ("2".equals(priceType)) {
                holder.setText(R.id.feather, banners.getPrice());
            } else {
                holder.setText(R.id.showPrice, banners.getShow_price());
            }
        }

    }
}
