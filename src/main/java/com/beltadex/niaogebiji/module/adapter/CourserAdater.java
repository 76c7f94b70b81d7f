/*
 * Binds a mixed list of course-page rows: each view-type constant maps to a layout, and convert
 * fills the row according to its type. The top banner row builds a looping ViewPager with
 * indicator dots in setupBanners. bannerRunnable, reposted on bannerHandler, advances that pager
 * on a timer, and page changes recolor the dots and restart the timer. Price areas go through
 * bindPriceViews, and clicks go through onTopBannerClick, onRecommendClick or AppUtils.openCourse,
 * each also logging an Analytics event. bannerPager, indicatorViews, currentBannerPosition and
 * availableTextWidth are written during binding and read later by callbacks and helpers.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.ui.view.LoopPagerAdapter;
import app.ui.common.ImageLoader;
import app.client.core.ui.view.TagColorSpan;

import java.util.ArrayList;
import java.util.List;
import app.font.core.FontUtils;

/**
 * Each CourseMultiBean supplies its own item type, and several types share course_item, so convert
 * tells rows apart by helper.getItemViewType() rather than by layout.
 */
public class CourserAdater extends BaseMultiItemQuickAdapter<CourseMultiBean, BaseViewHolder> {
    /**
     * Adapter position of the banner pager, written by setupBanners and by bannerRunnable before
     * each page change; it holds a looped position, not an index into topBanners.
     */
    public int currentBannerPosition;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_BIG_BANNER = 11;
    public static final int TYPE_RECOMMEND_ACTION = 2;
    public static final int TYPE_RECOMMEND_COURSE = 3;
    public static final int TYPE_TEST_ITEM = 4;
    public static final int TYPE_TEST_CATEGORY = 5;
    public static final int TYPE_COURSE_ITEM = 6;
    public static final int TYPE_SCHOOL_BOOK = 7;
    public static final int TYPE_COURSE_BOOK = 77;
    public static final int TYPE_COURSE_ACTION = 88;
    public static final int TYPE_COURSE_ALONE = 99;
    public static final int TYPE_EMPTY = 400;

    /**
     * Pixel width left for the big-banner title. computeBannerLines sets it and setEllipsizedText
     * reads it as the StaticLayout width, so both must run in that order on the same row.
     */
    public int availableTextWidth;
    /**
     * Set on each bind of the banner row. bannerRunnable checks it for null, so the runnable can
     * run before any bind.
     */
    public ViewPager bannerPager;
    /**
     * Replaced by setupBanners whenever there is at least one banner page; bannerRunnable reads
     * its count to wrap the position back to the start.
     */
    public LoopPagerAdapter bannerPagerAdapter;

    public LinearLayout bannerIndicatorGroup;
    public ImageView indicatorView;
    /**
     * One dot per banner page, in page order. onBannerSelected walks it by index, so its length
     * must match the number of pages built in setupBanners.
     */
    public ImageView[] indicatorViews;

