/*
 * Builds a two-tab course screen in which a ViewPager holds a course-detail page and a
 * materials-download page, and a TabLayout shows their titles with custom header views. initData
 * fills channelList, then setupViewPager creates the fragments and adapter from it, then
 * setupTabLayout attaches the tabs. That order is required, because setupWithViewPager takes its
 * tabs from the adapter, and the custom-view loop reads channelList by tab index. Selection
 * changes restyle each tab's header text and send an analytics event per page.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.fragment.DataDetailFragment;
import com.beltadex.niaogebiji.module.fragment.DataDownFragment;

import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDialogActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    //课程详情和资料下载标签
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;


    /**
     * Page fragments and their titles, rebuilt from channelList each time setupViewPager runs.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    public List<ChannelBean> channelList;
    public CoursePagerAdapter pagerAdapter;

    @Override
    public void initView() {

    }

    /**
     * 将 Fragment 同 ViewPager 绑定，
     * 显示相应的内容
     *
     */
    private void setupViewPager() {

        // Clearing first means a second call rebuilds the lists rather than appending duplicates.
        fragments.clear();
        tabTitles.clear();

        for (int i = 0; i < channelList.size(); i++) {
            // The channel position picks the fragment type: index 0 gets the detail fragment and
            // index 1 gets the download fragment. Later channels still add a title but get no
            // fragment.
            if (i == 0) {
                //课程详情
                DataDetailFragment currentFragment = DataDetailFragment.newInstance(channelList.get(i).getChaid(), channelList.get(i).getChaname());
                fragments.add(currentFragment);
            } else if (i == 1) {
                //资料下载
                DataDownFragment currentFragment = DataDownFragment.newInstance(channelList.get(i).getChaid(), channelList.get(i).getChaname(),null);
                fragments.add(currentFragment);
            }
            // Titles go through ChannelTitleFormatter here, while the custom tab views later show
            // the raw channel name.
            tabTitles.add(ChannelTitleFormatter.format(channelList.get(i).getChaname()));
        }

        //动态插入指定个数的fragment
        pagerAdapter = new CoursePagerAdapter(this,getSupportFragmentManager(), fragments, tabTitles);
        //设置adapter
        mViewPager.setAdapter(pagerAdapter);
        //预加载多个tab 避免频繁创建
        mViewPager.setOffscreenPageLimit(fragments.size());
        //设置显示第几个tab
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //埋点：用户点击页面tab切换
                if (position==0) {
                    // Position 0 is the detail page and position 1 is the download page. Other
                    // positions send no event.
                    Analytics.onEvent("index_flow_follow_tab_2_0_0");
                } else if (position==1) {
                    Analytics.onEvent("index_flow_index_tab_2_0_0");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 调整指示点
     */
    private void setupTabLayout() {
        // 设置选中下面指示针的颜色
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        // 设置tab的模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // 设置选中下面指示针的高度
        mTabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4.0F));

        //获取动态添加的tab中的textview  可用于动态设置文字和size
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only tabs that already have a custom view are restyled. A tab without one keeps
                // its default look.
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv_tab_name = (TextView) view.findViewById(R.id.tv_header);
                    //未选中时的title样式
                    tv_tab_name.setTextSize(16);
                    tv_tab_name.setTypeface(Typeface.DEFAULT);
                    tv_tab_name.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv_tab_name = (TextView) view.findViewById(R.id.tv_header);
                    //选中时的title样式
                    tv_tab_name.setTextSize(17);
                    tv_tab_name.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_tab_name.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }
            }
        });

        //TabLayout还可以直接与ViewPager一起使用
        mTabLayout.setupWithViewPager(mViewPager);
        // Gives each tab an inflated header layout whose text is the channel name at the same
        // index, so the tab count must not exceed channelList.size().
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.tool_item_tablyout, null);
                TextView tv_tab_name = (TextView) view.findViewById(R.id.tv_header);
                tv_tab_name.setText(channelList.get(i).getChaname());
                tab.setCustomView(view);
            }
        }

        //初始样式：第一个默认选中的tab文字加大
        TextView tv_tab_one = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_header);
        tv_tab_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);//选中时的文字大小
        tv_tab_one.setSelected(true);
    }


    /***
     * 初始化Tabs的方式
     */
    @Override
    public void initData() {
        // The two channels are built locally, with ids "0" and "1". Their order sets which
        // fragment each tab gets.
        channelList = new ArrayList<>();
        ChannelBean channelCourseBean1 = new ChannelBean("0", "课程详情");
        channelList.add(channelCourseBean1);
        ChannelBean channelCourseBean2 = new ChannelBean("1", "资料下载");
        channelList.add(channelCourseBean2);

        if (channelList != null) {
            setupViewPager();
        }

        // Must run after setupViewPager, because the TabLayout takes its tabs from the adapter set
        // there.
        setupTabLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_dialog;
    }


}
