/*
 * Shows a vertical list of feather products loaded from the network, with pull-to-refresh.
 * initData sets up the refresh layout, then requests the list. On success, the response's products
 * are appended to the shared list behind the adapter, and the recycler is built lazily on the
 * first response. A pull-down refresh clears that list and requests again. The back button closes
 * the screen, the right button opens login or the earn-feather page depending on a stored login
 * flag, and tapping an item child opens that product's detail.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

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

    /**
     * Backing list handed to the adapter; refresh clears it and updateListView appends to it, so
     * items pile up unless it is cleared first.
     */
    public List<FeatherProductBean.Productean> list = new ArrayList<>();
    public FeatherProductBean productBean;
    public LinearLayoutManager layoutManager;
    public FeatherProductItemNewAdapter adapter;
    /**
     * Products from the latest response; may be null or empty.
     */
    public List<FeatherProductBean.Productean> productList;

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // A missing "is_login" flag counts as false, so users without a stored flag are
                // sent to login.
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                } else {
                    Navigator.toEarnFeather(this);
                }
                break;
        }
    }

    @Override
    public void initData() {
        // initRefresh runs first so the header and listener exist before the response arrives.
        initRefresh();
        loadData();
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
       
        recycler.setLayoutManager(layoutManager);

        // The cast relies on the recycler's default animator; with change animations off, rebound
        // rows are redrawn without a crossfade.
        SimpleItemAnimator animator = (SimpleItemAnimator) recycler.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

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
                com.socks.library.KLog.d("tag", new Object[]{"tag"});
                // Position indexes the same list the adapter was built over, so it matches the
                // tapped row.
                Navigator.toProductDetail(mContext, list.get(position).getId(), list.get(position).getTitle());
            }
        });
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        String params = ApiClient.buildParams(map);
        ApiClient.getService().getCatList(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<FeatherProductBean>>() {
            @Override
            public void onSuccess(ApiResponse<FeatherProductBean> data) {
                productBean = data.getReturn_data();
                // A null payload leaves the list and the refresh indicator as they were.
                if (productBean != null) {
                    productList = productBean.getList();

                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    updateListView();
                }
            }
        });
    }

    private void updateListView() {
        // Built on the first response only; later responses reuse this adapter.
        if (adapter == null) {
            initRecycler();
        }
        // After a refresh has cleared the list, an empty or missing result keeps the recycler
        // hidden.
        if (productList == null || productList.isEmpty()) {
            recycler.setVisibility(View.GONE);

        } else {
            recycler.setVisibility(View.VISIBLE);
            // Appends: with 5 items shown and 5 returned, the list holds 10, but a refresh clears
            // it first, so the result is just the 5 new items.
            list.addAll(productList);
            adapter.setNewData(list);
        }
    }

    private void initRefresh() {
        // 设置刷新样式
        XnClassicsHeader classicsHeader = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        // Only pull-down refresh is enabled; there is no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        // 下拉刷新的监听
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying first removes old rows before the new request. The adapter is
            // null if no response has arrived yet.
            list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            loadData();

        });


    }


}
