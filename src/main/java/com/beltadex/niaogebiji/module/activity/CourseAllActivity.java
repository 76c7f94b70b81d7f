/*
 * Shows the full course list as a tabbed pager. initData builds three fixed channels,
 * setupViewPager turns each channel into a CourseListFragment page, and setupTabLayout then links
 * the tab strip to that pager and replaces each tab with a custom view. The channels list is
 * shared state: index i drives fragment i, title i and tab i, so setupViewPager must run before
 * setupTabLayout. initListener wires the back button and a two-state toggle that posts a
 * CourseVisibilityEvent on each change.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.tab.CourseTabLayout;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.ui.view.CoursePagerAdapter;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import app.model.CourseVisibilityEvent;
import com.beltadex.niaogebiji.module.fragment.CourseListFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部课程
 */
public class CourseAllActivity extends BaseActivity {


    /**
     * Filled together with tabTitles, one entry per channel at the same index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public CoursePagerAdapter pagerAdapter;
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Null until initData assigns it; every per-tab lookup indexes into this list.
     */
    public List<ChannelBean> channels;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    public CourseTabLayout mTestTabLayout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.get_or_not_get)
    public TextView get_or_not_get;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_all;
    }


    private void setupViewPager() {
        // Clearing both lists first keeps a repeated call from appending a second set of pages
        // after the first.
        fragments.clear();
        tabTitles.clear();
        for (int i = 0; i < channels.size(); i++) {
            //每个频道对应一个课程列表Fragment
            CourseListFragment fragment = CourseListFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
            fragments.add(fragment);
            String chaname = channels.get(i).getChaname();
            // The adapter gets the formatted title, but the custom tab views set later display the
            // raw channel name.
            tabTitles.add(ChannelTitleFormatter.format(chaname));
        }
        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page's fragment alive once created. With
        // three channels, none is torn down on swipe.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * setupWithViewPager builds tabs from the adapter set in setupViewPager, so that adapter must
     * already exist.
     */
    private void setupTabLayout() {
        mTestTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        mTestTabLayout.setTabMode(CourseTabLayout.MODE_FIXED);
        mTestTabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4));
        mTestTabLayout.setOnTabSelectedListener(new CourseTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(CourseTabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(CourseTabLayout.Tab tab) {
                // Tabs without a custom view are skipped; the custom views are attached only after
                // this listener is registered.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv_header = customView.findViewById(R.id.tv_header);
                    tv_header.getPaint().setFakeBoldText(true);
                    tv_header.setTextSize(17);
                    tv_header.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_header.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }
            }

            @Override
            public void onTabUnselected(CourseTabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    // Undoes the selected styling: 16 instead of 17, normal weight, tag color.
                    TextView tv_header = customView.findViewById(R.id.tv_header);
                    tv_header.setTextSize(16);
                    tv_header.setTypeface(Typeface.DEFAULT);
                    tv_header.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }
        });
        // One tab is created per adapter page, so getTabCount equals channels.size() and
        // channels.get(i) below stays in range.
        mTestTabLayout.setupWithViewPager(mViewPager);

        /**
         * 添加自定义布局
         */
        for (int i = 0; i < mTestTabLayout.getTabCount(); i++) {
            //使用自定义布局
            CourseTabLayout.Tab tab = mTestTabLayout.getTabAt(i);
            if (tab != null) {
                //使用自己定义的TabItem布局
                View view = LayoutInflater.from(mContext).inflate(R.layout.test_item_tablyout, null);
                TextView num = view.findViewById(R.id.num);
                TextView tv_header = view.findViewById(R.id.tv_header);
                //设置数据
                num.setText(channels.get(i).getNum());
                tv_header.setText(channels.get(i).getChaname());
                tab.setCustomView(view);
            }
        }
        // The first tab is styled by hand to match setCurrentItem(0). This expects at least one
        // tab with a custom view, or getTabAt(0) or getCustomView would return null.
        View viewUp = mTestTabLayout.getTabAt(0).getCustomView();
        TextView manyouname_up = viewUp.findViewById(R.id.tv_header);
        // Sets the size explicitly in sp, which is the same unit the plain setTextSize(17) in
        // onTabSelected uses.
        manyouname_up.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        manyouname_up.setTypeface(Typeface.DEFAULT_BOLD);
        manyouname_up.setTextColor(getResources().getColor(R.color.text_news_title_color));
        manyouname_up.setSelected(true);
    }

    @Override
    public void initData() {
        // Fixed channels with ids "0", "1" and "2"; their order sets the tab and page order.
        channels = new ArrayList<>();
        ChannelBean all = new ChannelBean("0", "全部");
        channels.add(all);
        ChannelBean hotCourse = new ChannelBean("1", "人气课程");
        channels.add(hotCourse);
        ChannelBean newCourse = new ChannelBean("2", "最新上架");
        channels.add(newCourse);
        // 设置ViewPager的适配器
        if (channels != null) {
            setupViewPager();
        }
        setupTabLayout();
    }

    @Override
    public void initListener() {
        tv_title.setText("全部课程");
        iv_back.setOnClickListener(v -> {
            finish();
        });
        // The view's tag holds the toggle state, starting at "hide"; each click moves it to the
        // other value.
        get_or_not_get.setTag("hide");
        get_or_not_get.setOnClickListener(v -> {
            // Returns before touching the tag, so a click that AppUtils.isFastClick rejects leaves
            // the state unchanged.
            if (AppUtils.isFastClick()) {
                return;
            }
            if ("hide".equals(v.getTag())) {
                v.setTag("show");
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_my_course_show);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first; without this the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                get_or_not_get.setCompoundDrawables(drawable, null, null, null);
                // Switching "hide" to "show" posts true; the other branch posts false, so
                // subscribers always get the new state.
                EventBus.getDefault().post(new CourseVisibilityEvent(true));
            } else if ("show".equals(v.getTag())) {
                v.setTag("hide");
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_my_course_hide);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                get_or_not_get.setCompoundDrawables(drawable, null, null, null);
                EventBus.getDefault().post(new CourseVisibilityEvent(false));
            }
        });
    }

}
