/*
 * Shows one topic's detail screen: a header with the topic's blurred and plain images, title,
 * description, member count and join state, above a paged list of circle posts for that topic.
 * initView reads the topic id from the intent, then loadTopicDetail fetches the header, and both
 * of its callbacks chain into loadCircles, which fills circleList through buildCircleList and
 * hands it to the adapter. The page, sortType and touchBlocked fields are shared by
 * pull-to-refresh, the sort popup, load-more and the event-bus handlers. Each reset path sets page
 * back to 1, clears circleList and blocks list touches until the next loadCircles reply arrives.
 * Follow and unfollow requests update the header views and post events that this screen also
 * receives, so the list items follow the new state.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.widget.MyNestedScrollView;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.course.dialog.ConfirmDialog;
import app.course.dialog.ShareDialog5;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.client.core.module.activity.MomentsShareTarget;
import app.core.shared.feature.share.WeixinShareTarget;
import app.core.base.view.event.CircleRefreshEvent;
import app.model.CircleSendRecord;
import app.model.FollowChangeEvent;
import app.shared.core.module.event.FollowRefreshEvent;
import app.model.NoteToggle;
import app.model.TitleHolder;
import app.ui.common.ImageLoader;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.font.core.FontUtils;

/**
 * 话题详情
 */
