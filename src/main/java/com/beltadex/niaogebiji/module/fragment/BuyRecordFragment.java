/*
 * Shows a paged, pull-to-refresh list of trade records fetched from getUserTradeLog for the chain
 * id passed in the fragment arguments. initData wires the RecyclerView, adapter and refresh
 * header; lazyLoad triggers the first request. Pull-to-refresh resets page to 1, and the adapter's
 * load-more listener advances it, with both paths calling loadRecords. Each response goes through
 * filterAndAppend, which keeps only status "1" or "3". Page 1 rebuilds the list or shows the empty
 * view, while later pages append through the adapter.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.BuyRecordItemAdapter;
import com.beltadex.niaogebiji.module.bean.BuyRecordAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.socks.library.KLog;
import com.blankj.utilcode.util.ObjectUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyRecordFragment extends BaseFragment {
    public LinearLayoutManager layoutManager;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public BuyRecordItemAdapter adapter;
    /**
     * One-based page index sent with each request. It is incremented before a load-more request
     * and decremented again if that request fails.
     */
    public int page = 1;
    /**
     * The list the adapter is constructed with. Page 1 results are appended here, and a refresh
     * clears it.
     */
    public List<BuyRecordAllBean.BuyRecordBean> records = new ArrayList<>();
    /**
     * Scratch list that each filterAndAppend call empties and refills. For pages after the first,
     * it is what gets handed to adapter.addData.
     */
    public List<BuyRecordAllBean.BuyRecordBean> filteredRecords = new ArrayList<>();
    /**
     * Sent as the "type" request parameter.
     */
    public String chainId = "0";

    /**
     * Both values go into the arguments bundle, but initData only reads "chainId".
     */
    public static BuyRecordFragment newInstance(String chainId, String chainName) {
        BuyRecordFragment fragment = new BuyRecordFragment();
        Bundle args = new Bundle();
        args.putString("chainId", chainId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_acticle_collection;
    }

    @Override
    public void lazyLoad() {
         loadRecords();
    }

    @Override
    public void initData() {
        // Relies on the arguments set by newInstance; a fragment created without them would fail
        // here.
        chainId = getArguments().getString("chainId");
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BuyRecordItemAdapter(records);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Must run after the adapter is created above, since the listener is registered on it.
        initLoadMore();
    }

    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Paging is driven by the adapter's own load-more listener, not by the refresh layout.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing before resetting page means the page 1 response appends to an empty list
            // instead of duplicating old rows.
            records.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadRecords();
        });
    }

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(() -> {
            // Advanced before the request so loadRecords sends the next page number; onError rolls
            // it back.
            page++;
            loadRecords();
        }, mRecyclerView);
    }

    private void loadRecords() {
        KLog.d("tag", new Object[]{"type = " + chainId});
        Map<String, String> map = new HashMap<>();
        map.put("type", chainId);
        map.put("page", "" + page);
        KLog.i("tag", map.toString());
        String param = ApiClient.buildParams(map);

        ApiClient.getService().getUserTradeLog(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<BuyRecordAllBean>>() {
            // Also stops the refresh spinner when the subscriber reports a message through
            // showToast.
            @Override
            public void showToast(String text) {
                super.showToast(text);
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(ApiResponse<BuyRecordAllBean> response) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                List<BuyRecordAllBean.BuyRecordBean> list = response.getReturn_data().getList();
                // For page 1, an empty or null list goes straight to the empty view. A non-empty
                // one can still end up empty after filtering, and filterAndAppend handles that
                // case.
                if (1 == page) {
                    if (ObjectUtils.isNotEmpty(list)) {
                        filterAndAppend(list);
                    } else {
                        KLog.d("tag", new Object[]{"设置空布局 type = " + chainId});
                        showEmptyView();
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        // With page above 1, filterAndAppend only refills filteredRecords and does
                        // not touch records. The filtered rows are added here, so a page whose
                        // items are all filtered out adds nothing but still leaves load-more open.
                        filterAndAppend(list);
                        adapter.loadMoreComplete();
                        adapter.addData(filteredRecords);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                // A failed first page keeps page at 1 and leaves the current views as they are.
                // Only a failed load-more is reverted and marked failed.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void filterAndAppend(List<BuyRecordAllBean.BuyRecordBean> newRecords) {
        filteredRecords.clear();
        // Only records with status "1" or "3" are shown
        for (BuyRecordAllBean.BuyRecordBean bean:newRecords) {
            if (("1".equals(bean.getStatus())) || "3".equals(bean.getStatus())) {
                KLog.i("tag", "here");
                filteredRecords.add(bean);
            }
        }
        if (page == 1) {
            // If every record on page 1 has another status, the user sees the empty view even
            // though the server returned data.
            if (ObjectUtils.isNotEmpty(filteredRecords)) {
                records.addAll(filteredRecords);
                adapter.setNewData(records);
                // The count is taken after filtering. For example, 12 returned rows with 4 of
                // another status leave 8, so load-more is ended even if the server has more pages.
                if (adapter.getData().size() < 10) {
                    adapter.loadMoreEnd();
                }
                ll_empty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                KLog.i("tag", "here11111 type= " + chainId);
                showEmptyView();
            }
        }
    }

    /**
     * Reuses the shared empty layout with a fixed icon and text, and hides the list.
     */
    private void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
        ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
        ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("空空如也");

        mRecyclerView.setVisibility(View.GONE);
    }
}
