/*
 * Drives a three-tab screen in which three TextView labels, each with an underline view, sit above
 * a ViewPager of three FocusFragment pages, and a separate control plays two Lottie animations.
 * resetTabStyles puts every label back to the unselected look, and both the click handler and the
 * page listener call it before highlighting one label. initView links the custom scroll view to
 * the pager, loads the bold typeface and highlights the second label, while initData builds the
 * pages and opens the pager on that same page.
 */
package com.beltadex.niaogebiji.module.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.fragment.FocusFragment;
import com.beltadex.niaogebiji.module.widget.MyScrollView;

import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestViewActivity extends BaseActivity {
    @BindView(R.id.one_line)
    public View one_line;
    @BindView(R.id.two_line)
    public View two_line;
    @BindView(R.id.third_line)
    public View third_line;

    @BindView(R.id.one)
    public TextView one;
    @BindView(R.id.two)
    public TextView two;
    @BindView(R.id.third)
    public TextView third;
    @BindView(R.id.myScrollView)
    public MyScrollView mMyScrollView;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    /**
     * Page titles; their count sets how many fragments and formatted titles setupViewPager
     * creates. Index 1 is the page shown first.
     */
    public String[] titles = {"关注", "推荐", "今日事"};
    /**
     * Loaded in initView and applied to the selected label by the page listener; while it is null,
     * setTypeface(null) gives the default face.
     */
    public Typeface typeface;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titleList = new ArrayList<String>();
    public CoursePagerAdapter pagerAdapter;

    /**
     * Unselected look for all three labels: underlines gone, 16sp text, default face and the
     * secondary color. Callers then restyle only the chosen label.
     */
    private void resetTabStyles() {
        one_line.setVisibility(View.GONE);
        two_line.setVisibility(View.GONE);
        third_line.setVisibility(View.GONE);
        one.setTextSize(16);
        two.setTextSize(16);
        third.setTextSize(16);
        one.setTypeface(null);
        two.setTypeface(null);
        third.setTypeface(null);
        one.setTextColor(getResources().getColor(R.color.text_second_color));
        two.setTextColor(getResources().getColor(R.color.text_second_color));
        third.setTextColor(getResources().getColor(R.color.text_second_color));
    }

    /**
     * Shared handler for the three labels and the animation trigger. Because resetTabStyles runs
     * first for every id, tapping the animation trigger also clears the highlight from all labels.
     * A label tap shows its underline and sets 22sp, but leaves color and face at the reset values
     * and does not change the pager page.
     */
    @OnClick({R.id.one, R.id.two, R.id.third,R.id.toLottie})
    public void clicks(View v) {
        resetTabStyles();
        switch (v.getId()) {
            case R.id.one:
                one_line.setVisibility(View.VISIBLE);
                one.setTextSize(22);
                break;
            case R.id.two:
                two_line.setVisibility(View.VISIBLE);
                two.setTextSize(22);
                break;
            case R.id.third:
                third_line.setVisibility(View.VISIBLE);
                third.setTextSize(22);
                break;
            case R.id.toLottie:
                // Plays the first animation once, taking its JSON and images from the assets
                // images folder.
                LottieAnimationView mlottieAnimationView2 = findViewById(R.id.lottieAnimationView2);
                mlottieAnimationView2.setImageAssetsFolder("images");//设置图片路径
                mlottieAnimationView2.setAnimation("images/new_like_28.json");//设置动画JSON数据
                mlottieAnimationView2.loop(false);
                mlottieAnimationView2.playAnimation();


                final LottieAnimationView mlottieAnimationView = findViewById(R.id.lottieAnimationView);
                mlottieAnimationView.setImageAssetsFolder("images");//设置图片路径
                mlottieAnimationView.setAnimation("images/zanlike.json");//设置动画JSON数据
                mlottieAnimationView.loop(false);
                mlottieAnimationView.playAnimation();
                // Logs each progress value of the second animation while it runs, and the adapter
                // below logs its start and end.
                mlottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        com.socks.library.KLog.i("tag",valueAnimator.getAnimatedValue()+"");
                    }
                });
                mlottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        com.socks.library.KLog.i("tag","动画开始");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        com.socks.library.KLog.i("tag","动画结束");
                    }
                });
                break;
        }
    }


    /**
     * 设置适配器
     */
    private void setupViewPager() {

        // Clearing both lists first keeps a repeated call from appending a second set of pages and
        // titles.
        fragments.clear();
        titleList.clear();
        for (int i = 0; i < titles.length; i++) {
            // Every page is a FocusFragment built with the same first argument and its own title;
            // the tab title is that title passed through ChannelTitleFormatter.
            FocusFragment instance = FocusFragment.newInstance("1",titles[i]);
            fragments.add(instance);
            titleList.add(ChannelTitleFormatter.format(titles[i]));
        }
        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(pagerAdapter);
        // With a limit equal to the page count (3), every page stays attached instead of being
        // destroyed when off screen.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // Page 1 is selected before the listener is added, so onPageSelected does not run for it;
        // initView styles the second label by hand to match.
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Analytics events fire for pages 0 and 1; page 2 sends none.
                if (i == 0) {
                    Analytics.onEvent("index_flow_follow_tab_2_0_0");
                } else if (i == 1) {
                    Analytics.onEvent("index_flow_index_tab_2_0_0");
                } else if (i == 2) {
                } else if (i == 3) {
                    Analytics.onEvent("index_flow_activity_tab_2_0_0");
                }

                // Selected label: underline, 22sp, the loaded typeface and the primary text color.
                resetTabStyles();
                if (i==0){
                    one_line.setVisibility(View.VISIBLE);
                    one.setTextSize(22);
                    one.setTypeface(typeface);
                    one.setTextColor(getResources().getColor(R.color.text_first_color));
                }else if (i==1){
                    two_line.setVisibility(View.VISIBLE);
                    two.setTextSize(22);
                    two.setTypeface(typeface);
                    two.setTextColor(getResources().getColor(R.color.text_first_color));
                }else if (i==2){
                    third_line.setVisibility(View.VISIBLE);
                    third.setTextSize(22);
                    third.setTypeface(typeface);
                    third.setTextColor(getResources().getColor(R.color.text_first_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        setupViewPager();
    }

    @Override
    public void initView() {
        mMyScrollView.setTitles(titles);
        mMyScrollView.setViewPager(mViewPager);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        // Matches the page 1 that setupViewPager selects without a callback.
        two_line.setVisibility(View.VISIBLE);
        two.setTextSize(22);
        two.setTypeface(typeface);
        two.setTextColor(getResources().getColor(R.color.text_first_color));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_views;
    }
}
