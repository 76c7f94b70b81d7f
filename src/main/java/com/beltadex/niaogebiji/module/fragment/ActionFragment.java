/*
 * Shows a paged list of activity entries fetched from the server, with pull-to-refresh,
 * adapter-driven load-more paging, an empty-state view and a Lottie loading overlay. initView
 * shows the overlay, sets up the refresh header and builds the RecyclerView and its adapter, and
 * lazyLoad then sends the first request. loadData sends the current page and type. Its callbacks
 * hide the overlay and end the refresh, then replace, append or end the list depending on the
 * page. The page counter, the refreshing flag and the actions list are shared by the refresh
 * listener, the load-more listener and these callbacks.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.ActionAdapter;
import com.beltadex.niaogebiji.module.bean.ActionBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.stats.ids.Analytics;
import app.shared.core.module.event.ActionRefreshEvent;
import app.model.NoteHolder;

import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionFragment extends BaseFragment {

    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public ActionAdapter actionAdapter;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    /**
     * Set true when a pull-to-refresh starts and cleared by the response callbacks whenever
     * smartRefreshLayout is non-null; while true, the touch listener swallows touches on the list.
     */
    public boolean refreshing;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.iv_empty)
    public ImageView iv_empty;

    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    /**
     * One-based page index sent with each request; the load-more listener increments it before
     * requesting, and a failed load-more request decrements it again.
     */
    public int page = 1;

    /**
     * Sent as the "type" request parameter; nothing in this class changes it from "0".
     */
    public String type = "0";

    /**
     * Starts as the list passed to the adapter's constructor; each successful response reassigns
     * it to the page just received.
     */
    public List<ActionBean.Act_list> actions = new ArrayList<>();

    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;

    /**
     * Builds the page/type map, encodes it with ApiClient.buildParams, and runs the request on an
     * IO thread with results delivered on the main thread; AutoDispose ties the subscription to
     * this fragment's lifecycle.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("type", type + "");

        String json = ApiClient.buildParams(params);
        ApiClient.getService().activitiesList(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ActionBean>>() {
                    @Override
                    public void showToast(String errorMessage) {
                        super.showToast(errorMessage);
                        hideLoading();
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // Only a load-more request has a page above 1, so this undoes the
                        // listener's increment and lets the adapter show its failed state; a
                        // failed request for page 3 leaves page at 2, so the next attempt asks for
                        // page 3 again.
                        if (page > 1) {
                            page--;
                            actionAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<ActionBean> data) {
                        hideLoading();
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        ActionBean return_data = data.getReturn_data();

                        // A response without return_data leaves the list, the empty view and the
                        // adapter's load-more state unchanged.
                        if (return_data != null) {
                            // A null act_list is treated as an empty page.
                            actions = return_data.getAct_list() != null ? return_data.getAct_list() : new ArrayList<>();
                            // Page 1 comes from the first load or a pull-to-refresh, so it
                            // replaces the adapter's data, or switches to the empty view when
                            // nothing came back.
                            if (page == 1) {
                                if (actions.isEmpty()) {
                                    //显示空布局
                                    ll_empty.setVisibility(View.VISIBLE);
                                    iv_empty.setImageResource(R.mipmap.icon_empty_article);
                                    tv_empty.setText("暂无活动");
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    //隐藏空布局
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    ll_empty.setVisibility(View.GONE);
                                    actionAdapter.setNewData(actions);
                                }
                            } else {
                                // On later pages an empty result tells the adapter there is
                                // nothing more to load; otherwise the rows are appended and the
                                // load-more footer is reset.
                                if (actions == null || actions.isEmpty()) {  //加载更多
                                    actionAdapter.loadMoreEnd();
                                } else {
                                    actionAdapter.addData(actions);
                                    actionAdapter.loadMoreComplete();
                                }
                            }
                        }
                    }

                    // Server errors end the loading and refresh state, but unlike showToast they
                    // leave page and the adapter's load-more state as they are.
                    @Override
                    public void showServerError(String errorCode, String errorMessage) {
                        super.showServerError(errorCode, errorMessage);
                        hideLoading();
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void setListeners() {
        // The listener is attached to mRecyclerView, and each firing requests the next page.
        actionAdapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadData();
        }, mRecyclerView);
        actionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The link type and target are read from the adapter's current data at the tapped
            // position.
            String link_type = actionAdapter.getData().get(position).getLink_type();
            String jump_link = actionAdapter.getData().get(position).getJump_link();
            // The event name carries the one-based row number, so a tap on position 2 logs
            // "index_flow_activity_3_2_0_0".
            Analytics.onEvent("index_flow_activity_" + (position + 1) + "_2_0_0");
            // Link types "1" and "2" both open jump_link; an empty type or any other value does
            // nothing.
            if (!TextUtils.isEmpty(link_type)) {
                if ("1".equals(link_type)) {
                    Navigator.openLink(getActivity(), jump_link);
                } else if ("2".equals(link_type)) {
                    Navigator.openLink(getActivity(), jump_link);
                }
            }
        });
    }

    /**
     * Creates the adapter that loadData and the refresh listener use, so it has to exist before
     * the first response arrives.
     */
    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        actionAdapter = new ActionAdapter(actions);
        mRecyclerView.setAdapter(actionAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        setListeners();
    }

    private void initSmartRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // The layout's own load-more is turned off because paging is driven by the adapter's
        // load-more listener.
        smartRefreshLayout.setEnableLoadMore(false);
        // A refresh empties the list, sets refreshing, resets page to 1 and reloads, then posts an
        // ActionRefreshEvent on the default EventBus.
        smartRefreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            actions.clear();
            actionAdapter.notifyDataSetChanged();
            refreshing = true;
            page = 1;
            loadData();
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionRefreshEvent());
        });
        //刷新时拦截列表的触摸事件
        mRecyclerView.setOnTouchListener((v, event) -> {
            // Returning true consumes the touch, so the list can't be scrolled or tapped while a
            // refresh is running.
            if (refreshing) {
                return true;
            }
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.first_action;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The overlay shown here is hidden by whichever response callback runs first.
        showLoading();
        initSmartRefresh();
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    public void hideLoading() {
        // The null check on lottieAnimationView also controls whether loading_dialog is hidden.
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * Stores chainId and chainName in the arguments; nothing in this class reads them back.
     */
    public static ActionFragment newInstance(String chainId, String chainName) {
        ActionFragment fragment = new ActionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", chainId);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread and acts only while getUserVisibleHint reports the fragment as
     * visible. It scrolls to the top and calls autoRefresh, which runs the refresh listener set in
     * initSmartRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NoteHolder holder) {
        if (getUserVisibleHint()) {
            com.socks.library.KLog.d("tag", new Object[]{"我是活动界面，我刷新了"});
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }

    }

}
