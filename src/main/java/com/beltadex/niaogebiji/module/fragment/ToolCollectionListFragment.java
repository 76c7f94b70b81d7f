/*
 * Shows a vertical list of collected tools fetched from the service and filtered by a category id.
 * The first load comes from lazyLoad. A pull-to-refresh repeats the request with the current
 * cateId, and a PositionLabel event from the event bus sets a new cateId and then repeats it. Each
 * successful response replaces toolList and either hands it to the adapter or installs an empty
 * view when it has no items. The response handler uses the adapter that initRecyclerView creates,
 * so initView has to have run before a response arrives.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.ToolRecommentItemAdapter;
import com.beltadex.niaogebiji.module.bean.ToolBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.uber.autodispose.AutoDispose;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.model.PositionLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolCollectionListFragment extends BaseFragment {
    public ToolBean toolBean;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * The category sent as the only request parameter; it stays "0" until a PositionLabel event
     * replaces it.
     */
    public String cateId = "0";
    public String chainId = "0";
    public ToolRecommentItemAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int page = 1;
    /**
     * The adapter is built on this instance, but onSuccess assigns a new list, so
     * refreshAdapterData must pass the current list to the adapter through setNewData.
     */
    public List<ToolBean> toolList = new ArrayList<>();

    /**
     * Both values go into the arguments bundle; initView reads only chainId back.
     */
    public static ToolCollectionListFragment newInstance(String chainId, String chainName) {
        ToolCollectionListFragment fragment = new ToolCollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", chainId);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool_recommend_list;
    }

    @Override
    public void lazyLoad() {
        requestTools();
    }

    /**
     * Sends only the cate parameter. The call runs on the IO scheduler and delivers on the main
     * thread, and it is disposed with this fragment's lifecycle scope, so onSuccess does not run
     * after that scope ends.
     */
    private void requestTools() {
        Map<String, String> map = new HashMap<>();
        map.put("cate", cateId);
        String json = ApiClient.buildParams(map);
        ApiClient.getService().collectionList(json).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<ToolBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<ToolBean>> response) {
                        com.socks.library.KLog.d("tag", new Object[]{"response " + response.getReturn_code()});
                        // unbind sets this field to null, so a response that arrives after the
                        // views are released skips finishing the refresh.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // A null payload becomes an empty list, which sends refreshAdapterData
                        // into the empty-view branch instead of failing on isEmpty.
                        toolList = response.getReturn_data() != null ? response.getReturn_data() : new ArrayList<>();
                        refreshAdapterData();
                    }
                });
    }

    /**
     * Delivered on the main thread because useEventBus returns true. The label becomes the new
     * category, and the list is reloaded at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChainChangeEvent(PositionLabel label) {
        com.socks.library.KLog.d("tag", new Object[]{"发送请求 " + label.getLabel() + " "});
        cateId = label.getLabel();
        requestTools();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        chainId = getArguments().getString("chainId");
        initRecyclerView();
        initRefreshLayout();
    }

    private void addSampleData() {
        for (int i = 0; i < 4; i++) {
            ToolBean bean = new ToolBean();
            if (i == 0) {
                bean.setMes("我是第一个");
            } else {
                bean.setMes("10月31日，格力电器公告拟修订公司章程，其中，经营范围新增了「研发、制造、销售新能源发电产品、储能系统及充电桩」的内容");
            }
            toolList.add(bean);
        }
        adapter.setNewData(toolList);
    }

    private void bindAdapterToRecyclerView() {
        adapter.bindToRecyclerView(mRecyclerView);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ToolRecommentItemAdapter(toolList);
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        bindAdapterToRecyclerView();
    }

    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        // Clearing the list and notifying the adapter removes the old rows while the request runs.
        // Load-more is disabled, so refresh and the chain event are the only reload triggers.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            toolList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            requestTools();
        });
    }

    /**
     * A non-empty list replaces the adapter data. An empty one inflates the empty layout without a
     * parent, sets it as the adapter's empty view and fills in its message text.
     */
    private void refreshAdapterData() {
        if (!toolList.isEmpty()) {
            adapter.setNewData(toolList);
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_empty, null);
            adapter.setEmptyView(view);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText("没有我收藏工具哦～");
        }

    }

}
