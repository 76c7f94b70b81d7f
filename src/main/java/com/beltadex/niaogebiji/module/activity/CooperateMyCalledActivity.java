/*
 * Builds a "my contacts" screen with three tabs, each showing its own list fragment inside a
 * ViewPager. initData fills a fixed three-entry channelList. setupViewPager turns that list into
 * fragments and titles, sets the pager adapter, and logs an analytics event when a page is
 * selected. setupTabLayout then links the tabs to the pager, gives every tab an inflated custom
 * label and restyles labels as selection changes. The order matters: both setup methods index
 * channelList by position, and the tab setup reads tabs only after the pager has been linked.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.fragment.MyCalledChannelListFragment;
import com.beltadex.niaogebiji.module.fragment.MyCalledCompanyGoodListFragment;
import com.beltadex.niaogebiji.module.fragment.MyCalledCooperateListFragment;

import com.blankj.utilcode.util.SizeUtils;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.ui.view.CoursePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 「我的联系」页
 */
public class CooperateMyCalledActivity extends BaseActivity
{
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    /**
     * A channel's position in this list decides which fragment class it gets and which analytics
     * event its page fires.
     */
    public List<ChannelBean> channelList;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public CoursePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_my_called;
    }

    /**
     * The lists are cleared first, so calling this again rebuilds the pages instead of appending
     * to them. Titles get one entry per channel, but only indexes 0, 1 and 2 add a fragment, so
     * the list is meant to hold exactly the three channels built in initData.
     */
    private void setupViewPager() {
        fragments.clear();
        titles.clear();
        for (int i = 0; i < channelList.size(); i++) {
            if (i == 0) {
                MyCalledCooperateListFragment fragment0 = MyCalledCooperateListFragment.newInstance(channelList.get(i).getChaid(), channelList.get(i).getChaname());
                fragments.add(fragment0);
            } else if (i == 1) {
                MyCalledCompanyGoodListFragment fragment1 = MyCalledCompanyGoodListFragment.newInstance(channelList.get(i).getChaid(), channelList.get(i).getChaname());
                fragments.add(fragment1);
            } else if (i == 2) {
                MyCalledChannelListFragment fragment2 = MyCalledChannelListFragment.newInstance(channelList.get(i).getChaid(), channelList.get(i).getChaname());
                fragments.add(fragment2);
            }
            // The pager titles go through ChannelTitleFormatter, while the custom tab labels later
            // use the raw chaname.
            titles.add(ChannelTitleFormatter.format(channelList.get(i).getChaname()));
        }
        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // With a limit of 3, the pager keeps every page alive on either side of the current one,
        // so switching tabs never recreates a fragment.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pagePosition) {
                com.socks.library.KLog.d("tag", new Object[]{"选中的位置 ：" + pagePosition});
                // The positions follow the fragment order in setupViewPager: 0 is cooperation, 1
                // is company services and 2 is channels.
                if (pagePosition == 0) {
                    //我的联系 找合作
                    Analytics.onEvent("i_mycontact_coop_2_8_0");
                } else if (1 == pagePosition) {
                    //我的联系 优选企服
                    Analytics.onEvent("i_mycontact_company_2_8_0");
                } else if (2 == pagePosition) {
                    //我的联系 找渠道
                    Analytics.onEvent("i_mycontact_channel_2_8_0");
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setupTabLayout() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4));//设置下划线高度
        // Both states keep the 16sp size and switch only weight and colour, so the tab widths stay
        // the same between states.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tabTextView = (TextView) view.findViewById(R.id.tv_header);
                    // The one-argument setTextSize takes sp units, the same as the explicit
                    // COMPLEX_UNIT_SP call further down.
                    tabTextView.setTextSize(16);
                    tabTextView.setTypeface(Typeface.DEFAULT);
                    tabTextView.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tabTextView = (TextView) view.findViewById(R.id.tv_header);
                    tabTextView.setTextSize(16);
                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    tabTextView.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }
            }
        });

        // The pager must already have its adapter here, since the custom views below are attached
        // to the tabs that exist after this link.
        mTabLayout.setupWithViewPager(mViewPager);

        //tab的自定义文字适配
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.tool_item_tablyout, null);
                TextView tabTextView = (TextView) view.findViewById(R.id.tv_header);
                tabTextView.setText(channelList.get(i).getChaname());
                tab.setCustomView(view);
            }
        }
        //首个tab默认显示选中样式
        View custom_selectedView = mTabLayout.getTabAt(0).getCustomView();
        TextView tv_text = (TextView) custom_selectedView.findViewById(R.id.tv_header);
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_text.setTypeface(Typeface.DEFAULT_BOLD);
        tv_text.setTextColor(getResources().getColor(R.color.text_news_title_color));
        tv_text.setSelected(true);
    }

    @Override
    public void initData() {
        tv_title.setText("我的联系");
        iv_back.setOnClickListener((view)->{
            finish();
        });
        // The channel ids "0", "1" and "2" are handed to each fragment's newInstance together with
        // the display name.
        channelList = new ArrayList<>();
        ChannelBean channelBean = new ChannelBean("0", "找合作");
        channelList.add(channelBean);
        ChannelBean channelBean1 = new ChannelBean("1", "优选企服");
        channelList.add(channelBean1);
        ChannelBean channelBean2 = new ChannelBean("2", "找渠道");
        channelList.add(channelBean2);
        if (channelList != null) {
            setupViewPager();
        }
        // This runs after setupViewPager because it links to the pager and reads the channelList
        // that method has already used.
        setupTabLayout();
    }
}