    public RecyclerView testRecyclerView;
    public LinearLayoutManager testLayoutManager;
    public CourseTestItemAdapter testAdapter;
    /**
     * Multiplier used by getLoopStartPosition: with n banners the pager starts at
     * BANNER_LOOP_COUNT * n / 2, e.g. 120000 for 3 banners.
     */
    public final static int BANNER_LOOP_COUNT = 80000;   // 轮播的数量
    /**
     * Delay in milliseconds read by bannerRunnable each time it reposts itself, so a change takes
     * effect on the next repost.
     */
    public static int BANNER_INTERVAL = 5000;          // 轮播间隔时间
    // 自动轮播任务
    public Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            if (bannerPager != null) {
                // Reads the pager's current item instead of the stored field, so a manual swipe
                // since the last tick is counted before stepping one page forward.
                currentBannerPosition = bannerPager.getCurrentItem();
                currentBannerPosition++;
                if (bannerPagerAdapter != null) {
                    // 到达末尾时跳回起点
                    if (currentBannerPosition == bannerPagerAdapter.getCount() - 1) {
                        // Example: with a count of 10, stepping from item 8 gives 9, which equals
                        // 10 - 1, so the pager jumps to item 0 without animation (setCurrentItem
                        // with false).
                        currentBannerPosition = 0;
                        bannerPager.setCurrentItem(currentBannerPosition, false);
                        // Every branch that moves the pager reposts this runnable, so the loop
                        // runs until it is removed from bannerHandler. If bannerPagerAdapter is
                        // null nothing is reposted and the loop stops.
                        bannerHandler.postDelayed(this, BANNER_INTERVAL);
                    } else {
                        bannerPager.setCurrentItem(currentBannerPosition);
                        bannerHandler.postDelayed(this, BANNER_INTERVAL);
                    }
                }
            } else {
                // While the banner row has not been bound, the task just reposts itself, so it can
                // be started before setupBanners assigns bannerPager.
                KLog.i("tag", "viewPager未初始化时 任务进行中");
                bannerHandler.postDelayed(this, BANNER_INTERVAL);
            }
        }
    };
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the adapter, so
     * bannerRunnable runs on that thread; since it touches views, that should be the main thread.
     */
    public Handler bannerHandler = new Handler();
    /**
     * Working copy of the top banner beans, refilled on each bind of the banner row and counted by
     * getTopBannerCount for the loop start position.
     */
    public List<CourseMultiBean.Top_banners> topBanners;
    public RecyclerView categoryRecycler;
    public GridLayoutManager categoryLayoutManager;
    public CourseRecommendItemAdapter categoryAdapter;
    /**
     * Holds the DIN bold face loaded from assets; it is reassigned on each bind of the
     * price-bearing row types before being applied to their number views.
     */
    public Typeface dinTypeface;

    /**
     * Registers one layout per view type; TYPE_RECOMMEND_COURSE, TYPE_COURSE_ITEM and
     * TYPE_COURSE_ALONE all inflate course_item.
     */
    public CourserAdater(List<CourseMultiBean> data) {
        super(data);
        topBanners = new ArrayList<>();
        addItemType(TYPE_BANNER, R.layout.course_banner_item);
        addItemType(TYPE_BIG_BANNER, R.layout.course_big_banner_item);
        addItemType(TYPE_RECOMMEND_ACTION, R.layout.course_recommend_action_item_new);
        addItemType(TYPE_RECOMMEND_COURSE, R.layout.course_item);
        addItemType(TYPE_TEST_ITEM, R.layout.course_test_item);
        addItemType(TYPE_TEST_CATEGORY, R.layout.course_test_category);
        addItemType(TYPE_SCHOOL_BOOK, R.layout.school_book_item_v2);
        addItemType(TYPE_COURSE_ITEM, R.layout.course_item);
        addItemType(TYPE_COURSE_BOOK, R.layout.course_book_item);
        addItemType(TYPE_COURSE_ACTION, R.layout.course_action_item);
        addItemType(TYPE_COURSE_ALONE, R.layout.course_item);
        addItemType(TYPE_EMPTY, R.layout.activity_all_empty);

    }

    @Override
    public void convert(BaseViewHolder helper, CourseMultiBean item) {


        // Each case reads only the bean field that belongs to its type (banner, recommend, test
        // info, category or course bean), so the data must be built with a matching type and bean.
        switch (helper.getItemViewType()) {
            case TYPE_BANNER: {
                CourseMultiBean.BannerBean coursrBannerBean = item.getBannerBean();
                // Keeps the pager and dot container in fields because setupBanners, bannerRunnable
                // and onBannerSelected all work on them after this bind returns.
                bannerPager = helper.getView(R.id.viewPager);
                bannerIndicatorGroup = helper.getView(R.id.viewGroup);
                // Clearing before copying keeps topBanners equal to the latest data when the row
                // is rebound, so the banner count and the dot count agree with the pages.
                topBanners.clear();
                for (int i = 0; i < coursrBannerBean.getTop_banners().size(); i++) {
                    topBanners.add(coursrBannerBean.getTop_banners().get(i));
                }


                // 设置轮播图
                setupBanners(topBanners);
                break;
            }

            case TYPE_BIG_BANNER: {
                // 大banner
                final CourseMultiBean.Recommend_banners coursrRecommendBean1 = item.getCoursrRecommendBean();
                final TextView bannerText = helper.getView(R.id.banner_text);
                // The provider tag is set first because measureTextWidth reads this view's current
                // text to shrink the space left for the title.
                helper.setText(R.id.tag, coursrRecommendBean1.getProvider());

                // banner文案设置省略号
                computeBannerLines(bannerText, coursrRecommendBean1.getTitle(), helper.getView(R.id.tag), coursrRecommendBean1);
                // Runs after computeBannerLines, which stores the line count on the bean and sets
                // availableTextWidth; reversing the two would ellipsize with a stale count and
                // width.
                setEllipsizedText(bannerText, coursrRecommendBean1.getTitle(), coursrRecommendBean1);

                // 详细信息
                if ("1".equals(coursrRecommendBean1.getType())) {
                    // 课程
                    TextView author = helper.getView(R.id.author);
                    // Type "1" rows are courses: the author line shows "teacher · description" and
                    // is hidden when there is no teacher.
                    if (!TextUtils.isEmpty(coursrRecommendBean1.getTeacher())) {
                        author.setVisibility(View.VISIBLE);
                        author.setText(coursrRecommendBean1.getTeacher() + " · " + coursrRecommendBean1.getTeacher_desc());
                    } else {
                        author.setVisibility(View.GONE);
                    }
                    // Chooses the price text from show_price. A leading ¥, ￥ or $ is kept and
                    // joined to price, e.g. "¥199" with price "199" shows "¥199". A leading digit
                    // shows price alone, and anything else shows show_price as is. An empty
                    // show_price leaves num_course untouched.
                    String show_price = coursrRecommendBean1.getShow_price();
                    if (!TextUtils.isEmpty(show_price)) {
                        if (show_price.startsWith("￥") || show_price.startsWith("¥") || show_price.startsWith("$")) {
                            helper.setText(R.id.num_course, coursrRecommendBean1.getShow_price().substring(0, 1) + coursrRecommendBean1.getPrice());
                        } else {
                            if (AppUtils.isNumeric(show_price.substring(0, 1))) {
                                helper.setText(R.id.num_course, coursrRecommendBean1.getPrice());
                            } else {
                                helper.setText(R.id.num_course, coursrRecommendBean1.getShow_price());
                            }
                        }
                    }
                } else {
                    // 活动
                    TextView author = helper.getView(R.id.author);
                    // Non-course rows reuse the author view for the provider name and the
                    // num_course view for the tag text.
                    if (!TextUtils.isEmpty(coursrRecommendBean1.getProvider())) {
                        author.setVisibility(View.VISIBLE);
                        author.setText(coursrRecommendBean1.getProvider());
                    } else {
                        author.setVisibility(View.GONE);
                    }

                    helper.setText(R.id.num_course, coursrRecommendBean1.getTag());
                }


                // Loads the banner image through the advertising variant of ImageLoader, the same
                // call used for the top banner pages.
                ImageLoader.loadAdvImage(mContext, coursrRecommendBean1.getImage(), helper.getView(R.id.banner_ad));
                // Clicks route by the bean's type in onRecommendClick. The event name uses the
                // 1-based adapter position, e.g. position 2 logs academy_courselistbanner3_2_3_0.
                helper.itemView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    onRecommendClick(coursrRecommendBean1);
                    Analytics.onEvent("academy_courselistbanner" + (helper.getAdapterPosition() + 1) + "_2_3_0");
                });

                // 状态标签
                helper.getView(R.id.action_now).setVisibility(View.GONE);
                // action_now is hidden just above, so only type "2" shows it again. For type "1",
                // wh_status picks the live indicator ("1"), the subscribe label ("2") or no status
                // block at all.
                if (!TextUtils.isEmpty(coursrRecommendBean1.getType())) {
                    KLog.d("tag", "展示的type " + coursrRecommendBean1.getType());
                    if ("1".equals(coursrRecommendBean1.getType())) {
                        if ("1".equals(coursrRecommendBean1.getWh_status())) {
                            // 直播中
                            helper.getView(R.id.show_status_ll).setVisibility(View.VISIBLE);
                            helper.getView(R.id.live_part).setVisibility(View.VISIBLE);
                            helper.getView(R.id.living_subscribe).setVisibility(View.GONE);
                        } else if ("2".equals(coursrRecommendBean1.getWh_status())) {
                            // 直播预热
                            helper.getView(R.id.show_status_ll).setVisibility(View.VISIBLE);
                            helper.getView(R.id.live_part).setVisibility(View.GONE);
                            helper.getView(R.id.living_subscribe).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.show_status_ll).setVisibility(View.GONE);

                        }
                    } else if ("2".equals(coursrRecommendBean1.getType())) {
                        // 活动
                        helper.getView(R.id.action_now).setVisibility(View.VISIBLE);
                        helper.setText(R.id.action_now, "线下活动");
                        helper.getView(R.id.show_status_ll).setVisibility(View.VISIBLE);

                    } else {
                        helper.getView(R.id.show_status_ll).setVisibility(View.GONE);

                    }
                }


                break;
            }

            case TYPE_RECOMMEND_ACTION: {
                final CourseMultiBean.Recommend_banners coursrRecommendBean = item.getCoursrRecommendBean();

                // Builds "tag", two spaces, then the title, and colors only the tag characters: a
                // one-character tag gets the span [0, 1). Without a tag, the plain title is shown.
                if (!TextUtils.isEmpty(coursrRecommendBean.getTag())) {
                    SpannableString spannableString = new SpannableString(coursrRecommendBean.getTag() + "  " + coursrRecommendBean.getTitle());

                    spannableString.setSpan(new TagColorSpan(Color.parseColor("#F6F7F9"), Color.parseColor("#FFBA20"))
                            , 0, coursrRecommendBean.getTag().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    helper.setText(R.id.content, spannableString);
                } else {
                    helper.setText(R.id.content, coursrRecommendBean.getTitle());
                }

                // Applies the DIN bold face to the money and feather number views so prices and
                // points render in the same digit style.
                dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                TextView tvMoney = helper.getView(R.id.money);
                tvMoney.setTypeface(dinTypeface);
                TextView tvFeather = helper.getView(R.id.feather);
                tvFeather.setTypeface(dinTypeface);

                TextView content = helper.getView(R.id.content);
                content.setTypeface(FontUtils.getTitleTypeface(mContext));

                // Times are Unix seconds, multiplied by 1000 for millis2String. When both fall on
                // the same calendar day the text is "yyyy/MM/dd HH:mm - HH:mm"; otherwise both
                // ends carry the full date. If either is empty, the time view is not written.
                if (!TextUtils.isEmpty(coursrRecommendBean.getActivity_start_time()) && !TextUtils.isEmpty(coursrRecommendBean.getActivity_end_time())) {

                    if (TimeUtils.millis2String(Long.parseLong(coursrRecommendBean.getActivity_start_time()) * 1000, "yyyy/MM/dd").equals(TimeUtils.millis2String(Long.parseLong(coursrRecommendBean.getActivity_end_time()) * 1000, "yyyy/MM/dd"))) {
                        helper.setText(R.id.time, TimeUtils.millis2String(Long.parseLong(coursrRecommendBean.getActivity_start_time()) * 1000, "yyyy/MM/dd")
                                + " " + TimeUtils.millis2String(Long.parseLong(coursrRecommendBean.getActivity_start_time()) * 1000, "HH:mm") + " - " + TimeUtils.millis2String(Long.parseLong(coursrRecommendBean.getActivity_end_time()) * 1000, "HH:mm"));
                    } else {
                        helper.setText(R.id.time, TimeUtils.millis2String(Long.parseLong(coursrRecommendBean.getActivity_start_time()) * 1000, "yyyy/MM/dd HH:mm") + " - " + TimeUtils.millis2String(Long.parseLong(coursrRecommendBean.getActivity_end_time()) * 1000, "yyyy/MM/dd HH:mm"));
                    }
                }
                TextView loc = helper.getView(R.id.tag_loc);
                loc.setText(coursrRecommendBean.getActivity_district());

                // 展示的类型
                String liveType = coursrRecommendBean.getType();
                KLog.d("tag", "类型 " + liveType);
                // Any non-empty type shows the status block labelled as an offline activity; only
                // an empty or null type hides it.
                if (!TextUtils.isEmpty(liveType)) {
                    helper.setText(R.id.living_now, "线下活动");
                    helper.setVisible(R.id.show_status_ll, true);
                } else {
                    helper.setVisible(R.id.show_status_ll, false);
                }

                helper.setText(R.id.tag, coursrRecommendBean.getProvider());
                ImageLoader.loadImage(mContext, coursrRecommendBean.getImage(), helper.getView(R.id.img_1));

                // The original price is drawn with a strike-through through the view's paint
                // flags, next to the amount that bindPriceViews fills.
                TextView oldMoney = helper.getView(R.id.old_money);
                oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldMoney.setText(coursrRecommendBean.getOriginal_price());

                // 最终展示的金额
                bindPriceViews(null, coursrRecommendBean, helper);


                // Recommend clicks share routing with the big banner but log academy_recomm plus
                // the 1-based position.
                helper.itemView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    onRecommendClick(coursrRecommendBean);
                    Analytics.onEvent("academy_recomm" + (helper.getAdapterPosition() + 1) + "_2_3_0");

                });
                break;
            }
            case TYPE_RECOMMEND_COURSE: {
                final CourseMultiBean.Recommend_banners coursrRecommendBean = item.getCoursrRecommendBean();

                dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                TextView tvMoney = helper.getView(R.id.money);
                tvMoney.setTypeface(dinTypeface);
                TextView tvFeather = helper.getView(R.id.feather);
                tvFeather.setTypeface(dinTypeface);

                TextView content = helper.getView(R.id.content);
                content.setTypeface(FontUtils.getTitleTypeface(mContext));

                if (!TextUtils.isEmpty(coursrRecommendBean.getTag())) {
                    SpannableString spannableString = new SpannableString(coursrRecommendBean.getTag() + "  " + coursrRecommendBean.getTitle());

                    spannableString.setSpan(new TagColorSpan(Color.parseColor("#F6F7F9"), Color.parseColor("#FFBA20"))
                            , 0, coursrRecommendBean.getTag().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    helper.setText(R.id.content, spannableString);
                } else {
                    helper.setText(R.id.content, coursrRecommendBean.getTitle());
                }

                TextView author = helper.getView(R.id.author);
                if (!TextUtils.isEmpty(coursrRecommendBean.getTeacher())) {
                    author.setVisibility(View.VISIBLE);
                    author.setText(coursrRecommendBean.getTeacher() + " · " + coursrRecommendBean.getTeacher_desc());
                } else {
                    author.setVisibility(View.GONE);
                }

                TextView learnCount = helper.getView(R.id.special_learn_num);
                // The learner count is shown whenever num is non-empty; unlike the course item
                // case, a value of "0" is still shown here.
                if (!TextUtils.isEmpty(coursrRecommendBean.getNum())) {
                    helper.setVisible(R.id.special_learn_num, true);

                    AppUtils.setCountText(100 * 1000, 10 * 1000, coursrRecommendBean.getNum() + "", learnCount, "", "");

                } else {
                    helper.setVisible(R.id.special_learn_num, false);
                }
                // Only course_type "8" rows show a lesson count, written as sub_course_num
                // followed by 讲, e.g. "12讲".
                if ("8".equals(coursrRecommendBean.getCourse_type())) {
                    helper.setVisible(R.id.num_course, true);
                    helper.setText(R.id.num_course, coursrRecommendBean.getSub_course_num() + "讲");
                } else {
                    helper.setVisible(R.id.num_course, false);
                }
                AppUtils.setTagTitle(coursrRecommendBean.getTag(), coursrRecommendBean.getTitle(), coursrRecommendBean.getId(),
                        (TextView) helper.getView(R.id.content), mContext.getResources().getColor(R.color.yellow),
                        mContext.getResources().getColor(R.color.text_first_color));
                LottieAnimationView action = helper.getView(R.id.lottieAnimationView);
                AppUtils.bindLiveStatus(coursrRecommendBean.getCourse_type(), coursrRecommendBean.getWh_status(), helper, action);

                ImageLoader.loadImage(mContext, coursrRecommendBean.getImage(), helper.getView(R.id.img_1));
                TextView oldMoney = helper.getView(R.id.old_money);
                oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                oldMoney.setText(coursrRecommendBean.getOriginal_price());

                helper.setText(R.id.tag, coursrRecommendBean.getProvider());
                // Passes null as the first argument and the recommend bean as the second, so
                // bindPriceViews reads prices from recommBean.
                bindPriceViews(null, coursrRecommendBean, helper);

                helper.itemView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    onRecommendClick(coursrRecommendBean);
                    Analytics.onEvent("academy_recomm" + (helper.getAdapterPosition() + 1) + "_2_3_0");

                });
                break;

            }
            case TYPE_TEST_ITEM: {
                // 测试列表部分
                testRecyclerView = helper.getView(R.id.recycler_test);
                // The child list gets at most one entry: a wrapper of item type 11 holding all
                // rec_test entries. With no test info or an empty list, the horizontal list binds
                // with no items.
                List<CourseTestAllBean> childList = new ArrayList<>();

                if (item.getTestInfoBean() != null && item.getTestInfoBean().getRec_test() != null
                        && !item.getTestInfoBean().getRec_test().isEmpty()) {
                    CourseTestAllBean testAll = new CourseTestAllBean();
                    CourseTestAllBean.TestBeanBig testBeanBig = new CourseTestAllBean.TestBeanBig();
                    testBeanBig.setRec_list(item.getTestInfoBean().getRec_test());
                    testAll.setTestBeanBig(testBeanBig);
                    testAll.setItemType(11); // 大测测试的类型
                    childList.add(testAll);
                }

                // A new horizontal layout manager and CourseTestItemAdapter are created on every
                // bind, and testLayoutManager and testAdapter are overwritten with the latest
                // ones.
                testLayoutManager = new LinearLayoutManager(mContext);
                testLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                testRecyclerView.setLayoutManager(testLayoutManager);
                testRecyclerView.setHasFixedSize(true);
                testRecyclerView.setNestedScrollingEnabled(true);
                testAdapter = new CourseTestItemAdapter(childList);
                ((androidx.recyclerview.widget.SimpleItemAnimator) testRecyclerView.getItemAnimator())
                        .setSupportsChangeAnimations(false);
                // Change animations are turned off before the adapter is set; the cast above
                // relies on the RecyclerView's item animator being a SimpleItemAnimator.
                testRecyclerView.setAdapter(testAdapter);

            }
            break;

            case TYPE_TEST_CATEGORY: {
                // 分类部分
                categoryRecycler = helper.getView(R.id.recycler);
                // Categories lay out in a 5-column grid, e.g. 7 categories fill one full row and 2
                // cells of the next.
                categoryLayoutManager =
                        new GridLayoutManager(mContext, 5);
                categoryRecycler.setLayoutManager(categoryLayoutManager);
                categoryRecycler.setHasFixedSize(true);
                categoryRecycler.setNestedScrollingEnabled(true);
                List<CourseMultiBean.CourserCategoryBean> list = item.getCourserCategoryBean().getList();
                categoryAdapter = new CourseRecommendItemAdapter(list);
                ((androidx.recyclerview.widget.SimpleItemAnimator) categoryRecycler.getItemAnimator())
                        .setSupportsChangeAnimations(false);
                categoryRecycler.setAdapter(categoryAdapter);
                break;
            }
            // TYPE_COURSE_ALONE falls through to TYPE_COURSE_ITEM, so both bind a CourseAloneBean
            // into course_item the same way.
            case TYPE_COURSE_ALONE:
            case TYPE_COURSE_ITEM: {
                // 课程item
                final CourseMultiBean.CourseAloneBean courseAloneBean = item.getCourseAloneBean();

                TextView author = helper.getView(R.id.author);
                // The separator and description are added only when teacher_desc is present, so a
                // teacher without a description shows the name alone.
                if (!TextUtils.isEmpty(courseAloneBean.getTeacher())) {
                    author.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(courseAloneBean.getTeacher_desc())) {
                        author.setText(courseAloneBean.getTeacher() + " · " + courseAloneBean.getTeacher_desc());
                    } else {
                        author.setText(courseAloneBean.getTeacher() + "");
                    }
                } else {
                    author.setVisibility(View.GONE);
                }

                // 讲的显示
                TextView courseNum = helper.getView(R.id.num_course);
                courseNum.setTypeface(FontUtils.getTitleTypeface(mContext));
                // The lesson count of a type "8" package shows only when sub_course_num is
                // non-empty and not "0"; every other type hides it.
                if ("8".equals(courseAloneBean.getType())) {
                    // 课程包
                    if (!TextUtils.isEmpty(courseAloneBean.getSub_course_num()) && !"0".equals(courseAloneBean.getSub_course_num())) {
                        courseNum.setVisibility(View.VISIBLE);
                        courseNum.setText(courseAloneBean.getSub_course_num() + "讲");
                    } else {
                        courseNum.setVisibility(View.GONE);
                    }
                } else {
                    // 单课
                    courseNum.setVisibility(View.GONE);
                }

                TextView learnCount = helper.getView(R.id.special_learn_num);
                // Hides the learner count for empty or "0" values, so these rows never show a zero
                // count.
                if (!TextUtils.isEmpty(courseAloneBean.getNum()) && !"0".equals(courseAloneBean.getNum())) {
                    helper.setVisible(R.id.special_learn_num, true);

                    AppUtils.setCountText(100 * 1000, 10 * 1000, courseAloneBean.getNum() + "", learnCount, "", "");

                } else {
                    helper.setVisible(R.id.special_learn_num, false);
                }


                dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                TextView tvMoney = helper.getView(R.id.money);
                tvMoney.setTypeface(dinTypeface);
                TextView tvFeather = helper.getView(R.id.feather);
                tvFeather.setTypeface(dinTypeface);

                TextView content = helper.getView(R.id.content);
                content.setTypeface(FontUtils.getTitleTypeface(mContext));

                TextView feather_text = helper.getView(R.id.feather_text);
                feather_text.setTypeface(dinTypeface);

                TextView oldMoney = helper.getView(R.id.old_money);
                oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                LottieAnimationView action = helper.getView(R.id.lottieAnimationView);
                // The live badge state comes from the bean's type and wh_status; the Lottie view
                // is passed so AppUtils.bindLiveStatus can drive it.
                String status = courseAloneBean.getWh_status();
                AppUtils.bindLiveStatus(courseAloneBean.getType(), status, helper, action);

                AppUtils.setTagTitle(courseAloneBean.getTag(), courseAloneBean.getTitle(), courseAloneBean.getId(),
                        (TextView) helper.getView(R.id.content), mContext.getResources().getColor(R.color.yellow),
                        mContext.getResources().getColor(R.color.text_first_color));


                // Course rows use the placeholder variant of ImageLoader, while the other row
                // types call loadImage or loadAdvImage.
                ImageLoader.loadImageWithPlaceholder(mContext, courseAloneBean.getImage(), helper.getView(R.id.img_1));
                // number0 is the same old_money view fetched above, so the strike-through already
                // set on its paint applies to this text.
                TextView number0 = helper.getView(R.id.old_money);

                number0.setText(courseAloneBean.getOriginal_price());

                helper.setText(R.id.tag, courseAloneBean.getProvider());
                // 最终展示的数值
                bindPriceViews(courseAloneBean, null, helper);


                // openCourse receives mContext cast to Activity, so the adapter must be created
                // with an Activity context or the cast throws ClassCastException. The event uses
                // the 1-based position.
                helper.itemView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    AppUtils.openCourse(courseAloneBean, (Activity) mContext);
                    Analytics.onEvent("academy_courselist_pos" + (helper.getAdapterPosition() + 1) + "_2_3_0");

                });
                break;
            }

            case TYPE_COURSE_BOOK: {
                final CourseMultiBean.CourseAloneBean courseAloneBean1 = item.getCourseAloneBean();
                TextView content = helper.getView(R.id.content);
                content.setTypeface(FontUtils.getTitleTypeface(mContext));
                ImageLoader.loadImage(mContext, courseAloneBean1.getImage(), helper.getView(R.id.img_1));
                // Provider, show_price and tag are null-checked and trimmed before display; a null
                // provider or show_price shows an empty string, and show_price goes into the
                // rating view here.
                helper.setText(R.id.tag, courseAloneBean1.getProvider() == null ? "" : courseAloneBean1.getProvider().trim());
                helper.setText(R.id.rating, courseAloneBean1.getShow_price() == null ? "" : courseAloneBean1.getShow_price().trim());
                AppUtils.setTagTitle(courseAloneBean1.getTag() == null ? null : courseAloneBean1.getTag().trim(), courseAloneBean1.getTitle().trim(), courseAloneBean1.getId(),
                        (TextView) helper.getView(R.id.content), mContext.getResources().getColor(R.color.yellow),
                        mContext.getResources().getColor(R.color.text_first_color));

                TextView learnCount = helper.getView(R.id.special_learn_num);

                if (!TextUtils.isEmpty(courseAloneBean1.getNum()) && !"0".equals(courseAloneBean1.getNum())) {
                    helper.setVisible(R.id.special_learn_num, true);
                    AppUtils.setCountText(100 * 1000, 10 * 1000, courseAloneBean1.getNum() + "", learnCount, "", "");
                } else {
                    helper.setVisible(R.id.special_learn_num, false);
                }

                helper.itemView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }

                    AppUtils.openCourse(courseAloneBean1, (Activity) mContext);
                    Analytics.onEvent("academy_courselist_pos" + (helper.getAdapterPosition() + 1) + "_2_3_0");

                });
                break;
            }

            case TYPE_COURSE_ACTION: {
                // 线下活动
                final CourseMultiBean.CourseAloneBean courseAloneBean2 = item.getCourseAloneBean();
                dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                TextView money = helper.getView(R.id.feather);
                money.setTypeface(dinTypeface);
                TextView money_tag = helper.getView(R.id.money);
                money_tag.setTypeface(dinTypeface);
                TextView money_icon = helper.getView(R.id.money_tag);
                money_icon.setTypeface(dinTypeface);

                TextView content = helper.getView(R.id.content);
                content.setTypeface(FontUtils.getTitleTypeface(mContext));


                if (courseAloneBean2.getActivity_start_time() != null && !TextUtils.isEmpty(courseAloneBean2.getActivity_start_time()) && !TextUtils.isEmpty(courseAloneBean2.getActivity_end_time())) {
                    // 如果这两个时间戳是同一天,则显示为 yyyy/mm/dd 13:00 - 14:00
                    // 如果跨天了，算作  yyyy/mm/dd 13:00 - yyyy/mm/dd 13:00
                    if (TimeUtils.millis2String(Long.parseLong(courseAloneBean2.getActivity_start_time()) * 1000, "yyyy/MM/dd").equals(TimeUtils.millis2String(Long.parseLong(courseAloneBean2.getActivity_end_time()) * 1000, "yyyy/MM/dd"))) {
                        helper.setText(R.id.time, TimeUtils.millis2String(Long.parseLong(courseAloneBean2.getActivity_start_time()) * 1000, "yyyy/MM/dd")
                                + " " + TimeUtils.millis2String(Long.parseLong(courseAloneBean2.getActivity_start_time()) * 1000, "HH:mm") + " - " + TimeUtils.millis2String(Long.parseLong(courseAloneBean2.getActivity_end_time()) * 1000, "HH:mm"));
                    } else {
                        helper.setText(R.id.time, TimeUtils.millis2String(Long.parseLong(courseAloneBean2.getActivity_start_time()) * 1000, "yyyy/MM/dd HH:mm") + " - " + TimeUtils.millis2String(Long.parseLong(courseAloneBean2.getActivity_end_time()) * 1000, "yyyy/MM/dd HH:mm"));
                    }
                }

                TextView loc = helper.getView(R.id.tag_loc);
                loc.setText(courseAloneBean2.getActivity_district());

                // The status label is always the offline-activity text for this type, unlike
                // TYPE_RECOMMEND_ACTION, which sets it only when type is non-empty.
                helper.setText(R.id.living_now, "线下活动");

                TextView learnCount = helper.getView(R.id.special_learn_num);

                if (!TextUtils.isEmpty(courseAloneBean2.getNum()) && !"0".equals(courseAloneBean2.getNum())) {
                    helper.setVisible(R.id.special_learn_num, true);
                    AppUtils.setCountText(100 * 1000, 10 * 1000, courseAloneBean2.getNum() + "", learnCount, "", "");
                } else {
                    helper.setVisible(R.id.special_learn_num, false);
                }

                AppUtils.setTagTitle(courseAloneBean2.getTag(), courseAloneBean2.getTitle(), courseAloneBean2.getId(),
                        (TextView) helper.getView(R.id.content), mContext.getResources().getColor(R.color.yellow),
                        mContext.getResources().getColor(R.color.text_first_color));
                helper.setText(R.id.tag, courseAloneBean2.getProvider());
                ImageLoader.loadImage(mContext, courseAloneBean2.getImage(), helper.getView(R.id.img_1));
                TextView number3 = helper.getView(R.id.old_money);
                number3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                number3.setText(courseAloneBean2.getOriginal_price());
                // 金额展示
                bindPriceViews(courseAloneBean2, null, helper);


                helper.itemView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    AppUtils.openCourse(courseAloneBean2, (Activity) mContext);
                    Analytics.onEvent("academy_courselist_pos" + (helper.getAdapterPosition() + 1) + "_2_3_0");

                });
                break;
            }

            // Forces ll_empty visible and sets a fixed message saying there is no live stream now
            // and pointing to other activities.
            case TYPE_EMPTY: {
                helper.setVisible(R.id.ll_empty, true);
                TextView emptyTv = (TextView) helper.getView(R.id.tv_empty);
                emptyTv.setText("当前没有直播啦，可以去看看其他活动哦~");
                break;
            }
        }
    }


    // banner控件的获取
    public List<CourseMultiBean.Top_banners> getTopBanners() {
        // Returns the field itself, which is cleared and refilled whenever the banner row is
        // bound.
        return topBanners;
    }

    /**
     * Together with getBannerHandler, lets the host stop the carousel with removeCallbacks and
     * restart it with postDelayed.
     */
    public Runnable getBannerRunnable() {
        return bannerRunnable;
    }

    public Handler getBannerHandler() {
        return bannerHandler;
    }

    // 每次传一个LottieAnimationView即可
    public void playLiveAnimation(LottieAnimationView liveAnimationView) {
        KLog.d("tag", "9090990");
        // Sets the image folder before loading images/live.json so image assets referenced by the
        // animation resolve under images; loop(true) repeats it until stopLiveAnimation cancels
        // it.
        liveAnimationView.setImageAssetsFolder("images");
        liveAnimationView.setAnimation("images/live.json");
        liveAnimationView.loop(true);
        liveAnimationView.playAnimation();
    }

    // 每次传一个LottieAnimationView即可
    public void stopLiveAnimation(LottieAnimationView liveAnimationView) {
        // Null-checked, so callers can pass a view that was never bound.
        if (liveAnimationView != null) {
            liveAnimationView.cancelAnimation();
        }
    }

    /**
     * 设置轮播图
     */
    private void setupBanners(List<CourseMultiBean.Top_banners> list) {
        // Builds one page view per banner, each with its own click handler bound to its index,
        // then the dots and the pager adapter when there are pages.
        List<View> views = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            // banner部分
            for (int i = 0; i < list.size(); i++) {
                // Inflates item01 with no parent. The resulting views are handed to
                // LoopPagerAdapter together with the bean list.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item01, null);
                ImageView imageView = view.findViewById(R.id.imageView1);
                ImageLoader.loadAdvImage(mContext, list.get(i).getImage(), imageView);
                // Copies i into an effectively final local for the lambda; index + 1 is also the
                // suffix of the analytics event name.
                int index = i;
                imageView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    onTopBannerClick(list.get(index));
                    Analytics.onEvent("academy_course_banner" + (index + 1) + "_2_3_0");
                });
                views.add(view);
            }


        }

        // 加载指示点
        indicatorViews = new ImageView[views.size()];
        // Old dots are removed on each setup so that rebinding the row does not stack new dots
        // onto the old ones.
        if (bannerIndicatorGroup != null) {
            bannerIndicatorGroup.removeAllViews();

        }

        // Dots, the page listener and auto-advance are set up only with two or more pages. A
        // single banner gets only an adapter, and an empty list leaves the pager as it was.
        if (views.size() > 1) {
            for (int i = 0; i < views.size(); i++) {
                indicatorView = new ImageView(mContext);
                // 创建布局参数
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                // 设置指示点之间的间距
                params.setMargins(10, 0, 0, 0);
                indicatorView.setLayoutParams(params);
                indicatorViews[i] = indicatorView;
                // The first dot starts selected because the start position is a multiple of the
                // banner count, which maps to index 0 in onPageSelected.
                if (i == 0) {
                    indicatorView.setBackgroundResource(R.mipmap.icon_banner_select_1);
                    indicatorView.setColorFilter(Color.BLACK);
                } else {
                    indicatorView.setBackgroundResource(R.mipmap.icon_banner_unselect_1);
                }
                bannerIndicatorGroup.addView(indicatorView);
            }

            // 设置适配器
            bannerPagerAdapter = new LoopPagerAdapter(views, list);
            bannerPager.setAdapter(bannerPagerAdapter);

            // 设置当前位置为循环列表的中间位置，使滑动更流畅
            currentBannerPosition = getLoopStartPosition();
            bannerPager.setCurrentItem(currentBannerPosition);

            // Each selection maps the looped position back to a banner index with modulo, e.g.
            // 120001 with 3 banners gives 1. It also restarts the 5000 ms countdown so a swipe is
            // not followed at once by an automatic step.
            bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // 更新指示器
                    onBannerSelected(position % views.size());

                    // 重置自动轮播
                    if (bannerHandler != null && bannerRunnable != null) {
                        bannerHandler.removeCallbacks(bannerRunnable);
                        bannerHandler.postDelayed(bannerRunnable, 5000L);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Starts the automatic advance 5000 ms after setup.
            bannerHandler.postDelayed(bannerRunnable, 5000L);
        } else if (list.size() == 1) {
            bannerPagerAdapter = new LoopPagerAdapter(views, list);
            bannerPager.setAdapter(bannerPagerAdapter);

        }
    }

    // 计算循环列表的起始位置
    private int getLoopStartPosition() {
        int topBannerCount = getTopBannerCount();
        // With no banners the start is 0, which also avoids a modulo by zero below.
        if (topBannerCount == 0) {
            return 0;
        }

        // 计算中间位置，使滑动更流畅
        int middlePosition = BANNER_LOOP_COUNT * topBannerCount / 2;

        // 确保这个位置是轮播项数量的整数倍
        if (middlePosition % topBannerCount == 0) {
            // Example with 3 banners: 80000 * 3 / 2 = 120000, and 120000 % 3 == 0, so 120000 is
            // returned. The else branch rounds any other value up to the next multiple of the
            // count.
            return middlePosition;
        } else {
            return middlePosition + (topBannerCount - (middlePosition % topBannerCount));
        }
    }

    // 获取顶部banner数量
    private int getTopBannerCount() {
        // Counts topBanners, which the banner bind refills before setupBanners calls
        // getLoopStartPosition, so the start matches the pages just built.
        return topBanners == null ? 0 : topBanners.size();
    }

    // 更新banner指示点
    private void onBannerSelected(int position) {
        // Resets every dot's background, giving the selected image only to the dot at position.
        for (int i = 0; i < indicatorViews.length; i++) {
            if (i == position) {
                indicatorViews[i].setBackgroundResource(R.mipmap.icon_banner_select_1);

            } else {
                indicatorViews[i].setBackgroundResource(R.mipmap.icon_banner_unselect_1);
            }
        }
    }

    // 设置底部价格，bean和recommBean只传其一
    private void bindPriceViews(CourseMultiBean.CourseAloneBean bean, CourseMultiBean.Recommend_banners recommBean, BaseViewHolder helper) {
        // AppUtils.getPriceType gets whichever bean is non-null. "1" shows the money block, "2"
        // the feather (points) block, and any other value the plain show_price text.
        String data = AppUtils.getPriceType(bean, recommBean);

        if ("1".equals(data)) {
            // 显示人民币
            helper.setVisible(R.id.money_ll, true);
            helper.setVisible(R.id.feather_ll, false);
            helper.setVisible(R.id.showPrice, false);
            TextView tvMoney = helper.getView(R.id.money);
            // Fake bold is set on the paint, so the amount looks bold on top of whatever typeface
            // was applied earlier.
            tvMoney.getPaint().setFakeBoldText(true);

        } else if ("2".equals(data)) {
            // 积分
            helper.setVisible(R.id.money_ll, false);
            helper.setVisible(R.id.feather_ll, true);
            helper.setVisible(R.id.showPrice, false);
            TextView feight = helper.getView(R.id.feather);
            feight.getPaint().setFakeBoldText(true);
        } else {
            helper.setVisible(R.id.money_ll, false);
            helper.setVisible(R.id.feather_ll, false);
            helper.setVisible(R.id.showPrice, true);
        }
        // Only one source is read: bean wins when both are given. With both null, only the
        // visibility set above changes.
        if (bean != null) {
            // 显示价格
            if ("1".equals(data)) {
                helper.setText(R.id.money, bean.getPrice());
                // money_tag shows the first character of show_price, e.g. "¥99" gives "¥", next to
                // price in the money view; substring(0, 1) throws on an empty show_price, so it
                // must not be empty.
                helper.setText(R.id.money_tag, bean.getShow_price().substring(0, 1));
            } else if ("2".equals(data)) {
                helper.setText(R.id.feather, bean.getPrice());
            } else {
                helper.setText(R.id.showPrice, bean.getShow_price());
            }
        } else if (recommBean != null) {
            // 显示价格
            if ("1".equals(data)) {
                // Same selection for a recommend bean, reading price and show_price from it.
                helper.setText(R.id.money, recommBean.getPrice());
                helper.setText(R.id.money_tag, recommBean.getShow_price().substring(0, 1));
            } else if ("2".equals(data)) {
                helper.setText(R.id.feather, recommBean.getPrice());
            } else {
                helper.setText(R.id.showPrice, recommBean.getShow_price());
            }
        }

    }

    // 顶部轮播图的跳转
    private void onTopBannerClick(CourseMultiBean.Top_banners banners) {
        // Type "1" opens course detail using the url field as the id, and "3" and "4" open a web
        // view. Type "2" opens activity_jump_link when activity_link_type is "1" or "2". Other
        // types and an empty link type do nothing.
        String type = banners.getType();
        KLog.d("tag", "顶部banner的类型  " + type);
        if ("1".equals(type)) {
            KLog.d("tag", "点击的课程id 取url字段 " + banners.getUrl());
            // Concatenating with "" turns a null url into the string "null" before navigation.
            Navigator.toCourseDetail(mContext, banners.getUrl() + "");
        } else if ("3".equals(type)) {
            KLog.d("tag", "单纯的外链 " + banners.getUrl());
            // 外链
            Navigator.toWebView(mContext, banners.getUrl());
        } else if ("4".equals(type)) {
            Navigator.toWebView(mContext, banners.getUrl());

        } else if ("2".equals(type)) {
            // 活动
            String link_type = banners.getActivity_link_type();
            String link = banners.getActivity_jump_link();
            if (!TextUtils.isEmpty(link_type)) {
                if ("1".equals(link_type)) {
                    Navigator.openLink(mContext, link);
                } else if ("2".equals(link_type)) {
                    Navigator.openLink(mContext, link);
                }
            }
        }
    }

    // 热门推荐的跳转
    private void onRecommendClick(CourseMultiBean.Recommend_banners banners) {

        // Applies the same routing rules as onTopBannerClick to a recommend bean.
        String type = banners.getType();
        if ("1".equals(type)) {
            // 课程
            KLog.d("tag", "点击的课程id 取url字段" + banners.getUrl());

            Navigator.toCourseDetail(mContext, banners.getUrl() + "");
        } else if ("3".equals(type)) {
            KLog.d("tag", "单纯的外链 " + banners.getUrl());

            // 外链
            Navigator.toWebView(mContext, banners.getUrl());
        } else if ("4".equals(type)) {
            Navigator.toWebView(mContext, banners.getUrl());
        } else if ("2".equals(type)) {
            // 活动
            String link_type = banners.getActivity_link_type();
            String link = banners.getActivity_jump_link();
            // With an empty link type nothing happens; link types "1" and "2" both call
            // Navigator.openLink with the same link.
            if (!TextUtils.isEmpty(link_type)) {
                if ("1".equals(link_type)) {
                    Navigator.openLink(mContext, link);
                } else if ("2".equals(link_type)) {
                    Navigator.openLink(mContext, link);
                }
            }
        }
    }


    // 计算banner文字所占的行数，并记录到数据中
    private void computeBannerLines(TextView bannerTextView, String content, TextView provider, CourseMultiBean.Recommend_banners item) {
        // Returns early for a missing view, a missing paint or an empty title. The bean then keeps
        // whatever line count it had, and setEllipsizedText also returns early on an empty title.
        if (bannerTextView == null || bannerTextView.getPaint() == null || TextUtils.isEmpty(content)) return;

        float titleWidth = bannerTextView.getPaint().measureText(content);
        // Available width is the screen width minus 40 dp and the provider text width, e.g. a 1080
        // px screen, 40 dp = 120 px at density 3, and a 160 px provider give 800 px.
        availableTextWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0F) - measureTextWidth(provider);

        // Estimates lines from the single-line width, e.g. a 1700 px title over 800 px gives
        // ceil(2.125) = 3, which makes setEllipsizedText cut it to two lines.
        int lines = (int) Math.ceil(titleWidth / availableTextWidth);
        // Stores the count on the bean so setEllipsizedText, called next with the same bean, can
        // read it through getLines.
        item.setLines(lines);
        KLog.d("tag", "lines " + lines);
        item.setLines(lines);
    }

    // 当不超过两行时，显示整个文字，当大于两行时，添加“...”
    private void setEllipsizedText(TextView bannerTextView, String content, CourseMultiBean.Recommend_banners item) {
        if (bannerTextView == null || TextUtils.isEmpty(content)) return;

        int lines = item.getLines();
        KLog.d("tag", "得到的 lines " + lines);
        // Only titles estimated at more than two lines are cut; two or fewer are shown whole.
        if (lines > 2) {
            // 计算前两行可以显示的文字
            StaticLayout layout = new StaticLayout(content, bannerTextView.getPaint(), availableTextWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            // getLineEnd(1) is the character offset just past the second laid-out line, e.g. 34
            // when the first two lines hold 34 characters.
            int firstLineEnd = layout.getLineEnd(1);
            // Takes the text through the end of line two, then the next step drops its final
            // character and appends "...", e.g. 34 characters become the first 33 plus the
            // ellipsis.
            String firstLine = content.substring(0, firstLineEnd);

            // 在第二行末尾添加"..."
            firstLine = firstLine.substring(0, firstLine.length() - 1) + "...";
            SpannableString spannable = new SpannableString(firstLine);

            bannerTextView.setText(spannable);
        } else {
            bannerTextView.setText(content);
        }
    }

    // 测量已经设置文字的view的宽度
    private int measureTextWidth(TextView provider) {
        // Uses getTextBounds, which gives the ink bounds of the glyphs rather than the advance
        // width; an empty text yields a width of 0.
        String text = provider.getText().toString();
        Rect bounds = new Rect();
        provider.getPaint().getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        KLog.i("TextWidth", "w:" + width);
        return width;
    }


}
