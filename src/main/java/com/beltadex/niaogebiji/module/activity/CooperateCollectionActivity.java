/*
 * Shows the user's collected items on three swipeable pages, each with a styled tab. initData
 * builds three fixed channel entries. initViewPager maps channel positions 0, 1 and 2 to the
 * cooperation, company and channel list fragments and reports each page selection to analytics.
 * initTabLayout then links the tabs to the pager and swaps in custom header views. The pager must
 * be set up first, because the tab layout reads its tabs from the pager's adapter.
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
import com.beltadex.niaogebiji.module.fragment.MyCollectChannelListFragment;
import com.beltadex.niaogebiji.module.fragment.MyCollectCompanyListFragment;
import com.beltadex.niaogebiji.module.fragment.MyCollectCooperateListFragment;

import lib.tools.base.size.DensityUtils;
import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CooperateCollectionActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    public List<ChannelBean> channels;
    public List<Fragment> pageFragments = new ArrayList<>();
    public CoursePagerAdapter pagerAdapter;
    public List<String> pageTitles = new ArrayList<>();

    /**
     * Clears both lists first so a repeated call rebuilds the pages instead of appending. Only
     * positions 0 to 2 get a fragment, while every channel adds a title.
     */
    private void initViewPager() {
        pageFragments.clear();
        pageTitles.clear();

        for (int i = 0; i < channels.size(); i++) {
            if (i == 0) {
                MyCollectCooperateListFragment fragment = MyCollectCooperateListFragment.newInstance();
                pageFragments.add(fragment);
            } else if (i == 1) {
                MyCollectCompanyListFragment fragment = MyCollectCompanyListFragment.newInstance();
                pageFragments.add(fragment);
            } else if (i == 2) {
                MyCollectChannelListFragment fragment = MyCollectChannelListFragment.newInstance();
                pageFragments.add(fragment);
            }
            // The pager title uses the formatted name, though the custom tab view attached later
            // shows the raw name.
            pageTitles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
        }
        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), pageFragments, pageTitles);
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three fragments alive, so swiping between them
        // never recreates them.
        mViewPager.setOffscreenPageLimit(pageFragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                KLog.d("tag", new Object[]{"选中的位置 ：" + i});
                if (i == 0) {
                    Analytics.onEvent("i_mycollect_coop_2_8_0");
                } else   if (1 == i) {
                    Analytics.onEvent("i_mycollect_company_2_8_0");
                } else if (2 == i) {
                    Analytics.onEvent("i_mycollect_channel_2_8_0");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTabLayout() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setSelectedTabIndicatorHeight(DensityUtils.dp2px(4));
        // Selected tabs turn bold with the title colour, and unselected ones revert to the default
        // face and the tag colour; both keep 16sp, since the float setTextSize uses sp. The null
        // check covers tabs whose custom view is not yet attached.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabSelectedView = tab.getCustomView();
                if (tabSelectedView != null) {
                    TextView textViewSelected = tabSelectedView.findViewById(R.id.tv_header);
                    textViewSelected.setTextSize(16);
                    textViewSelected.setTypeface(Typeface.DEFAULT);
                    textViewSelected.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabSelectedView = tab.getCustomView();
                if (tabSelectedView != null) {
                    TextView textViewSelected = tabSelectedView.findViewById(R.id.tv_header);
                    textViewSelected.setTextSize(16);
                    textViewSelected.setTypeface(Typeface.DEFAULT_BOLD);
                    textViewSelected.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }
            }
        });
        // Creates the tabs from the pager's adapter, so the custom views below can only be
        // attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // Tab i takes the name of channel i, so tabs and channels must stay in the same order and
        // count.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.tool_item_tablyout, null);
                TextView textView = tabView.findViewById(R.id.tv_header);
                textView.setText(channels.get(i).getChaname());
                tab.setCustomView(tabView);
            }
        }
        // Tab 0 starts as the selected page, and its custom view was only attached after setup, so
        // its selected styling is applied here directly.
        TextView textViewSelected = mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_header);
        textViewSelected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewSelected.setTypeface(Typeface.DEFAULT_BOLD);
        textViewSelected.setTextColor(getResources().getColor(R.color.text_news_title_color));
        textViewSelected.setSelected(true);
    }

    @Override
    public void initData() {
        tv_title.setText("我的合作收藏");
        iv_back.setOnClickListener(v -> finish());
        // The ids "0" to "2" and this order match the fragment and analytics choices made by index
        // in initViewPager.
        this.channels = new ArrayList<>();
        ChannelBean bean1 = new ChannelBean("0", "找合作");
        channels.add(bean1);
        ChannelBean bean3 = new ChannelBean("1", "优选企服");
        channels.add(bean3);
        ChannelBean bean2 = new ChannelBean("2", "找渠道");
        channels.add(bean2);

        if (channels != null) {
            initViewPager();
        }
        // Called after initViewPager so the pager already has its adapter when the tabs are
        // linked.
        initTabLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_collection;
    }
}
