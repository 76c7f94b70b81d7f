/*
 * Shows a paged list of live courses from the course-list API, with pull-to-refresh, load-more and
 * an empty-state view. initView shows the loading animation and sets up the refresh header, the
 * RecyclerView and its adapter, and lazyLoad sends the first request. Each request sends the
 * current page and filter fields. The main-thread callback then shows the empty view, replaces the
 * list on page 1, or appends on later pages. The page counter is shared by refresh, load-more and
 * failure handling: refresh resets it to 1, load-more raises it before requesting, and a failed
 * later page lowers it again.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CourseLiveItemAdapter;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveFragment extends BaseFragment {

    /**
     * One-based page number sent as the "page" parameter; it holds the page the latest request
     * asked for, which the response handler uses to choose between replacing and appending.
     */
    public int page = 1;
    public String orderType = "0";

    public CourseLiveItemAdapter adapter;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public View headerView;


    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    /**
     * The same list instance is given to the adapter in initRecycler. Page-1 results are added
     * into it, and refresh clears it.
     */
    public List<CourseMultiBean.CourseAloneBean> courseList = new ArrayList<CourseMultiBean.CourseAloneBean>();



    /**
     * Holds the return data of the most recent successful response.
     */
    public CourseMultiBean.CourserNormalBean normalBean;
    @BindView(R.id.iv_empty)
    public ImageView iv_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    /**
     * Stores id under "chainId" and courseType under "chainName" in the fragment arguments.
     */
    public static LiveFragment newInstance(String id,String courseType) {

        Bundle args = new Bundle();
        args.putString("chainId", id);
        args.putString("chainName", courseType);

        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Filter values sent with every request as sort, cate_id, course_type and show_buy_record.
     */
    public String sort = "0";
    public String cateId = "";
    public String courseType = "3";
    public String showBuyRecord = "1";

    /**
     * Buffer holding only the most recent page; it is cleared and refilled on each successful
     * non-empty response.
     */
    public List<CourseMultiBean.CourseAloneBean> pageList = new ArrayList<CourseMultiBean.CourseAloneBean>();

    // Keeps the latest page; on the first page it also fills the adapter's list
    private void updatePageList(final List<CourseMultiBean.CourseAloneBean> data) {
        pageList.clear();
        pageList.addAll(data);
        // Later pages are not added here, because the caller appends them through
        // adapter.addData(pageList).
        if (page == 1) {
            courseList.addAll(pageList);
        }
    }



    private void loadCourses(){
        Map<String, String> params = new HashMap<>();
        // The string concatenation turns the int into text, so page 2 is sent as "2".
        params.put("page", "" + page);
        params.put("sort", "" + sort);
        params.put("cate_id", "" + cateId);
        params.put("course_type",  "" + courseType);
        params.put("show_buy_record",  "" + showBuyRecord);

        KLog.d("tag", "page "+page + " sort "+ sort);
        String json = ApiClient.buildParams(params);

        ApiClient.getService().getCourseList(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseMultiBean.CourserNormalBean>>() {
                    // Only hides the loading view.
                    @Override
                    public void showToast(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<CourseMultiBean.CourserNormalBean> response) {

                        hideLoading();

                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }

                        normalBean = response.getReturn_data();
                        List<CourseMultiBean.CourseAloneBean> courses = normalBean.getList();
                        if (page == 1) {
                            // An empty or null first page switches to the empty-state view and
                            // leaves the list hidden.
                            if (courses == null || courses.isEmpty()) {

                                KLog.i("tag","空布局");
                                mRecyclerView.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                                // These local lookups shadow the bound fields of the same name.
                                ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                                TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                tv_empty.setText("当前没有直播啦，可以去看看其他活动哦~");
                            } else {
                                updatePageList(courses);
                                adapter.setNewData(courseList);
                                // A first page with fewer than 10 items ends paging at once. For
                                // example, 7 items calls loadMoreEnd, while 10 items leaves
                                // load-more active.
                                if (courses.size()<10){
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty or null later page ends paging without changing page, so
                            // the counter stays on the page that came back empty.
                            if (courses != null && courses.size() > 0) {
                                updatePageList(courses);
                                adapter.addData(pageList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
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
     * Shared by onError and showServerError, so both failure paths stop the loading animation and
     * the refresh spinner in the same way.
     */
    private void onLoadFailed() {
        hideLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        // If page 3 fails, page goes back to 2, so the next load-more raises it to 3 again and
        // retries the same page.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            // A failed first page makes the list visible again, because refresh hides it before
            // requesting.
            adapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initLoadMore() {
        // The page is raised before the request, and onLoadFailed undoes this if the request
        // fails.
        adapter.setOnLoadMoreListener(() ->{
            page++;
            loadCourses();
        }, mRecyclerView);
    }

    private void initHeaderView() {
        // Inflated without a parent; initRecycler adds it to the adapter, so this must run before
        // initRecycler, as initView does.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.school_test_item_new, null);
    }

    private void initRecycler() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CourseLiveItemAdapter(courseList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        adapter.addHeaderView(headerView);


        initLoadMore();
    }

    private void initRefresh() {
        XnClassicsHeader xnClassicsHeader = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(xnClassicsHeader);
        // The layout's own load-more is off, so paging comes only from the adapter's load-more
        // listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {

            // Notifies over the current item range, then clears the list the adapter holds and
            // hides the list until the response arrives.
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            courseList.clear();
            if (mRecyclerView != null){
                mRecyclerView.setVisibility(View.GONE);
            }
            // Resetting to 1 makes the response take the replace path instead of appending.
            page = 1;
            loadCourses();
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_live;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initView() {
        initHeaderView();
        // The animation stays visible until a response or failure calls hideLoading.
        showLoading();
        initRefresh();
        initRecycler();

    }


    @Override
    public void initData() {

    }

    public void hideLoading() {
        // The null check on the animation view guards callbacks that arrive when the views are not
        // bound.
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        // Loads the looping animation from the assets "images" folder; it plays until hideLoading
        // cancels it.
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void lazyLoad() {
        // Starts the first request, with page 1 and the default filter values.
        loadCourses();
    }

}
