/*
 * Builds the circle screen: three child fragments in a ViewPager with a custom row of tab labels,
 * and a horizontal list of recommended topics. initView wires the pager, tabs and topic adapter.
 * initData then fetches topics on an IO thread and fills the list on the main thread, so initView
 * must run first for topicAdapter to exist. clicks routes search, compose and message-center taps
 * by the stored is_login flag. An EventBus handler hides the send bar and returns to the first
 * page after a post is sent.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.activity.CircleMakeActivityV2;
import com.beltadex.niaogebiji.module.adapter.CircleTopicMultipleAdapter;
import com.beltadex.niaogebiji.module.bean.MulRecommendTopicBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.widget.MarqueeView;
import com.beltadex.niaogebiji.module.widget.tab1.ViewPagerTitle;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.CircleSendRecord;
import app.reply.net.ResponseSubscriber;
import app.ui.view.CoursePagerAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子 tab：顶部推荐话题，下面 推荐 / 关注 / 快讯 三页；右上角写动态。
 */
public class CircleFragment extends BaseFragment {

    /**
     * These views are public and are not assigned in this class. They must be set before initView
     * and the click handlers use them.
     */
    public ViewPager mViewPager;
    public ViewPagerTitle pager_title;
    public LinearLayout ll_circle_send;
    public ProgressBar progressBar;
    public RelativeLayout part11, part22, part33;
    public FrameLayout red_point, red_point_2;
    public TextView red_num, red_num_2, search_first, send_num;
    public LinearLayout ll_3_part, ll_topic;
    public ImageView icon_search, icon_send;
    public RelativeLayout rl_newmsg_2;
    public RecyclerView mRecyclerView;
    public View one_line, two_line, third_line;
    public TextView one, two, third;
    public RelativeLayout part_radio_show, part_radio_show_left;
    public LottieAnimationView show_radio_enter;
    public ImageView av1, av2, av3, radio_bg, backtop;
    public MarqueeView marqueeView;
    public TextView radio_show_text;
    public ViewFlipper radio_history_viewflipper;
    public AppBarLayout appbarlayout;

    /**
     * fragments and titles are parallel: index i in one matches index i in the other and tab label
     * i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public CircleTopicMultipleAdapter topicAdapter;
    /**
     * topicAdapter holds this same list, and onSuccess clears and refills it in place.
     */
    public List<MulRecommendTopicBean> topicList = new ArrayList<>();

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initView() {
        // The order of these adds fixes the page order and the label order. The first argument to
        // each newInstance ("0", "1", "2") matches its position.
        titles.add("推荐");
        titles.add("关注");
        titles.add("快讯");
        fragments.add(CircleRecommendFragmentNew.newInstance("0", titles.get(0)));
        fragments.add(CircleFocusFragment.newInstance("1", titles.get(1)));
        fragments.add(FlashFragmentCircle.newInstance("2", titles.get(2)));
        mViewPager.setAdapter(new CoursePagerAdapter(getActivity(), getChildFragmentManager(), fragments, titles));
        // With three pages the limit is 3, so every page stays alive and switching tabs does not
        // recreate one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Swipes reach selectTab through this listener. Tab taps only move the pager, which then
        // fires onPageSelected, so both paths style the tabs the same way.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        TextView[] tabs = {one, two, third};
        for (int i = 0; i < tabs.length; i++) {
            // The loop variable is copied into a final local so each lambda captures its own
            // index.
            final int index = i;
            // This needs titles to have at least as many entries as tabs. With three of each, tab
            // i shows titles.get(i).
            tabs[i].setText(titles.get(i));
            tabs[i].setOnClickListener(v -> mViewPager.setCurrentItem(index));
        }
        // The first tab is styled directly because onPageSelected is not fired for the page shown
        // at start.
        selectTab(0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        topicAdapter = new CircleTopicMultipleAdapter(topicList);
        mRecyclerView.setAdapter(topicAdapter);
    }

    @Override
    public void initData() {
        // The params map starts empty. The request runs on Schedulers.io and the callback on the
        // main thread, so onSuccess can touch views.
        ApiClient.getService().getRecommendTopic(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<TopicBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TopicBean>> response) {
                        // The list is cleared first so a repeat load replaces the old items rather
                        // than adding to them. A null return_data leaves the list empty.
                        topicList.clear();
                        if (response.getReturn_data() != null) {
                            for (TopicBean topicBean : response.getReturn_data()) {
                                MulRecommendTopicBean item = new MulRecommendTopicBean();
                                // Every item is tagged TYPE_TOPIC, so the adapter shows each one
                                // as a topic cell.
                                item.setItemType(CircleTopicMultipleAdapter.TYPE_TOPIC);
                                item.setTopicBean(topicBean);
                                topicList.add(item);
                            }
                        }
                        // The topic row is hidden when nothing came back, e.g. a null or empty
                        // response leaves the list empty and gives GONE.
                        ll_topic.setVisibility(topicList.isEmpty() ? View.GONE : View.VISIBLE);
                        topicAdapter.setNewData(topicList);
                    }
                });
    }

    /** 选中的 tab 加粗并显示下划线 */
    private void selectTab(int position) {
        // The two arrays are indexed together, so tabs[i] and lines[i] must belong to the same
        // page.
        TextView[] tabs = {one, two, third};
        View[] lines = {one_line, two_line, third_line};
        for (int i = 0; i < tabs.length; i++) {
            // Fake bold is set on the Paint, so invalidate is needed to redraw. For example,
            // position 1 bolds two and shows two_line, while one and third go plain.
            tabs[i].getPaint().setFakeBoldText(i == position);
            tabs[i].setSelected(i == position);
            tabs[i].invalidate();
            // INVISIBLE rather than GONE keeps each underline's space, so the labels do not shift
            // when the selection moves.
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void clicks(View view) {
        // Returns early when AppUtils.isFastClick reports a rapid repeat tap.
        if (AppUtils.isFastClick()) return;
        // Read from the is_login preference on each tap, defaulting to false, so an unset flag
        // sends compose and message taps to login.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
        switch (view.getId()) {
            // Two ids share each branch, so both views open the same screen.
            case R.id.icon_search:
            case R.id.search_part:
                Navigator.toSearch(mContext);
                break;
            case R.id.icon_send:
            case R.id.icon_send_msg:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), CircleMakeActivityV2.class));
                } else {
                    Navigator.toLogin(mContext);
                }
                break;
            case R.id.rl_newmsg:
            case R.id.rl_newmsg_2:
                if (isLogin) {
                    Navigator.toWebView(mContext, AppUtils.getWebUrl("messagecenter"), "显示一键已读消息");
                } else {
                    Navigator.toLogin(mContext);
                }
                break;
            // This only hides the send bar and makes no request.
            case R.id.icon_send_cancel:
                ll_circle_send.setVisibility(View.GONE);
                break;
        }
    }

    /** 动态发出后收起发送条，回到推荐页看到它 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleSent(CircleSendRecord event) {
        onUploadSuccess(this, "");
        // When the pager is not already on page 0, this fires onPageSelected, so the tab styling
        // follows.
        mViewPager.setCurrentItem(0);
    }

    /** 图片上传完成（UploadCompleteHandler） */
    public static void onUploadSuccess(CircleFragment fragment, String key) {
        // The null check lets this run before ll_circle_send is set. key is not used.
        if (fragment.ll_circle_send != null) {
            fragment.ll_circle_send.setVisibility(View.GONE);
        }
    }
}
