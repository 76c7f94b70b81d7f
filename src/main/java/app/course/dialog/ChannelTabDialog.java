/*
 * Shows a bottom-anchored dialog with a tab strip over a ViewPager that holds two fixed pages: a
 * detail fragment and a download fragment. create() inflates the layout and builds the Dialog. It
 * then calls initChannels(), which fills the channel list that drives setupPager() (fragments,
 * titles and page-change analytics) and then setupTabs() (custom tab labels and their selected and
 * unselected styling). create() must run before show(), setCancelable() or
 * setCanceledOnTouchOutside(), because each of those uses the dialog it builds.
 */
package app.course.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.fragment.DataDetailFragment;
import com.beltadex.niaogebiji.module.fragment.DataDownFragment;

import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChannelTabDialog {
    public Activity activity;
    public Dialog dialog;
    public CoursePagerAdapter pagerAdapter;
    public Display display;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Filled by initChannels(). Its order gives the page and tab index, and setupTabs() reads it
     * by tab index.
     */
    public List<ChannelBean> channels;
    /**
     * Both lists are cleared at the start of setupPager(), so a repeated setup does not append
     * duplicates.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Starts at -1, and only setSelectedTab() writes it.
     */
    public int selectedTab = -1;


    /**
     * Reads the default display once, and create() later takes the window width from it.
     */
    public ChannelTabDialog(Activity activity) {
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Builds the two fixed channels with ids "0" and "1", then sets up the pager before the tabs,
     * because setupWithViewPager takes its tabs from the pager.
     */
    private void initChannels() {
        channels = new ArrayList<>();
        ChannelBean channelBean = new ChannelBean("0", "课程详情");
        channels.add(channelBean);
        ChannelBean channelBean1 = new ChannelBean("1", "资料下载");
        channels.add(channelBean1);


        if (channels != null) {
            setupPager();
        }
        setupTabs();
    }

    private void prepare() {
        onPrepare();
    }

    private void onPrepare() {

    }


    /**
     * The index decides the page type: position 0 gets a detail fragment and position 1 gets a
     * download fragment with a null third argument. Any later channel would add a title but no
     * fragment. Titles go through ChannelTitleFormatter, while the tab labels set in setupTabs()
     * use the raw names.
     */
    private void setupPager() {
        fragments.clear();
        titles.clear();
        for (int i = 0; i < channels.size(); i++) {
            if (i == 0) {
                DataDetailFragment fragment = DataDetailFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
                fragments.add(fragment);

            } else if (i == 1) {
                DataDownFragment fragment = DataDownFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname(), null);
                fragments.add(fragment);

            }

            titles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
        }
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2 here) keeps both pages alive, so swiping back does
        // not rebuild a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    Analytics.onEvent("index_flow_follow_tab_2_0_0");

                } else if (position == 1) {
                    Analytics.onEvent("index_flow_index_tab_2_0_0");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Must run after setupPager(). setupWithViewPager creates the tabs, and the label loop below
     * reads channels by the same index, so the tab count may not exceed the channel list.
     */
    private void setupTabs() {
        tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.yellow));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView updateText = view.findViewById(R.id.tv_header);
                    updateText.setTextSize(16);
                    updateText.setTypeface(Typeface.DEFAULT);
                    updateText.setTextColor(activity.getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                View view = tab.getCustomView();
                if (view != null) {
                    TextView updateText = view.findViewById(R.id.tv_header);
                    updateText.setTextSize(17);
                    updateText.setTypeface(Typeface.DEFAULT_BOLD);
                    updateText.setTextColor(activity.getResources().getColor(R.color.text_news_title_color));
                }
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets its own inflated label view, which the listener above finds again
                // by R.id.tv_header.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.tool_item_tablyout, null);
                TextView updateText = inflate.findViewById(R.id.tv_header);
                updateText.setText(channels.get(i).getChaname());
                tab.setCustomView(inflate);
            }
        }

        // The custom views are attached after setupWithViewPager, so the first tab's label is set
        // to 17 sp directly here. getTabAt(0) assumes at least one tab exists.
        View view = tabLayout.getTabAt(0).getCustomView();
        TextView updateText = view.findViewById(R.id.tv_header);
        updateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        updateText.setSelected(true);
    }


    /**
     * Only valid after create(), which builds the dialog.
     */
    public ChannelTabDialog setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void show() {
        prepare();
        dialog.show();
    }

    /**
     * Builds the views and the dialog, and must be called before show().
     */
    public ChannelTabDialog create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_to_res, null);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);

        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        initChannels();
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Full display width in pixels (a 1080 px wide screen gives 1080), a fixed 446 dp height,
        // and the window pinned to the bottom of the screen.
        params.width = (int) (display.getWidth() * 1.0f);
        params.height = SizeUtils.dp2px(446);
        params.gravity = Gravity.BOTTOM;

        win.setAttributes(params);
        return this;
    }


    public ChannelTabDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }


}
