/*
 * Shows a pull-to-refresh list of hot authors that is fetched page by page from the API. initView
 * wires the refresh header and the RecyclerView, and lazyLoad triggers the first request. The
 * refresh listener, the touch listener and the success callback share page, refreshing and the
 * authors list, which is also the adapter's backing data. EventBus events from elsewhere can
 * scroll this list to the top or make it pull-refresh, and the list posts VisibilityFlag events as
 * it scrolls.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.HotAuthorAdapter;
import com.beltadex.niaogebiji.module.bean.AuthorBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.model.NoteHolder;
import app.model.VisibilityFlag;
import app.client.core.module.event.ScrollToTopEvent;

import com.blankj.utilcode.util.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotAuthorFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.iv_empty)
    public ImageView iv_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    /**
     * Holds the list from the most recent successful response, and is replaced on every success.
     */
    public List<AuthorBean.Author> authorList;
    public HotAuthorAdapter adapter;
    /**
     * Page 1 means the response replaces the list, and any other page appends to it.
     */
    public int page = 1;
    /**
     * True from the start of a pull-to-refresh until a success or a toast callback; the touch
     * listener returns it, so list touches are consumed while it is true.
     */
    public boolean refreshing;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * The same list is handed to the adapter and to setNewData, so clearing it on refresh empties
     * the displayed rows.
     */
    public List<AuthorBean.Author> authors = new ArrayList<>();
    /**
     * Scratch copy of one page, cleared and refilled by appendPageAuthors.
     */
    public List<AuthorBean.Author> pageAuthors = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hotnews;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        initRefresh();
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {
        loadAuthors();
    }


    /**
     * 获取热门作者
     */
    private void loadAuthors() {
        //设置页数
        Map<String, String> params = new HashMap<>();
        String currentPage = String.valueOf(page);
        params.put("page", currentPage);
        params.put("page_size", "30");
        // The page map goes through ApiClient.buildParams, and its string result is the only
        // argument to the hotauthor call.
        String sign = ApiClient.buildParams(params);
        // The request runs on the io scheduler and delivers to the main thread, and AutoDispose
        // ties the subscription to this fragment's lifecycle.
        ApiClient.getService().hotauthor(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<AuthorBean>>() {
                    @Override
                    @RequiresApi(api = 21)
                    public void onSuccess(ApiResponse<AuthorBean> response) {
                        // The bound views are set to null on unbind, so a response arriving after
                        // that skips the refresh-finish step.
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        AuthorBean return_data = response.getReturn_data();
                        // A null payload leaves both the list and the empty view as they were.
                        if (return_data != null) {
                            authorList = return_data.getList();
                            if (1 == page) {
                                // On the first page, a null or empty list hides the RecyclerView
                                // and shows the empty layout instead.
                                if (authorList == null || authorList.isEmpty()) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                } else {
                                    // Appends into authors before setNewData, so the adapter shows
                                    // the accumulated list.
                                    appendPageAuthors(authorList);
                                    adapter.setNewData(authors);
                                    // With page_size 30 the list usually holds 30 or fewer
                                    // entries; for example, 30 entries gives 30 <= 30 and
                                    // load-more is ended.
                                    if (authorList.size() <= 30) {
                                        adapter.loadMoreEnd();
                                    }
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    ll_empty.setVisibility(View.GONE);
                                }
                            } else {
                                // Later pages append rows, and an empty or null page ends
                                // load-more.
                                if (authorList != null && authorList.size() > 0) {
                                    adapter.loadMoreComplete();
                                    adapter.addData(authorList);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void showServerError(String code, String err_msg) {
                        super.showServerError(code, err_msg);
                        // Stops the header animation on a server error.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void setupListeners() {
        // 刷新期间拦截列表的触摸事件
        mRecyclerView.setOnTouchListener((view, motionEvent) -> refreshing);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, if the offset is 2000 px and the app screen height is 1920 px,
                    // the flag is true. If the offset is 1500 px, the flag is false.
                    int scrollOffset = recyclerView.computeVerticalScrollOffset();
                    com.socks.library.KLog.d("tag", new Object[]{"scrollOffset " + scrollOffset});
                    if (scrollOffset >= ScreenUtils.getAppScreenHeight()) {
                        EventBus.getDefault().post(new VisibilityFlag(true));
                    } else {
                        EventBus.getDefault().post(new VisibilityFlag(false));
                    }
                }
            }
        });
    }

    private void initRecyclerView() {

        // The layout manager must be set before the adapter so the list can lay out its rows.
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new HotAuthorAdapter(authors);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        // Runs after setAdapter because the listeners attach to mRecyclerView.
        setupListeners();


    }

    private void initRefresh() {
        //下拉刷新
        XnClassicsHeader mClassicsHeader = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // Clears the shared list and notifies the adapter first, so stale rows vanish before page
        // 1 is reloaded.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            authors.clear();
            adapter.notifyDataSetChanged();
            refreshing = true;
            page = 1;
            loadAuthors();
        });
    }

    /**
     * The parameter shadows the field of the same name, so this.authors is needed to reach the
     * list shared with the adapter.
     */
    private void appendPageAuthors(List<AuthorBean.Author> authors) {
        pageAuthors.clear();
        pageAuthors.addAll(authors);
        if (1 == page) {
            this.authors.addAll(pageAuthors);
        }
    }

    /**
     * Stores both strings in the fragment arguments bundle.
     */
    public static HotAuthorFragment newInstance(String catid, String chainName) {
        HotAuthorFragment fragment = new HotAuthorFragment();
        Bundle args = new Bundle();
        args.putString("catid", catid);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NoteHolder noteHolder) {
        // Only the fragment that is visible to the user reacts. It scrolls to the top, and
        // autoRefresh then fires the refresh listener, which reloads page 1.
        if (getUserVisibleHint()) {
            com.socks.library.KLog.d("tag", new Object[]{"我是热搜界面，我刷新了"});
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTopEvent(ScrollToTopEvent scrollToTopEvent) {
        // The null guard covers events that arrive while the views are unbound.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }
}
