/*
 * Shows paged course search results for a keyword inside a pull-to-refresh list. A refresh resets
 * to page 1 and calls loadCourses, while the adapter's load-more callback advances page first; the
 * response either replaces the list (page 1) or appends to it. Failures stop the refresh spinner
 * and, for later pages, roll page back so the same page is requested again. The keyword and reload
 * requests arrive as EventBus events, and an activity result triggers a followUser call that
 * reloads from page 1.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.model.NamedCount;
import app.model.NewsRefreshEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.SpecialCourseSearchAdapter;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.SpecialSearchBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCourseItemFragment extends BaseFragment {

    /**
     * page is the next page to request and starts at 1; pageSize only decides whether a first page
     * is short enough to end paging.
     */
    public int page = 1;
    public int pageSize = 10;
    public SpecialCourseSearchAdapter adapter;
    /**
     * Holds only the list from the latest response, not the accumulated results.
     */
    public List<CourseMultiBean.CourseAloneBean> searchResults;
    public List<CourseMultiBean.CourseAloneBean> courseList = new ArrayList<>();
    public RecyclerViewNoBugLinearLayoutManager layoutManager;

    public String message = "",followUid;
    /**
     * True from the start of a pull-to-refresh until a response or error arrives; the touch
     * listener reads it to block list touches meanwhile.
     */
    public boolean loading;
    /**
     * Set only by onKeywordEvent, so it stays null until the first such event.
     */
    public String keyword;
    public int count;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public boolean useEventBus() {
        return true;
    }

    public static SearchCourseItemFragment newInstance(String catid, String chainName) {
        SearchCourseItemFragment fragment = new SearchCourseItemFragment();
        Bundle args = new Bundle();
        args.putString("catid",catid);
        args.putString("chainName",chainName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh;
    }

    @Override
    public void initData() {


    }

    /**
     * Posts follow_uid and message; appending "" turns a null message into the text "null". On
     * success the list restarts from page 1.
     */
    private void sendMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", followUid);
        map.put("message", message +"");
        String json = ApiClient.buildParams(map);
        ApiClient.getService().followUser(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        courseList.clear();
                        page = 1;
                        reloadPage();
                    }
                });
    }

    private void setupLoadMore() {
        adapter.bindToRecyclerView(mRecyclerView);
        // page is incremented before the request, which is why failLoadMore decrements it again
        // when that request fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadCourses();
        });
    }

    /**
     * The adapter must exist before setupLoadMore binds it to the list; it starts out backed by
     * courseList.
     */
    private void setupRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SpecialCourseSearchAdapter(courseList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setHasFixedSize(true);
        setupLoadMore();
    }

    private void setupRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Paging is driven by the adapter's load-more, so the refresh layout's own load-more stays
        // off and it only handles pull-down refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            courseList.clear();
            page = 1;
            loading = true;
            // Notifies over the current data size so the rows redraw after the backing list is
            // cleared.
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            loadCourses();
        });
        // Swallow touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (loading) {
                return true;
            }
            return false;
        });
    }
    private void failLoadMore() {
        // Only a failed load-more is undone: for example, if loading page 3 fails, page drops back
        // to 2, so the next load-more asks for 3 again; page 1 failures leave page at 1.
        if (page > 1 && adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Sets the flag on the given fragment and returns the same value.
     */
    public static boolean setLoading(SearchCourseItemFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    private void loadCourses() {
        Map<String, String> customParams = new HashMap<>();
        // Sends the current page and keyword; all three callbacks below clear loading and finish
        // the refresh, guarding on smartRefreshLayout in case the views are already unbound.
        customParams.put("page", page + "");
        customParams.put("keyword",keyword);
        String json = ApiClient.buildParams(customParams);
        ApiClient.getService().searchCourse(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<SpecialSearchBean>>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        if (smartRefreshLayout != null) {
                            setLoading(SearchCourseItemFragment.this,false);
                            smartRefreshLayout.finishRefresh();
                        }
                        failLoadMore();
                    }

                    @Override
                    public void onSuccess(ApiResponse<SpecialSearchBean> data) {
                        if (smartRefreshLayout != null) {
                            setLoading(SearchCourseItemFragment.this,false);
                            smartRefreshLayout.finishRefresh();
                        }
                        SpecialSearchBean return_data = data.getReturn_data();
                        // A response without return_data is handled like a failure.
                        if (return_data == null) {
                            failLoadMore();
                            return;
                        }
                        searchResults = return_data.getList();
                        // Page 1 either shows the empty state or replaces the adapter data; with 7
                        // results, 7 < 10 ends load-more so no second page is requested.
                        if (1 == getPage()) {
                            if (getSearchResults() == null || getSearchResults().isEmpty()) {
                                ll_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                                ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("暂无内容~");
                            } else {
                                adapter.setNewData(getSearchResults());
                                ll_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                if (adapter.getData().size() < pageSize) {
                                    adapter.loadMoreEnd();
                                }
                            }

                        } else {
                            // For later pages, an empty list ends paging while page stays at the
                            // value just requested; otherwise the load-more state is completed
                            // before the new items are appended.
                            if (getSearchResults() == null || getSearchResults().size() <= 0) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(getSearchResults());
                            }
                        }
                    }

                    @Override
                    public void showServerError(String service_code, String service_msg) {
                        super.showServerError(service_code, service_msg);
                        if (smartRefreshLayout != null) {
                            setLoading(SearchCourseItemFragment.this,false);
                            smartRefreshLayout.finishRefresh();
                        }
                        failLoadMore();
                    }
                });
    }

    @Override
    public void initView() {
        // The refresh listener touches the adapter only when a refresh fires, after
        // setupRecyclerView has created it, so this order works.
        setupRefresh();
        setupRecyclerView();

    }

    @Override
    public void lazyLoad() {
        // Starting a refresh runs the refresh listener, which makes the first request.
        smartRefreshLayout.autoRefresh();
    }

    public void configureAdapter(BaseQuickAdapter adapter) {
        // Turns off load-more when the first page does not fill the screen, starts loading two
        // items before the end, and sets an empty view inflated without a parent.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(2);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.activity_empty_no_search, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeywordEvent(NamedCount event) {
        // The keyword is stored for every event, but only a count of 6 reloads at once, without
        // setting loading or changing the refresh spinner.
        keyword = event.getName();
        KLog.d("tag", "myKeyword = " + keyword);
        if (event.getCount() == 6) {
            XnClassicsHeader header = new XnClassicsHeader(getActivity());
            smartRefreshLayout.setRefreshHeader(header);
            courseList.clear();
            page = 1;
            loadCourses();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NewsRefreshEvent event) {
        // Any refresh event reloads page 1 with whatever keyword is current.
        courseList.clear();
        page = 1;
        loadCourses();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with a result Intent updates message; sendMessage runs for every
        // result either way, reusing the previous message otherwise.
        if (requestCode == 100 && data != null) {
            message = data.getExtras().getString("message");
            KLog.d("tqg", "接收到的文字是 " + message);
        }
        sendMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void reloadPage() {
        loadCourses();
    }

    /**
     * Read by onSuccess after searchResults has been set from the response.
     */
    public List<CourseMultiBean.CourseAloneBean> getSearchResults() {
        return searchResults;
    }

    public int getPage() {
        return page;
    }
}
