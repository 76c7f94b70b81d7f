/*
 * Builds the course home screen: a horizontal row of channel tabs above a ViewPager of per-channel
 * fragments, plus a banner for the most recently studied course. initView collects the visible
 * channels and loads the bold font, then initTabs and initChannelPager build tabs and pages in the
 * same channel order, so tab i and page i always refer to the same channel. Tab taps and page
 * swipes both go through resetTabStyle followed by styleSelectedTab, so one tab is highlighted at
 * a time. EventBus subscribers let other screens change the page, reveal the teach entry and
 * toggle the top image. Tapping the banner fetches the course detail and then opens one of two
 * watch activities.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.activity.SerialCourseWatchActivity;
import com.beltadex.niaogebiji.module.activity.WatchOldActivity;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.bean.HistoryCourseBean;
import com.beltadex.niaogebiji.module.bean.InitDataBean;
import com.beltadex.niaogebiji.module.widget.tab5.ViewPagerTitleV5;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;
import app.chat.contract.CourseBean;
import app.model.CodeHolder;
import app.model.CounterHolder;
import app.model.RefreshStateEvent;
import app.model.SubjectHolder;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程主tab
 */
public class CourseAllFragment extends BaseFragment {

    @BindView(R.id.top_horizontalScrollView)
    public HorizontalScrollView top_horizontalScrollView;
    @BindView(R.id.top_llco)
    public LinearLayout top_llco;
    @BindView(R.id.to_kaike)
    public TextView to_kaike;
    @BindView(R.id.part_show_sercial)
    public RelativeLayout part_show_sercial;
    @BindView(R.id.show_sercial_text)
    public TextView show_sercial_text;
    @BindView(R.id.icon_course_small_close)
    public ImageView icon_course_small_close;

    /**
     * Parallel lists filled by initTabs with one entry per channel; index i in each list matches
     * page i of the pager, and the page listener and tab clicks rely on that.
     */
    public List<TextView> tabTextViews = new ArrayList<>();
    public List<LinearLayout> tabLayouts = new ArrayList<>();
    public List<View> tabLines = new ArrayList<>();

