/*
 * Binds a mixed course feed in a RecyclerView. The constructor maps each item view type to a
 * layout, and convert() branches on the holder's view type. Each branch reads the matching bean
 * from the CourseMultiBean (recommend banner, standalone course, test info or category list) and
 * fills texts, images, prices and click routing. Price display is shared through bindPrice, and
 * recommend-bean clicks go through onRecommendBannerClick, which maps a type string to a Navigator
 * target. Test and category rows build nested RecyclerViews whose adapters sit in public fields,
 * replaced on each bind. A banner carousel runs off startBannerTimer: a Timer thread posts the
 * next page index every five seconds to bannerHandler, which moves bannerPager, so bannerPager and
 * topBanners must be set before the first tick.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.CourseTestAllBean;

import com.socks.library.KLog;
import com.blankj.utilcode.util.TimeUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import app.client.core.ui.view.TagColorSpan;
import app.resources.core.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import app.font.core.FontUtils;

/**
 * BaseMultiItemQuickAdapter picks the layout for each row from the item's own item type, looked up
 * in the table filled by the constructor.
 */
public class CourseLiveSmallItemAdapter extends BaseMultiItemQuickAdapter<CourseMultiBean, BaseViewHolder> {
    public static final int ITEM_TYPE_BANNER = 1;
    /**
     * Shares the value 1 with ITEM_TYPE_BANNER, so it selects the same layout and the same convert
     * branch.
     */
    public static final int ITEM_TYPE_BANNER_ALT = 1;
    /**
     * 0x0b is 11, the value matched by the literal case 11 in convert.
     */
    public static final int ITEM_TYPE_BANNER_2 = 0x0b;
    public static final int ITEM_TYPE_ACTION = 2;
    public static final int ITEM_TYPE_COURSE = 3;
    public static final int ITEM_TYPE_TEST = 4;
    public static final int ITEM_TYPE_CATEGORY = 5;//课程分类
    public static final int ITEM_TYPE_ALONE_COURSE = 6;
    public static final int ITEM_TYPE_BOOK = 7;
    /**
     * 0x4d is 77, matched by case 0x4d in convert, which binds a compact book row from a
     * CourseAloneBean.
     */
    public static final int ITEM_TYPE_BOOK_SMALL = 0x4d;
    /**
     * 0x58 is 88, matched by case 88 in convert, which binds an activity row from a
     * CourseAloneBean.
     */
    public static final int ITEM_TYPE_ACTION_SMALL = 0x58;


    /**
     * Reloaded from the DIN-Bold asset on every bind of a course or action row and applied to the
     * price views.
     */
    public Typeface dinTypeface;
    /**
     * Set on each bind of an ITEM_TYPE_TEST row; only the most recently bound row's recycler,
     * adapter and layout manager stay referenced.
     */
    public CourseTestItemAdapter testAdapter;
    public CourseTestAllBean testAllBean;
    public LinearLayoutManager testLayoutManager;
    public RecyclerView testRecycler, categoryRecycler;
    /**
     * Like the test fields, replaced on each bind of an ITEM_TYPE_CATEGORY row.
     */
    public CourseRecommendItemAdapter categoryAdapter;
    public GridLayoutManager categoryLayoutManager;
    /**
     * Single spacing decoration for the test list, created lazily in convert.
     */
    public GridSpacingItemDecoration itemDecoration;

    /**
     * Only its size is read here, to find the last carousel index where startBannerTimer wraps
     * back to 0.
     */
    public List<CourseMultiBean.Top_banners> topBanners = new ArrayList<>();
    /**
     * One image per banner page, restyled by updateIndicators; must be non-null before that method
     * runs.
     */
    public ImageView[] indicators;

    /**
     * Must be set by the owner before startBannerTimer's first tick, since bannerHandler calls
     * setCurrentItem on it without a null check.
     */
    public ViewPager bannerPager;
    public LinearLayout indicatorLayout;
    public ImageView coverImage;
    public Timer bannerTimer;
    /**
     * Current carousel index; startBannerTimer sends bannerPosition + 1 and resets it to -1 at the
     * last banner so the next index is 0.
     */
    public int bannerPosition=0;

