/*
 * Shows one course, fetched by its "course_id" extra, and drives enrolment, purchase and start
 * reminders. requestCourseDetail loads the CourseBean. bindCourse fills the header and price views
 * and derives priceType, which bindBottom combines with is_bought to pick the bottom button.
 * setupPager builds the tabs on the first load only; later loads, such as after a LoginEvent, push
 * the fresh bean into the existing section and download fragments. Clicks pass fast-click, loaded
 * and login checks and then go to toCashier, requestJoin or requestRemind; a successful join sets
 * is_bought locally and rebinds the bottom bar.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.ZeroOrderBean;
import com.beltadex.niaogebiji.module.fragment.CourseSectionFragment;
import com.beltadex.niaogebiji.module.fragment.DataDetailFragment;
import com.beltadex.niaogebiji.module.fragment.DataDownFragment;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.contract.CourseBean;
import app.model.LoginEvent;
import app.reply.net.ResponseSubscriber;
import app.ui.common.ImageLoader;
import app.ui.view.CoursePagerAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情：课程信息、价格，「课程详情」（连载课还有「目录」）「资料下载」几页，底部报名/购买。
 * 免费课直接报名，付费课去收银台；已报名的显示「已报名」。
 */
public class CourseIntroduceActivity extends BaseActivity {

    /** 头部高度与标题栏高度（CourseIntroduceTranslucentBehavior 据此算标题栏透明度） */
    public static int headerHeight;
    /**
     * Static, so every instance shares both values; they stay 0 until the first layout pass of
     * this screen measures top_1 and appBar.
     */
    public static int titleBarHeight;

    public CollapsingToolbarLayout main_collapsing;
    public TabLayout mTabLayout;
    public ViewFlipper viewflipper;
    public RelativeLayout top_1;
    public ImageView create_blog;
    public ImageView refresh_blog;
    public ImageView icon_true_gonggao;
    public ImageView iv_right_1;
    public ImageView share_img_2;
    public TextView num_attend;
    public TextView buy_feather;
    public TextView attend_feather;
    public ImageView no_live_image;
    public TextView tv_title;
    public ImageView iv_love;
    public ImageView iv_back;
    public TextView content;
    public TextView live_title;
    public TextView sponsor;
    public RelativeLayout bottom_wh_status;
    public TextView old_menoy;
    public TextView live_remind;
    public TextView no_live_count_down;
    public TextView living_now;
    public TextView living_now_text;
    public LottieAnimationView live_dynamic;
    public LinearLayout live_part;
    public LinearLayout play_part;
    public TextView live_playback;
    public TextView live_playback_text;
    public LinearLayout live_playback_part;
    public TextView num_feather;
    public TextView feather_text;
    public LinearLayout tosharell;
    public LinearLayout waitfor_playing;
    public LinearLayout enable_playing;
    public LinearLayout enable_playing_by_feather;
    public LinearLayout enable_attend_by_feather;
    public RelativeLayout enable_playing_by_vip;
    public RelativeLayout enable_attend_by_vip;
    public LinearLayout enable_attend_by_money;
    public LinearLayout enable_playing_by_money;
    public TextView num_money;
    public TextView attend_money;
    public TextView share_text;
    public AppBarLayout appBar;
    public Toolbar toolbar;
    public ImageView share_img;
    public TextView share_1;
    public ImageView icon_back;
    public RelativeLayout share_small;
    public TextView title_text;
    public ViewPager mViewPager;
    public LinearLayout loading_dialog;
    public LottieAnimationView lottieAnimationView;
    public LinearLayout feather_ll;
    public LinearLayout money_ll;
    public TextView showPrice;
    public TextView money;
    public TextView money_tag;

