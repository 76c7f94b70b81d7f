/*
 * Shows one category's cooperation-channel list as pages fetched from the API, with
 * pull-to-refresh and adapter-driven load-more. Refresh and filter paths reset `page` to 1 and
 * clear `items` before `loadData` runs; load-more increments `page` first, and a failed later page
 * rolls it back. Filters arrive through `applyFilter` or an EventBus event, rewrite `catId` and
 * `sort`, and are kept in a static map that `loadData` reads to choose the sort sent. `refreshing`
 * is shared between the refresh callback and a touch listener so the list ignores touches until a
 * response or failure arrives.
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
import com.beltadex.niaogebiji.module.adapter.ChannelHomeItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.beltadex.niaogebiji.module.bean.CooperateChannelFilterBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.ChannelFilterEvent;
import app.model.ContentHolder;
import app.client.main.module.event.HotArticleTopEvent;
import app.model.NoteHolder;
import app.model.ScrollTopEvent;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    /**
     * Backing list handed to the adapter, so refresh clears it in place and page 1 adds to it
     * directly.
     */
    public List<CooperateChannelBean.ListBean> items = new ArrayList<>();
    public String sort;
    public String catId;
    public String position;
    public LinearLayoutManager layoutManager;
    public ChannelHomeItemAdapter adapter;
    public int page = 1;
    public boolean refreshing;
    /**
     * Holds only the most recent page, replaced on each successful response.
     */
    public List<CooperateChannelBean.ListBean> pageItems = new ArrayList<>();
    public CooperateChannelFilterBean filterBean;
    public int loadCount;
    public XnClassicsHeader header;
    public StringBuilder channelIds = new StringBuilder();
    public StringBuilder sortValues = new StringBuilder();
    /**
     * Static, so it is shared by every instance; `saveFilter` clears it before inserting, leaving
     * at most one entry.
     */
    public static HashMap<String, CooperateChannelFilterBean> filterBeans = new HashMap<>();

    /**
     * The sort sent is the fragment's `sort` unless a saved filter exists for the current `catId`;
     * then only the filter's first sort value is used, even though `sort` holds all of them
     * comma-joined. The request parameters are passed through `ApiClient.buildParams` and the call
     * is disposed with the fragment's lifecycle.
     */
    private void loadData() {
        String selectedSort = this.sort;
        if (null != filterBeans && null != filterBeans.get(catId)) {
            CooperateChannelFilterBean bean = filterBeans.get(catId);
            if (null != bean && !bean.getSort().isEmpty()) {
                selectedSort = bean.getSort().get(0);
            }
        }
        Map<String, String> values = new HashMap<>();
        values.put("page", "" + page);
        values.put("cat_id", catId);
        values.put("sort", selectedSort);
        KLog.i("tag", values.toString());
        String sign = ApiClient.buildParams(values);
        ApiClient.getService().getZchnList(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateChannelBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<CooperateChannelBean> bean) {
                        // Stores the response time in whole seconds, since milliseconds are
                        // divided by 1000.
                        SPUtils.getInstance().put("zchn_last_time", "" + System.currentTimeMillis() / 1000);
                        loadCount++;
                        // The refresh flag is cleared only when the layout is still bound, keeping
                        // the touch listener from blocking scrolling after a response.
                        if (null != smartRefreshLayout) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        List<CooperateChannelBean.ListBean> list = bean.getReturn_data().getList();
                        // Page 1 means a refresh, filter or first load, so `items` was already
                        // cleared and the adapter is given the full list again.
                        if (1 == page) {
                            //如果第一页没得到数据，显示空布局
                            if (null != list && !list.isEmpty()) {
                                addPageItems(list);
                                adapter.setNewData(items);
                                // A first page of fewer than 10 rows is treated as the whole
                                // result, so load-more is turned off immediately.
                                if (adapter.getData().size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                                // Same condition as `onChannelRefreshEvent`: only the fragment at
                                // position "0" for a user whose count is not "0" gets the
                                // "channel" header type.
                                if ("0".equals(position) && null != AppUtils.getUserInfo() && !"0".equals(AppUtils.getUserInfo().getZchn_num())) {
                                    header.setType("channel");
                                }
                            } else {
                                ll_empty.setVisibility(View.VISIBLE);
                                TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                tv_empty.setText("没有找到相关数据~");
                                ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // For later pages, an empty response ends load-more; otherwise
                            // `addPageItems` leaves `items` untouched and the page is appended
                            // through the adapter.
                            if (null == list || list.size() <= 0) {
                                adapter.loadMoreEnd();
                            } else {
                                addPageItems(list);
                                adapter.loadMoreComplete();
                                adapter.addData(pageItems);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onLoadFailed();
                    }

                    @Override
                    public void showServerError(String code, String message) {
                        super.showServerError(code, message);
                        onLoadFailed();
                    }
                });
    }

    /**
     * On a failed page 1 nothing is rolled back, so the list stays empty after a refresh cleared
     * it. On a later page, `page` is stepped back so the retry fired by `loadMoreFail` asks for
     * the same page; for example, failing on page 3 leaves `page` at 2 until the listener raises
     * it again.
     */
    private void onLoadFailed() {
        if (null != smartRefreshLayout) {
            refreshing = false;
            smartRefreshLayout.finishRefresh();
        }
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }


    private void initLoadMore() {
        // Increments before loading, which is why `onLoadFailed` must decrement on failure.
        adapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadData();
        }, mRecyclerView);
    }

    private void addPageItems(List<CooperateChannelBean.ListBean> list) {
        pageItems.clear();
        pageItems.addAll(list);
        // Only page 1 copies into `items`; later pages reach the adapter through `addData`
        // instead, so they are not added twice here.
        if (page == 1) {
            items.addAll(pageItems);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by `newInstance`; keys must match those written there.
        Bundle arguments = getArguments();
        catId = arguments.getString("catid");
        sort = arguments.getString("sort");
        position = arguments.getString("position");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperate_list;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initView() {
        // The refresh listener uses `adapter` only when it fires, so building the adapter
        // afterwards in `initRecyclerView` is fine.
        initRefresh();
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over `items` itself, so clearing `items` and calling
        // `notifyDataSetChanged` empties the visible list.
        adapter = new ChannelHomeItemAdapter(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initLoadMore();
    }

    private void initRefresh() {
        header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Load-more is handled by the adapter's listener, so the layout's own footer loading is
        // switched off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets state before the request so the response is treated as page 1 and the stale
            // rows disappear at once.
            items.clear();
            page = 1;
            refreshing = true;
            adapter.notifyDataSetChanged();
            loadData();
        });
        // Consuming every touch while `refreshing` is true stops the user scrolling the list
        // during a refresh.
        mRecyclerView.setOnTouchListener((v, event) -> {
            //如果正在刷新,返回true，拦截滑动事件
            if (refreshing) {
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    public void applyFilter(CooperateChannelFilterBean filterBean) {
        this.filterBean = filterBean;
        saveFilter(filterBean);
        KLog.i("tag", "找合作点击了筛选，刷新界面");
        // `autoRefresh` runs the refresh listener, which resets paging and reloads with the filter
        // just saved.
        smartRefreshLayout.autoRefresh();
        mRecyclerView.scrollToPosition(0);
    }

    private void saveFilter(CooperateChannelFilterBean filterBean) {
        if (null == filterBean) {
            return;
        }
        // When both channels and sorts are empty, nothing changes: the previous `catId`, `sort`
        // and saved filter stay in effect.
        if (!filterBean.getChannels().isEmpty() || !filterBean.getSort().isEmpty()) {
            channelIds.setLength(0);
            sortValues.setLength(0);

            if (!filterBean.getChannels().isEmpty()) {
                for (CooperateTopBean channel : filterBean.getChannels()) {
                    // Each id gets a trailing comma, and the last one is cut off below; ids 3 and
                    // 7 give "3,7," and then `catId` becomes "3,7". With no channels, `catId`
                    // keeps its old value.
                    channelIds.append(channel.getId()).append(",");
                }
                catId = channelIds.substring(0, channelIds.length() - 1);
            }
            if (!filterBean.getSort().isEmpty()) {
                for (String sort : filterBean.getSort()) {
                    sortValues.append(sort).append(",");
                }
                sort = sortValues.substring(0, sortValues.length() - 1);
            }
            //只保留当前分类的筛选条件
            filterBeans.clear();
            // Keyed by the possibly rewritten `catId`, which is the key `loadData` looks up next.
            filterBeans.put(catId, filterBean);
        }
    }

    public static ChannelListFragment newInstance(String catid, String sort, String position) {
        ChannelListFragment fragment = new ChannelListFragment();
        Bundle args = new Bundle();
        args.putString("catid", catid);
        args.putString("sort", sort);
        args.putString("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchEvent(NoteHolder event) {
        // Only the fragment whose visible hint is set reacts, so hidden pages don't refresh.
        if (getUserVisibleHint()) {
            KLog.d("tag", new Object[]{"我是热搜界面，我刷新了"});
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotArticleEvent(HotArticleTopEvent event) {
        // Guards against the event arriving before the views are bound.
        if (null != mRecyclerView) {
            KLog.i("tag", "我是热文，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTopEvent(ScrollTopEvent event) {
        mRecyclerView.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelFilterEvent(ChannelFilterEvent filterEvent) {
        // Same steps as `applyFilter`, limited to the visible fragment and taking the filter from
        // the event.
        if (getUserVisibleHint()) {
            KLog.i("tag", "找渠道点击了筛选，刷新界面");
            this.filterBean = filterEvent.getChannelFilter();
            saveFilter(filterBean);
            smartRefreshLayout.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelRefreshEvent(ContentHolder event) {
        // Refreshes only when the event content is "channel" and the same position and user-count
        // checks as the header type pass.
        if ("0".equals(position) && "channel".equals(event.getContent()) && getUserVisibleHint()
                && null != AppUtils.getUserInfo() && !"0".equals(AppUtils.getUserInfo().getZchn_num())) {
            smartRefreshLayout.autoRefresh();
        }
    }

}