    /**
     * Each addItemType call maps a view type to the layout inflated for items of that type;
     * ITEM_TYPE_BANNER_ALT needs no entry because it equals ITEM_TYPE_BANNER.
     */
    public CourseLiveSmallItemAdapter(List<CourseMultiBean> data) {
        super(data);
        addItemType(ITEM_TYPE_BANNER, R.layout.course_banner_item);
        addItemType(ITEM_TYPE_BANNER_2, R.layout.course_banner_item_2);
        addItemType(ITEM_TYPE_ACTION, R.layout.course_recommend_action_item_new);
        addItemType(ITEM_TYPE_COURSE,  R.layout.course_recommend_course_item);
        addItemType(ITEM_TYPE_TEST, R.layout.course_test_item);
        addItemType(ITEM_TYPE_CATEGORY, R.layout.course_test_category);
        addItemType(ITEM_TYPE_ALONE_COURSE, R.layout.course_recommend_course_item);
        addItemType(ITEM_TYPE_BOOK, R.layout.school_book_item_v2);
        // Second registration for ITEM_TYPE_ALONE_COURSE; the library stores layouts per type in a
        // map, so this course_small_item entry replaces the course_recommend_course_item one
        // above.
        addItemType(ITEM_TYPE_ALONE_COURSE, R.layout.course_small_item);
        addItemType(ITEM_TYPE_BOOK_SMALL, R.layout.school_book_item_v2_small);
        addItemType(ITEM_TYPE_ACTION_SMALL, R.layout.course_recommend_action_item_new_small);

    }

