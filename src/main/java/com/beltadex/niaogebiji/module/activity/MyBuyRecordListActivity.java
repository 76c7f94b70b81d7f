/*
 * Shows purchase records in three tabs: all, top-up and spending. Each tab is backed by a
 * BuyRecordFragment built from one ChannelBean's id and name. initData fills channels, then runs
 * setupViewPager before setupTabLayout. The tab strip is linked to the pager after the adapter is
 * set, and the tab loop reads channels by position. The fields titles, fragments and channels are
 * shared by both setup methods and keep the same order, so position i means the same channel in
 * all three. The back arrow closes the screen.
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
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.fragment.BuyRecordFragment;

import app.ui.view.CoursePagerAdapter;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 0、全部
 * 1、消费记录
 * 2、充值记录
 */
public class MyBuyRecordListActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    public CoursePagerAdapter pagerAdapter;
    /**
     * Parallel to fragments: titles.get(i) is the pager title of fragments.get(i), and both are
     * rebuilt together in setupViewPager.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public List<ChannelBean> channels;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_record_list;
    }

    @Override
    public void initData() {

        tv_title.setText("我的购买");
        channels = new ArrayList<>();
        // The list order, not the id, decides the tab position. Index 1 carries id "2" (top-up)
        // and index 2 carries id "1" (spending), matching the class comment.
        ChannelBean b = new ChannelBean("0", "全部");
        channels.add(b);
        ChannelBean b1 = new ChannelBean("2", "充值");
        channels.add(b1);
        ChannelBean b2 = new ChannelBean("1", "消费");
        channels.add(b2);

        if (channels != null) {
            setupViewPager();
        }
        setupTabLayout();
    }

    /**
     * 配置 ViewPager
     */
    private void setupViewPager() {
        // Cleared first so a repeated call rebuilds the pages instead of appending a second set
        // behind the first.
        fragments.clear();
        titles.clear();

        for (int i = 0; i < channels.size(); i++) {
            BuyRecordFragment fragment = BuyRecordFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
            fragments.add(fragment);
            // The pager title goes through ChannelTitleFormatter, while the tab headers built in
            // setupTabLayout show the raw channel name.
            titles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
        }
        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages the limit is 3, which keeps every record fragment alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                com.socks.library.KLog.d("tag", "选中的位置 ：" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 配置 TabLayout
     */
    private void setupTabLayout() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The indicator height is 4dp converted to pixels for the current screen density.
        mTabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4.0F));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未选中
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView rv = tabView.findViewById(R.id.tv_header);
                    // The one-argument setTextSize uses sp, so 16 here and 17 below are in the
                    // same unit as the explicit COMPLEX_UNIT_SP used for the first tab.
                    rv.setTextSize(16);
                    rv.setTypeface(Typeface.DEFAULT);
                    rv.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) { //选中
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView rv = tabView.findViewById(R.id.tv_header);
                    rv.setTextSize(17);
                    rv.setTypeface(Typeface.DEFAULT_BOLD);
                    rv.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Needs the adapter set in setupViewPager. The loop below then indexes channels by tab
        // position, so the tab count must not exceed channels.size().
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets its own header view whose tv_header the listener restyles. With a
                // null parent, no layout params are taken from a root.
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.tool_item_tablyout, null);
                TextView rr = tabView.findViewById(R.id.tv_header);
                rr.setText(channels.get(i).getChaname());
                tab.setCustomView(tabView);
            }
        }

        // Page 0 is current from setupViewPager, so its header gets the selected style here
        // directly, since the listener restyles headers only when it is called. This needs at
        // least one tab, or one is null.
        TabLayout.Tab one = mTabLayout.getTabAt(0);
        View one_v = one.getCustomView();
        TextView one_s = one_v.findViewById(R.id.tv_header);
        one_s.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        one_s.setTypeface(Typeface.DEFAULT_BOLD);
        one_s.setTextColor(getResources().getColor(R.color.text_news_title_color));
        one_s.setSelected(true);
    }


    @OnClick(R.id.iv_back)
    public void clicks(View v) {
        int id = v.getId();
        // Only iv_back is handled, and tapping it finishes the activity.
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