public class TopicDetailActivityV3 extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.iv_right_1)
    public ImageView iv_right_1;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.nsv)
    public MyNestedScrollView nsv;

    @BindView(R.id.topic_desc)
    public TextView topic_desc;

    @BindView(R.id.bg_img)
    public ImageView bg_img;

    @BindView(R.id.one_img)
    public ImageView one_img;

    @BindView(R.id.topic_titile)
    public TextView topic_titile;

    @BindView(R.id.focus_num)
    public TextView focus_num;

    @BindView(R.id.send_choose)
    public TextView send_choose;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.top_1)
    public RelativeLayout top_1;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;

    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;

    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    @BindView(R.id.loading_dialog_2)
    public LinearLayout loading_dialog_2;

    @BindView(R.id.lottieAnimationView_2)
    public LottieAnimationView lottieAnimationView_2;


    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.alreadFocus)
    public TextView alreadFocus;

    @BindView(R.id.focus)
    public TextView focus;

    @BindView(R.id.part_small_focus)
    public TextView part_small_focus;

    @BindView(R.id.part_small_already_focus)
    public TextView part_small_already_focus;

    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;

    @BindView(R.id.appBar)
    public AppBarLayout appBar;

    @BindView(R.id.text_shaixuan)
    public TextView text_shaixuan;

    @BindView(R.id.part_small_head)
    public LinearLayout part_small_head;

    @BindView(R.id.sendcond_select)
    public LinearLayout sendcond_select;

    @BindView(R.id.bg_img_mengceng)
    public View bg_img_mengceng;


    @BindView(R.id.one_select_part)
    public LinearLayout one_select_part;


    @BindView(R.id.collapsingLayout)
    public RelativeLayout collapsingLayout;

    @BindView(R.id.create_blog)
    public ImageView create_blog;




    /**
     * Built over circleList; a page-1 reply replaces its data through setNewData, and later pages
     * append tempCircleList through addData.
     */
    public CircleRecommentAdapterNewV3 adapter;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * Read from the 'topicId' string extra and replaced by a non-empty serializable 'id' extra; it
     * is sent as topic_id in the detail and list requests and carried by NoteToggle events.
     */
    public String topicId;
    public TopicBean topicBean;
    /**
     * Sent as sort_type; the sort popup sets it to "1" from the report item and "0" from the share
     * item.
     */
    public String sortType = "0";  //排序类型
    /**
     * Height of rl_title, measured once after layout; subtracted from header heights to get the
     * scroll ranges.
     */
    public int titleBarHeight;
    /**
     * Measured height of top_1; together with titleBarHeight it gives the range that
     * updateHeaderAlpha maps onto the ratio.
     */
    public int topTopHeight;
    /**
     * Parsed from follow_num in bindTopic, then moved up or down by one after each successful
     * follow or unfollow, so the label updates without a reload.
     */
    public long followCount; // 加入话题数量
    /**
     * One-based page number; load-more increments it before requesting, and every reset path sets
     * it back to 1.
     */
    public int page = 1;

    /**
     * The list the adapter was created with; buildCircleList rebuilds it only when page is 1.
     */
    public List<CircleMultiBean> circleList = new ArrayList<>();
    /**
     * Filtered items of the latest reply; reused and cleared by each buildCircleList call.
     */
    public List<CircleMultiBean> tempCircleList = new ArrayList<>();
    /**
     * top_1 height minus title bar height, computed after the first layout; it becomes the scroll
     * cap of nsv, and the first page scrolls nsv to it.
     */
    public int scrollOffset; // 顶部 滑动临界值 底线y
    /**
     * Running sum of the RecyclerView's vertical scroll deltas since the listener was added.
     */
    public int scrollY;
    /**
     * Filled by the share dialog just before the share icon is loaded into a target built with
     * this activity.
     */
    public ShareBean shareBean = null;  // 存储分享内容


    /**
     * Checks the animation view for null first, so it can run from network callbacks that arrive
     * late; it also stops the looping animation that showLoading started.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Same as hideLoading, for the second overlay and its own animation view.
     */
    public void hideSecondLoading() {
        if (lottieAnimationView_2 != null) {
            loading_dialog_2.setVisibility(View.GONE);
            lottieAnimationView_2.cancelAnimation();
        }
    }


    /**
     * Each call sets the asset folder and reloads the loading animation before playing it in a
     * loop; hideLoading undoes both the visibility and the animation.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * Same as showLoading, for the second overlay.
     */
    public void showSecondLoading() {
        loading_dialog_2.setVisibility(View.VISIBLE);
        lottieAnimationView_2.setImageAssetsFolder("images");
        lottieAnimationView_2.setAnimation("images/loading.json");
        lottieAnimationView_2.loop(true);
        lottieAnimationView_2.playAnimation();
    }


    /**
     * Handles the header buttons bound by ButterKnife; the create and follow actions read the
     * saved is_login flag and open the login screen when it is false.
     */
    @OnClick({R.id.iv_back, R.id.iv_right_1, R.id.part_small_focus, R.id.part_small_already_focus, R.id.create_blog})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.create_blog:
                // A second tap in quick succession returns here, before the analytics event or any
                // navigation.
                if (AppUtils.isFastClick()) {
                    return;
                }
                Analytics.onEvent("quanzi_topicflow_pub_2_2_0quanzi_topicflow_pub_2_2_0");
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    // Passes the current topicBean to the post editor and replaces the default
                    // transition with a bottom-enter animation.
                    Navigator.toSendCircle(this, topicBean);
                    overridePendingTransition(
                            R.anim.activity_enter_bottom,
                            R.anim.activity_alpha_exit
                    );
                } else {
                    Navigator.toLogin(mContext);
                }
                break;

            case R.id.iv_back:
                // When hasPreviousActivity reports no earlier screen, the main screen is opened
                // before this one finishes, so back does not end at an empty task.
                if (!hasPreviousActivity()) {
                    Navigator.toMain(this, 0);
                }
                finish();
                break;
            case R.id.iv_right_1:
                showShareDialog(topicBean);
                break;
            case R.id.part_small_focus:
            case R.id.part_small_already_focus:
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    // The compact buttons toggle at once: follow when not followed, otherwise
                    // unfollow without the confirmation dialog that alreadFocus shows.
                    if (!topicBean.isIs_follow()) {
                        followTopic(topicBean.getId() + "");
                    } else {
                        unfollowTopic(topicBean.getId() + "");
                    }
                } else {
                    Navigator.toLogin(mContext);
                }
                break;
            default:
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String recvMessage = "";
        // Only request code 100 with data reads the 'message' extra; in every other case
        // adapter.followUser still runs, with an empty string.
        if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            recvMessage = bundle.getString("message");
            com.socks.library.KLog.d("tqg", new Object[]{"接收到的文字是 " + recvMessage});
        }
        if (adapter != null) {
            adapter.followUser(recvMessage);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (appBar != null) {
            // Registered once the window is attached; onDestroy removes the same listener.
            appBar.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.socks.library.KLog.i("tag", "code " + keyCode);
        // The hardware back key is routed through iv_back's click handler, so both paths share the
        // open-main-then-finish logic; returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findViewById(R.id.iv_back).performClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail_v3;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
    }

    /**
     * Order matters: setupRefresh and setupRecyclerView create the refresh header and the adapter
     * before loadTopicDetail, whose callbacks use both; the overlay shown here is hidden by
     * loadCircles.
     */
    @Override
    public void initView() {
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                com.socks.library.KLog.i("tag", "onScrollChange: " + scrollX + "---" + scrollY + "----" + oldScrollX + "---" + oldScrollY);
                //滑动到顶部
                if (scrollY == 0) {
                    com.socks.library.KLog.i("tag", "滑倒顶部");
                }
                //滑动到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    com.socks.library.KLog.i("tag", "顶层的scrollview 滑倒底部");
                }
            }
        });
        showLoading();
        text_shaixuan.setTypeface(FontUtils.getTitleTypeface(this));

        setupRefresh();
        topicId = getIntent().getStringExtra("topicId");
        com.socks.library.KLog.i("tag", "话题 topicId " + topicId);
        // The 'topicId' string extra is the default; a non-empty 'id' read as serializable from
        // the extras replaces it.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.keySet().size() > 0) {
                String id = (String) bundle.getSerializable("id");
                if (!TextUtils.isEmpty(id)) {
                    topicId = id;
                    com.socks.library.KLog.i("tag", "魔链传递的话题id " + topicId);
                }
            }
        }

        setupRecyclerView();
        loadTopicDetail();
    }


    /**
     * RecyclerView 初始化
     */
    private void setupRecyclerView() {
        // Creates the adapter over the shared circleList, so later changes to that list feed the
        // adapter; setupListeners runs last because it registers load-more on this adapter.
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CircleRecommentAdapterNewV3(circleList);
        mRecyclerView.setAdapter(adapter);
        // 解决刷新出现闪烁
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        setupListeners();
    }

    /**
     * 初始化监听器
     */
    @SuppressLint("CheckResult")
    private void setupListeners() {
        // 滚动监听
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The range is top_1 height minus title bar height; both stay 0 until the layout
                // listeners registered in bindTopic have run.
                updateHeaderAlpha(scrollY, topTopHeight - titleBarHeight);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates deltas, so the value is relative to the list position at the time
                // the listener was added, not an absolute offset.
                scrollY += dy;
            }
        });

        // 加载更多
        adapter.setOnLoadMoreListener(() -> {
            // Incremented before the request; loadCircles and buildCircleList read page to choose
            // between replacing and appending.
            page++;
            loadCircles();
        }, mRecyclerView);

        // 触摸拦截
        mRecyclerView.setOnTouchListener((v, event) -> touchBlocked);

    }


    /**
     * 加载话题下的圈子列表
     */
    private void loadCircles() {
        // Requests one page using page, sort_type and topic_id; the reply is handled on the main
        // thread and disposed with the activity lifecycle.
        com.socks.library.KLog.i("tag", "当前的page = " + page);
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("sort_type", sortType);
        map.put("topic_id", topicId);
        String json = ApiClient.buildParams(map);

        ApiClient.getService().
                getListByTopicId(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<CircleBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CircleBean>> data) {
                        // Both the success and the failure callback release touchBlocked and end
                        // the refresh animation, but only while the layout is still bound.
                        if (smartRefreshLayout != null) {
                            touchBlocked = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        List<CircleBean> list = data.getReturn_data();
                        // Page 1 rebuilds and replaces the whole list; any other page appends to
                        // what is already shown.
                        if (page == 1) {
                            if (ObjectUtils.isNotEmpty(list)) {
                                buildCircleList(list);
                                adapter.setNewData(circleList);

                                // A first page shorter than 10 items ends load-more at once; for
                                // example 7 items call loadMoreEnd, so no page 2 is requested.
                                if (list.size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);

                                //进入话题详情后,刷新使用根节点的滚动条滚动
                                new Handler().postDelayed(() -> {
                                    // The 100 ms delay lets the new rows lay out before nsv
                                    // scrolls to scrollOffset; the loading overlay stays visible
                                    // until then.
                                    nsv.scrollTo(0, scrollOffset);
                                    hideLoading();
                                    com.socks.library.KLog.i("tag", "1111111 " + scrollOffset);
                                }, 100);
                            } else {
                                // 列表为空
                                hideLoading();

                                com.socks.library.KLog.d("tag", new Object[]{"设置空布局"});
                                ImageView iv = ll_empty.findViewById(R.id.iv_empty);
                                iv.setImageResource(R.mipmap.icon_empty_comment);
                                TextView tv = ll_empty.findViewById(R.id.tv_empty);
                                tv.setText("还没有圈子");


                                mRecyclerView.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For later pages a null or empty reply ends load-more; otherwise the
                            // filtered batch is appended after completing the current load-more.
                            if (list != null && list.size() > 0) {
                                buildCircleList(list);
                                adapter.loadMoreComplete();
                                adapter.addData(tempCircleList);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }


                    @Override
                    public void showToast(String msg) {
                        // A failed request releases the touch block, ends the refresh and hides
                        // the overlay, so the screen does not stay locked.
                        if (smartRefreshLayout != null) {
                            touchBlocked = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        hideLoading();
                    }
                });
    }


    /**
     * 初始化刷新控件
     */
    private void setupRefresh() {
        // 使用自定义的 ClassicsHeader
        XnClassicsHeader header = new XnClassicsHeader(this);

        smartRefreshLayout.setRefreshHeader(header);
        // Pull-to-refresh is on, with over-scroll drag allowed.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        // Load-more from the refresh layout is off; paging comes from the adapter's own load-more
        // listener.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The detail request is only started here; its reply arrives later on the main thread,
            // so page is already 1 and circleList already cleared when loadCircles runs from that
            // callback.
            loadTopicDetail();
            page = 1;
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            circleList.clear();
            touchBlocked = true;
        });
    }

    /**
     * While true, the RecyclerView's touch listener consumes every touch; each reset path sets it,
     * and the next loadCircles reply clears it.
     */
    public boolean touchBlocked;

    /**
     * 获取话题顶部信息，然后加载列表数据
     */
    private void loadTopicDetail() {
        // Both the success and the failure callback chain into loadCircles, so the list loads even
        // when the header request fails.
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", topicId);
        String json = ApiClient.buildParams(map);
        ApiClient.getService().getTopicDetail(json).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<TopicBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<TopicBean> data) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }

                        // 解析顶部话题详情
                        topicBean = data.getReturn_data();
                        // topicBean is overwritten by every reply, but the header views are bound
                        // only for a non-empty bean.
                        if (ObjectUtils.isNotEmpty(topicBean)) {
                            bindTopic(topicBean);
                        }
                        loadCircles();

                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        loadCircles();
                    }
                });
    }

    /**
     * 顶部话题详情数据绑定
     */
    private void bindTopic(TopicBean topic) {
        // The create button is hidden only for topic id 58; nothing in this class shows it again.
        if ("58".equals("" + topic.getId())) {
            create_blog.setVisibility(View.GONE);
        }

        // 1、毛玻璃 2、底图
        if (!TextUtils.isEmpty(topic.getIcon())) {
            ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(topic.getIcon())
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25)))
                    .centerCrop())
                    .into(bg_img);

            // The same icon loads blurred (radius 25, center crop) into bg_img and plain into
            // one_img.
            ImageLoader.loadImage(this, topic.getIcon(), one_img);
        } else {

            // A topic without an icon gets a fixed image address for both the blurred and the
            // plain view.
            String url = "https://desk-fd.zol-img.com.cn/t_s2560x1440c5/g2/M00/05/09/ChMlWl1BAz-IcV0oADKEXBJ0ncgAAMP0gAAAAAAMoR0279.jpg";
            com.bumptech.glide.Glide.with(TopicDetailActivityV3.this).load(url).apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25))).into(bg_img);
            ImageLoader.loadImage(TopicDetailActivityV3.this, url, one_img);
        }

        // Both titles get a '#' prefix; tv_title may be shortened below, depending on the follow
        // state.
        topic_titile.setText("#" + topic.getTitle());
        tv_title.setText("#" + topic.getTitle());
        topic_desc.setText(topic.getDesc());
        // 加入话题的个数
        if (!TextUtils.isEmpty(topic.getFollow_num())) {
            // An empty follow_num leaves the previous followCount; a non-numeric value would make
            // Long.parseLong throw NumberFormatException.
            followCount = Long.parseLong(topic.getFollow_num());
        }
        // The display thresholds 100000 and 10000 and the suffix go to AppUtils.setCountText,
        // which formats the count into focus_num.
        AppUtils.setCountText(100000, 10000, topic.getFollow_num(), focus_num, "人加入", "");
        // 设置是否关注
        if (!topic.isIs_follow()) {
            focus.setVisibility(View.VISIBLE);
            part_small_focus.setVisibility(View.VISIBLE);
            //判断文字的个数
            String str = "#" + topic.getTitle();
            if (str.length() > 10) {
                str = str.substring(0, 10);
                tv_title.setText(str);
            }
        } else {
            alreadFocus.setVisibility(View.VISIBLE);
            // In the followed state the compact followed button stays hidden and only alreadFocus
            // is shown.
            part_small_already_focus.setVisibility(View.GONE);
            String str = "#" + topic.getTitle();
            if (str.length() > 15) {
                str = str.substring(0, 15);
                tv_title.setText(str);
            }
        }

        // Both header buttons read topicBean at click time, not the bound topic, so they see
        // changes made by follow requests and NoteToggle events.
        focus.setOnClickListener(v -> {
            AppUtils.isFastClick();
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                if (!topicBean.isIs_follow()) {
                    followTopic(topicBean.getId() + "");
                } else {
                    unfollowTopic(topicBean.getId() + "");
                }
            } else {
                Navigator.toLogin(mContext);
            }
        });

        alreadFocus.setOnClickListener(v -> {
            AppUtils.isFastClick();
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                if (!topicBean.isIs_follow()) {
                    followTopic(topicBean.getId() + "");
                    Analytics.onEvent("quanzi_topicflow_follow_2_2_0");
                } else {
                    // Unfollowing from alreadFocus goes through the confirmation dialog; following
                    // does not.
                    showQuitDialog(topicBean.getId());
                }
            } else {
                Navigator.toLogin(mContext);
            }
        });

        // The background is dimmed to 0.6 after the popup opens; the popup's dismiss listener
        // restores it to 1.0.
        send_choose.setOnClickListener(v -> {
            Analytics.onEvent("quanzi_topicflow_sift_2_2_0");
            showSortPopup(new CircleBean(), send_choose);
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });

        // top_1容器的高度
        top_1.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // top_1's measured height is pinned as a fixed height and copied to
                        // bg_img, so the blurred image covers exactly the header area.
                        topTopHeight = top_1.getHeight();
                        // top_1高度固定为测量值
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) top_1.getLayoutParams();
                        layoutParams2.height = topTopHeight;
                        top_1.setLayoutParams(layoutParams2);
                        // The listener removes itself after the first pass, so the height is
                        // captured once per bindTopic call.
                        top_1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // 确保bg_img覆盖顶部区域
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg_img.getLayoutParams();
                        layoutParams.height = topTopHeight;
                        bg_img.setLayoutParams(layoutParams);
                    }
                });


        // title容器的高度
        rl_title.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Measured once; the content-root listener below reads this value.
                        titleBarHeight = rl_title.getHeight();
                        rl_title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        // 初始化RecyclerView的高度

        View rootView = TopicDetailActivityV3.this.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first, so the layout changes made below do not run it
                        // again.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        View top1View = TopicDetailActivityV3.this.findViewById(R.id.top_1);
                        View top2View = TopicDetailActivityV3.this.findViewById(R.id.top_2);
                        // Uses the titleBarHeight stored by the rl_title listener registered
                        // above; for example top_1 of 600 px and a title of 150 px give 450, which
                        // becomes nsv's scroll cap.
                        scrollOffset = top1View.getHeight() - titleBarHeight;
                        // 滑动距离limited
                        nsv.setMyScrollHeight(scrollOffset);
                        com.socks.library.KLog.i("tag", "整体让其移动的距离 " + (top1View.getHeight() - titleBarHeight));


                        // The list height is the content root height minus top_2 and the title
                        // bar; for example 2000 - (120 + 150) = 1730 px.
                        int mainBottomY = rootView.getHeight();
                        int needY = top2View.getHeight() + titleBarHeight;
                        int recyclerViewHeight = mainBottomY - needY;

                        // 动态设置 RecyclerView 的高度
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                recyclerViewHeight);
                        // A new LayoutParams object carries no RelativeLayout rules, so any rules
                        // set on the RecyclerView in the layout file are replaced.
                        mRecyclerView.setLayoutParams(params);
                    }
                });

    }

    /**
     * 根据滚动比例切换小标题栏的显示，并设置折叠区域的透明度
     */
    public void updateHeaderAlpha(int scrollY, float scrollHeight) {
        // Float division; for example scrollY 225 over a range of 450 gives 0.5 and newAlpha 127.
        // With a range of 0 before layout, any positive scrollY gives Infinity and takes the clamp
        // branch.
        float ratio = scrollY / scrollHeight;

        // At or past the full range the compact header shows and the ratio is clamped to 1, so
        // newAlpha bottoms out at 0.
        if (ratio >= 1.0f) {
            part_small_head.setVisibility(View.VISIBLE);
            ratio = 1.0f;
        } else {
            part_small_head.setVisibility(View.GONE);
        }

        // 计算新的透明度（从255到0）
        int newAlpha = (int) (255 - 255 * ratio);

        collapsingLayout.setAlpha(newAlpha);
    }


    /**
     * 取关弹窗
     */
    public void showQuitDialog(long id) {
        // The dialog cannot be cancelled; only the positive button unfollows, and the negative one
        // just closes it.
        ConfirmDialog dialog = new ConfirmDialog(mContext).build();
        dialog.setPositiveButton("退出?", lis -> unfollowTopic("" + id)).setNegativeButton("再想想", lis -> {
        }).setTitle("退出圈子小组？")
                .setCancelable(false);
        dialog.show();
    }

    /**
     * Failure messages are dropped by the empty showToast; on success the follow flag, four views,
     * three events and the count all change together.
     */
    private void followTopic(String topicId) {
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", topicId);
        String json = ApiClient.buildParams(map);

        ApiClient.getService().followTopic(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void showToast(String msg) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        AppUtils.showToast("加入成功");
                        topicBean.setIs_follow(true);
                        alreadFocus.setVisibility(View.VISIBLE);
                        part_small_already_focus.setVisibility(View.GONE);
                        focus.setVisibility(View.GONE);
                        part_small_focus.setVisibility(View.GONE);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FollowRefreshEvent());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CircleRefreshEvent());
                        // Carries the activity's topicId field, not the parameter of the same
                        // name; onNoteToggle in this class receives it too and updates the
                        // matching list items.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NoteToggle(true, TopicDetailActivityV3.this.topicId));

                        // Pre-increment, so a count of 99 is shown as 100.
                        AppUtils.setCountText(100000, 10000, "" + (++followCount), focus_num, "人加入", "");
                    }
                });
    }

    /**
     * Mirrors followTopic: errors are dropped, and success restores the not-followed views and
     * posts the same three events with false.
     */
    private void unfollowTopic(String topicId) {
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", topicId);
        String json = ApiClient.buildParams(map);

        ApiClient.getService().unfollowTopic(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void showToast(String msg) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        com.socks.library.KLog.d("tag", new Object[]{"取关成功，改变状态"});
                        topicBean.setIs_follow(false);
                        focus.setVisibility(View.VISIBLE);
                        part_small_focus.setVisibility(View.VISIBLE);
                        alreadFocus.setVisibility(View.GONE);
                        part_small_already_focus.setVisibility(View.GONE);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FollowRefreshEvent());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CircleRefreshEvent());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NoteToggle(false, TopicDetailActivityV3.this.topicId));

                        // The count goes down only when the topic's follow_num is non-empty, the
                        // same condition under which followCount was parsed.
                        if (ObjectUtils.isNotEmpty(topicBean.getFollow_num())) {
                            AppUtils.setCountText(100000, 10000, "" + (--followCount), focus_num, "人加入", "");
                        }
                    }
                });
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog(TopicBean topic) {
        // Items 0 and 1 build a ShareBean and load the share icon through Glide into a target
        // constructed with this activity; item 2 copies the title and link on two lines. A null
        // topic makes each item do nothing.
        ShareDialog5 dialog = new ShareDialog5(mContext).builder();
        dialog.getHeader()
                .setText("分享话题");
        dialog.initItems();

        dialog.initLayout();
        dialog.setCancelable(true);

        dialog.setOnDialogItemClickListener(index -> {

            switch (index) {
                case 0:
                    if (topic == null) {
                        break;
                    }
                    shareBean = new ShareBean();
                    // The moments share uses moments_share_title and sets no content; the weixin
                    // share below uses share_title plus share_content.
                    shareBean.setShareType("circle_link");
                    shareBean.setLink(topic.getShare_url());
                    shareBean.setTitle(topic.getMoments_share_title());
                    shareBean.setImg(topic.getShare_icon());
                    com.bumptech.glide.Glide.with(mContext).load(topic.getShare_icon()).into(new MomentsShareTarget(this));
                    break;
                case 1:
                    if (topic == null) {
                        break;
                    }
                    com.socks.library.KLog.i("tag", "微信 朋友 分享");
                    shareBean = new ShareBean();
                    shareBean.setShareType("weixin_link");
                    shareBean.setLink(topic.getShare_url());
                    shareBean.setTitle(topic.getShare_title());
                    shareBean.setContent(topic.getShare_content());
                    shareBean.setImg(topic.getShare_icon());

                    com.bumptech.glide.Glide.with(mContext).load(topic.getShare_icon()).into(new WeixinShareTarget(this));
                    break;

                case 2:
                    if (topic != null) {
                        com.socks.library.KLog.d("tag", new Object[]{"复制链接"});
                        AppUtils.copyText(topic.getTitle() + "\n" + topic.getShare_url());
                    }
                    break;
                default:
            }
        });

        dialog.showDialog();
    }

    /**
     * 排序类型弹窗
     */
    private void showSortPopup(CircleBean circle, View v) {
        // The popup is focusable so that taps outside dismiss it; it is 134 by 88 dp and shown
        // only on API 19 and above.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_topic, null);
        final PopupWindow popupWindow = new PopupWindow(contentView);
        TextView report = contentView.findViewById(R.id.report);
        TextView share = contentView.findViewById(R.id.share);

        popupWindow.setWidth(SizeUtils.dp2px(134f));
        popupWindow.setHeight(SizeUtils.dp2px(88f));
        popupWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT >= 19) {
            // The x offset is the screen width minus 230 dp, measured from the anchor's left edge.
            popupWindow.showAsDropDown(
                    v, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(230f), SizeUtils.dp2px(0f));
        }
        popupWindow.update();

        // Restores full background alpha when the popup closes, undoing the 0.6 set by the caller.
        popupWindow.setOnDismissListener(() -> {
            Context context = mContext;
            if (context != null) {
                AppUtils.setBackgroundAlpha((Activity) context, 1.0f);
            }
        });

        report.setOnClickListener(p -> {
            // Picking an order resets paging, clears the list, blocks touches and reloads only the
            // list; the label copies the chosen item's text.
            sortType = "1";
            showLoading();
            page = 1;

            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            circleList.clear();
            touchBlocked = true;


            loadCircles();
            send_choose.setText(report.getText().toString());
            popupWindow.dismiss();
        });
        share.setOnClickListener(p -> {
            sortType = "0";
            showLoading();
            page = 1;

            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            circleList.clear();
            touchBlocked = true;

            loadCircles();
            send_choose.setText(share.getText().toString());
            popupWindow.dismiss();
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(TitleHolder holder) {
        // A title of "1" shows the compact header; any other title hides it.
        if ("1".equals(holder.getTitle())) {
            part_small_head.setVisibility(View.VISIBLE);
        } else {
            part_small_head.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleSendRecord(CircleSendRecord msg) {
        // The same reset as pull-to-refresh, except that only the list reloads and the topic
        // header is not fetched again.
        page = 1;
        adapter.notifyItemRangeChanged(0, adapter.getData().size());
        circleList.clear();
        touchBlocked = true;
        loadCircles();
    }

    /**
     * 从话题圈子列表中进去，然后点击关注/取关，更新用户状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowChangeEvent event) {
        com.socks.library.KLog.d("tag", new Object[]{"从话题圈子列表中进去，然后点击关注/取关，更新用户状态 " + event.getCode()});
        // Only items of type 555 are checked; those whose uid equals the event message take the
        // event code as is_follow_user, then the whole list is redrawn.
        for (CircleMultiBean datum : adapter.getData()) {
            if (datum.getItemType() == 555) {
                CircleBean multiBean = datum.getCircleBean();
                com.socks.library.KLog.d("tag", new Object[]{"每个话题圈子数据的用户id" + multiBean.getUid()});
                if (event.getMessage().equals(multiBean.getUid())) {
                    multiBean.setIs_follow_user(event.getCode());
                }

            }
        }
        com.socks.library.KLog.d("tag", new Object[]{"更新全部"});
        adapter.notifyDataSetChanged();
    }


    /**
     * 更新ui 列表 话题-右上角关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteToggle(NoteToggle event) {
        // Enabled switches the header to the followed views; disabled only shows focus and leaves
        // the compact buttons as they are.
        if (event.isEnabled()) {
            focus.setVisibility(View.GONE);
            part_small_focus.setVisibility(View.GONE);
            alreadFocus.setVisibility(View.VISIBLE);
            topicBean.setIs_follow(true);
        } else {
            topicBean.setIs_follow(false);
            focus.setVisibility(View.VISIBLE);
        }


        com.socks.library.KLog.d("tag", new Object[]{"从圈子列表中进去，然后点击关注/取关，更新状态 " + event.isEnabled()});
        com.socks.library.KLog.d("tag", new Object[]{"点击圈子数据的话题 " + event.getNote()});
        // List items of type 555 whose topic_info id equals the event's note take the new follow
        // state, so posts in other lists stay in step.
        for (CircleMultiBean datum : adapter.getData()) {
            if (datum.getItemType() == 555) {
                CircleBean multiBean = datum.getCircleBean();
                com.socks.library.KLog.d("tag", new Object[]{"每个圈子数据的话题 " + multiBean.getTopic_info().getId()});
                if (event.getNote().equals(multiBean.getTopic_info().getId())) {
                    multiBean.setIs_follow_topic(event.isEnabled());
                }

            }
        }
        com.socks.library.KLog.d("tag", new Object[]{"更新全部"});
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds tempCircleList from one reply; a null or empty reply leaves it empty and circleList
     * untouched.
     */
    private void buildCircleList(List<CircleBean> list) {
        tempCircleList.clear();
        if (ObjectUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CircleBean item = list.get(i);
                // The type is computed before the null check below, so AppUtils.getCircleType
                // receives each raw item.
                int type = AppUtils.getCircleType(item);

                if (item != null && !TextUtils.isEmpty(item.getBlog())) {
                    AppUtils.processBlog(item);
                }

                // Types 44, 11, 112, 33, 22 and 66 are prepared by AppUtils.prepareTransfer before
                // wrapping.
                if (type == 44 ||
                        type == 11 ||
                        type == 112 ||
                        type == 33 ||
                        type == 22 ||
                        type == 66) {
                    AppUtils.prepareTransfer(item);
                }

                // 类型100的数据不展示
                if (100 == type) {
                    continue;
                }
                item.setCircleType(type);
                item.setNoShowTopicText(false);
                CircleMultiBean circleBeanMulti = new CircleMultiBean();
                // Every kept item is wrapped with type 555, the type the event handlers look for.
                circleBeanMulti.setType(555);
                circleBeanMulti.setCircleBean(item);
                tempCircleList.add(circleBeanMulti);
            }

            // Later pages leave circleList alone; loadCircles appends tempCircleList to the
            // adapter itself.
            if (page == 1) {
                circleList.clear();
                circleList.addAll(tempCircleList);
            }
        }
    }
}
