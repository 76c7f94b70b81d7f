/*
 * Shows the user's collected cooperation records as a paged list, with pull-to-refresh and an
 * empty-state panel. lazyLoad and both refresh paths go through loadCooperateList, which sends the
 * current page number to the collection-record service. It then handles the reply on the main
 * thread. Page 1 replaces the adapter's data, while later pages are appended. The adapter's
 * load-more listener advances page, and pull-to-refresh resets it to 1. An EmptyEvent from the
 * event bus can switch the visible fragment to its empty panel.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.model.EmptyEvent;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CooperateCollectionItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectCooperateListFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;


    /**
     * isRefreshing is true from the pull gesture until a reply arrives. While it is true, the
     * list's touch listener swallows touches.
     */
    public LinearLayoutManager layoutManager;
    public boolean isRefreshing;
    public CooperateCollectionItemAdapter adapter;

    public static MyCollectCooperateListFragment newInstance() {
        return new MyCollectCooperateListFragment();
    }

    /**
     * This same list instance is handed to the adapter on creation and again by setNewData on page
     * 1. Clearing it on refresh therefore empties what the adapter shows.
     */
    public List<CooperateAllBean.CooperateBean> allItems = new ArrayList<>();
    /**
     * The 1-based page sent with the next request; load-more raises it and pull-to-refresh resets
     * it to 1.
     */
    public int page = 1;

    // 保存当前页的item
    public List<CooperateAllBean.CooperateBean> pageItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh;
    }


    @Override
    public void lazyLoad() {
        loadCooperateList();
    }

    /**
     * Each call fetches exactly the page held in page at the moment of the call. The subscription
     * is tied to this fragment's lifecycle through AutoDispose, so it is disposed with the
     * fragment.
     */
    private void loadCooperateList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        KLog.i("tag", map.toString());
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getMyCollectionRecord(sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<CooperateAllBean>>() {
            @Override
            public void onSuccess(ApiResponse<CooperateAllBean> dataApiResponse) {
                // The views may already be nulled by unbind when a late reply arrives, so the
                // refresh state is only closed if the layout is still bound.
                if (smartRefreshLayout != null) {
                    isRefreshing = false;
                    smartRefreshLayout.finishRefresh();
                }
                List<CooperateAllBean.CooperateBean> pList = dataApiResponse.getReturn_data().getList();
                // Page 1 with items: all shown data is replaced. If fewer than 10 items came back
                // (for example 7), load-more is ended straight away. Page 1 with null or no items
                // shows the empty panel instead of the list.
                if (1 == page) {
                    if (pList != null && !pList.isEmpty()) {
                        updateItems(pList);
                        adapter.setNewData(allItems);
                        if (adapter.getData().size() < 10)
                            adapter.loadMoreEnd();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        TextView tv_empty = (TextView) ll_empty.findViewById(R.id.tv_empty);
                        tv_empty.setText("空空如也~");
                        ImageView iv_empty = (ImageView) ll_empty.findViewById(R.id.iv_empty);
                        iv_empty.setImageResource(R.mipmap.icon_empty_article);

                        mRecyclerView.setVisibility(View.GONE);

                    }

                } else {
                    // Later pages: a non-empty reply closes the current load-more and appends that
                    // page. An empty or null reply ends load-more, so the listener stops firing.
                    if (pList != null && pList.size() > 0) {
                        updateItems(pList);
                        adapter.loadMoreComplete();
                        adapter.addData(pageItems);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }


            }
        });


    }

    /**
     * pageItems always becomes a copy of the latest reply. allItems is rebuilt from it only on
     * page 1, so later pages reach the adapter through addData(pageItems) alone.
     */
    private void updateItems(List<CooperateAllBean.CooperateBean> pList) {
        pageItems.clear();
        pageItems.addAll(pList);
        if (page == 1) {
            allItems.clear();
            allItems.addAll(pageItems);
        }
    }

    @Override
    public void initView() {
        // The recycler must be set up first, because initRefreshLayout uses the adapter it
        // creates.
        initRecyclerView();
        initRefreshLayout();
    }


    private void initLoadMore() {

        // Passing mRecyclerView lets the adapter trigger loading when that list scrolls near its
        // end. Each trigger moves page forward by one before fetching.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadCooperateList();

        }, mRecyclerView);

    }


    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
         adapter = new CooperateCollectionItemAdapter(allItems);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Marks the list as having a fixed size for the RecyclerView.
        mRecyclerView.setHasFixedSize(true);
        initLoadMore();


    }

    private void initRefreshLayout() {
        XnClassicsHeader xnClassicsHeader = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(xnClassicsHeader);
        // Paging at the bottom is handled by the adapter's load-more listener, so the refresh
        // layout's own load-more is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying first empties the visible list before page 1 is requested
            // again. The onSuccess handler later clears isRefreshing.
            allItems.clear();
            page = 1;
            isRefreshing = true;
            adapter.notifyDataSetChanged();

            loadCooperateList();

        });
        // swallow touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            // Returning true consumes the event, so taps and scrolls on the list are ignored
            // during a refresh.
            if (isRefreshing) {
                return true;
            } else return false;
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyEvent(EmptyEvent event) {

        // Only the fragment currently visible to the user reacts; other fragments receiving the
        // same event keep their lists.
        if (getUserVisibleHint()) {


            KLog.i("tag", "空空如也 ");
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            TextView tv_empty = (TextView) ll_empty.findViewById(R.id.tv_empty);
            tv_empty.setText("空空如也~");
            ImageView iv_empty = (ImageView) ll_empty.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.icon_empty_article);

        }


    }


}
