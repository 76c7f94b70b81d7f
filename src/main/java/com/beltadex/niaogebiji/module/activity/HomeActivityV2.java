/*
 * Hosts the five bottom tabs in the fl_content container. The home and cooperation fragments are
 * made in initView, and the course, circle and my fragments are made on first tap and then reused.
 * switchFragment adds each fragment once and afterwards only hides and shows it, so tab content
 * keeps its state. initView also clears fragments already in the container, marks the home tab and
 * fetches startup config for AppUtils to store. Static fields expose the latest instance, the
 * cooperation fragment and a shared SendBinder to other screens.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.service.SendBinder;
import com.beltadex.niaogebiji.module.fragment.FirstFragmentNew;
import com.beltadex.niaogebiji.module.fragment.CooperationFragment;
import com.beltadex.niaogebiji.module.fragment.CircleFragment;
import com.beltadex.niaogebiji.module.fragment.CourseAllFragment;
import com.beltadex.niaogebiji.module.fragment.MyFragment;
import com.beltadex.niaogebiji.module.bean.InitDataBean;

import java.util.HashMap;

import app.reply.net.ResponseSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页：底部 首页 / 学院 / 圈子 / 合作 / 我的 五个 tab
 */
public class HomeActivityV2 extends BaseActivity {
    /**
     * Set to the latest instance each time initView runs.
     */
    public static HomeActivityV2 homeInstance;
    /** 合作 tab（发布、修改合作后回到它） */
    public static CooperationFragment homeFragment;
    /** 发布页把写好的内容交给它在后台发出 */
    public static SendBinder sendBinder = new SendBinder();

    public LottieAnimationView lottie_circle, lottie_my, lottie_index, lottie_coo, lottie_course, rl_sign_lottie;
    public ImageView index_first_icon, index_school_icon, index_flash_icon, index_activity_icon, index_my_icon, index_dynamic_icon;
    public TextView index_first_text, index_school_text, index_flash_text, index_activity_text, index_my_text, index_dynamic_text;
    public LinearLayout index_tool, index_first, index_circle, index_my, index_cooperate, oldguide;
    public ImageView guide_img, image, ad_close, xuanfu_ad_image, xuanfu_close;
    public TextView guide_text, skip, guide_num, red_num, red_circle, qiandan_text, qiandan_feather;
    public FrameLayout red_point;
    public RelativeLayout rl_image, rl_ad_all, rl_xuanfu, qiandao_part;

    /**
     * The fragment now visible in fl_content, which switchFragment hides before showing another.
     */
    public Fragment currentFragment;
    public Fragment firstFragment;
    /**
     * These three stay null until their tab is first tapped, and then the same instance is reused.
     */
    public Fragment circleFragment;
    public Fragment courseFragment;
    public Fragment myFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_v2;
    }

    @Override
    public void initView() {
        homeInstance = this;
        firstFragment = FirstFragmentNew.newInstance();
        homeFragment = CooperationFragment.newInstance();
        currentFragment = firstFragment;
        // Fragments the fragment manager already holds in fl_content, such as ones restored after
        // the activity is recreated, are removed. Without this, the new first fragment would be
        // stacked over them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_content) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_content, currentFragment);
        transaction.commit();
        selectTab(index_first);
        // The school tab has no view field, so its click listener is set here by id.
        findViewById(R.id.index_school).setOnClickListener(this::bottomClick);
        loadInitData();
    }

    /** 启动时取初始化配置（学院顶部栏目等），存起来给各页读 */
    private void loadInitData() {
        // The response body goes to AppUtils.saveInitData. Failures go only to
        // ResponseSubscriber's own handling.
        ApiClient.getService().getInitData(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<InitDataBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<InitDataBean> response) {
                        AppUtils.saveInitData(response.getReturn_data());
                    }
                });
    }

    /**
     * Creates a tab's fragment on first use and switches to it. selectTab runs for every view
     * passed in, even one whose id matches no case.
     */
    public void bottomClick(View view) {
        switch (view.getId()) {
            case R.id.index_first:
                switchFragment(firstFragment);
                break;
            case R.id.index_school:
                if (courseFragment == null) {
                    courseFragment = CourseAllFragment.newInstance();
                }
                switchFragment(courseFragment);
                break;
            case R.id.index_circle:
                if (circleFragment == null) {
                    circleFragment = CircleFragment.newInstance();
                }
                switchFragment(circleFragment);
                break;
            case R.id.index_cooperate:
                // homeFragment is static and is created in initView before any tab tap.
                switchFragment(homeFragment);
                break;
            case R.id.index_my:
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance();
                }
                switchFragment(myFragment);
                break;
        }
        selectTab(view);
    }

    /**
     * 选中的 tab 高亮，其余恢复
     */
    private void selectTab(View selected) {
        // Field-backed tabs compare by reference, and the school tab compares by id because it has
        // no field.
        index_first.setSelected(selected == index_first);
        findViewById(R.id.index_school).setSelected(selected.getId() == R.id.index_school);
        index_circle.setSelected(selected == index_circle);
        index_cooperate.setSelected(selected == index_cooperate);
        index_my.setSelected(selected == index_my);
    }

    private void switchFragment(Fragment fragment) {
        // Does nothing for null or for the fragment already shown. For example, going from home to
        // school the first time hides home and adds the course fragment, and going back hides
        // course and shows home again.
        if (fragment == null || currentFragment == fragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(currentFragment);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        currentFragment = fragment;
        transaction.commit();
    }

    /** 发布页关闭后，告诉用户内容正在后台发出 */
    public void showSendProgress() {
        com.beltadex.niaogebiji.common.utils.AppUtils.showToast("正在发布…");
    }
}
