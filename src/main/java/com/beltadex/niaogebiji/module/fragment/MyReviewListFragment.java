/*
 * Shows a paged, pull-to-refresh list of records fetched through getMyPostRecord. initView sets up
 * the recycler, the adapter and the refresh header, and initData starts the first load. Each load
 * sends the current page number. A response for page 1 replaces the shown list, and a response for
 * a later page is appended, with the adapter's load-more state updated to match. A pull to refresh
 * resets to page 1, and the list ignores touches until the request ends.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CooperateMyCalledItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReviewListFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    //数据列表
    public List<CooperateAllBean.CooperateBean> displayList = new ArrayList<>();

    //适配器
    public CooperateMyCalledItemAdapter adapter;
    /**
     * One-based page number sent with each request. A load-more raises it before the request and a
     * failed load-more lowers it again, so the next attempt asks for the same page.
     */
    public int page = 1;
    /**
     * Set on pull to refresh and cleared when the request succeeds or fails. The touch listener
     * reads it to block touches in the meantime.
     */
    public boolean isRefreshing;
    /**
     * Holds only the most recently received page. setItems clears and reuses it on every load.
     */
    public List<CooperateAllBean.CooperateBean> pageItems = new ArrayList<>();
    public LinearLayoutManager layoutManager;

    public static MyReviewListFragment newInstance(String chainId,String chainName) {
        MyReviewListFragment fragment = new MyReviewListFragment();
        Bundle args = new Bundle();
        args.putString("chainId", chainId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // This layout provides the three views bound by id in the fields above.
        return R.layout.common_refresh;
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefresh();
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "" + page);
        KLog.i("tag", params.toString());
        String param = ApiClient.buildParams(params);
        // The request runs on the io scheduler, and its callbacks run on the main thread. It is
        // tied to this fragment's lifecycle, so it is disposed together with the fragment.
        ApiClient.getService().getMyPostRecord(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CooperateAllBean> model) {
                        // The null check keeps callbacks that arrive after the views are cleared
                        // from touching them. isRefreshing is reset only inside this check.
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }

                        List<CooperateAllBean.CooperateBean> list = model.getReturn_data().getList();
                        if (1 == page) {
                            if (!list.isEmpty()) {
                                setItems(list);
                                adapter.setNewData(displayList);

                                // The first page is treated as the last one when it has fewer than
                                // 10 items. For example, 7 items end load-more, while 10 items let
                                // a scroll to the end ask for page 2.
                                if (adapter.getData().size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.VISIBLE);
                                TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                tv_empty.setText("没有找到相关数据~");
                                ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // On later pages, setItems fills only pageItems, which is then
                            // appended to the adapter. loadMoreComplete lets the next load-more
                            // fire, and an empty or null page ends it.
                            if (list != null && list.size() > 0) {
                                setItems(list);
                                adapter.loadMoreComplete();
                                adapter.addData(pageItems);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // Only load-more failures are rolled back. For example, if page 3 fails,
                        // page returns to 2, so a retry asks for 3 again. A failure on page 1
                        // leaves page unchanged.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setLoadMoreListener() {
        adapter.setOnLoadMoreListener(() -> {
            // Raising page before loadData makes the request ask for the next page.
            page++;
            loadData();
        }, mRecyclerView);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new CooperateMyCalledItemAdapter(displayList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        // This runs after the adapter is created, because it registers the listener on that
        // adapter.
        setLoadMoreListener();

    }

    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());

        smartRefreshLayout.setRefreshHeader(header);
        // The refresh layout's own load-more is turned off, and paging goes through the adapter's
        // listener instead.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The shown list is emptied and redrawn at once, before the request, and the page 1
            // response refills it.
            displayList.clear();
            page = 1;//默认为1
            isRefreshing = true;

            adapter.notifyDataSetChanged();
            loadData();
        });

        // Swallow touches while a refresh is in progress
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (isRefreshing)
                return true;
            return false;
        });
    }

    /**
     * Copies the received page into pageItems. Only on page 1 does it also replace displayList,
     * the list the adapter was given. Later pages are appended through adapter.addData instead.
     */
    private void setItems(List<CooperateAllBean.CooperateBean> list) {
        pageItems.clear();
        pageItems.addAll(list);

        if (page == 1) {
            displayList.clear();
            displayList.addAll(pageItems);
        }
    }

}