    @Override
    public void convert(BaseViewHolder holder, CourseMultiBean item) {
        KLog.i("tag", "type 类型是" + holder.getItemViewType());
        //通过holder.getItemViewType() 可以拿到不同的类型，为不同数量的recyclerview添加不同的布局
        switch (holder.getItemViewType()) {
            // Type 1 (ITEM_TYPE_BANNER) falls through to the course branch, so course_banner_item
            // must provide the same view ids: content, show_status_ll, live_part,
            // living_subscribe, img_1, old_money, tag and the price views used by bindPrice.
            case 1:
            case ITEM_TYPE_COURSE: {
                CourseMultiBean.Recommend_banners bean = item.getCoursrRecommendBean();
                dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                TextView content = holder.getView(R.id.content);
                TextPaint tp = content.getPaint();
                // Fake bold is set on the TextView's own paint, so it covers the whole title
                // including the tag span.
                tp.setFakeBoldText(true);
                // With a tag, the tag and title are joined by two spaces and TagColorSpan covers
                // only the tag characters; e.g. tag "New" and title "Intro" give "New  Intro" with
                // the span on [0, 3).
                if (!TextUtils.isEmpty(bean.getTag())) {
                    SpannableString ss = new SpannableString(bean.getTag() + "  " + bean.getTitle());
                    ss.setSpan(new TagColorSpan(Color.parseColor("#F6F7F9"), Color.parseColor("#FFBA20")), 0, bean.getTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.content, ss);
                } else {
                    holder.setText(R.id.content, bean.getTitle());
                }

                LinearLayout showStatusLl = holder.getView(R.id.show_status_ll);
                TextView livePart = holder.getView(R.id.live_part);
                TextView livingSubscribe = holder.getView(R.id.living_subscribe);
                // wh_status "1" shows live_part and "2" shows living_subscribe, each also hiding
                // the other; any other value, null included, hides the whole status row.
                String wh_status = bean.getWh_status();
                if ("1".equals(wh_status)) {
                    livePart.setVisibility(View.VISIBLE);
                    livingSubscribe.setVisibility(View.GONE);
                    showStatusLl.setVisibility(View.VISIBLE);
                } else if ("2".equals(wh_status)) {
                    livingSubscribe.setVisibility(View.VISIBLE);
                    livePart.setVisibility(View.GONE);
                    showStatusLl.setVisibility(View.VISIBLE);
                } else {
                    showStatusLl.setVisibility(View.GONE);
                }
                ImageView imgCourse = (ImageView) holder.getView(R.id.img_1);
                ImageLoader.loadImage(mContext, bean.getImage(), imgCourse);
                TextView oldMoney = holder.getView(R.id.old_money);
                // setFlags replaces the paint's flag set with the strike-through flag alone.
                oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldMoney.setText(bean.getOriginal_price());
                holder.setText(R.id.tag, bean.getProvider());
                // Passing null as the first argument makes bindPrice read the price strings from
                // the recommend bean.
                bindPrice(null, bean, holder);
                // A tap is dropped when AppUtils.isFastClick() reports a fast repeat click.
                holder.itemView.setOnClickListener(view -> {
                    if (AppUtils.isFastClick())
                        return;
                    onRecommendBannerClick(bean);
                });
            }
            break;
            // Case 11 is ITEM_TYPE_BANNER_2: an image banner whose badge depends on type, with
            // live status for type "1" and an online/offline activity label for type "2".
            case 11: {
                CourseMultiBean.Recommend_banners bean = item.getCoursrRecommendBean();
                TextView banner = holder.getView(R.id.banner_text);
                banner.setText(bean.getTitle());
                ImageView imageView = holder.getView(R.id.banner_ad);
                ImageLoader.loadImage(mContext, bean.getImage(), imageView);
                holder.setText(R.id.tag, bean.getProvider());
                holder.itemView.setOnClickListener(view -> {
                    if (AppUtils.isFastClick())
                        return;
                    onRecommendBannerClick(bean);
                });
                // action_now is hidden first and only shown again for type "2", so a recycled
                // holder doesn't keep a previous item's label.
                holder.getView(R.id.action_now).setVisibility(View.GONE);
                // When type is empty, show_status_ll keeps whatever visibility the holder last
                // had.
                if (!TextUtils.isEmpty(bean.getType())) {
                    if ("1".equals(bean.getType())) {
                        if ("1".equals(bean.getWh_status())) {
                            holder.getView(R.id.show_status_ll).setVisibility(View.VISIBLE);
                            holder.getView(R.id.live_part).setVisibility(View.VISIBLE);
                            holder.getView(R.id.living_subscribe).setVisibility(View.GONE);
                        } else if ("2".equals(bean.getWh_status())) {
                            holder.getView(R.id.show_status_ll).setVisibility(View.VISIBLE);
                            holder.getView(R.id.live_part).setVisibility(View.GONE);
                            holder.getView(R.id.living_subscribe).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.show_status_ll).setVisibility(View.GONE);
                        }
                    } else if ("2".equals(bean.getType())) {
                        holder.getView(R.id.action_now).setVisibility(View.VISIBLE);
                        // Tag "1" labels an online activity and "2" an offline one; any other tag
                        // leaves action_now visible with its previous text.
                        if ("1".equals(bean.getTag())) {
                            holder.setText(R.id.action_now, "线上活动");
                        } else if ("2".equals(bean.getTag())) {
                            holder.setText(R.id.action_now, "线下活动");
                        }
                    } else {
                        holder.getView(R.id.show_status_ll).setVisibility(View.GONE);
                    }
                }

            }
            break;

           // Case 88 is ITEM_TYPE_ACTION_SMALL; it binds like ITEM_TYPE_ACTION but from a
           // CourseAloneBean, opens the course directly on click and does not toggle
           // show_status_ll.
           case 88: {
                CourseMultiBean.CourseAloneBean bean = item.getCourseAloneBean();
                dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                TextView money = holder.getView(R.id.money);
                money.setTypeface(dinTypeface);
                TextView tvTag = holder.getView(R.id.money_tag);
                tvTag.setTypeface(dinTypeface);
                TextView content = holder.getView(R.id.content);
                TextPaint tp = content.getPaint();
                tp.setFakeBoldText(true);
                ((TextView) holder.getView(R.id.content)).setText(bean.getTitle());

                // Activity times are Unix seconds held in strings, multiplied by 1000 for
                // milliseconds; non-numeric text makes Long.parseLong throw. When both ends fall
                // on the same date, one date and two clock times are shown (yyyy/MM/dd HH:mm -
                // HH:mm); otherwise two full date-times are shown.
                if (!TextUtils.isEmpty(bean.getActivity_start_time()) && !TextUtils.isEmpty(bean.getActivity_end_time())) {
                    String date1 = TimeUtils.millis2String(Long.parseLong(bean.getActivity_start_time()) * 1000, "yyyy/MM/dd");
                    String date2 = TimeUtils.millis2String(Long.parseLong(bean.getActivity_end_time()) * 1000, "yyyy/MM/dd");
                    if (date1.equals(date2)) {
                        holder.setText(R.id.time, TimeUtils.millis2String(Long.parseLong(bean.getActivity_start_time()) * 1000, "yyyy/MM/dd") +
                                " " + TimeUtils.millis2String(Long.parseLong(bean.getActivity_start_time()) * 1000, "HH:mm") + " - " +
                                TimeUtils.millis2String(Long.parseLong(bean.getActivity_end_time()) * 1000, "HH:mm"));
                    } else {
                        holder.setText(R.id.time, TimeUtils.millis2String(Long.parseLong(bean.getActivity_start_time()) * 1000, "yyyy/MM/dd HH:mm") +
                                " - " + TimeUtils.millis2String(Long.parseLong(bean.getActivity_end_time()) * 1000, "yyyy/MM/dd HH:mm"));
                    }
                }
                TextView loc = holder.getView(R.id.tag_loc);
                loc.setText(bean.getActivity_district());
                // Tag "1" or "2" picks the online or offline label; other tags leave living_now's
                // text unchanged.
                if ("1".equals(bean.getTag())) {
                    holder.setText(R.id.living_now, "线上活动");
                } else if ("2".equals(bean.getTag())) {
                    holder.setText(R.id.living_now, "线下活动");
                }
                holder.setText(R.id.tag, bean.getProvider());
                ImageView imgCourse = (ImageView) holder.getView(R.id.img_1);
                ImageLoader.loadImage(mContext, bean.getImage(), imgCourse);
                TextView oldMoney = holder.getView(R.id.old_money);
                oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldMoney.setText(bean.getOriginal_price());
                // bindPrice checks aloneBean first, so this row's prices come from the
                // CourseAloneBean.
                bindPrice(bean, null, holder);

                holder.itemView.setOnClickListener(view -> {
                    if (AppUtils.isFastClick())
                        return;
                    // Needs mContext to be an Activity; any other context makes this cast throw
                    // ClassCastException on click.
                    AppUtils.openCourse(bean, (Activity) mContext);
                });
            }
            break;
            // Action rows use the recommend bean with the same time formatting as case 88; the
            // feather price view also gets the DIN face, and the status row appears only for tag
            // "1" or "2".
            case ITEM_TYPE_ACTION: {
                CourseMultiBean.Recommend_banners bean = item.getCoursrRecommendBean();
                dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                TextView money = holder.getView(R.id.money);
                money.setTypeface(dinTypeface);
                TextView tvTag = holder.getView(R.id.money_tag);
                tvTag.setTypeface(dinTypeface);
                TextView fea = holder.getView(R.id.feather);
                fea.setTypeface(dinTypeface);
                TextView content = holder.getView(R.id.content);
                TextPaint tp = content.getPaint();
                tp.setFakeBoldText(true);
                ((TextView) holder.getView(R.id.content)).setText(bean.getTitle());

                if (!TextUtils.isEmpty(bean.getActivity_start_time()) && !TextUtils.isEmpty(bean.getActivity_end_time())) {
                    String date1 = TimeUtils.millis2String(Long.parseLong(bean.getActivity_start_time()) * 1000, "yyyy/MM/dd");
                    String date2 = TimeUtils.millis2String(Long.parseLong(bean.getActivity_end_time()) * 1000, "yyyy/MM/dd");
                    if (date1.equals(date2)) {
                        holder.setText(R.id.time, TimeUtils.millis2String(Long.parseLong(bean.getActivity_start_time()) * 1000, "yyyy/MM/dd") +
                                " " + TimeUtils.millis2String(Long.parseLong(bean.getActivity_start_time()) * 1000, "HH:mm") + " - " +
                                TimeUtils.millis2String(Long.parseLong(bean.getActivity_end_time()) * 1000, "HH:mm"));
                    } else {
                        holder.setText(R.id.time, TimeUtils.millis2String(Long.parseLong(bean.getActivity_start_time()) * 1000, "yyyy/MM/dd HH:mm") +
                                " - " + TimeUtils.millis2String(Long.parseLong(bean.getActivity_end_time()) * 1000, "yyyy/MM/dd HH:mm"));
                    }
                }
                TextView loc = holder.getView(R.id.tag_loc);
                loc.setText(bean.getActivity_district());
                String tag = bean.getTag();
                KLog.d("tag", "类型 " + tag);
                // Unlike case 88, empty and unknown tags hide show_status_ll explicitly, so
                // recycled holders don't show a stale label.
                if (!TextUtils.isEmpty(tag)) {
                    if ("1".equals(tag)) {
                        holder.setText(R.id.living_now, "线上活动");
                        holder.setVisible(R.id.show_status_ll, true);
                    } else if ("2".equals(tag)) {
                        holder.setText(R.id.living_now, "线下活动");
                        holder.setVisible(R.id.show_status_ll, true);
                    } else {
                        holder.setVisible(R.id.show_status_ll, false);
                    }
                } else {
                    holder.setVisible(R.id.show_status_ll, false);
                }
                holder.setText(R.id.tag, bean.getProvider());
                ImageView imgCourse = (ImageView) holder.getView(R.id.img_1);
                ImageLoader.loadImage(mContext, bean.getImage(), imgCourse);
                TextView oldMoney = holder.getView(R.id.old_money);
                oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldMoney.setText(bean.getOriginal_price());
                bindPrice(null, bean, holder);
                holder.itemView.setOnClickListener(view -> {
                    if (AppUtils.isFastClick())
                        return;
                    onRecommendBannerClick(bean);
                });

            }
            break;

            // Builds a fresh three-entry list on each bind, wrapping the test list, resource list
            // and wiki list from getTestInfoBean() as item types 1, 2 and 3 in that order, and
            // shows it in a horizontal nested RecyclerView.
            case ITEM_TYPE_TEST: {
                testRecycler = (RecyclerView) holder.getView(R.id.recycler_test);

                List<CourseTestAllBean> mData = new ArrayList<>();

                CourseTestAllBean audio = new CourseTestAllBean();
                CourseTestAllBean.TestBean1 music = new CourseTestAllBean.TestBean1();
                // getTestInfoBean() must be non-null for this row, since it is read three times
                // without a check.
                music.setTest_lisi(item.getTestInfoBean().getTest_list());
                audio.setTestBean1(music);
                audio.setItemType(1);
                mData.add(audio);
                CourseTestAllBean testComment = new CourseTestAllBean();
                CourseTestAllBean.TestDownBean1 testCom = new CourseTestAllBean.TestDownBean1();
                testCom.setResource_list(item.getTestInfoBean().getResource_list());
                testComment.setTestDownBean1(testCom);
                testComment.setItemType(2);
                mData.add(testComment);
                CourseTestAllBean line = new CourseTestAllBean();
                CourseTestAllBean.TestNameBean1 bl = new CourseTestAllBean.TestNameBean1();
                bl.setWiki_list(item.getTestInfoBean().getWiki_list());
                line.setTestNameBean1(bl);
                line.setItemType(3);
                mData.add(line);

                // A new layout manager and adapter are created on every bind, so the nested list's
                // scroll position is not kept across rebinding.
                testLayoutManager = new LinearLayoutManager(mContext);
                testLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                testRecycler.setLayoutManager(testLayoutManager);
                testRecycler.setHasFixedSize(true);
                testRecycler.setNestedScrollingEnabled(true);
                // The null check attaches the decoration once; without it each rebind of the same
                // recycler would add another spacing decoration and the gaps would grow.
                if (null == itemDecoration) {
                    itemDecoration = new GridSpacingItemDecoration();
                    testRecycler.addItemDecoration(itemDecoration);
                }
                // The cast on the next line assumes the recycler's default SimpleItemAnimator;
                // turning off change animations stops notifyItemChanged from cross-fading the
                // nested items.
                testAdapter = new CourseTestItemAdapter(mData);
                ((androidx.recyclerview.widget.SimpleItemAnimator) testRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
                testRecycler.setAdapter(testAdapter);
                break;
            }

            // This case has no braces, so its locals share the switch block's scope and names such
            // as bean, money and oldMoney can't be declared again in later unbraced cases.
            case ITEM_TYPE_ALONE_COURSE:
                final CourseMultiBean.CourseAloneBean bean = item.getCourseAloneBean();
                dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                TextView money = holder.getView(R.id.money);
                money.setTypeface(dinTypeface);
                TextView tv = holder.getView(R.id.feather);
                tv.setTypeface(dinTypeface);

                ((TextView) holder.getView(R.id.content)).setTypeface(FontUtils.getTitleTypeface(mContext));
                TextView oldMoney = holder.getView(R.id.old_money);
                oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                TextView author = (TextView) holder.getView(R.id.author);

                // The author line reads "teacher · teacher_desc" when a teacher is set; otherwise
                // it is removed from the layout.
                if (!TextUtils.isEmpty(bean.getTeacher())) {
                    author.setVisibility(View.VISIBLE);
                    author.setText(bean.getTeacher() + " · " + bean.getTeacher_desc());
                } else {
                    author.setVisibility(View.GONE);
                }

                TextView numCourse = (TextView) holder.getView(R.id.num_course);
                // A lecture count appears only for type "8" with a non-empty sub_course_num other
                // than "0"; e.g. "12" becomes "12讲". Every other case hides it.
                if ("8".equals(bean.getType())) {
                    if (!TextUtils.isEmpty(bean.getSub_course_num()) && !"0".equals(bean.getSub_course_num())) {
                        numCourse.setVisibility(View.VISIBLE);
                        numCourse.setText(bean.getSub_course_num() + "讲");
                    } else {
                        numCourse.setVisibility(View.GONE);
                    }
                } else {
                    numCourse.setVisibility(View.GONE);
                }

                TextView tvSpecialNum = (TextView) holder.getView(R.id.special_learn_num);
                // The learner count is shown only for a non-empty value other than "0";
                // AppUtils.setCountText formats it into the view.
                if (!TextUtils.isEmpty(bean.getNum()) && !"0".equals(bean.getNum())) {
                    holder.setVisible(R.id.special_learn_num, true);
                    AppUtils.setCountText(100000, 10000, bean.getNum() + "", tvSpecialNum, "", "");

                } else {
                    holder.setVisible(R.id.special_learn_num, false);
                }
                // setTagTitle writes the final title text into content, after the title typeface
                // was set above.
                AppUtils.setTagTitle(bean.getTag(), bean.getTitle(), bean.getId(), (TextView) holder.getView(R.id.content), mContext.getResources().getColor(R.color.yellow),
                        mContext.getResources().getColor(R.color.text_first_color), 9);
                ImageView img = (ImageView) holder.getView(R.id.img_1);
                ImageLoader.loadImage(mContext, bean.getImage(), img);
                ((TextView) holder.getView(R.id.old_money)).setText(bean.getOriginal_price());
                holder.setText(R.id.tag, bean.getProvider());
                bindPrice(bean, null, holder);
                holder.itemView.setOnClickListener(view -> {
                    if (AppUtils.isFastClick())
                        return;
                    AppUtils.openCourse(bean, (Activity) mContext);
                });

                break;

            // 0x4d is ITEM_TYPE_BOOK_SMALL: title, cover, provider and show_price in the rating
            // view, with no bindPrice call.
            case 0x4d: {
                CourseMultiBean.CourseAloneBean book = item.getCourseAloneBean();
                ((TextView) holder.getView(R.id.content)).setText(book.getTitle());
                ((TextView) holder.getView(R.id.content)).getPaint().setFakeBoldText(true);
                ImageLoader.loadImage(mContext, book.getImage(), (ImageView) holder.getView(R.id.img_1));
                holder.setText(R.id.tag, book.getProvider());
                holder.setText(R.id.rating, book.getShow_price());
                holder.itemView.setOnClickListener(view -> {
                    if (AppUtils.isFastClick())
                        return;
                    AppUtils.openCourse(book, (Activity) mContext);
                });
            }
            break;

            // Book rows get no binding, so they display only what school_book_item_v2 inflates
            // with.
            case ITEM_TYPE_BOOK:
                break;

            // Category rows show the bean's list in a five-column grid, again with a fresh layout
            // manager and adapter per bind; getCourserCategoryBean() must be non-null.
            case ITEM_TYPE_CATEGORY:
                categoryRecycler = (RecyclerView) holder.getView(R.id.recycler);
                categoryLayoutManager = new GridLayoutManager(mContext, 5);
                categoryRecycler.setLayoutManager(categoryLayoutManager);
                categoryRecycler.setHasFixedSize(true);
                categoryRecycler.setNestedScrollingEnabled(true);
                List<CourseMultiBean.CourserCategoryBean> mData = item.getCourserCategoryBean().getList();
                categoryAdapter = new CourseRecommendItemAdapter(mData);
                ((androidx.recyclerview.widget.SimpleItemAnimator) categoryRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
                categoryRecycler.setAdapter(categoryAdapter);
                break;

            // View types without a case are left exactly as inflated.
            default:
                break;
        }
    }

    /**
     * Returns the most recent Timer from startBannerTimer, or null before the first call;
     * cancelling it stops the carousel ticks.
     */
    public Timer getBannerTimer() {
        return bannerTimer;
    }

    /**
     * Each call stores a new Timer, so an earlier one keeps running unless it was fetched and
     * cancelled first. Ticks start after 5000 ms and repeat every 5000 ms on the Timer's own
     * thread, which is why the index travels through bannerHandler instead of touching bannerPager
     * here.
     */
    public void startBannerTimer() {
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                // what = 1 is the only code bannerHandler acts on, and arg1 carries the target
                // page. With three banners and bannerPosition 2, the check sets it to -1 and arg1
                // becomes 0, which the handler shows without animation.
                Message message = new Message();
                message.what = 1;
                //遍历数据，实现循环播放
                if (bannerPosition == topBanners.size() - 1)
                    bannerPosition = -1;
                message.arg1 = bannerPosition + 1;
                bannerHandler.sendMessage(message);

            }
        }, 5000, 5000);
    }

    /**
     * Loads live.json from the images asset folder, points Lottie at the same folder for any
     * images the animation references, and loops it until stopLiveAnimation cancels it.
     */
    public void playLiveAnimation(LottieAnimationView liveAnimal) {
        KLog.d("tag", "9090990");
        liveAnimal.setImageAssetsFolder("images");
        liveAnimal.setAnimation("images/live.json");
        liveAnimal.loop(true);
        liveAnimal.playAnimation();
    }

    /**
     * Accepts null and then does nothing.
     */
    public void stopLiveAnimation(LottieAnimationView liveAnimal) {
        if (liveAnimal != null) {
            liveAnimal.cancelAnimation();
        }
    }

    /**
     * AppUtils.getPriceType classifies the price: "1" shows money_ll, "2" shows feather_ll, and
     * anything else shows the plain showPrice text. Visibility is set first in every case; the
     * texts then come from aloneBean if non-null, else from recommend_banners, and if both are
     * null only the visibility changes.
     */
    private void bindPrice(CourseMultiBean.CourseAloneBean aloneBean, CourseMultiBean.Recommend_banners recommend_banners, BaseViewHolder viewHolder) {
        String isPay = AppUtils.getPriceType(aloneBean, recommend_banners);
        if ("1".equals(isPay)) {
            viewHolder.setVisible(R.id.money_ll, true);
            viewHolder.setVisible(R.id.feather_ll, false);
            viewHolder.setVisible(R.id.showPrice, false);
            // Fake bold goes on the paint of whichever price view is shown.
            TextPaint tp = ((TextView) viewHolder.getView(R.id.money)).getPaint();
            tp.setFakeBoldText(true);
        } else if ("2".equals(isPay)) {
            viewHolder.setVisible(R.id.money_ll, false);
            viewHolder.setVisible(R.id.feather_ll, true);
            viewHolder.setVisible(R.id.showPrice, false);
            TextPaint tp = ((TextView) viewHolder.getView(R.id.feather)).getPaint();
            tp.setFakeBoldText(true);
        } else {
            viewHolder.setVisible(R.id.money_ll, false);
            viewHolder.setVisible(R.id.feather_ll, false);
            viewHolder.setVisible(R.id.showPrice, true);
        }
        if (aloneBean != null) {
            if ("1".equals(isPay)) {
                viewHolder.setText(R.id.money, aloneBean.getPrice());
                viewHolder.setVisible(R.id.money_tag, true);
                // money_tag shows the first character of show_price, e.g. "¥99" gives "¥"; an
                // empty show_price throws StringIndexOutOfBoundsException and null throws
                // NullPointerException.
                viewHolder.setText(R.id.money_tag, aloneBean.getShow_price().substring(0, 1));
            } else if ("2".equals(isPay)) {
                viewHolder.setText(R.id.feather, aloneBean.getPrice());
            } else {
                viewHolder.setText(R.id.showPrice, aloneBean.getShow_price());
            }
        } else if (recommend_banners != null) {
            if ("1".equals(isPay)) {
                viewHolder.setText(R.id.money, recommend_banners.getPrice());
                viewHolder.setText(R.id.money_tag, recommend_banners.getShow_price().substring(0, 1));
            } else if ("2".equals(isPay)) {
                viewHolder.setText(R.id.feather, recommend_banners.getPrice());
            } else {
                viewHolder.setText(R.id.showPrice, recommend_banners.getShow_price());
            }
        }
    }

    /**
     * Marks the indicator at position as selected and all others unselected; a position outside
     * 0..length-1 leaves every indicator unselected.
     */
    private void updateIndicators(int position) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setBackgroundResource(R.mipmap.icon_banner_select);
            } else {
                indicators[i].setBackgroundResource(R.mipmap.icon_banner_unselect);
            }
        }
    }

    /**
     * Routes by type: "1" opens course detail by id, "3" a web view of url, "4" the classroom, and
     * "2" the activity jump link. For "2", link types "1" and "2" both open the same link, while
     * an empty or other link type does nothing; unknown types do nothing.
     */
    private void onTopBannerClick(CourseMultiBean.Top_banners bean) {
        String type = bean.getType();
        if ("1".equals(type)) {//课程详情
            KLog.d("tag", "点击的课程id " + bean.getId());
            Navigator.toCourseDetail(mContext, bean.getId() + "");
        } else if ("3".equals(type)) {//外链
            KLog.d("tag", "单纯的外链 " + bean.getUrl());
            Navigator.toWebView(mContext, bean.getUrl());
        } else if ("4".equals(type)) {
            Navigator.openClassroom(mContext);
        } else if ("2".equals(type)) {//活动入口
            String linkType = bean.getActivity_link_type();
            String url = bean.getActivity_jump_link();
            if (!TextUtils.isEmpty(linkType)) {
                if ("1".equals(linkType)) {
                    Navigator.openLink(mContext, url);
                } else if ("2".equals(linkType)) {
                    Navigator.openLink(mContext, url);
                }

            }
        }
    }

    /**
     * Same routing as onTopBannerClick, for Recommend_banners beans; the course, banner-2 and
     * action branches of convert all click through here.
     */
    private void onRecommendBannerClick(CourseMultiBean.Recommend_banners bean) {
        String type = bean.getType();
        if ("1".equals(type)) {//课程详情
            KLog.d("tag", "点击的课程id " + bean.getId());
            Navigator.toCourseDetail(mContext, bean.getId() + "");
        } else if ("3".equals(type)) {//外链
            KLog.d("tag", "单纯的外链 " + bean.getUrl());
            Navigator.toWebView(mContext, bean.getUrl());
        } else if ("4".equals(type)) {
            Navigator.openClassroom(mContext);
        } else if ("2".equals(type)) {//活动入口
            String linkType = bean.getActivity_link_type();
            String url = bean.getActivity_jump_link();
            if (!TextUtils.isEmpty(linkType)) {
                if ("1".equals(linkType)) {
                    Navigator.openLink(mContext, url);
                } else if ("2".equals(linkType)) {
                    Navigator.openLink(mContext, url);
                }

            }
        }
    }

    private void emptyHook() {
    }

    @SuppressLint("HandlerLeak")
    public Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                if (msg.arg1 != 0) {
                    bannerPager.setCurrentItem(msg.arg1);//轮播控件的setCurrentItem方法设置当前要显示图片的位置从而实现了轮播功能
                } else {
                    bannerPager.setCurrentItem(msg.arg1, false);//当为第一页的时候，取消动画效果。
                }
            }
        }
    };

    /**
     * Exposes the Handler that startBannerTimer's ticks are posted to.
     */
    public Handler getBannerHandler() {
        return bannerHandler;
    }
}
