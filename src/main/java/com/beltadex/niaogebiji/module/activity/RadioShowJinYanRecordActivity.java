/*
 * Shows a paged list of mute records fetched from the server through getGagList, with
 * pull-to-refresh and scroll-to-load-more. initView reads the intent's radio bean, wires the
 * refresh header and the list, then requests page 1. Each request sends the page number and search
 * term. The response callback either replaces the list (page 1) or appends to it (later pages),
 * and it settles the refresh and load-more indicators. The page counter, the members list and the
 * refreshing flag are shared between the refresh listener, the load-more listener and these
 * callbacks.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.RadioShowJinYanRecordAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;


import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioShowJinYanRecordActivity extends BaseActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private RecyclerViewNoBugLinearLayoutManager layoutManager;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private RadioShowBean radioBean;

    /**
     * Holds the payload of the latest successful response and is overwritten on every success.
     */
    private List<RadioShowMemberBean> fetchedMembers;

    /**
     * Set when a pull-to-refresh starts and cleared by every response or error callback; the
     * list's touch listener reads it to block input.
     */
    private boolean refreshing;
    /**
     * One-based page number sent to the server; load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private String searchName = "";

    private RadioShowJinYanRecordAdapter adapter;
    /**
     * Backing list given to the adapter; cleared on refresh and filled only from page-1 results.
     */
    private List<RadioShowMemberBean> members = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.search_part})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_part:
                // Searching opens a separate screen; nothing here changes searchName.
                Navigator.toJinYanRecordSearch(mContext);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_jinyan;
    }

    @Override
    public void initView() {
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a "radioBean" extra or it throws.
        radioBean = (RadioShowBean) getIntent().getExtras().getSerializable("radioBean");

        setupRefresh();
        setupRecycler();
        loadMembers();
    }

    @Override
    public void initData() {

    }

    private void setupRecycler() {

        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new RadioShowJinYanRecordAdapter(members);
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        //1，加载更多
        adapter.setOnLoadMoreListener(() -> {
            // Raising page first makes loadMembers ask for the next page; onError undoes this if
            // the request fails.
            page++;
            loadMembers();
        }, mRecyclerView);

    }

    private List<RadioShowMemberBean> pageMembers = new ArrayList<>();
    /**
     * Copies the page into pageMembers and appends it to members only when page is 1; later pages
     * reach the adapter directly through addData instead.
     */
    private void addToMembers(List<RadioShowMemberBean> list) {
        pageMembers.clear();
        pageMembers.addAll(list);
        if (page == 1){
            members.addAll(pageMembers);
        }
    }

    /**
     * 禁言记录-列表
     */
    private void loadMembers() {
        Map<String, String> params = new HashMap<>();
        // The API takes every parameter as a string, so the page number is concatenated into one.
        params.put("page", page+"");
        params.put("search_name", ""+searchName);
        String postParams = ApiClient.buildParams(params);
        ApiClient.getService().getGagList(postParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<RadioShowMemberBean>>>() {
                    @Override
                    public void showServerError(String code, String msg) {
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<RadioShowMemberBean>> response) {
                        fetchedMembers = response.getReturn_data();

                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }

                        // Page 1 replaces the whole list or shows the empty view, while any later
                        // page only appends or ends paging.
                        if(1 == page){
                            if (fetchedMembers != null && !fetchedMembers.isEmpty()) {
                                // 加入列表
                                addToMembers(fetchedMembers);
                                // A first page of 10 or fewer items ends load-more, so 8 items
                                // stop paging while 15 leave it armed.
                                adapter.setNewData(members);

                                // 数量
                                if (fetchedMembers.size() <= 10) adapter.loadMoreEnd();

                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // A non-empty later page re-arms load-more and appends, and a null or
                            // empty one marks the end.
                            if(fetchedMembers != null && fetchedMembers.size()>0){
                                adapter.loadMoreComplete();
                                adapter.addData(fetchedMembers);
                            }else{
                                adapter.loadMoreEnd();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // Rolling back means a retry asks for the same page: if page 3 fails, page
                        // returns to 2 and the next scroll requests 3 again.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        // The layout's own load-more is disabled because the adapter's load-more listener does the
        // paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh clears the list and restarts from page 1.
            members.clear();
            page = 1;
            loadMembers();
            // The flag can be set after the request starts because the response is delivered
            // through the main-thread scheduler, which runs only after this listener returns.
            refreshing = true;
            adapter.notifyDataSetChanged();
        });
        // Returning true consumes every touch while a refresh runs, so the list cannot be scrolled
        // or tapped until the callbacks clear the flag.
        mRecyclerView.setOnTouchListener((v, event) -> {

            // 刷新时拦截
            if (refreshing) return true;
            return false;
        });
    }

}
