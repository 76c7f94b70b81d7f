/*
 * Fetches the mall product list and shows it as a vertical list inside a nested scroll view, or
 * shows an empty-state panel when the list is null or empty. The fragment reports lazy loading to
 * BaseFragment, whose initData hook starts the request. A successful response stores the bean and
 * its list, then refreshView builds the RecyclerView on first use and switches between the list
 * and the empty panel. productItems is shared state: it backs the adapter, and child-click
 * handling reads it by position.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.FeatherProductItemAdapter;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.widget.MyNestedScrollView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.net.client.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatherProductFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    public MyNestedScrollView scrollView;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    public LinearLayoutManager layoutManager;
    public FeatherProductItemAdapter adapter;
    public List<FeatherProductBean.Productean> productList;
    /**
     * Handed to the adapter when it is created and read again on clicks, so the same list instance
     * must be kept; each refresh appends to it.
     */
    public List<FeatherProductBean.Productean> productItems = new ArrayList<>();
    public FeatherProductBean productBean;

    @Override
    public int getLayoutId() {
        return R.layout.firtst_feather_product;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Packs both strings into the arguments Bundle under the keys "chainId" and "chainName".
     */
    public static FeatherProductFragment newInstance(String chainId, String chainName) {
        FeatherProductFragment fragment = new FeatherProductFragment();
        Bundle args = new Bundle();
        args.putString("chainId", chainId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The outer scroll view takes nested scrolling while the RecyclerView turns its own off,
        // so the whole page scrolls as one.
        scrollView.setNestedScrollingEnabled(true);
    }

    @Override
    public void initData() {
        requestProducts();
    }

    private void requestProducts() {
        // The map is empty, so the request carries only what buildParams itself adds.
        Map<String, String> map = new HashMap<>();
        String requestDataString = ApiClient.buildParams(map);
        ApiClient.getService()
                .getMallList(requestDataString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FeatherProductFragment.this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FeatherProductBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<FeatherProductBean> response) {
                        productBean = response.getReturn_data();
                        // A null return_data leaves the views untouched; neither the list nor the
                        // empty panel is shown.
                        if (productBean != null) {
                            productList = productBean.getList();
                            refreshView();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The cast relies on the RecyclerView's default animator being a SimpleItemAnimator;
        // turning off change animations stops rows flashing when they are updated.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        adapter = new FeatherProductItemAdapter(productItems);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener((adapter, view, i) -> {});


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.d("tag", new Object[]{"tag"});
                // position indexes productItems, the adapter's own data, so the id and title
                // belong to the tapped row.
                Navigator.toProductDetail(mContext, productItems.get(position).getId(), productItems.get(position).getTitle());
            }
        });

    }

    private void refreshView() {
        // The adapter is null only before the first response, so the RecyclerView is set up once,
        // on the first result and not in initView.
        if (adapter == null) {
            initRecyclerView();
        }
        // A null list and an empty list both take the empty-state branch.
        if (productList != null && !productList.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            // Appends rather than replaces: a first response of 5 items and a second of 3 leave 8
            // rows.
            productItems.addAll(productList);
            adapter.setNewData(productItems);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            // The empty panel's text and icon are set each time this branch runs.
            TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
            tv_empty.setText("暂无内容");
            ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.icon_empty_article);
        }

    }
}