    public String courseId;
    /**
     * Null until a detail response arrives; clicks are ignored while it is null.
     */
    public CourseBean courseBean;
    /** 价格类型：1 人民币，2 羽毛，其他免费（AppUtils.getPriceType） */
    public String priceType = "0";
    /**
     * Filled in step with titles by setupPager, so indices match: index 0 is the detail tab, the
     * last index is the download tab, and index 1 is the section tab only for type "8".
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_introduce;
    }

    @Override
    protected void initFirstData() {
        courseId = getIntent().getStringExtra("course_id");
    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(v -> finish());
        icon_back.setOnClickListener(v -> finish());
        // Posting defers the reads until after layout, when getHeight returns measured sizes
        // instead of 0.
        top_1.post(() -> {
            titleBarHeight = top_1.getHeight();
            headerHeight = appBar.getHeight();
        });
    }

    @Override
    protected void initData() {
        requestCourseDetail();
    }

    public void clicks(View view) {
        if (AppUtils.isFastClick() || courseBean == null) {
            return;
        }
        // The login state is the "is_login" flag in SPUtils; a logged-out tap opens login, and the
        // later LoginEvent reloads the course.
        if (!SPUtils.getInstance().getBoolean("is_login", false)) {
            Navigator.toLogin(this);
            return;
        }
        // Any id not listed, such as the free enrol button, goes to requestJoin("free"), which
        // still redirects priceType "1" courses to the cashier.
        switch (view.getId()) {
            case R.id.live_remind:
                requestRemind();
                break;
            case R.id.enable_attend_by_money:
            case R.id.enable_playing_by_money:
            case R.id.to_desk:
                toCashier();
                break;
            case R.id.enable_attend_by_feather:
            case R.id.enable_playing_by_feather:
                requestJoin("feather");
                break;
            default:
                requestJoin("free");
                break;
        }
    }

    private void requestCourseDetail() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId + "");
        ApiClient.getService().getCourseDetail(ApiClient.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseBean>>() {
                    @Override
                    public void showToast(String message) {
                        hideLoading();
                        AppUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(ApiResponse<CourseBean> response) {
                        hideLoading();
                        // A null return_data also clears courseBean, so clicks are ignored until a
                        // later load succeeds.
                        courseBean = response.getReturn_data();
                        if (courseBean != null) {
                            bindCourse();
                            // Only the first usable response builds the pager; reloads update the
                            // existing fragments in place, so tabs are never duplicated.
                            if (fragments.isEmpty()) {
                                setupPager();
                            } else {
                                // The cast of index 1 holds only while the type is the same as
                                // when setupPager ran, because the section tab exists only for
                                // type "8".
                                if ("8".equals(courseBean.getType())) {
                                    ((CourseSectionFragment) fragments.get(1)).courseDetail = courseBean;
                                    ((CourseSectionFragment) fragments.get(1)).getSeriesData(); // 目录随登录用户重新请求（已学标记）
                                }
                                ((DataDownFragment) fragments.get(fragments.size() - 1)).bean = courseBean;
                                ((DataDownFragment) fragments.get(fragments.size() - 1)).requestData();
                            }
                        }
                    }
                });
    }

    private void bindCourse() {
        tv_title.setText(courseBean.getTitle());
        title_text.setText(courseBean.getTitle());
        content.setText(courseBean.getDesc());
        sponsor.setText("主办 " + courseBean.getProvider());
        AppUtils.setCountText(100000, 10000, courseBean.getNum() + "", num_attend, "人已报名", "");
        ImageLoader.loadImage(this, courseBean.getImage(), no_live_image);

        // getPriceType takes a CourseAloneBean, so a temporary one carrying just show_price is
        // built and the banner argument is null.
        CourseMultiBean.CourseAloneBean alone = new CourseMultiBean.CourseAloneBean();
        alone.setShow_price(courseBean.getShow_price());
        priceType = AppUtils.getPriceType(alone, (CourseMultiBean.Recommend_banners) null);
        // Exactly one of money_ll, feather_ll and showPrice becomes visible: "1" shows money, "2"
        // shows feathers, and any other value shows the text price.
        money_ll.setVisibility("1".equals(priceType) ? View.VISIBLE : View.GONE);
        feather_ll.setVisibility("2".equals(priceType) ? View.VISIBLE : View.GONE);
        showPrice.setVisibility("1".equals(priceType) || "2".equals(priceType) ? View.GONE : View.VISIBLE);
        if ("1".equals(priceType)) {
            money.setText(courseBean.getPrice());
            // The first character of show_price becomes the tag beside the price; for example,
            // "¥99" gives "¥".
            money_tag.setText(courseBean.getShow_price().substring(0, 1));
            old_menoy.setText(courseBean.getOriginal_price());
            old_menoy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if ("2".equals(priceType)) {
            num_feather.setText(courseBean.getPrice());
        } else {
            // An empty show_price falls back to "免费".
            showPrice.setText(TextUtils.isEmpty(courseBean.getShow_price()) ? "免费" : courseBean.getShow_price());
        }
        live_remind.setText(courseBean.isIs_remind() ? "已提醒" : "提醒我");
        bindBottom();
    }

    /** 底部按钮：已报名 / 人民币购买 / 羽毛兑换 / 免费报名 */
    private void bindBottom() {
        // These five containers are always hidden here; the choice is only among enable_playing,
        // enable_attend_by_money and enable_attend_by_feather.
        waitfor_playing.setVisibility(View.GONE);
        enable_playing_by_vip.setVisibility(View.GONE);
        enable_attend_by_vip.setVisibility(View.GONE);
        enable_playing_by_feather.setVisibility(View.GONE);
        enable_playing_by_money.setVisibility(View.GONE);
        boolean bought = courseBean.getIs_bought();
        // Exactly one of the three becomes visible. A bought course, or an unbought course whose
        // price type is neither "1" nor "2", shows enable_playing. An unbought "1" shows the money
        // button, and an unbought "2" shows the feather button.
        enable_playing.setVisibility(bought || (!"1".equals(priceType) && !"2".equals(priceType)) ? View.VISIBLE : View.GONE);
        enable_attend_by_money.setVisibility(!bought && "1".equals(priceType) ? View.VISIBLE : View.GONE);
        enable_attend_by_feather.setVisibility(!bought && "2".equals(priceType) ? View.VISIBLE : View.GONE);
        // The same container is the free-enrol button and, once bought, the enrolled state.
        living_now_text.setText(bought ? "已报名" : "免费报名");
        // Both price labels are set whatever button is visible.
        attend_money.setText(courseBean.getShow_price());
        attend_feather.setText(courseBean.getPrice() + "羽毛兑换");
    }

