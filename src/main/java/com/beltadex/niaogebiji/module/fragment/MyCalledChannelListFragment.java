/*
 * Shows a paged, pull-to-refresh list of channel contact records fetched from the API service by
 * page number, with an empty panel when the first page has no items. initView sets up the refresh
 * layout and then the RecyclerView and adapter. lazyLoad makes the first request, pull-to-refresh
 * resets to page 1 and reloads, and the adapter's load-more callback advances page. Each response
 * goes through updateDataList, which keeps the latest page in pageData and, on page 1, adds it to
 * dataList, the adapter's list. The shared refreshing flag blocks list touches while a refresh
 * runs.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.ChannelContactItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.model.NoteHolder;
import app.client.core.module.event.BackToTopEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCalledChannelListFragment extends BaseFragment {

    public LinearLayoutManager layoutManager;
    /**
     * Built in initRecyclerView over dataList and null until initView runs, so loadData's callback
     * and the refresh listener depend on initView having run first.
     */
    public ChannelContactItemAdapter adapter;
    /**
     * Assigned by the generated _ViewBinding class and set back to null by its unbind, which is
     * why the async callback and event handlers check views for null.
     */
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    public String catId;
    public String sortType;
    /**
     * List handed to the adapter's constructor and again to setNewData; pull-to-refresh clears it
     * and updateDataList fills it from page 1.
     */
    public List<CooperateChannelBean.ListBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent to the API; load-more increments it before requesting and refresh
     * resets it to 1.
     */
    public int page = 1;
    /**
     * True from the start of a pull-to-refresh until the request finishes; while true the touch
     * listener consumes every list touch.
     */
    public boolean refreshing;
    /**
     * Holds only the most recently received page; it is replaced on each updateDataList call and
     * appended to the adapter for pages after the first.
     */
    public List<CooperateChannelBean.ListBean> pageData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperate_my_record;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Requests the current page on an IO thread and handles the result on the main thread. The
     * request is built from a map holding only the page number as a string, e.g. page 3 gives
     * {page=3}. AutoDispose ties the subscription to this fragment's lifecycle so callbacks stop
     * once the matching end event is reached.
     */
    private void loadData() {
        Map map = new HashMap();
        map.put("page", page + "");
        KLog.i("tag", map.toString());
        String json = ApiClient.buildParams(map);
        ApiClient.getService().getMyContactZchn(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (smartRefreshLayout != null) {
                        refreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateChannelBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CooperateChannelBean> result) {
                        // Ends the refresh as soon as data arrives, before the list is rebuilt.
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        List<CooperateChannelBean.ListBean> list = result.getReturn_data().getList();
                        if (1 == page) {
                            if (list != null && !list.isEmpty()) {
                                updateDataList(list);
                                adapter.setNewData(dataList);
                                // A first page with fewer than 10 items is taken as the whole
                                // result: e.g. 7 items makes loadMoreEnd stop further load-more
                                // calls, while 10 or more leaves load-more active for page 2.
                                if (adapter.getData().size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            }else{
                                // Null or empty first page: shows the empty panel with its text
                                // and icon and hides the list.
                                ll_empty.setVisibility(View.VISIBLE);
                                TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                tv_empty.setText("没有找到相关数据~");
                                ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // For page 2 and on, updateDataList only fills pageData, so
                            // addData(pageData) is what appends the new rows; loadMoreComplete
                            // first resets the adapter's loading state so a later scroll can
                            // request another page.
                            if (list != null && list.size() > 0) {
                                updateDataList(list);
                                adapter.loadMoreComplete();
                                adapter.addData(pageData);
                            } else {
                                // An empty later page means no more data, so loadMoreEnd stops
                                // further page requests; page keeps its incremented value.
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // The refresh listener set up first reads adapter only when it fires, by which time
        // initRecyclerView has created it.
        initRefreshLayout();
        initRecyclerView();
    }

    private void initLoadMore() {
        // Fires when the list nears its end; page is incremented before the request so loadData
        // asks for the following page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, mRecyclerView);
    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置适配器
        adapter = new ChannelContactItemAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Must follow adapter creation because the listener is registered on the adapter.
        initLoadMore();
    }

    private void initRefreshLayout() {
        //经典刷新头
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Paging is driven by the adapter's load-more listener, so the refresh layout's own
        // load-more is off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears rows and resets to page 1 before loading, so the page-1 branch of
                // loadData rebuilds the list from an empty dataList; notifyDataSetChanged shows
                // the cleared list meanwhile.
                dataList.clear();
                page = 1;
                refreshing = true;
                adapter.notifyDataSetChanged();
                loadData();
            }
        });
        //刷新过程中屏蔽列表触摸
        mRecyclerView.setOnTouchListener((v, event) -> {
            // Returning true consumes the event so the list neither scrolls nor takes taps; false
            // lets normal handling continue.
            if (refreshing) {
                return true;
            }
            return false;
        });
    }

    /**
     * Packs the arguments into a Bundle so they survive fragment recreation; onCreate reads
     * "catid" back.
     */
    public static MyCalledChannelListFragment newInstance(String catId, String chainName) {
        MyCalledChannelListFragment fragment = new MyCalledChannelListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catId);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set, as newInstance does; getArguments() returns null for a fragment
        // created without them and this line would throw.
        catId = getArguments().getString("catid");
        sortType = getArguments().getString("sort");
    }


    @Override
    public void lazyLoad() {
        loadData();
    }

    /**
     * Copies vals into pageData and, only for page 1, appends them to dataList. E.g. after a
     * refresh clears dataList, a page-1 response of 10 items leaves both lists holding those 10; a
     * page-2 response changes only pageData.
     */
    private void updateDataList(List<CooperateChannelBean.ListBean> vals) {
        pageData.clear();
        pageData.addAll(vals);
        if (page == 1) {
            dataList.addAll(pageData);
        }
    }


    /**
     * On a NoteHolder event, only the fragment visible to the user scrolls to the top and calls
     * autoRefresh, which runs the onRefresh listener above and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchRefresh(NoteHolder noteHolder) {
        if (getUserVisibleHint()) {
            KLog.d("tag", "我是热搜界面，我刷新了");
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotArticleEvent(BackToTopEvent holder) {
        // Null once the binding has been unbound, since event delivery can outlast the fragment's
        // views.
        if (mRecyclerView != null) {
            KLog.i("tag", "我是热文，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }


}