    @BindView(R.id.pager_title)
    public ViewPagerTitleV5 pager_title;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.couser_top_img)
    public ImageView couser_top_img;
    @BindView(R.id.icon_course_search)
    public ImageView icon_course_search;

    /**
     * Channels shown as tabs; their order fixes both the tab order and the page order.
     */
    public List<ChannelBean> channels;
    /**
     * Pages and formatted titles handed to channelAdapter, rebuilt together by initChannelPager.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public CoursePagerAdapter channelAdapter;
    /**
     * Loaded in initView before initTabs runs, because the initial selection in initTabs passes it
     * to styleSelectedTab.
     */
    public Typeface boldTypeface;

    public List<Fragment> simpleFragments = new ArrayList<>();
    public List<String> simpleTitles = new ArrayList<>();
    public CoursePagerAdapter simpleAdapter;
    public List<ChannelBean> simpleChannels;
    /**
     * Detail of the history course, set by the success callback in requestCourseDetail and sent to
     * the watch activity as a serializable extra.
     */
    public CourseBean courseDetail;

    public static CourseAllFragment newInstance() {
        return new CourseAllFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_all;
    }

    @Override
    public void initView() {
        channels = new ArrayList<>();
        // Only entries whose is_show equals "1" become channels. If the init data is null, its
        // top-title list is empty, or no entry is shown, the same three fallback channels with ids
        // "1", "2" and "3" are used. Either way, channels is non-empty when initTabs indexes tab 0
        // or 1.
        InitDataBean academyData = AppUtils.getInitData();
        if (academyData != null) {
            List<InitDataBean.ShowTitle> topList = academyData.getAcademy_top_title();
            if (!topList.isEmpty()) {
                for (InitDataBean.ShowTitle showTitle : topList) {
                    if ("1".equals(showTitle.getIs_show())) {
                        channels.add(new ChannelBean(showTitle.getId(), showTitle.getTitle()));
                    }
                }

                AppUtils.getInitData();
                if (channels.isEmpty()) {
                    channels.add(new ChannelBean("1", "百科"));
                    channels.add(new ChannelBean("2", "直播"));
                    channels.add(new ChannelBean("3", "活动"));
                }
            } else {
                channels.add(new ChannelBean("1", "百科"));
                channels.add(new ChannelBean("2", "直播"));
                channels.add(new ChannelBean("3", "活动"));
            }

        } else {
            channels.add(new ChannelBean("1", "百科"));
            channels.add(new ChannelBean("2", "直播"));
            channels.add(new ChannelBean("3", "活动"));
        }


        // Must come before initTabs, which styles the initially selected tab with this typeface.
        boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Bold.otf");
        initTabs();
        initChannelPager();

        // Closing acts only while the banner is visible. It hides the banner and stores the
        // current time in milliseconds under today_course_time in shared preferences.
        icon_course_small_close.setOnClickListener(v -> {
            if (part_show_sercial != null && part_show_sercial.getVisibility() == View.VISIBLE) {
                part_show_sercial.setVisibility(View.GONE);
                SPUtils.getInstance().put("today_course_time", System.currentTimeMillis());
            }
        });


        // The banner is shown when a history course has a non-empty title, and it displays the
        // mother title. With no history course, its visibility is left as the layout set it.
        final HistoryCourseBean course = AppUtils.getHistoryCourse();
        if (course != null) {
            if (!TextUtils.isEmpty(course.getTitle())) {
                part_show_sercial.setVisibility(View.VISIBLE);
                show_sercial_text.setText(course.getMotherTitle());
            } else {
                part_show_sercial.setVisibility(View.GONE);
            }
        }

        // course was captured once in initView, so every banner tap requests the detail of that
        // same course; onResume only refreshes the text.
        part_show_sercial.setOnClickListener(v -> {
            if (course != null) {
                requestCourseDetail(course);
            }

        });


        // isFastClick drops rapid repeat taps before the event is logged and search opens.
        icon_course_search.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }

            Analytics.onEvent("academy_search_2_3_0");
            Navigator.toSearch(getActivity());
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user gets the banner text refreshed with a fixed prefix plus the current
        // history course's mother title, but only while the banner is visible. A logged-out user
        // has the banner hidden.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
        if (isLogin) {
            if (part_show_sercial != null && part_show_sercial.getVisibility() == View.VISIBLE) {
                final HistoryCourseBean bean = AppUtils.getHistoryCourse();
                if (bean != null) {
                    show_sercial_text.setText("最近在学: " + bean.getMotherTitle());
                }
            }


        } else {
            if (part_show_sercial != null) {
                part_show_sercial.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Returns every tab to the unselected look (16sp, no fake bold, default typeface, default
     * colour) and hides every underline. Callers then style only the chosen tab, which keeps one
     * selected tab.
     */
    private void resetTabStyle() {
        for (TextView tv : tabTextViews) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tv.getPaint().setFakeBoldText(false);
            tv.setTypeface(null);
            tv.setTextColor(getResources().getColor(R.color.tab_first_default_color));
        }

        if (!tabLines.isEmpty()) {
            for (View view : tabLines) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The selected look is 22sp, fake bold plus the bold asset typeface, and the primary text
     * colour. It changes only this tab, so resetTabStyle must run first to clear the previous
     * selection.
     */
    private void styleSelectedTab(TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        tv.getPaint().setFakeBoldText(true);
        tv.setTypeface(boldTypeface);
        tv.setTextColor(getResources().getColor(R.color.text_first_color));
    }

    private void initTabs() {
        tabTextViews.clear();
        tabLayouts.clear();
        tabLines.clear();
        // Each tab is a LinearLayout wrapping an inflated item. The first tab gets 16dp of left
        // padding and the others 10dp; every tab gets 10dp on the right.
        for (int i = 0; i < channels.size(); i++) {
            LinearLayout layout = new LinearLayout(getContext());
            if (i == 0) {
                layout.setPadding(SizeUtils.dp2px(16.0F), SizeUtils.dp2px(0.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(0.0F));
            } else {
                layout.setPadding(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(0.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(0.0F));
            }
            View view = View.inflate(getContext(), R.layout.test_item_horizon_course, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            View line = view.findViewById(R.id.one_line);
            tabTextViews.add(tvTitle);
            tabLines.add(line);
            tvTitle.setText(channels.get(i).getChaname());
            layout.addView(view);
            top_llco.addView(layout);
            tabLayouts.add(layout);
            // The loop index is copied into a final local so that each click listener keeps its
            // own tab position.
            final int position = i;
            layout.setOnClickListener(v -> {


                resetTabStyle();
                // false switches pages without a smooth scroll, so the chosen page appears at
                // once.
                mViewPager.setCurrentItem(position, false);
                styleSelectedTab(tabTextViews.get(position));
                tabLines.get(position).setVisibility(View.VISIBLE);
            });
        }


        // With more than two channels, the second tab starts selected; otherwise the first does.
        // For example, the three fallback channels select index 1. initChannelPager applies the
        // same rule to the pager, so the starting tab and page match.
        if (channels != null && channels.size() > 2) {

            styleSelectedTab(tabTextViews.get(1));
            tabLines.get(1).setVisibility(View.VISIBLE);

        } else {
            styleSelectedTab(tabTextViews.get(0));
            tabLines.get(0).setVisibility(View.VISIBLE);
        }
    }

    private void initChannelPager() {
        fragments.clear();
        titles.clear();
        for (int i = 0; i < channels.size(); i++) {
            // The page class is chosen by channel id: "1" BaiKeFragment, "2" CourseFragmentV2 and
            // "3" ActionFragment. Each receives the channel's id and name.
            if ("1".equals(channels.get(i).getChaid())) {
                BaiKeFragment baiKeFragment = BaiKeFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
                fragments.add(baiKeFragment);
            } else if ("2".equals(channels.get(i).getChaid())) {
                CourseFragmentV2 courseFragmentV2 = CourseFragmentV2.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
                fragments.add(courseFragmentV2);
            } else if ("3".equals(channels.get(i).getChaid())) {
                ActionFragment actionFragment = ActionFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
                fragments.add(actionFragment);
            }


            // A title is added for every channel, including one whose id matches none of the three
            // branches.
            titles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
        }
        channelAdapter = new CoursePagerAdapter(getActivity(), getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(channelAdapter);
        // Setting the offscreen limit to the page count keeps every channel page alive once
        // created, instead of destroying pages as the user swipes away.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // Same rule as initTabs (page 1 when there are more than two channels, else page 0), so
        // the first page shown matches the highlighted tab.
        if (channels != null && channels.size() > 2) {

            mViewPager.setCurrentItem(1);

        } else {
            mViewPager.setCurrentItem(0);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the tab row in step with swipes. The page position is used directly as the
            // index into tabTextViews and tabLines, so the two lists must follow the page order.
            @Override
            public void onPageSelected(int position) {
                KLog.i("tag", "position " + position);

                resetTabStyle();
                mViewPager.setCurrentItem(position, false);
                TextView tv = tabTextViews.get(position);
                styleSelectedTab(tv);
                tabLines.get(position).setVisibility(View.VISIBLE);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initSimplePager() {
        simpleFragments.clear();
        simpleTitles.clear();
        for (int i = 0; i < simpleChannels.size(); i++) {
            if (i == 1) {
                CourseFragment courseFragment = CourseFragment.newInstance(simpleChannels.get(i).getChaid(), simpleChannels.get(i).getChaname());
                simpleFragments.add(courseFragment);
            } else if (i == 2) {
                ActionFragment actionFragment = ActionFragment.newInstance(simpleChannels.get(i).getChaid(), simpleChannels.get(i).getChaname());
                simpleFragments.add(actionFragment);
            }
            simpleTitles.add(ChannelTitleFormatter.format(simpleChannels.get(i).getChaname()));
        }
        simpleAdapter = new CoursePagerAdapter(getActivity(), getChildFragmentManager(), simpleFragments, simpleTitles);
        mViewPager.setAdapter(simpleAdapter);
        mViewPager.setOffscreenPageLimit(simpleFragments.size());
        mViewPager.setCurrentItem(1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KLog.d("tag", new Object[]{"只有手动点击才会走这里   " + "选中的position " + position});

                if (position == 0 || position == 2) {
                    couser_top_img.setVisibility(View.GONE);
                } else if (position == 1) {
                    couser_top_img.setVisibility(View.VISIBLE);
                }


                if (position == 0) {
                    Analytics.onEvent("academy_livetab_2_3_0");
                } else if (position == 1) {
                    Analytics.onEvent("academy_coursetab_2_3_0");
                } else if (position == 2) {
                    Analytics.onEvent("academy_activitytab_2_3_0");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Any CodeHolder event jumps to page index 2 and ignores the payload. With the three fallback
     * channels, that is the channel with id "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchToActivityTab(CodeHolder holder) {
        mViewPager.setCurrentItem(2);
    }

    /**
     * The event's count is used directly as the page index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectEvent(CounterHolder holder) {
        KLog.i("tag", "走这里啊啊啊    哦哦哦 " + holder.getCount());
        mViewPager.setCurrentItem(holder.getCount());
    }

    /**
     * The entry appears only for a non-empty subject. Each event sets a new click listener, so the
     * most recent subject is the one opened. A tap opens the subject in a web view only for a
     * logged-in user and otherwise does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToKaikeEvent(SubjectHolder holder) {
        if (to_kaike != null && !TextUtils.isEmpty(holder.getSubject())) {
            to_kaike.setVisibility(View.VISIBLE);
            to_kaike.setOnClickListener(v -> {
                boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
                if (isLogin) {
                    Analytics.onEvent("iwannateach_2_6_1");
                    Navigator.toWebView(mContext, holder.getSubject());
                }
            });
        }
    }

    /**
     * Shows the image for a true flag and hides it for a false one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopImageVisibilityEvent(RefreshStateEvent event) {
        if (event.isShow()) {
            couser_top_img.setVisibility(View.VISIBLE);
        } else {
            couser_top_img.setVisibility(View.GONE);
        }
    }

    /**
     * Writes a fixed key and the course's room id into the shared BaseApp.appConfig object before
     * attaching it, so the change is visible wherever that config is read. It is called only after
     * courseDetail has been set to a non-null value.
     */
    private void openSerialWatchActivity(HistoryCourseBean course) {
        BaseApp.appConfig.key = "123456";
        BaseApp.appConfig.watchId = course.getRoomId();
        Intent intent = new Intent(mContext, SerialCourseWatchActivity.class);
        intent.putExtra("param", BaseApp.appConfig);
        intent.putExtra("course_id", course.getCourseId());

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("courseDetaiBean", courseDetail);
        intent.putExtras(mBundle);
        intent.putExtra("type", 2);
        mContext.startActivity(intent);
    }

    /**
     * Builds the same extras as openSerialWatchActivity (config, course id, detail bundle and type
     * 2), but starts WatchOldActivity instead.
     */
    private void openWatchActivity(HistoryCourseBean course) {
        BaseApp.appConfig.key = "123456";
        BaseApp.appConfig.watchId = course.getRoomId();
        Intent intent = new Intent(mContext, WatchOldActivity.class);
        intent.putExtra("param", BaseApp.appConfig);
        intent.putExtra("course_id", course.getCourseId());

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("courseDetaiBean", courseDetail);
        intent.putExtras(mBundle);
        intent.putExtra("type", 2);
        mContext.startActivity(intent);
    }


    /**
     * Sends the course id through ApiClient.buildParams and passes the returned string as the
     * authorization argument. The request runs on the io scheduler, and its result is delivered on
     * the Android main thread.
     */
    private void requestCourseDetail(final HistoryCourseBean course) {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + course.getCourseId());


        String authorization = ApiClient.buildParams(params);
        ApiClient.getService().getCourseDetail(authorization).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseBean>>() {
                    // Left empty, so messages from the response subscriber are not shown to the
                    // user.
                    @Override
                    public void showToast(String message) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<CourseBean> response) {
                        // A null payload opens nothing and leaves the banner as it is. Otherwise,
                        // isSerialCourse chooses the serial or the regular watch screen, and the
                        // banner is then hidden.
                        courseDetail = response.getReturn_data();
                        if (courseDetail != null) {
                            if (course.isSerialCourse()) {
                                openSerialWatchActivity(course);
                            } else {
                                openWatchActivity(course);
                            }
                            part_show_sercial.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
