/*
 * Shows a paged list of cooperation posts for the user whose id arrives as the "catid" argument,
 * fetched from getMyPostRecord. initData wires the pull-to-refresh header and builds the adapter,
 * and lazyLoad issues the first request; the adapter must exist first because every response
 * updates it. Pull-to-refresh resets page to 1 and reloads, while the adapter's load-more callback
 * increments page and reloads. loadData folds filterBean into the filter fields, sends page and
 * uid, then replaces the list on page 1 or appends on later pages. Event-bus handlers scroll to
 * the top or trigger a refresh, with a new filter when one arrives.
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
import com.beltadex.niaogebiji.module.adapter.CooperateHomeItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateFilterBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.model.NoteHolder;
import app.model.MarkerEvent;
import app.model.ScrollTopEvent;
import app.client.main.module.event.CooperateFilterEvent;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCooperateListFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    public CooperateHomeItemAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter; a refresh clears it and a page-1 response refills it.
     */
    public List<CooperateAllBean.CooperateBean> items = new ArrayList<>();
    /**
     * onCreate overwrites this with the "catid" argument, which loadData sends as uid.
     */
    public String userId = "63";
    public String catId;
    /**
     * True from the start of a refresh until the request finishes; the touch listener returns it,
     * so the list consumes touches meanwhile.
     */
    public boolean refreshing;
    /**
     * One-based page number: load-more increments it and a refresh resets it to 1.
     */
    public int page = 1;
    public String industryIds = "";
    public String areaIds = "";
    public String sortType = "2";
    public String chainName = "";
    /**
     * Holds only the rows of the latest response; later pages append exactly these to the adapter.
     */
    public List<CooperateAllBean.CooperateBean> pageBeans = new ArrayList<>();
    public CooperateFilterBean filterBean;
    /**
     * These builders are reused across calls and emptied with setLength(0) before each rebuild.
     */
    public StringBuilder industryBuilder = new StringBuilder();
    public StringBuilder areaBuilder = new StringBuilder();
    public StringBuilder sortBuilder = new StringBuilder();

    @Override
    public void initData() {
        // Relies on arguments having been set, as newInstance does.
        catId = getArguments().getString("catid");
        initRefresh();
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperate_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public CooperateFilterBean getFilterBean() {
        return filterBean;
    }


    public void setFilterBean(CooperateFilterBean filterBean) {
        this.filterBean = filterBean;
    }

    public static UserCooperateListFragment newInstance(String catid, String chainName) {
        UserCooperateListFragment f = new UserCooperateListFragment();
        Bundle b = new Bundle();
        b.putString("catid", catid);
        b.putString("chainName", chainName);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("catid");
    }

    private void initLoadMore() {
        // The adapter calls this when the list nears its end; the response for the new page is
        // appended in onSuccess.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, mRecyclerView);
    }

    /**
     * Joins the selected ids with commas, e.g. industries with ids 3 and 7 give "3,7," and then
     * "3,7". A null bean, or one with both lists empty, clears both fields. If only one list is
     * empty, that field keeps its previous value. sortType takes the first sort entry and
     * otherwise stays unchanged.
     */
    private void applyFilter(CooperateFilterBean bean) {
        if (bean == null || (bean.getIndustrys().isEmpty() && bean.getAreas().isEmpty())) {
            industryIds = "";
            areaIds = "";
        } else {
            industryBuilder.setLength(0);
            areaBuilder.setLength(0);
            sortBuilder.setLength(0);
            if (!bean.getIndustrys().isEmpty()) {
                for (CooperateTopBean topBean : bean.getIndustrys()) {
                    industryBuilder.append(topBean.getId()).append(",");
                }
                // The isEmpty check guarantees at least one trailing comma, so length - 1 is never
                // negative.
                industryIds = industryBuilder.substring(0, industryBuilder.length() - 1);
            }
            if (!bean.getAreas().isEmpty()) {
                for (CooperateTopBean topBean : bean.getAreas()) {
                    areaBuilder.append(topBean.getId()).append(",");
                }
                areaIds = areaBuilder.substring(0, areaBuilder.length() - 1);
            }
        }
        if (bean != null && !bean.getSort().isEmpty()) {
            sortType = bean.getSort().get(0);
        }
    }

    private void loadData() {
        applyFilter(filterBean);
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("uid", userId);
        KLog.i("tag", params.toString());
        // buildParams turns the map into the single key string the service method takes.
        String key = ApiClient.buildParams(params);
        ApiClient.getService().getMyPostRecord(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    refreshing = false;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CooperateAllBean> response) {
                        //刷新完成
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // The list may be null; both branches below treat null like an empty list.
                        List<CooperateAllBean.CooperateBean> items = response.getReturn_data().getList();
                        if (1 == page) {
                            if (items != null && !items.isEmpty()) {
                                updateItems(items);
                                adapter.setNewData(UserCooperateListFragment.this.items);
                                // A first page with fewer than 10 rows is taken to be the last
                                // page, e.g. 7 rows stop further load-more.
                                if (adapter.getData().size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                //显示空白页
                                ll_empty.setVisibility(View.VISIBLE);
                                ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("没有找到相关数据~");
                                ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // Later page: load-more is marked complete, then the rows of this
                            // response are appended.
                            if (items != null && items.size() > 0) {
                                updateItems(items);
                                adapter.loadMoreComplete();
                                adapter.addData(pageBeans);
                            } else {
                                // An empty later page ends load-more; page keeps its incremented
                                // value.
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }


    /**
     * pageBeans is always replaced; items is replaced only for page 1.
     */
    private void updateItems(List<CooperateAllBean.CooperateBean> items) {
        pageBeans.clear();
        pageBeans.addAll(items);
        if (page == 1) {
            UserCooperateListFragment.this.items.clear();
            UserCooperateListFragment.this.items.addAll(pageBeans);
        }
    }


    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Paging is driven by the adapter's load-more, so the layout's own load-more is switched
        // off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the request shows an empty list until the first page
            // arrives.
            items.clear();
            page = 1;
            refreshing = true;
            adapter.notifyDataSetChanged();
            loadData();
        });
        // Swallow touches while a refresh is running
        mRecyclerView.setOnTouchListener((v, event) -> refreshing);
    }

    /**
     * Fills items with ten beans carrying fixed titles, with distinct text for the first two, and
     * hands the list to the adapter.
     */
    private void fillMockData() {
        items.clear();
        for (int i = 0; i < 10; i++) {
            CooperateAllBean.CooperateBean bean = new CooperateAllBean.CooperateBean();
            if (i == 0) {
                bean.setProvide_title("另有各类游戏行业的");
                bean.setNeed_title("kjjljlklkjljlkjlkjjh喝酒睡觉好快活");
            } else if (i == 1) {
                bean.setProvide_title(i + "具体详情推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化游戏行业的推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化");
                bean.setNeed_title(i + "具体详情推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化游戏行业的推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化推广媒体渠道多样化");
            } else {
                bean.setProvide_title(i + "具体详情，巴拉巴拉。推广媒体渠道多样化，效果好，质量优，欢迎合作。另有各类游戏行业的资源，包括360、头条、百度的渠道开户");
                bean.setNeed_title(i + "我是是啥的拉开距离靠捡垃圾聚隆科技看拉开距离就我是是啥的拉开距离靠捡垃圾聚隆科技看拉开距离就我是是啥的拉开距离靠捡垃圾聚隆科技看拉开距离就我是是啥的拉开距离靠捡垃圾聚隆科技看拉开距离就我是是啥的拉开距离靠捡垃圾聚隆科技看拉开距离就");
            }
            items.add(bean);
        }
        adapter.setNewData(items);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CooperateHomeItemAdapter(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Fixed size lets RecyclerView skip re-measuring itself when item contents change.
        mRecyclerView.setHasFixedSize(true);
        // Must follow adapter creation, since the load-more listener is set on the adapter.
        initLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchEvent(NoteHolder event) {
        // Only the fragment visible to the user reacts, so sibling pages do not all reload.
        if (getUserVisibleHint()) {
            KLog.d("tag", "我是热搜界面，我刷新了");
            mRecyclerView.scrollToPosition(0);
            // autoRefresh fires the refresh listener, which resets page and calls loadData.
            smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotArticleEvent(MarkerEvent event) {
        // Null when the views are not bound at the time the event arrives.
        if (mRecyclerView != null) {
            KLog.i("tag", "我是热文，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(CooperateFilterEvent event) {
        if (getUserVisibleHint()) {
            KLog.i("tag", "找合作点击了筛选，刷新界面");
            // Stored before autoRefresh so that the next loadData applies it through applyFilter.
            filterBean = event.getFilterBean();
            smartRefreshLayout.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTopEvent(ScrollTopEvent event) {
        // Unlike the other handlers, this scrolls without checking visibility.
        mRecyclerView.scrollToPosition(0);
    }
}
