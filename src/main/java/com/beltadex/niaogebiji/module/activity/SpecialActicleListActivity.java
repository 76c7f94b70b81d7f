/*
 * Shows a paged two-column grid of topics from the topic-list API, optionally filtered by a search
 * keyword. initData builds the grid and the pull-to-refresh header, then loads page 1. The page
 * and keyword fields are shared state: the load-more listener, the search box and the refresh
 * listener change them and then call loadData again. A page-1 response replaces the adapter data
 * or shows the empty view, later pages are appended, and a failed load-more steps page back by
 * one.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.SpecialListAdapter;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.SpecialAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import app.stats.ids.Analytics;
import app.resources.core.ui.widget.GridSpacingItemDecoration;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:话题列表
 */
public class SpecialActicleListActivity extends BaseActivity {
    /*标题*/
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /*右侧按钮1*/
    @BindView(R.id.iv_right_1)
    public ImageView iv_right_1;

    /**
     * Empty-state container; shown in place of the refresh layout when page 1 comes back with no
     * topics.
     */
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    /**
     * Search box; pressing the keyboard's search action copies its trimmed text into keyword.
     */
    @BindView(R.id.et_input)
    public EditText et_input;


    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    public GridLayoutManager layoutManager;

    public SpecialListAdapter adapter;

    //入参
    public String keyword = "";
    /**
     * 1-based page sent with each request: raised before a load-more, reset to 1 by search and
     * refresh, and lowered again when a load-more fails.
     */
    public int page = 1;

    /**
     * True from the start of a pull-to-refresh until any response or error arrives; while true,
     * the touch listener swallows touches on the list.
     */
    public boolean refreshing;
    /**
     * Holds only the most recent page returned by the server, not the accumulated list; the
     * refresh listener clears it.
     */
    public List<RecommendBean.TopicActicleBean> topicList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_special_acticle_list;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }


    @Override
    public void initData() {
        tv_title.setText("专题");
        // The icon set on the next line stays hidden because visibility is GONE.
        iv_right_1.setVisibility(View.GONE);
        iv_right_1.setImageResource(R.mipmap.icon_special_sousou);
        initRecyclerView();
        initRefreshLayout();
        loadData();
    }

    //加载数据
    private void loadData() {
        // The page number is sent as a string, and keyword is always sent, even when it is empty.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("keyword", keyword);
        String requestBody = ApiClient.buildParams(params);
        // The request runs on the io scheduler and results arrive on the main thread; AutoDispose
        // ties the subscription to this activity's lifecycle.
        ApiClient.getService().gettopiclist(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<SpecialAllBean>>() {
                    @Override
                    public void showToast(String msg) {
                        // On a failed load-more, page is stepped back. For example, page goes from
                        // 2 to 3, the request fails and page returns to 2, so the next load-more
                        // asks for page 3 again.
                        super.showToast(msg);
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void showServerError(String msg, String error_code) {
                        // Server-reported errors get the same cleanup as the toast path: the
                        // refresh stops and a failed load-more is rolled back.
                        super.showServerError(msg, error_code);
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<SpecialAllBean> res) {
                        if(smartRefreshLayout != null){
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // When return_data is null, only the refresh indicator is reset and the
                        // list is left unchanged.
                        SpecialAllBean return_data = res.getReturn_data();
                        if(return_data != null){
                            topicList = return_data.getTopic_list();
                            // Page 1 (first load, search or refresh) replaces the whole list or
                            // shows the empty view.
                            if (1 == page) {
                                if (topicList == null || topicList.isEmpty()) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                    smartRefreshLayout.setVisibility(View.GONE);
                                    TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                    tv_empty.setText("暂无内容~");
                                } else {
                                    ll_empty.setVisibility(View.GONE);
                                    smartRefreshLayout.setVisibility(View.VISIBLE);
                                    adapter.setNewData(topicList);
                                    // Fewer than 10 items is taken to mean there are no further
                                    // pages. With 7 items, load-more is ended; with 10, it stays
                                    // armed.
                                    if (adapter.getData().size() < 10) {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // On later pages, an empty result ends paging; otherwise the
                                // spinner is cleared and the items are appended.
                                if (topicList == null || topicList.size() <= 0) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                    adapter.addData(topicList);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 事件绑定
     */
    private void bindListeners() {
        // The adapter's load-more callback drives paging: it requests the next page number.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, mRecyclerView);
        et_input.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            //统计
            Analytics.onEvent("index_topiclist_search_2_6_0");
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_input);
                // Resetting page to 1 makes the response replace the current results instead of
                // appending to them.
                keyword = textView.getEditableText().toString().trim();
                page = 1;
                loadData();
                return true;
            }
            // Returning false leaves actions other than search to the default handling.
            return false;
        });
    }

    /**
     * 专题列表
     */
    private void initRecyclerView() {
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts from whatever topicList holds at this point; data arrives later
        // through setNewData.
        adapter = new SpecialListAdapter(topicList);
        mRecyclerView.setAdapter(adapter);
        // The check keeps spacing decorations from stacking if this method runs again.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(4f)));
        }
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        bindListeners();
    }
    //刷新布局
    @SuppressLint("ClickableViewAccessibility")
    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        // SmartRefreshLayout's own load-more is off, so paging comes only from the adapter's
        // listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (topicList != null) {
                topicList.clear();
            }
            refreshing = true;
            adapter.notifyDataSetChanged();
            if (topicList != null) {
                topicList.clear();
            }
            page = 1;
            loadData();
        });
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            // Consuming touches while a refresh is running stops scrolling and taps on items that
            // are being cleared.
            if (refreshing) {
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.iv_back})
    public void clicks(View v) {
        // Only the back button is bound, and it closes the activity.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
