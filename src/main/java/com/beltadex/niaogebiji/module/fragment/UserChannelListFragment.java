/*
 * Shows a paged list of review items for one user id, passed in as the "catid" argument, with
 * pull-to-refresh and with more pages loaded as the user scrolls. initData reads the id and sets
 * up the refresh layout and the adapter. onVisible and the refresh listener fetch a page, and the
 * adapter's load-more listener raises page before fetching again. Each response goes through
 * handleNewData, which fills pageItems and, for page 1 only, dataList, the list the adapter was
 * built on. The event-bus handlers scroll to the top, refresh, patch a like state or show the
 * empty view.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.DianPingAdapter;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.beltadex.niaogebiji.module.bean.DianPingAllBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.NoteHolder;
import app.client.core.module.event.ScrollToTopEvent;
import app.module.event.ListChangedEvent;
import app.model.RankedEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserChannelListFragment extends BaseFragment {

    //<editor-fold desc="成员变量">
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public DianPingAdapter adapter;     //适配器
    /**
     * Backing list handed to the adapter. Only page 1 results are appended here directly; later
     * pages reach the adapter through addData.
     */
    public List<DainPingBean> dataList = new ArrayList<>(); //数据
    public String catId;
    /**
     * 1-based page number sent with each request. A refresh resets it to 1, and load-more raises
     * it before fetching.
     */
    public int page = 1;                       //页面
    /**
     * Set to true by a pull-to-refresh and cleared when its request finishes; while it is true,
     * the touch listener swallows touches on the list.
     */
    public boolean loading;
    /**
     * Filtered items of the latest response, rewritten on every handleNewData call.
     */
    public List<DainPingBean> pageItems = new ArrayList<>();
    //</editor-fold>

    //<editor-fold desc="数据获取">
    private void loadData() {
        // Request body carries the page and uid, where uid is the catid argument;
        // ApiClient.buildParams serializes it.
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("page", page + "");
        bodyParams.put("uid", catId);
        KLog.i("tag", bodyParams.toString());
        String params = ApiClient.buildParams(bodyParams);
        ApiClient.getService()
                .getMyzchnCommentList(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so the spinner and the loading flag
                    // reset even when onSuccess is never called.
                    loading = false;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<DianPingAllBean>>() {

                    @Override
                    @SuppressLint("NewApi")
                    public void onSuccess(ApiResponse<DianPingAllBean> dainPingAllBeanApiResponse) {
                        //结束刷新
                        if (smartRefreshLayout != null) {
                            loading = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        DianPingAllBean return_data = dainPingAllBeanApiResponse.getReturn_data();
                        //是否第一次
                        if (1 == page) {
                            // On the first page, a missing body or an empty list shows the empty
                            // view and returns before the adapter is touched.
                            if (return_data == null || return_data.getCom_list().isEmpty()) {
                                KLog.d("tag", "设置空布局");
                                showEmptyView();
                                return;
                            }
                            handleNewData(return_data.getCom_list());
                            // dataList already holds the filtered first page, because
                            // handleNewData appends it when page is 1.
                            adapter.setNewData(dataList);
                            // The size checked is the unfiltered server list. For example, 7 items
                            // ends load-more at once, while 10 items allows a request for page 2
                            // even if filtering left fewer.
                            if (return_data.getCom_list().size() < 10) {
                                adapter.loadMoreEnd();//perSize = 10
                            }
                            ll_empty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            //是否还有数据可以加载
                            if (return_data == null || return_data.getCom_list().size() <= 0) {
                                // A later page with no items settles the pending load-more and
                                // marks the end, so the adapter stops asking.
                                adapter.loadMoreComplete();
                                adapter.loadMoreEnd();
                            } else {
                                // handleNewData leaves later pages out of dataList; they reach the
                                // adapter only through addData(pageItems).
                                handleNewData(return_data.getCom_list());
                                adapter.loadMoreComplete();
                                adapter.addData(pageItems);//加载更多
                            }
                        }
                    }
                });
    }
    //</editor-fold>

    //<editor-fold desc="RecyclerView加载更多">
    private void initLoadMore() {
        // The adapter calls this as the list nears its end. page is raised before loadData, so
        // after page 1 the request sends page=2.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, mRecyclerView);
    }
    //</editor-fold>

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperate_list;
    }

    private void initRecyclerView() {
        // RecyclerView needs its layout manager before it can lay out rows.
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new DianPingAdapter(dataList, "UserChannelListFragment");
        mRecyclerView.setAdapter(adapter);
        //解决刷新闪烁
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Must follow the adapter creation above, since it registers on that adapter.
        initLoadMore();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Emptying dataList and notifying before the fetch clears the screen; the page 1
            // response then refills dataList through handleNewData.
            dataList.clear();
            page = 1;
            loading = true;
            adapter.notifyDataSetChanged();
            loadData();
        });

        // Returning true consumes the touch event, so the list cannot be scrolled or tapped while
        // a refresh is loading.
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (loading) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Hides the list and fills the empty layout's text and icon, found by id inside ll_empty.
     */
    private void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        TextView textView = ll_empty.findViewById(R.id.tv_empty);
        textView.setText("没有相关的点评～");
        ImageView imageView = ll_empty.findViewById(R.id.iv_empty);
        imageView.setImageResource(R.mipmap.icon_empty_article);
    }

    @Override
    public void initData() {
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments, as newInstance does.
        catId = getArguments().getString("catid");
        initRefresh();
        initRecyclerView();
    }

    @Override
    public void onVisible() {
        // Each call fetches the current page value without resetting page or dataList.
        loadData();
    }

    /**
     * Stores catId under "catid", which initData reads, and position under "chainName", which this
     * class does not read back.
     */
    public static UserChannelListFragment newInstance(String catId, String position) {
        UserChannelListFragment fragment = new UserChannelListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catId);
        bundle.putString("chainName", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchRefresh(NoteHolder eventBusHolder) {
        // Only the fragment currently visible to the user reacts: it jumps to the top, and
        // autoRefresh runs the refresh listener set in initRefresh.
        if (getUserVisibleHint()) {
            KLog.d("tag", "我是热搜界面，我刷新了");
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotArticleEvent(ScrollToTopEvent eventBusHolder) {
        if (mRecyclerView != null) {
            KLog.i("tag", "我是热文，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(RankedEntry eventBusHolder) {
        if (adapter != null) {
            // The event's level is an adapter position, so subtracting the header count gives the
            // dataList index. For example, level 3 with one header updates dataList[2]. The
            // event's position field carries the like state and its name field carries the like
            // count.
            int position = eventBusHolder.getLevel() - adapter.getHeaderLayoutCount();
            DainPingBean bean = dataList.get(position);
            bean.setIs_like(eventBusHolder.getPosition() + "");
            bean.setLike_num(eventBusHolder.getName());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentListChanged(ListChangedEvent eventBusHolder) {
        // This local list shadows the field and reads the adapter's own data, so the empty view
        // appears once the adapter holds no items.
        List dataList = adapter.getData();
        if (dataList.isEmpty()) {
            showEmptyView();
        }
        KLog.i("tag", "哈哈哈哈 " + dataList.size());
    }

    /**
     * When catId is set and differs from the logged-in uid (an empty string when there is no user
     * info), items whose is_ano reads "1" are dropped. is_ano is compared as text, so a numeric 1
     * is dropped too. The result replaces pageItems. The stream call needs API 24.
     */
    @RequiresApi(api = 24)
    private void handleNewData(List<DainPingBean> com_list) {
        KLog.i("tag", "点评条数是 " + com_list.size());
        String memberId = "";
        if (AppUtils.getUserInfo() != null) {
            memberId = AppUtils.getUserInfo().getUid();
        }
        List<DainPingBean> filterShowList = com_list;
        //别人，且有数据时候，过滤匿名评论
        if (!TextUtils.isEmpty(catId) && !catId.equals(memberId) && !com_list.isEmpty()) {
            filterShowList = com_list.stream().
                    filter(bean -> !"1".equals("" + bean.getIs_ano())).
                    collect(Collectors.toList());
        }
        pageItems.clear();
        pageItems.addAll(filterShowList);
        // Only the first page goes straight into dataList; later pages are appended by the caller
        // through adapter.addData.
        if (page == 1) {
            dataList.addAll(pageItems);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
