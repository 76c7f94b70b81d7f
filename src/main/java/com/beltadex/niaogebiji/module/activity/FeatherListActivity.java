package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.FeatherProductItemNewAdapter;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.w.a.a0;

import g.a0.a.a.f.d_2;
import app.core.base.common.route.Navigator;
import g.d.a.c.y0;
import app.core.base.common.net.api.ApiClient;
import app.reply.net.ResponseSubscriber;
import app.core.base.common.net.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatherListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_feather_list;
    }

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    public List<FeatherProductBean.Productean> list = new ArrayList<>();
    public FeatherProductBean productBean;
    public LinearLayoutManager layoutManager;
    public FeatherProductItemNewAdapter adapter;
    public List<FeatherProductBean.Productean> productList;

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                if (!y0.c().a("is_login", false)) {
                    Navigator.toLogin(mContext);
                } else {
                    Navigator.toMyFeather(this);
                }
                break;
        }
    }

    @Override
    public void initData() {
        initRefresh();
        loadData();
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.l(LinearLayoutManager.VERTICAL);
       
        recycler.setLayoutManager(layoutManager);

        a0 animator = (a0) recycler.getItemAnimator();
        animator.a(false);

        adapter = new FeatherProductItemNewAdapter(list);
        recycler.setAdapter(adapter);
        //禁止嵌套
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 条目点击暂不处理
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                g.b0.b.a.b("tag", new Object[]{"tag"});
                Navigator.toFeatherProductDetail(mContext, list.get(position).getId(), list.get(position).getTitle());
            }
        });
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        String params = ApiClient.buildParams(map);
        ApiClient.getService().getFeatherProductList(params).subscribeOn(k.a.e1.b.c()).observeOn(k.a.s0.d.a.a()).as(g.c0.a.c_2.a(g.c0.a.r0.f.a.a(this))).subscribe(new ResponseSubscriber<ApiResponse<FeatherProductBean>>() {
            @Override
            public void onSuccess(ApiResponse<FeatherProductBean> data) {
                productBean = data.getReturn_data();
                if (productBean != null) {
                    productList = productBean.getList();

                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.g();
                        smartRefreshLayout.b();
                    }
                    updateListView();
                }
            }
        });
    }

    private void updateListView() {
        if (adapter == null) {
            initRecycler();
        }
        if (productList == null || productList.isEmpty()) {
            recycler.setVisibility(View.GONE);

        } else {
            recycler.setVisibility(View.VISIBLE);
            list.addAll(productList);
            adapter.setNewData(list);
        }
    }

    private void initRefresh() {
        // 设置刷新样式
        XnClassicsHeader classicsHeader = new XnClassicsHeader(this);
        smartRefreshLayout.a(classicsHeader);
        smartRefreshLayout.d(true);
        smartRefreshLayout.m(true);
        smartRefreshLayout.s(false);
        // 下拉刷新的监听
        smartRefreshLayout.a((d_2) refreshLayout -> {
            list.clear();
            loadData();

        });


    }


}
