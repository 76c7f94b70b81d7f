/*
 * Shows a paged list of cooperation posts for one category, fetched from the server with filter,
 * sort and keyword parameters. onCreate reads the category ID and position from the arguments
 * built by newInstance. initView then sets up the pull-to-refresh header and the recycler with its
 * adapter, and initData requests the first page. Pull-down, filter changes and several bus events
 * call autoRefresh, whose listener resets page to 1 and calls loadData. Load-more raises page and
 * calls loadData; the response handler replaces the list on page 1, appends on later pages and
 * steps page back on a failed later page.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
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
import com.beltadex.niaogebiji.module.adapter.CooperateHomeItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateFilterBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.ContentHolder;
import app.model.LoginEvent;
import app.model.NoteHolder;
import app.client.main.module.event.HotArticleTopEvent;
import app.model.ScrollTopEvent;
import app.client.main.module.event.CooperateFilterEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CooperateListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Passed to the adapter's constructor and to setNewData; page 1 responses rebuild it in place.
     */
    public List<CooperateAllBean.CooperateBean> dataList = new ArrayList<>();//列表数据
    public CooperateHomeItemAdapter adapter;
    /**
     * onCreate overwrites this with the "catid" argument, which is sent as the topbar parameter.
     */
    public String catId = "63";//分类ID
    public LinearLayoutManager layoutManager;
    /**
     * Reset to 1 by a refresh, raised by load-more, and lowered again when a later page fails.
     */
    public int page = 1;//分页
    public String industryIds = "";//行业筛选ID
    public String areaIds = "";//区域筛选ID
    /**
     * Keeps its value until a filter bean carries a sort entry; updateList also reads it to set
     * each bean's new-to-old flag.
     */
    public String sortType = "2";//发布时间筛选ID
    public String keyword = "";//搜索关键词
    /**
     * Set by applyFilter or onFilterEvent and turned into industryIds, areaIds and sortType at the
     * start of each loadData; null means no industry or area filter.
     */
    public CooperateFilterBean filterBean;
    /**
     * Counts successful responses and is only written to the log.
     */
    public int requestNum;
    /**
     * True from the start of a pull-down refresh until its response or error arrives; while true
     * the recycler's touch listener consumes every touch.
     */
    public boolean refreshing;
    /**
     * A value of "0" marks the first category, which alone may change the header type or refresh
     * on a "coo" event.
     */
    public String position;

    public XnClassicsHeader header;

    /**
     * Holds the latest response page after its flags are set; pages after the first reach the
     * adapter through this list.
     */
    public List<CooperateAllBean.CooperateBean> tempList = new ArrayList<>();
    /**
     * Reused buffers that are emptied at the start of each filter rebuild instead of being
     * allocated per request.
     */
    public StringBuilder industryBuilder = new StringBuilder();
    public StringBuilder areaBuilder = new StringBuilder();
    public StringBuilder chainBuilder = new StringBuilder();

    private void loadData() {
        // Must run before the map is built so the parameters reflect the latest filter.
        updateFilterParams(filterBean);
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("topbar", catId);
        params.put("industry", industryIds);
        params.put("area", areaIds);
        params.put("sort", sortType + "");//1最新，2默认
        params.put("keyword", keyword);
        KLog.i("tag", params.toString() + " request_num " + requestNum);
        String json = ApiClient.buildParams(params);
        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // can touch the views directly.
        ApiClient.getService().getListV2(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateAllBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<CooperateAllBean> response) {
                        // Stored as whole seconds, e.g. 12345678 ms is saved as "12345".
                        SPUtils.getInstance().put("coop_last_time", "" + System.currentTimeMillis() / 1000);//记住最后一次请求列表的时间戳
                        // Skipped when the view bindings are already cleared by the time the
                        // response arrives.
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        requestNum++;
                        List<CooperateAllBean.CooperateBean> list = response.getReturn_data().getList();
                        // Page 1 replaces the whole list; any later page appends to it.
                        if (1 == page) {
                            if (list != null && !list.isEmpty()) {
                                //筛选结果
                                updateList(list);
                                // updateList has already copied the page into dataList, so this
                                // hands the adapter the full first page.
                                adapter.setNewData(dataList);
                                // E.g. 7 items end loading at once; with exactly 10, the next
                                // load-more still fires, and an empty page 2 then ends it.
                                if (adapter.getData().size() < 10) {
                                    adapter.loadMoreEnd();//第一个分页的数据不足10，设置加载结束
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                                // The header style changes only on the first category and only
                                // when the logged-in user's coop count is not "0".
                                if ("0".equals(position) && AppUtils.getUserInfo() != null && !"0".equals(AppUtils.getUserInfo().getCoop_num())) {
                                    header.setType("cooperate");
                                }
                            } else {
                                // An empty or null first page shows the placeholder with its text
                                // and icon and hides the list.
                                ll_empty.setVisibility(View.VISIBLE);
                                ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("没有找到相关数据~");
                                ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            //分页加载数据
                            if (list != null && list.size() > 0) {
                                // On pages past 1 updateList leaves dataList untouched, so only
                                // tempList reaches the adapter here.
                                updateList(list);
                                adapter.loadMoreComplete();
                                adapter.addData(tempList);
                            } else {
                                // An empty or null later page ends load-more.
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshing = false;
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // Undoes the load-more increment so a retry asks for the same page again;
                        // e.g. page 3 fails, page drops back to 2, and the next trigger sets it to
                        // 3 again.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initLoadMore() {
        // Each load-more trigger from the adapter asks for the next page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, mRecyclerView);
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CooperateHomeItemAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Must follow the adapter's creation because the listener is set on the adapter.
        initLoadMore();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRefresh() {
        // Kept in a field so a successful page 1 load can change its type later.
        header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Paging is handled by the adapter's load-more rather than by the refresh layout's footer.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the data and resets to page 1 before requesting it again.
                dataList.clear();
                page = 1;
                refreshing = true;
                adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount() + 0, adapter.getData().size());
                loadData();
            }
        });
        // Swallows touches on the list while a refresh is running, so it cannot be scrolled or
        // tapped mid-reload.
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if (refreshing) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Fills the list with ten local beans whose titles differ in length and hands them to the
     * adapter; the adapter must already exist.
     */
    private void populateMockData() {
        dataList.clear();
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
            dataList.add(bean);
        }
        adapter.setNewData(dataList);
    }

    @Override
    public void initView() {
        setupRefresh();
        // loadData's callbacks use the adapter and the header created here, so initView has to run
        // before initData.
        setupRecyclerView();
    }

    @Override
    public void initData() {
        // Loads the first page directly, without showing the refresh animation.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance.
        catId = getArguments().getString("catid");
        position = getArguments().getString("position");
    }

    /**
     * Sets each bean's new-to-old flag ("1" turns it on), keeps the page in tempList, and on page
     * 1 also replaces dataList with it.
     */
    private void updateList(List<CooperateAllBean.CooperateBean> list) {
        tempList.clear();
        for (CooperateAllBean.CooperateBean bean : list) {
            if ("1".equals(sortType)) {
                bean.setShowNewToOld(true);
            } else {
                bean.setShowNewToOld(false);
            }
        }
        tempList.addAll(list);
        if (page == 1) {
            dataList.clear();
            dataList.addAll(tempList);
        }
    }

    /**
     * Stores the filter for the next loadData and starts a refresh, which returns to page 1.
     */
    public void applyFilter(CooperateFilterBean filterBean) {
        this.filterBean = filterBean;
        KLog.i("tag", "找合作点击了筛选，刷新界面");
        smartRefreshLayout.autoRefresh();
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * chainName is stored in the arguments, but onCreate reads only "catid" and "position".
     */
    public static CooperateListFragment newInstance(String id, String chainName, String position) {
        CooperateListFragment fragment = new CooperateListFragment();
        Bundle args = new Bundle();
        args.putString("catid", id);
        args.putString("chainName", chainName);
        args.putString("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Joins the selected industry and area IDs with commas; a null filter, or one with both lists
     * empty, sends empty strings.
     */
    private void updateFilterParams(CooperateFilterBean filterBean) {
        // When filterBean is not null, getIndustrys and getAreas must return lists, not null.
        if (filterBean == null || (filterBean.getIndustrys().isEmpty() && filterBean.getAreas().isEmpty())) {
            industryIds = "";
            areaIds = "";
        } else {
            industryBuilder.setLength(0);
            areaBuilder.setLength(0);
            chainBuilder.setLength(0);
            industryIds = "";
            areaIds = "";
            if (!filterBean.getIndustrys().isEmpty()) {
                for (CooperateTopBean bean : filterBean.getIndustrys()) {
                    industryBuilder.append(bean.getId()).append(",");
                }
                // Drops the trailing comma: for IDs 3 and 7 the builder holds "3,7," of length 4,
                // and substring(0, 3) gives "3,7".
                industryIds = industryBuilder.substring(0, industryBuilder.length() - 1);
            }

            if (!filterBean.getAreas().isEmpty()) {
                for (CooperateTopBean bean : filterBean.getAreas()) {
                    areaBuilder.append(bean.getId()).append(",");
                }
                areaIds = areaBuilder.substring(0, areaBuilder.length() - 1);
            }
        }
        // Only the first sort entry is used; an empty sort list keeps the previous sortType.
        if (filterBean != null && !filterBean.getSort().isEmpty()) {
            sortType = filterBean.getSort().get(0);
        }
    }

    //搜索时间传递过来
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchEvent(NoteHolder event) {
        // Only the fragment the user can see reacts, so other category pages receiving the same
        // event do not reload.
        if (getUserVisibleHint()) {
            KLog.d("tag", new Object[]{"我是热搜界面，我刷新了"});
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

    //滚动到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotArticleEvent(HotArticleTopEvent event) {
        // Guarded so the event is ignored while the views are not bound.
        if (mRecyclerView != null) {
            KLog.i("tag", "我是热文，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }

    //筛选后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(CooperateFilterEvent filterEvent) {
        // Follows the same visibility rule, then takes the filter from the event and applies it
        // through a refresh.
        if (getUserVisibleHint()) {
            KLog.i("tag", "找合作点击了筛选，刷新界面");
            filterBean = filterEvent.getFilterBean();
            smartRefreshLayout.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    //返回顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTopEvent(ScrollTopEvent event) {
        mRecyclerView.scrollToPosition(0);
    }

    //登录后刷新：登录前取的列表不带自己合作的联系方式，修改时表单读不到
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        smartRefreshLayout.autoRefresh();
    }

    //首个分类可见且有合作数量时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCooperateEvent(ContentHolder event) {
        // Needs the event content to be "coo" as well as the first category being visible with a
        // coop count other than "0".
        if ("0".equals(position) && "coo".equals(event.getContent()) && getUserVisibleHint() && AppUtils.getUserInfo() != null && !"0".equals(AppUtils.getUserInfo().getCoop_num())) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
