/*
 * Builds a home screen with a row of hand-made tabs in a horizontal scroller above a ViewPager,
 * and keeps the tab styling and the current page in step. initData creates the fixed channel list,
 * then buildTabs fills parallel lists of title views and indicator lines, then setupViewPager
 * creates the child fragments and a page listener that indexes those lists by position. Tab
 * clicks, page swipes and two EventBus events all follow the same steps: reset every tab, move the
 * pager, highlight the chosen title and show its indicator line.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ChannelBean;

import common.app.core.feature.event.TopicTabEvent;
import app.model.NewsTabEvent;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;
import com.socks.library.KLog;
import lib.tools.base.size.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstFragmentNew extends BaseFragment {

    @BindView(R.id.top_horizontalScrollView)
    public HorizontalScrollView top_horizontalScrollView;
    @BindView(R.id.top_llco)
    public LinearLayout top_llco;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    public CoursePagerAdapter pagerAdapter;
    /**
     * Both lists are rebuilt by setupViewPager; titles gets one entry per channel, while fragments
     * only gets entries for positions 0 to 2.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Assigned only in initData; buildTabs and setupViewPager read it, so calling either one
     * earlier throws a NullPointerException.
     */
    public List<ChannelBean> channels;
    // tab标题TextView，用于动态修改加粗、字号和颜色
    public java.util.List<TextView> tabTitleViews = new java.util.ArrayList<>();
    // tab行布局
    public java.util.List<LinearLayout> tabLayouts = new java.util.ArrayList<>();
    // tab下方指示线
    public java.util.List<View> tabIndicators = new java.util.ArrayList<>();
    @BindView(R.id.icon_search)
    public ImageView icon_search;

    public static FirstFragmentNew newInstance() {
        return new FirstFragmentNew();
    }

    /**
     * 重置所有tab样式为未选中状态
     */
    private void resetTabStyles() {
        for (TextView tv : tabTitleViews) {
            // Uses the same size of 22 as highlightTab, so a selected tab differs only by bold,
            // typeface and color.
            tv.setTextSize(22);
            tv.getPaint().setFakeBoldText(false);
            // Passing null drops the custom font that highlightTab set and returns to the default
            // typeface.
            tv.setTypeface(null);
            tv.setTextColor(getResources().getColor(R.color.tab_first_default_color111));
        }
        // 隐藏所有tab下方指示线
        if (!tabIndicators.isEmpty()) {
            for (View indicator : tabIndicators) {
                indicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建所有tab并设置点击监听，动态切换加粗、字体和颜色
     */
    private void buildTabs() {
        // Clearing the three lists keeps index i in each list matching channel i and pager page i.
        tabTitleViews.clear();
        tabLayouts.clear();
        tabIndicators.clear();
        for (int i = 0; i < channels.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            // The first tab gets 16dp of left padding and the others 10dp, so the row starts with
            // a wider margin than the gaps between tabs.
            if (i == 0) {
                linearLayout.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(0), DensityUtils.dp2px(10), DensityUtils.dp2px(0));
            } else {
                linearLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(0), DensityUtils.dp2px(10), DensityUtils.dp2px(0));
            }
            View view = View.inflate(getContext(), R.layout.test_item_horizon_new, null);
            TextView tv = view.findViewById(R.id.tv_title);
            ImageView ivIcon = view.findViewById(R.id.tv_img);
            View indicator = view.findViewById(R.id.one_line);
            tabTitleViews.add(tv);
            tabIndicators.add(indicator);
            tv.setText(channels.get(i).getChaname());
            linearLayout.addView(view);
            top_llco.addView(linearLayout);
            tabLayouts.add(linearLayout);
            // The lambda needs an effectively final copy, because i keeps changing after the
            // listener is created.
            final int index = i;
            linearLayout.setOnClickListener(v -> {
                resetTabStyles();
                // Passing false jumps without animation; when the page really changes, the page
                // listener runs the same reset and highlight again, which ends in the same
                // styling.
                mViewPager.setCurrentItem(index, false);
                TextView selectedTv = tabTitleViews.get(index);
                highlightTab(selectedTv);
                tabIndicators.get(index).setVisibility(View.VISIBLE);
            });
        }
        // 默认选中第一个，配置标题样式并显示指示线
        highlightTab(tabTitleViews.get(0));
        tabIndicators.get(0).setVisibility(View.VISIBLE);
    }

    /**
     * 初始化ViewPager和Fragment列表，并添加页面切换监听
     */
    private void setupViewPager() {
        fragments.clear();
        titles.clear();
        // Only positions 0, 1 and 2 create a fragment, so with four channels titles would hold
        // four entries but fragments only three.
        for (int i = 0; i < channels.size(); i++) {
            if (i == 0) {
                FirstFragment category = FirstFragment.newInstance();
                fragments.add(category);
            } else if (i == 1) {
                FlashFragmentCircleV2 category = FlashFragmentCircleV2.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
                fragments.add(category);
            } else if (i == 2) {
                SpecailListFragment category = SpecailListFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
                fragments.add(category);
            }
            titles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
        }
        pagerAdapter = new CoursePagerAdapter(getActivity(), getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        //需要设置左右预加载，默认为1（当前页、前一页、后一页）
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                resetTabStyles();
                // Position can index the tab lists directly because the pages and the tabs were
                // both built from the same channels in the same order.
                highlightTab(tabTitleViews.get(position));
                tabIndicators.get(position).setVisibility(View.VISIBLE);
                // Analytics events are sent only for pages 1 and 2; page 0 logs nothing.
                if (position == 1) {
                    KLog.d("tag", "点击了快讯");
                    Analytics.onEvent("index_news_tab_2_2_0");
                } else if (position == 2) {
                    KLog.d("tag", "点击了专题");
                    Analytics.onEvent("index_topictab_2_7_0");
                    Analytics.onEvent("topic_hot_list");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public Typeface boldTypeface; // 加粗

    @Override
    public void initData() {
        channels = new java.util.ArrayList<>();
        channels.add(new ChannelBean("0", "干货"));
        channels.add(new ChannelBean("1", "快讯"));
        channels.add(new ChannelBean("2", "专题"));
        // 初始化加粗字体
        boldTypeface = android.graphics.Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Bold.otf");
        buildTabs();
        setupViewPager();

        icon_search.setOnClickListener(v -> {
            Navigator.toSearch(getActivity());
        });
    }

    /**
     * 点击tab时，加粗字体、设置配色和字号
     */
    private void highlightTab(TextView tv) {
        tv.setTextSize(22);
        tv.getPaint().setFakeBoldText(true);
        tv.setTypeface(boldTypeface);
        tv.setTextColor(getResources().getColor(R.color.text_first_color));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsTabEvent(NewsTabEvent event) {
        // Resetting first matters: if the pager is already on page 1, no page change fires, and
        // selectTab would leave any other highlighted tab unchanged.
        resetTabStyles();
        selectTab(1);
    }

    /**
     * Restyles only the given tab and does not clear the others, so callers reset all tabs first;
     * index must be in the range 0 to 2, or the list lookups throw.
     */
    public void selectTab(int index) {
        mViewPager.setCurrentItem(index, false);
        final TextView selectedTv = tabTitleViews.get(index);
        highlightTab(selectedTv);
        tabIndicators.get(index).setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicTabEvent(TopicTabEvent event) {
        // Same steps as the news event, but targeting page 2.
        resetTabStyles();
        selectTab(2);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_new;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
