/*
 * Shows a paged list of radio-show files fetched from the API, with pull-to-refresh and load-more.
 * initData wires the refresh header and the recycler view, then requests page 1. loadFiles sends
 * the current page and filters. On success, page 1 fills allFiles and hands it to the adapter,
 * while later pages are appended through adapter.addData. Refresh resets page and allFiles,
 * load-more increments page, and a server error undoes that increment, so page always names the
 * last page requested.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.RadioShowFileAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowTotalFileBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioShowFileActivity extends BaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public RadioShowFileAdapter adapter;

    /**
     * One-based page number sent with each request, starting at the first page.
     */
    public int page = 1;

    /**
     * Both values are sent unchanged as the search_name and myself request parameters; nothing
     * here changes them from empty.
     */
    public String myself = "", searchName = "";

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * True from the moment a pull-to-refresh starts until either callback finishes it; the touch
     * listener reads it to swallow touches meanwhile.
     */
    public boolean refreshing;

    public List<RadioShowFileBean> fileList;
    public RadioShowTotalFileBean totalFileBean;

    public List<RadioShowFileBean> pageBuffer = new ArrayList<>();
    /**
     * List given to the adapter at construction and again through setNewData on page 1; refresh
     * clears it.
     */
    public List<RadioShowFileBean> allFiles = new ArrayList<>();

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_file;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setupRefresh();
        setupRecyclerView();
        loadFiles();
    }

    /**
     * Builds the parameter map and requests on the io scheduler, delivering results on the main
     * thread; AutoDispose ties the subscription to this activity's lifecycle.
     */
    private void loadFiles() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("search_name", searchName);
        map.put("myself", myself);
        String pageParam = ApiClient.buildParams(map);
        ApiClient.getService().getFilesList(pageParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RadioShowTotalFileBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<RadioShowTotalFileBean> response) {
                        // The refresh indicator is stopped on every success, even when the body is
                        // null, so it never stays spinning.
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        totalFileBean = response.getReturn_data();
                        if (totalFileBean != null) {
                            fileList = totalFileBean.getFilelist();
                            // Page 1 replaces the whole list or shows the empty view; an empty
                            // first page returns before the adapter is touched.
                            if (1 == page) {
                                if (fileList == null || fileList.isEmpty()) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                    return;
                                }
                                addPageItems(fileList);
                                adapter.setNewData(allFiles);
                                // A first page of ten or fewer items ends load-more at once, so
                                // for example 8 items trigger no request for page 2.
                                if (fileList.size() <= 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                // Later pages append their items and re-arm load-more; an empty or
                                // null page marks the end instead.
                                if (fileList != null && fileList.size() > 0) {
                                    adapter.loadMoreComplete();
                                    adapter.addData(fileList);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void showServerError(String code, String message) {
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh(false);
                        }
                        // Undoes the increment made by the load-more listener, so a failed page 3
                        // returns page to 2 and the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                });


    }


    /**
     * Copies the items into pageBuffer, then appends them to allFiles only when loading page 1.
     */
    private void addPageItems(List<RadioShowFileBean> items) {
        pageBuffer.clear();
        pageBuffer.addAll(items);
        if (1 == page) {
            allFiles.addAll(pageBuffer);
        }
    }

    //刷新组件设置
    private void setupRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears collected files and resets to page 1 before reloading, so the refreshed
            // result is not appended to stale items.
            allFiles.clear();
            page = 1;
            refreshing = true;
            adapter.notifyDataSetChanged();
            loadFiles();
        });
        // Returning true consumes every touch while a refresh is running, blocking scrolls and
        // taps on the list until a callback resets refreshing.
        mRecyclerView.setOnTouchListener((view, event) -> {
            if (refreshing) {
                return true;
            }
            return false;
        });
    }

    private void setupRecyclerView() {
        // Built after setupRefresh, which only uses the adapter inside the refresh lambda, so it
        // exists before any refresh can fire.
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RadioShowFileAdapter(allFiles);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Advances page before requesting; showServerError rolls it back if the request fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadFiles();
        }, mRecyclerView);
    }


    @OnClick({R.id.iv_back, R.id.search_part, R.id.my_file_text})
    public void clicks(View view) {
        // Drops taps that come too quickly after the previous one, so a double tap opens one
        // screen, not two.
        if (AppUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_part:
                Navigator.toRadioShowFileSearch(mContext);
                break;
            case R.id.my_file_text:
                // Logs an analytics event before opening the user's own file screen.
                Analytics.onEvent("index_main_file_myfile_2_5_5");
                Navigator.toMyFile(mContext);
                break;
        }
    }
}
