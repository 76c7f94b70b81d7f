/*
 * Builds a two-page screen of the signed-in user's channel comments, with a custom-styled tab
 * strip above a ViewPager. initData fills channelList with two ChannelBean entries. setupViewPager
 * turns each entry into a fragment and a formatted page title, and setupTabLayout then links the
 * tabs to the pager and gives each tab a custom header view. setupViewPager must run first,
 * because setupWithViewPager builds its tabs from the adapter and the header loop reads
 * channelList by tab position. Tab listeners switch each header between bold and normal styling,
 * and page changes send an analytics event for each of the two positions.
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
import com.beltadex.niaogebiji.module.fragment.MyCommentListFragment;
import com.beltadex.niaogebiji.module.fragment.UserChannelListFragment;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CooperateMyCommentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    /**
     * Channel entries that drive both the pager and the tab headers, where entry i becomes page i
     * and tab i.
     */
    public List<ChannelBean> channelList;
    public CoursePagerAdapter pagerAdapter;

    /**
     * Parallel lists handed to the adapter, cleared at the top of setupViewPager so that a second
     * call does not append duplicates.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_my_comment;
    }

    @Override
    public void initData() {
        tv_title.setText("我的点评");
        iv_back.setOnClickListener(v -> finish());
        channelList = new ArrayList<>();
        // Order matters: the entry at index 0 is shown by UserChannelListFragment and the entry at
        // index 1 by MyCommentListFragment.
        ChannelBean myChannelComment = new ChannelBean("0",
                "我的渠道点评");
        channelList.add(myChannelComment);
        ChannelBean myChannelReply = new ChannelBean("1",
                "我的渠道评论");
        channelList.add(myChannelReply);
        if (channelList != null) {
            setupViewPager();
        }
        setupTabLayout();
    }

    private void setupViewPager() {
        fragments.clear();
        tabTitles.clear();
        // The fragment type is chosen by position, and both types take the user's uid and the
        // channel name. A fragment is added only when user info exists, but a title is added for
        // every entry.
        for (int i = 0; i < channelList.size(); i++) {
            if (i == 0) {
                if (AppUtils.getUserInfo() != null) {
                    UserChannelListFragment rankFragment = UserChannelListFragment.newInstance(
                            AppUtils.getUserInfo().getUid(),
                            channelList.get(i).getChaname());
                    fragments.add(rankFragment);
                }
            } else if (i == 1) {
                if (AppUtils.getUserInfo() != null) {
                    MyCommentListFragment fragment = MyCommentListFragment.newInstance(
                            AppUtils.getUserInfo().getUid(),
                            channelList.get(i).getChaname());
                    fragments.add(fragment);
                }
            }
            // Page titles go through ChannelTitleFormatter, while the custom tab headers set later
            // show the raw channel name.
            tabTitles.add(ChannelTitleFormatter.format(channelList.get(i).getChaname()));

        }
        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the fragment count (2 when logged in), so both pages stay in memory and
        // are not rebuilt when swiping.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        // On selection, the position is logged and position 0 or 1 sends its own analytics event
        // id; any other position sends nothing.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                com.socks.library.KLog.d("tag", new Object[]{"选中的位置 ：" + i});
                if (i == 0) {//我的渠道点评
                    Analytics.onEvent("i_mycomment_mycomment_2_8_0");
                } else if (1 == i) {
                    /**
                     我的渠道评论
                     */
                    Analytics.onEvent("i_mycomment_myreply_2_8_0");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabLayout() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4.0F));
        // Only the typeface and color change between states and the size stays at 16 in both, so
        // the text width does not jump. Tabs without a custom view are left alone.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tv_header);
                    textView.setTextSize(16);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tv_header);
                    textView.setTextSize(16);
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter's pages, which would drop custom
        // views, so the custom views must be attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // Each tab gets a fresh tool_item_tablyout header whose text comes from channelList at the
        // same index, so the tab count must not exceed channelList's size.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            //设置自定义view
            TabLayout.Tab tabItem = mTabLayout.getTabAt(i);
            if (tabItem != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.tool_item_tablyout, null);
                TextView tabText = view.findViewById(R.id.tv_header);
                tabText.setText(channelList.get(i).getChaname());
                tabItem.setCustomView(view);
            }
        }
        //默认选中第一个
        TextView textView = mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_header);
        // Any selection callback fired during setupWithViewPager ran before the custom views
        // existed, so the first tab's header is styled as selected here by hand.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getResources().getColor(R.color.text_news_title_color));
        textView.setSelected(true);

    }

}