    private void setupPager() {
        fragments.add(DataDetailFragment.newInstance("0", courseBean.getInfo(), courseBean));
        titles.add(ChannelTitleFormatter.format("课程详情"));
        if ("8".equals(courseBean.getType())) {
            fragments.add(CourseSectionFragment.newInstance("2", "目录", courseBean));
            titles.add(ChannelTitleFormatter.format("目录"));
        }
        fragments.add(DataDownFragment.newInstance("1", "资料下载", courseBean));
        titles.add(ChannelTitleFormatter.format("资料下载"));
        mViewPager.setAdapter(new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, titles));
        // The limit equals the tab count, 2 or 3, so every tab's fragment stays created beside the
        // current one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /** 登录后重新加载课程（是否已购随用户而变） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Follows the same path as the first load, so bindCourse reruns and the existing fragments
        // are refreshed rather than rebuilt.
        requestCourseDetail();
    }

    /** 付费课：去收银台 */
    private void toCashier() {
        // A bought course goes straight to playback instead of the order page.
        if (courseBean.getIs_bought()) {
            toWatch();
            return;
        }
        OrderBean orderBean = new OrderBean();
        orderBean.setOrderId(courseBean.getId());
        orderBean.setOrderName(courseBean.getTitle());
        orderBean.setOrderPrice(courseBean.getPrice());
        orderBean.setShowBlancePay(true);
        Navigator.toOrder(this, orderBean);
    }

    /** 已报名/已购：进入播放，连载课（type 8）进 SerialCourseWatchActivity，其他进 WatchOldActivity；直播中（wh_status 1）看直播，否则看回放 */
    private void toWatch() {
        BaseApp.appConfig.key = "123456";
        // The room id is written into the shared appConfig before that object is passed as the
        // "param" extra.
        BaseApp.appConfig.watchId = courseBean.getRoom_id();
        // Type "8" opens SerialCourseWatchActivity; every other type opens WatchOldActivity.
        Intent intent = new Intent(this, "8".equals(courseBean.getType()) ? SerialCourseWatchActivity.class : WatchOldActivity.class);
        intent.putExtra("param", BaseApp.appConfig);
        intent.putExtra("course_id", courseBean.getId());

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("courseDetaiBean", courseBean);
        intent.putExtras(mBundle);
        intent.putExtra("type", "1".equals(courseBean.getWh_status()) ? 1 : 2);
        startActivity(intent);
    }

    /** 免费课报名 / 羽毛兑换 */
    private void requestJoin(String payMethod) {
        // Checked in order: bought goes to playback, priceType "1" goes to the cashier, and only
        // the rest reach buyCourse with the given pay method.
        if (courseBean.getIs_bought()) {
            toWatch();
            return;
        }
        if ("1".equals(priceType)) {
            toCashier();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseBean.getId());
        params.put("pay_method", payMethod);
        ApiClient.getService().buyCourse(ApiClient.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<ZeroOrderBean>>() {
                    @Override
                    public void showServerError(String code, String message) {
                        // On a server error the message is shown and is_bought stays false.
                        AppUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ZeroOrderBean> response) {
                        ZeroOrderBean bean = response.getReturn_data();
                        // Only a buy_result of "success" changes anything; any other result leaves
                        // the bar as it was and shows no toast.
                        if (bean != null && "success".equals(bean.getBuy_result())) {
                            // Set locally instead of reloading, so bindBottom now shows
                            // enable_playing labelled "已报名".
                            courseBean.setIs_bought(true);
                            bindBottom();
                            if ("feather".equals(payMethod)) CashierChannelDeskActivity.refreshUserInfo(); // 羽毛已花，留存的用户跟着更新
                            AppUtils.showToast("报名成功");
                        }
                    }
                });
    }

    /** 开课提醒 */
    private void requestRemind() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseBean.getId());
        ApiClient.getService().remindCourse(ApiClient.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // Changes only after the server confirms; a reload rebinds the text from
                        // is_remind.
                        courseBean.setIs_remind(true);
                        live_remind.setText("已提醒");
                    }
                });
    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        // Lottie resolves the images the animation refers to from the "images" assets folder.
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    public void hideLoading() {
        loading_dialog.setVisibility(View.GONE);
        // Stops the looping animation started in showLoading.
        lottieAnimationView.cancelAnimation();
    }
}
