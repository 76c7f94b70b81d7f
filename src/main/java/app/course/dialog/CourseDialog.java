/*
 * Shows one course in a bottom-anchored dialog: title, description, provider, enrolment or lesson
 * count and price, above a paged area with detail, download and, for courses with a topic id, note
 * pages. The course travels in the arguments bundle under "courseBean" and is read back in
 * onCreateView, which also looks up every view; onViewCreated then builds the channels, pager and
 * tab clicks before binding the text, so the lookups must come first. Three text tabs mirror the
 * pager: a tab click moves the pager, and a page selection restyles the tabs. onStart sizes and
 * places the window.
 */
package app.course.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.fragment.CourseNoteFragment;
import com.beltadex.niaogebiji.module.fragment.DataDetailFragment;
import com.beltadex.niaogebiji.module.fragment.DataDownFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SizeUtils;
import app.font.core.FontUtils;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;
import app.chat.contract.CourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the three tab TextViews, with onClick telling them apart by
 * view id.
 */
public class CourseDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned by the two-argument constructor and assigned again from getContext() in
     * onCreateView, so an instance built through the no-argument constructor still has a context
     * before initChannels and bindData use it.
     */
    public Context context;
    public CourseBean courseBean;
    public ViewPager viewPager;
    public CoursePagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * Rebuilt by setupPager, which clears it first; together with titles it is passed to the pager
     * adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Filled by initChannels with three entries whose ids are "0", "1" and "2"; setupPager,
     * setupTabLayout and onClick read it by position.
     */
    public List<ChannelBean> channels;
    public TextView oldPriceText, sponsorText, contentText, titleText, priceText;
    public TextView thirdTab, twoTab, oneTab;
    public ImageView deleteIcon;
    public TextView featherNumText, attendNumText, featherText;
    public TextView moneyText;
    public TextView moneyTagText;
    public LinearLayout featherLayout, moneyLayout;
    /**
     * The three fields below are created lazily by onClick and are separate instances from the
     * pages that setupPager builds for the pager.
     */
    public com.beltadex.niaogebiji.module.fragment.CourseNoteFragment courseNoteFragment;
    public com.beltadex.niaogebiji.module.fragment.DataDownFragment downFragment;
    public com.beltadex.niaogebiji.module.fragment.DataDetailFragment detailFragment;
    /**
     * Tracks which child showDefaultFragment or showFragment last placed in R.id.fragmentLayout;
     * showFragment compares against it to skip redundant transactions.
     */
    public Fragment currentFragment;

    public RelativeLayout thirdPartLayout;
    public View oneLine;
    public View twoLine;
    public View thirdLine;
    /**
     * Loaded from the assets in initTabClicks; highlightTab applies it to the selected tab, so it
     * must be loaded before any tab is highlighted.
     */
    public Typeface typeface;

    /**
     * No-argument constructor for recreation by the fragment framework; the course then comes only
     * from the arguments bundle.
     */
    public CourseDialog() {
    }

    /**
     * Puts the bean into the arguments as well as the field, so onCreateView can read it back
     * after the fragment is recreated.
     */
    public CourseDialog(Context context, CourseBean bean) {
        this.context = context;
        this.courseBean = bean;
        Bundle args = new Bundle();
        args.putSerializable("courseBean", bean);
        setArguments(args);
    }

    /**
     * The order of the list matters: position 0 feeds the detail page, 1 the download page and 2
     * the note page, and the pager pages and tab clicks follow these positions.
     */
    private void initChannels() {
        ChannelBean bean;
        channels = new ArrayList<>();
        bean = new ChannelBean("0", "课程详情");
        channels.add(bean);
        bean = new ChannelBean("1", "资料下载");
        channels.add(bean);
        bean = new ChannelBean("2", "课程笔记");
        channels.add(bean);
        // Builds the pager before wiring the tab clicks, so a click can already move a pager that
        // has an adapter.
        if (channels != null) {
            setupPager();
        }
        initTabClicks();
    }

    /**
     * Styles the first tab as selected here, to match the pager starting on item 0.
     */
    private void initTabClicks() {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Bold.otf");
        oneLine.setVisibility(View.VISIBLE);
        oneTab.setTextSize(22);
        oneTab.setTypeface(typeface);
        oneTab.setTextColor(getResources().getColor(R.color.text_first_color));

        oneTab.setOnClickListener(this);
        twoTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);

    }

    /**
     * Clears both lists first, so calling it again does not append duplicate pages.
     */
    private void setupPager() {
        fragments.clear();
        titles.clear();
        // Hides the third tab when the topic id is empty or "0"; for example a topic id of "0"
        // leaves only the detail and download tabs visible.
        if (TextUtils.isEmpty(courseBean.getTopic_id()) || "0".equals(courseBean.getTopic_id())) {
            thirdPartLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(courseBean.getTopic_id()) || "0".equals(courseBean.getTopic_id())) {
            // In this branch every channel adds a title, but only positions 0 and 1 add a
            // fragment, so titles ends with three entries and fragments with two.
            for (int i = 0; i < channels.size(); i++) {
                if (i == 0) {
                    DataDetailFragment fragment = DataDetailFragment.newInstance(channels.get(i).getChaid(), courseBean.getInfo());
                    fragments.add(fragment);
                } else if (i == 1) {
                    DataDownFragment fragment = DataDownFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname(), courseBean);
                    fragments.add(fragment);
                }
                titles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
            }
        } else {
            for (int i = 0; i < channels.size(); i++) {
                if (i == 0) {
                    // With a topic id, the detail page also receives the whole course bean
                    // alongside its info.
                    DataDetailFragment fragment = DataDetailFragment.newInstance(channels.get(i).getChaid(), courseBean.getInfo(), courseBean);
                    fragments.add(fragment);
                } else if (i == 1) {
                    DataDownFragment fragment = DataDownFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname(), courseBean);
                    fragments.add(fragment);
                } else if (i == 2) {
                    CourseNoteFragment fragment = CourseNoteFragment.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname(), courseBean);
                    fragments.add(fragment);
                }
                titles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
            }

        }
        pagerAdapter = new CoursePagerAdapter(context, getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Uses the page count as the offscreen limit, so with three pages all of them stay alive
        // and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only the first two positions log an analytics event; selecting the note page
                // logs nothing.
                if (position == 0) {
                    Analytics.onEvent("academy_courseintro_introtab_2_3_0");
                } else if (position == 1) {
                    Analytics.onEvent("academy_courseintro_meterialtab_2_3_0");
                }
                // Resets all three tabs before highlighting one, so exactly one underline and one
                // large label are left showing.
                resetTabStyles();
                if (position == 0) {
                    oneLine.setVisibility(View.VISIBLE);
                    highlightTab(oneTab);
                } else if (position == 1) {
                    twoLine.setVisibility(View.VISIBLE);
                    highlightTab(twoTab);
                } else if (position == 2) {
                    thirdLine.setVisibility(View.VISIBLE);
                    highlightTab(thirdTab);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Configures the TabLayout with a yellow indicator 4dp high and custom tab views: a selected
     * tab gets 17sp bold text, an unselected one 16sp regular.
     */
    private void setupTabLayout() {
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4f));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv = view.findViewById(R.id.tv_header);
                    tv.setTextSize(17);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    tv.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv = view.findViewById(R.id.tv_header);
                    tv.setTextSize(16);
                    tv.setTypeface(Typeface.DEFAULT);
                    tv.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Binding to the pager creates the tabs from the adapter, so the custom views can only be
        // attached after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.tool_item_tablyout, null);
                TextView textView = rootView.findViewById(R.id.tv_header);
                // Reads the label by tab index, so the tab count must not exceed the three entries
                // in channels.
                textView.setText(channels.get(i).getChaname());
                tab.setCustomView(rootView);
            }
        }
        // Marks the first tab as selected at 17sp; this assumes at least one tab exists.
        View view = tabLayout.getTabAt(0).getCustomView();
        TextView tv = view.findViewById(R.id.tv_header);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setSelected(true);
    }

    /**
     * Runs bindCourseInfo before bindPrice, because bindPrice may overwrite the featherNumText
     * text that bindCourseInfo sets from the show price.
     */
    private void bindData() {
        bindCourseInfo();
        bindPrice(courseBean);
        titleText.getPaint().setFakeBoldText(true);
        Typeface ultraLight = Typeface.createFromAsset(context.getAssets(),"fonts/DIN-Bold.otf");
        featherNumText.setTypeface(ultraLight);
    }

    /**
     * 绑定数据到课程详情页面
     */
    private void bindCourseInfo() {

        Typeface ultraLight = Typeface.createFromAsset(context.getAssets(),"fonts/DIN-Bold.otf");
        featherNumText.setTypeface(ultraLight);
        moneyText.setTypeface(ultraLight);

        featherNumText.setText(courseBean.getShow_price());
        titleText.getPaint().setFakeBoldText(true);
        contentText.setText(courseBean.getDesc());
        sponsorText.setText("主办 " + courseBean.getProvider());
        // A type of "8" shows the lesson count when one is present and hides the label otherwise;
        // every other type shows the enrolment count through AppUtils.setCountText.
        if ("8".equals(courseBean.getType())) {
            if (!TextUtils.isEmpty(courseBean.getSub_course_num())) {
                attendNumText.setText("共" + courseBean.getSub_course_num() + "讲");
                attendNumText.setVisibility(View.VISIBLE);
                attendNumText.setTypeface(FontUtils.getTitleTypeface(context));
            } else {
                attendNumText.setVisibility(View.GONE);
            }
        } else {
            AppUtils.setCountText(100000, 10000, courseBean.getNum() + "", attendNumText, "人已报名", "");
        }
       // Lets AppUtils.setTagTitle compose titleText from the tag, title and id, using yellow and
       // the first text colour.
       AppUtils.setTagTitle(courseBean.getTag(), courseBean.getTitle(), courseBean.getId(), titleText, context.getResources().getColor(R.color.yellow), context.getResources().getColor(R.color.text_first_color));

        oldPriceText.setText(courseBean.getOriginal_price());
        // Draws the original price struck through; setFlags replaces the paint's existing flags
        // with this single flag.
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Places the detail page into R.id.fragmentLayout through the fragment manager returned by
     * getFragmentManager(), creating it only when currentFragment is still null.
     */
    private void showDefaultFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (currentFragment == null) {
            detailFragment = DataDetailFragment.newInstance(channels.get(0).getChaid(), courseBean.getInfo());
        }
        currentFragment = detailFragment;
        ft.add(R.id.fragmentLayout, currentFragment);
        ft.commit();
    }

    /**
     * Switches the visible child by hiding the current one and then adding or showing the target,
     * so pages already added keep their state instead of being recreated.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.hide(currentFragment);
        currentFragment = fragment;
        if (!fragment.isAdded()) {
            ft.add(R.id.fragmentLayout, fragment);
        } else {
            ft.show(fragment);
        }
        // Allowing state loss keeps the commit from throwing when it runs after the host has saved
        // its state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Classifies the price by handing AppUtils.getPriceType a CourseAloneBean that carries only
     * the show price: "1" shows the money layout, "2" the feather layout, and anything else the
     * plain price text.
     */
    private void bindPrice(CourseBean bean) {

        CourseMultiBean.CourseAloneBean alone = new CourseMultiBean.CourseAloneBean();
        alone.setShow_price(bean.getShow_price());
        String value = AppUtils.getPriceType(alone, (CourseMultiBean.Recommend_banners) null);
        if ("1".equals(value)) {
            moneyLayout.setVisibility(View.VISIBLE);
            moneyText.getPaint().setFakeBoldText(true);
        } else if ("2".equals(value)) {
            featherLayout.setVisibility(View.VISIBLE);
            featherNumText.getPaint().setFakeBoldText(true);
            featherText.getPaint().setFakeBoldText(true);
        } else {
            priceText.setVisibility(View.VISIBLE);
        }

        // Fills the text for whichever layout was made visible above; in the money case the
        // currency tag is the first character of the show price, so "X12" gives "X", and an empty
        // show price cannot be cut this way.
        if (bean != null) {
            if ("1".equals(value)) {
                moneyText.setText(bean.getPrice());
                moneyTagText.setText(bean.getShow_price().substring(0, 1));
            } else if ("2".equals(value)) {
                featherNumText.setText(bean.getPrice());
            } else {
                priceText.setText(bean.getShow_price());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the context and the course again here, so the view does not depend on the
        // constructor having run.
        context = getContext();
        courseBean = (CourseBean) getArguments().getSerializable("courseBean");
        View view = inflater.inflate(R.layout.dialog_bottom_course, container, false);
        thirdPartLayout = view.findViewById(R.id.third_part);
        oneTab = view.findViewById(R.id.one);
        twoTab = view.findViewById(R.id.two);
        thirdTab = view.findViewById(R.id.third);
        oneLine = view.findViewById(R.id.one_line);
        twoLine = view.findViewById(R.id.two_line);
        thirdLine = view.findViewById(R.id.third_line);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        titleText = view.findViewById(R.id.live_title);
        contentText = view.findViewById(R.id.content);
        sponsorText = view.findViewById(R.id.sponsor);
        oldPriceText = view.findViewById(R.id.old_money);
        featherNumText = view.findViewById(R.id.num_feather);
        featherText = view.findViewById(R.id.feather_text);
        deleteIcon = view.findViewById(R.id.icon_delete);
        featherLayout = view.findViewById(R.id.feather_ll);
        moneyLayout = view.findViewById(R.id.money_ll);
        priceText = view.findViewById(R.id.showPrice);
        moneyText = view.findViewById(R.id.money);
        moneyTagText = view.findViewById(R.id.money_tag);
        attendNumText = view.findViewById(R.id.num_attend);
        // The close icon dismisses the dialog itself.
        deleteIcon.setOnClickListener(v -> {
            getDialog().dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is running, so its layout is adjusted here rather
        // than in onCreateView.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager wm = getActivity().getWindowManager();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams attr = window.getAttributes();
                    // Anchors the dialog to the bottom of the screen at full width and a fixed
                    // height of 446dp, over a transparent background.
                    attr.gravity = Gravity.BOTTOM;
                    attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    attr.height = SizeUtils.dp2px(446f);
                    window.setAttributes(attr);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initChannels();
        bindData();
    }

    @Override
    public void show(@NonNull androidx.fragment.app.FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Each case restyles the tabs and moves the pager; the pager's page listener then applies
        // the same style again, and the lazy fragment field is created only on the first click of
        // that tab.
        switch (v.getId()) {
            case R.id.one:
                resetTabStyles();
                oneLine.setVisibility(View.VISIBLE);
                highlightTab(oneTab);
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                if (detailFragment == null) {
                    detailFragment = DataDetailFragment.newInstance(channels.get(0).getChaid(), courseBean.getInfo());
                }
                break;
            case R.id.two:
                resetTabStyles();
                twoLine.setVisibility(View.VISIBLE);
                highlightTab(twoTab);
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
                if (downFragment == null) {
                    downFragment = DataDownFragment.newInstance(channels.get(1).getChaid(), channels.get(1).getChaname(), courseBean);
                }
                break;
            case R.id.third:
                resetTabStyles();
                highlightTab(thirdTab);
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
                thirdLine.setVisibility(View.VISIBLE);
                if (courseNoteFragment == null) {
                    courseNoteFragment = CourseNoteFragment.newInstance(channels.get(2).getChaid(), channels.get(2).getChaname(), courseBean);
                }
                break;
        }
    }

    /**
     * Gives the tab the selected look: 22sp text, the typeface loaded in initTabClicks and the
     * first text colour.
     */
    private void highlightTab(TextView tab) {
        tab.setTextSize(22);
        tab.setTypeface(typeface);
        tab.setTextColor(getResources().getColor(R.color.text_first_color));
    }

    /**
     * Returns all three tabs to the unselected look, with 16sp text in the default typeface, the
     * unselected colour and no underline.
     */
    private void resetTabStyles() {
        oneLine.setVisibility(View.GONE);
        twoLine.setVisibility(View.GONE);
        thirdLine.setVisibility(View.GONE);
        oneTab.setTextSize(16);
        twoTab.setTextSize(16);
        thirdTab.setTextSize(16);
        oneTab.setTypeface(null);
        twoTab.setTypeface(null);
        thirdTab.setTypeface(null);
        oneTab.setTextColor(getResources().getColor(R.color.zan_select_no));
        twoTab.setTextColor(getResources().getColor(R.color.zan_select_no));
        thirdTab.setTextColor(getResources().getColor(R.color.zan_select_no));
    }
}
