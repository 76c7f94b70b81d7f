/*
 * Shows the current user's published cooperation posts as a paged list with pull-to-refresh.
 * loadData sends the page number and uid to getMyPostRecord on an IO thread and handles the reply
 * on the main thread, ending the subscription with the activity's lifecycle. A first-page reply
 * replaces the list or shows the empty view, and later pages are appended or end load-more.
 * Pull-to-refresh, adapter load-more and a MarkerQB event each change page before calling
 * loadData. initRefresh and initRecyclerView must run before the first loadData, because the reply
 * handler uses the adapter and the refresh layout.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CooperateCreatedItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.MarkerQB;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CooperateMyCreateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    /**
     * One-based page index: it is reset to 1 by refresh and by MarkerQB, and the load-more
     * listener increments it before each request.
     */
    public int page = 1;
    /**
     * pageData holds only the most recently fetched page, while dataList is the adapter's backing
     * list and is replaced only on page 1.
     */
    public List<CooperateAllBean.CooperateBean> pageData = new ArrayList<>();
    public List<CooperateAllBean.CooperateBean> dataList = new ArrayList<>();
    public CooperateCreatedItemAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set when a pull starts and cleared when the reply or error arrives; while it is true, the
     * recycler's touch listener consumes touches.
     */
    public boolean isRefreshing;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_created;
    }

    @Override
    public void initData() {
        tv_title.setText("我发布的合作信息");
        iv_back.setOnClickListener(v -> finish());
        /**
         * 刷新控件初始化
         */
        initRefresh();
        /**
         * 初始化adapter
         */
        initRecyclerView();

        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();

        // The page is sent as a string, and uid is added only when user info exists, so a
        // logged-out request carries just the page.
        map.put("page", page + "");
        if (AppUtils.getUserInfo() != null) {
            map.put("uid", AppUtils.getUserInfo().getUid() + "");
        }
        com.socks.library.KLog.i("tag", map.toString());
        String body = ApiClient.buildParams(map);
        ApiClient.getService().getMyPostRecord(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (smartRefreshLayout != null) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CooperateAllBean> response) {
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        List<CooperateAllBean.CooperateBean> list = response.getReturn_data().getList();
                        // On page 1, fewer than 10 items means there is nothing more to load. For
                        // example, a 7-item reply calls loadMoreEnd, while 10 items leave
                        // load-more active for page 2.
                        if (1 == page) {
                            if (!list.isEmpty()) {
                                //去更新显示的数据
                                setPageData(list);
                                adapter.setNewData(dataList);
                                if (adapter.getData().size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.VISIBLE);
                                ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("空空如也~");
                                ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // On later pages, a null or empty list ends load-more. For example, if
                            // page 3 returns 0 items, no page 4 is requested.
                            if (list != null && list.size() > 0) {
                                //去更新显示的数据
                                setPageData(list);
                                adapter.loadMoreComplete();
                                adapter.addData(pageData);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });

    }

    /**
     * Copies the reply into pageData, and on page 1 also replaces dataList's contents, since the
     * adapter was created on dataList.
     */
    private void setPageData(List<CooperateAllBean.CooperateBean> list) {
        pageData.clear();
        pageData.addAll(list);
        if (page == 1) {
            dataList.clear();
            dataList.addAll(pageData);
        }
    }

    private void setLoadMoreListener() {
        // page is incremented before loadData, so the request carries the number of the page being
        // fetched.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, mRecyclerView);
    }

    /**
     * 初始化adapter
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CooperateCreatedItemAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        setLoadMoreListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        // The refresh layout's own load-more is turned off because paging is handled by the
        // adapter's load-more listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Emptying dataList and notifying the adapter before the request clears the visible
            // rows at once, while the spinner shows.
            dataList.clear();
            page = 1;
            isRefreshing = true;
            //更新一次当前的
            adapter.notifyDataSetChanged();
            loadData();
        });
        // Returning true consumes the touch, so the list cannot be scrolled until the refresh
        // reply or error clears isRefreshing.
        mRecyclerView.setOnTouchListener((v, event) -> {
            //如果下拉刷新正在刷新，拦截滑动效果
            if (isRefreshing) {
                return true;
            }
            return false;
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkerQB event) {
        // Reloads the first page without clearing dataList first; a non-empty reply then replaces
        // the rows through setPageData.
        page = 1;
        loadData();
    }
}
