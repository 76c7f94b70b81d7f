/*
 * Builds the home feed tab: a ViewPager of three child pages (recommend, follow, author) under a
 * hand-made tab header, plus a morning-article card loaded from the network. Tapping a tab calls
 * setCurrentItem, and swiping fires onPageSelected; both end in selectTab, so the header always
 * follows the pager. The loaded article is kept in moringBean, and the click handler reads it to
 * open the detail page. Back-to-top works both ways over EventBus: the button posts
 * ScrollTopEvent, and incoming VisibilityFlag events decide whether the button shows.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.MoringIndexBean;

import app.model.ScrollTopEvent;
import app.model.VisibilityFlag;
import app.reply.net.ResponseSubscriber;
import app.ui.view.CoursePagerAdapter;
import app.util.DateUtils2;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页“干货”：顶部搜索、早报、签到，下面是 推荐 / 关注 / 作者 三页
 */
public class FirstFragment extends BaseFragment {

    @BindView(R.id.horizontalScrollView)
    public HorizontalScrollView horizontalScrollView;
    @BindView(R.id.llco)
    public LinearLayout llco;
    @BindView(R.id.backtop)
    public ImageView backtop;
    @BindView(R.id.part4444)
    public ShadowLayout part4444;
    @BindView(R.id.merge_text)
    public TextView merge_text;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.first_part1)
    public LinearLayout first_part1;
    @BindView(R.id.moring_content)
    public TextView moring_content;
    @BindView(R.id.moring_time)
    public TextView moring_time;
    @BindView(R.id.first_search)
    public TextView first_search;
    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinator;
    @BindView(R.id.search_part)
    public LinearLayout search_part;
    @BindView(R.id.tool_recycler)
    public RecyclerView tool_recycler;
    @BindView(R.id.tool_part)
    public RelativeLayout tool_part;
    @BindView(R.id.toVip)
    public LinearLayout toVip;
    @BindView(R.id.appbarlayout)
    public AppBarLayout appbarlayout;
    @BindView(R.id.gif_pic)
    public GifImageView gif_pic;
    @BindView(R.id.rl_sign_lottie)
    public LottieAnimationView rl_sign_lottie;
    @BindView(R.id.icon_sign)
    public ImageView icon_sign;
    @BindView(R.id.one_line)
    public View one_line;
    @BindView(R.id.two_line)
    public View two_line;
    @BindView(R.id.one)
    public TextView one;
    @BindView(R.id.two)
    public TextView two;
    @BindView(R.id.third)
    public ImageView third;

    /**
     * Child pages in tab order; indexes 0, 1 and 2 match the titles given to the adapter and the
     * positions selectTab expects.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public CoursePagerAdapter pagerAdapter;
    /** 今天的早报（没有时为 null） */
    public MoringIndexBean.MoringBean moringBean;

    public static FirstFragment newInstance() {
        return new FirstFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public void initView() {
        // Clearing first keeps the list at exactly three pages if initView runs again on the same
        // instance.
        fragments.clear();
        fragments.add(FirstItemFragment.newInstance("0", "推荐"));
        fragments.add(FocusFragment.newInstance("1", "关注"));
        fragments.add(HotAuthorFragment.newInstance("2", "作者"));
        pagerAdapter = new CoursePagerAdapter(getActivity(), getChildFragmentManager(), fragments,
                Arrays.asList("推荐", "关注", "作者"));
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three pages alive, so switching tabs never
        // destroys and rebuilds a page.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Fires both for swipes and for setCurrentItem calls that change the page, so the tab
        // click handlers need no styling code of their own.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        one.setOnClickListener(v -> mViewPager.setCurrentItem(0));
        two.setOnClickListener(v -> mViewPager.setCurrentItem(1));
        third.setOnClickListener(v -> mViewPager.setCurrentItem(2));
        backtop.setOnClickListener(v -> EventBus.getDefault().post(new ScrollTopEvent()));
        // onPageSelected does not fire for the page shown at start, so the first tab is styled by
        // hand.
        selectTab(0);
    }

    @Override
    public void initData() {
        loadMoring();
    }

    /** 选中一页：标题加粗、指示线 */
    private void selectTab(int position) {
        // Only the first two tabs are text with an underline; the third is an image marked through
        // its selected state. setFakeBoldText changes the Paint without redrawing, hence the
        // invalidate calls. Example: position 2 clears bold and hides both lines, leaving only the
        // image selected.
        one.getPaint().setFakeBoldText(position == 0);
        two.getPaint().setFakeBoldText(position == 1);
        one.invalidate();
        two.invalidate();
        one_line.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        two_line.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        third.setSelected(position == 2);
    }

    /** 今日早报 */
    private void loadMoring() {
        // Asks for the first page of ten items, though only the morning_article field of the reply
        // is used.
        HashMap<String, String> params = new HashMap<>();
        params.put("page_no", "1");
        params.put("page_size", "10");
        // AutoDispose ties the request to this fragment's lifecycle, so the callbacks are dropped
        // instead of touching its views after teardown.
        ApiClient.getService().getTopPost(ApiClient.buildParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<MoringIndexBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<MoringIndexBean> response) {
                        MoringIndexBean data = response.getReturn_data();
                        // Missing data and a missing article both end as null here, which hides
                        // the card and makes the morning click targets do nothing.
                        moringBean = data == null ? null : data.getMorning_article();
                        if (moringBean == null) {
                            first_part1.setVisibility(View.GONE);
                            return;
                        }
                        first_part1.setVisibility(View.VISIBLE);
                        moring_content.setText(moringBean.getTitle());
                        // published_at arrives as a string of seconds and is scaled to
                        // milliseconds, e.g. "1500" becomes 1500000. A non-numeric value leaves
                        // moring_time showing whatever it showed before.
                        if (AppUtils.isNumeric(moringBean.getPublished_at())) {
                            moring_time.setText(DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(moringBean.getPublished_at()) * 1000L));
                        }
                    }

                    // Whatever message the subscriber reports through showToast, the card is
                    // hidden; moringBean keeps its earlier value.
                    @Override
                    public void showToast(String msg) {
                        first_part1.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick({R.id.moring_content, R.id.search_part, R.id.toVip, R.id.toMoreMoring,
            R.id.icon_catogory, R.id.listenMoring, R.id.rl_sign, R.id.ll_moring})
    public void clicks(View v) {
        // Drops a tap that comes too soon after the previous one, so a double tap cannot open two
        // screens.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // The title, the card body and the listen button all open the same article, and only
            // once moringBean has loaded.
            case R.id.moring_content:
            case R.id.ll_moring:
            case R.id.listenMoring:
                if (moringBean != null) {
                    Navigator.toArticleDetail(getActivity(), moringBean.getAid());
                }
                break;
            case R.id.toMoreMoring:
                Navigator.toMoringList(getActivity());
                break;
            case R.id.search_part:
                Navigator.toSearch(getActivity());
                break;
            case R.id.icon_catogory:
                Navigator.toCategory(getActivity());
                break;
            case R.id.toVip:
                Navigator.toWebView(getActivity(), AppUtils.getWebUrl("vip"));
                break;
            case R.id.rl_sign:
                // Sign-in needs a logged-in user, judged by the is_login flag in SharedPreferences
                // (default false); otherwise the login screen opens.
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toWebView(getActivity(), AppUtils.getWebUrl("sign"));
                } else {
                    Navigator.toLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /** 列表滚过一屏时显示回到顶部 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisibilityFlag(VisibilityFlag flag) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the button can be changed
        // directly even when the event was posted from a background thread.
        backtop.setVisibility(flag.isVisible() ? View.VISIBLE : View.GONE);
    }
}
