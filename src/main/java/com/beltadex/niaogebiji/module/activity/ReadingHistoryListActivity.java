/*
 * Shows the user's reading history as a list, taking it from the server when the "is_login"
 * preference is true and from the local database otherwise. The adapter is built on displayList,
 * and updateDisplayList copies each batch into loadedItems and, on the first page only, into
 * displayList. Pull-to-refresh and adapter load-more are wired only for logged-in users: both
 * change the shared page counter and then request that page again. The delete icon opens a confirm
 * dialog that clears either the local database or the server history, then swaps the list for the
 * empty view.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.ReadHistoryItemAdapter;
import com.beltadex.niaogebiji.module.bean.ReadHistory;
import com.beltadex.niaogebiji.module.bean.ReadHistoryAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.RequiresApi;

import app.db.DbManager;
import app.course.dialog.ConfirmDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadingHistoryListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_right_1)
    public ImageView iv_right_1;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    /**
     * Body of the latest server response, replaced on every successful request.
     */
    public ReadHistoryAllBean historyAllBean;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public ReadHistoryItemAdapter adapter;

    /**
     * Raw batch from the latest load, whether from the server or the local database.
     */
    public List<ReadHistory> historyList = new ArrayList();
    /**
     * List given to the adapter constructor and to setNewData; only first-page batches are added
     * to it.
     */
    public List<ReadHistory> displayList = new ArrayList();
    /**
     * Copy of just the newest batch, handed to addData when a later page arrives.
     */
    public List<ReadHistory> loadedItems = new ArrayList();
    /**
     * One-based page number sent to the server. For guests nothing changes it, so the local load
     * always takes its page-1 branch.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_history_collection;
    }

    @Override
    public void initView() {
        tv_title.setText("阅读记录");
        iv_right_1.setImageResource(R.mipmap.icon_read_history_delete);
        iv_right_1.setOnClickListener(v -> showDeleteDialog());
        iv_back.setOnClickListener(v -> finish());
        // The adapter is created here, so this must run before the refresh listener or any load
        // touches it.
        initRecyclerView();
        initRefresh();
        // A missing preference counts as logged out because of the false default.
        if (!SPUtils.getInstance().getBoolean("is_login", false)) {
            loadLocalHistory();
        } else {
            loadHistoryFromServer();
        }
    }

    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        // Paging goes through the adapter's load-more listener, not the refresh layout's footer.
        smartRefreshLayout.setEnableLoadMore(false);
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                // The list is cleared and page reset before requesting, so the page-1 response
                // refills displayList instead of adding to old items.
                displayList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadHistoryFromServer();
            });
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ReadHistoryItemAdapter(displayList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initListeners();
    }

    private void initListeners() {
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            // The page is bumped before the request: after the first page, scrolling to the end
            // asks for page 2.
            adapter.setOnLoadMoreListener(() -> {
                page = page + 1;
                loadHistoryFromServer();
            }, mRecyclerView);
            adapter.disableLoadMoreIfNotFullPage();
        }

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that come too quickly after the last one are ignored.
            if (AppUtils.isFastClick())
                return;
            // The item is looked up in the adapter's current data by position; an empty aid opens
            // nothing.
            String aid = ((ReadHistory) adapter.getData().get(position)).getAid();
            if (!TextUtils.isEmpty(aid)) {
                Navigator.toArticleDetail(ReadingHistoryListActivity.this, aid);
            }
        });
    }

    private void loadHistoryFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        String params = ApiClient.buildParams(map);
        // The request runs on the io scheduler and its callbacks on the main thread. AutoDispose
        // ties the subscription to this activity's lifecycle.
        ApiClient.getService().getReadHistory(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<ReadHistoryAllBean>>() {
            @Override
            @RequiresApi(api = 21)
            public void onSuccess(ApiResponse<ReadHistoryAllBean> response) {
                // The refresh indicator is stopped on every success, even when no data came back.
                if (null != smartRefreshLayout)
                    smartRefreshLayout.finishRefresh();
                historyAllBean = response.getReturn_data();
                // A null return_data leaves the list and the empty view as they were.
                if (historyAllBean != null) {
                    historyList = historyAllBean.getArticle_list();
                    // On page 1, an empty result shows the empty view. Otherwise the batch fills
                    // displayList. Fewer than 10 items, say 7, calls loadMoreEnd, so no request
                    // for page 2 follows.
                    if (1 == page) {
                        if (historyList == null || historyList.isEmpty()) {
                            ll_empty.setVisibility(View.VISIBLE);
                            ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("没有阅读历史");
                            ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            iv_right_1.setVisibility(View.VISIBLE);
                            updateDisplayList(historyList);
                            adapter.setNewData(displayList);
                            if (adapter.getData().size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // On later pages, a non-empty batch is appended through loadedItems, and
                        // an empty batch ends load-more.
                        if (historyList != null && historyList.size() > 0) {
                            updateDisplayList(historyList);
                            adapter.loadMoreComplete();
                            adapter.addData(loadedItems);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                if (null != smartRefreshLayout)
                    smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                if (null != smartRefreshLayout)
                    smartRefreshLayout.finishRefresh();
            }
        });
    }

    // The first page also fills the list backing the adapter; later pages are appended through addData
    private void updateDisplayList(List<ReadHistory> records) {
        // Clearing first makes sure addData receives only the newest batch, not earlier ones.
        loadedItems.clear();
        loadedItems.addAll(records);
        if (page == 1) {
            displayList.addAll(loadedItems);
        }
    }

    private void loadLocalHistory() {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
        // The whole local history arrives as a single batch.
        historyList = DbManager.getInstance().getRecentReadHistory();
        if (historyList == null || historyList.isEmpty()) {
            ll_empty.setVisibility(View.VISIBLE);
            ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("没有阅读历史");
            ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            iv_right_1.setVisibility(View.VISIBLE);
            if (1 == page) {
                updateDisplayList(historyList);
                adapter.setNewData(displayList);
                if (adapter.getData().size() < 10) {
                    adapter.loadMoreEnd();
                }
            } else {
                if (historyList != null && historyList.size() > 0) {
                    updateDisplayList(historyList);
                    adapter.loadMoreComplete();
                    adapter.addData(loadedItems);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    private void deleteOnlineHistory() {
        Map<String, String> map = new HashMap<>();
        // No page or other fields are added, so the request carries only what buildParams puts in.
        String params = ApiClient.buildParams(map);
        ApiClient.getService().cleanReadHistory(params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        com.socks.library.KLog.i("tag", "线上删除成功");
                        // The empty view appears only after the server confirms. showServerError
                        // is overridden with an empty body, so a server error leaves the list on
                        // screen.
                        showEmptyView();
                    }

                    @Override
                    public void showServerError(String errno, String msg) {
                    }
                });
    }

    private void showEmptyView() {
        // The delete icon is hidden as well, so the dialog cannot be opened again over an empty
        // list.
        if (null != ll_empty) {
            iv_right_1.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("没有阅读历史");
            ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    public void showDeleteDialog() {
        ConfirmDialog deleteDialog = new ConfirmDialog(ReadingHistoryListActivity.this).build();
        deleteDialog.setPositiveButton("删除", view -> {
            // The login flag is read again at the moment of confirmation, not taken from when the
            // screen opened.
            boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
            if (!isLogin) {
                // For guests the local table is cleared right away and the empty view shown
                // without any network call.
                DbManager.getInstance().clearReadHistory();
                showEmptyView();
            } else {
                deleteOnlineHistory();
            }
        }).setNegativeButton("再想想", view -> {
        }).setMessage("确定要删除阅读记录吗\n删除后数据无法找回？")
                .setCancelable(false);
        deleteDialog.show();
    }
}
