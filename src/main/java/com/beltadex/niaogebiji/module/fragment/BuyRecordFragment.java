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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import g.a0.a.a.b.g_2;
import g.a0.a.a.f.d_2;
import g.b0.b.a;
import g.d.a.c.n0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.main.core.common.base.BaseFragment;
import app.main.core.common.net.api.ApiClient;
import app.reply.net.ResponseSubscriber;
import app.main.core.common.net.model.ApiResponse;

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
    public int page = 1;
    public List<BuyRecordAllBean.BuyRecordBean> records = new ArrayList<>();
    public List<BuyRecordAllBean.BuyRecordBean> filteredRecords = new ArrayList<>();
    public String chainId = "0";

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
    public void onLazyLoad() {
         loadRecords();
    }

    @Override
    public void initData() {
        chainId = getArguments().getString("chainId");
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.l(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BuyRecordItemAdapter(records);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initLoadMore();
    }

    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.a((g_2) header);
        smartRefreshLayout.s(false);
        smartRefreshLayout.a((d_2) refreshLayout -> {
            records.clear();
            page = 1;
            loadRecords();
        });
    }

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadRecords();
        }, mRecyclerView);
    }

    private void loadRecords() {
        a.b("tag", new Object[]{"type = " + chainId});
        Map<String, String> map = new HashMap<>();
        map.put("type", chainId);
        a.d("tag", map.toString());
        String param = ApiClient.buildParams(map);

        ApiClient.getService().getBuyRecordList(param)
                .subscribeOn(k.a.e1.b.c())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<BuyRecordAllBean>>() {
            @Override
            public void showToast(String text) {
                super.showToast(text);
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.g();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(ApiResponse<BuyRecordAllBean> response) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.g();
                }
                List<BuyRecordAllBean.BuyRecordBean> list = response.getReturn_data().getList();
                if (1 == page) {
                    if (n0.b(list)) {
                        filterAndAppend(list);
                    } else {
                        a.b("tag", new Object[]{"设置空布局 type = " + chainId});
                        showEmptyView();
                    }
                } else {
                    if (list != null && list.size() > 0) {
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
                    smartRefreshLayout.g();
                }
            }
        });
    }

    private void filterAndAppend(List<BuyRecordAllBean.BuyRecordBean> newRecords) {
        filteredRecords.clear();
        // Only records with status "1" or "3" are shown
        for (BuyRecordAllBean.BuyRecordBean bean:newRecords) {
            if (("1".equals(bean.getStatus())) || "3".equals(bean.getStatus())) {
                a.d("tag", "here");
                filteredRecords.add(bean);
            }
        }
        if (page == 1) {
            if (n0.b(filteredRecords)) {
                records.addAll(filteredRecords);
                adapter.setNewData(records);
                if (adapter.getData().size() < 10) {
                    adapter.loadMoreEnd();
                }
                ll_empty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                a.d("tag", "here11111 type= " + chainId);
                showEmptyView();
            }
        }
    }

    private void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
        ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
        ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("空空如也");

        mRecyclerView.setVisibility(View.GONE);
    }
}
