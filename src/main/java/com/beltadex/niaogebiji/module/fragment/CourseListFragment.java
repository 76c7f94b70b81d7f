/*
 * Shows a paged course list: arguments supply the sort value, lazyLoad fires the first request,
 * and each response is turned into typed rows for the adapter. Page 1 responses fill the allItems
 * list that the adapter itself holds, while later pages are appended through newItems. Pulling
 * down clears allItems, resets page to 1 and reloads, and a CourseVisibilityEvent flips the
 * show_buy_record flag and forces such a refresh. initData must run before the first load, because
 * the response handler uses the adapter and loading views it sets up.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CourserAdater;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.model.CourseVisibilityEvent;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/******
 *
 * class describe：课程列表
 *
 */
public class CourseListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Built over allItems, so page-1 rows live in that same list instead of a copy.
     */
    private CourserAdater adapter;
    /**
     * Rows from the latest response only; rebuilt by each handleList call and used to append pages
     * after the first.
     */
    private List<CourseMultiBean> newItems = new ArrayList<>();
    /**
     * Rows shown for page 1; cleared on pull-to-refresh before the reload refills it.
     */
    private List<CourseMultiBean> allItems = new ArrayList<>();

    @BindView(R.id.loading_dialog)
    LinearLayout loading_dialog;

    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;

    private String cateId = "";
    private String chainId;
    private CourseMultiBean.CourserNormalBean courseData;
    private CourseMultiBean currentMultiBean;
    private CourseMultiBean.CourseAloneBean currentAloneBean;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private RecyclerViewNoBugLinearLayoutManager layoutManager;
    private int page = 1;//第几页
    private boolean touchLocked;//刷新期间锁定列表触摸

    //排序值
    private String sort = "0";
    //课程类型
    private String courseType = "0";

    private String showBuyRecord = "1";//显示购买数量

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initData() {
        // The "chainId" argument holds the cateid given to newInstance; it is sent as the sort
        // parameter, while cate_id stays empty.
        chainId = getArguments().getString("chainId");
        sort = chainId;
        showLoading();
        setupRecycler();
        setupRefresh();
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRecycler() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CourserAdater(allItems);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Load-more advances page before requesting, so page names the page being fetched when the
        // response arrives.
        adapter.setOnLoadMoreListener(() -> {
            com.socks.library.KLog.d("tag", "加载更多");
            page++;
            loadData();

        }, mRecyclerView);

        // Returning true consumes every touch while a refresh is in flight, so rows cannot be
        // scrolled or tapped while allItems is cleared and refilled; both response paths unlock
        // it.
        mRecyclerView.setOnTouchListener((view, event) -> touchLocked ? true : false);
    }

    private void setupRefresh() {

        XnClassicsHeader header = new XnClassicsHeader(getActivity());

        smartRefreshLayout.setRefreshHeader(header);
        // Bottom loading is left to the adapter's own load-more, not to the refresh layout.
        smartRefreshLayout.setEnableLoadMore(false);
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            // Clearing allItems and resetting page sends the next success down the page-1 path,
            // which refills the list the adapter shares.
            allItems.clear();
            touchLocked = true;
            page = 1;
            loadData();
        });
    }

    private void loadData() {

        com.socks.library.KLog.i("tag1111", "sort " + sort + " show_buy_record " + showBuyRecord);
        // All five parameters go out as strings; an empty cateId is sent as an empty cate_id
        // value.
        Map<String, String> offsetParams = new HashMap<>();
        offsetParams.put("page", "" + page);
        offsetParams.put("sort", "" + sort);
        offsetParams.put("cate_id", "" + cateId);
        offsetParams.put("course_type", "" + courseType);
        offsetParams.put("show_buy_record", "" + showBuyRecord);
        String paramsSign = ApiClient.buildParams(offsetParams);

        ApiClient.getService().getCourseList(paramsSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseMultiBean.CourserNormalBean>>() {
                    // Message path: it only stops the loading animation and refresh spinner and
                    // unlocks touch; the list and page are left as they were.
                    @Override
                    public void showToast(String msg) {
                        hideLoading();
                        if (null != smartRefreshLayout) {
                            touchLocked = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<CourseMultiBean.CourserNormalBean> apiResponse) {

                        hideLoading();
                        // The null check skips these UI calls once the views are unbound.
                        if (null != smartRefreshLayout) {
                            touchLocked = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        courseData = apiResponse.getReturn_data();
                        // A null body or null list is handled below the same way as an empty one.
                        List<CourseMultiBean.CourseAloneBean> list = null != courseData ? courseData.getList() : null;
                        if (null != list) {
                            com.socks.library.KLog.d("tag", "正常数据的数量是 " + list.size());
                        }

                        if (1 == page) {
                            if (ObjectUtils.isNotEmpty(list)) {
                                handleList(list);
                                adapter.setNewData(allItems);
                                // A first page under 10 rows is taken as the whole list: with 7
                                // rows load-more ends at once, with 10 it stays open for page 2.
                                if (list.size() < 10) {
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                com.socks.library.KLog.i("tag", "空布局");
                                // An empty first page shows the empty layout through the adapter.
                                adapter.setEmptyView(R.layout.activity_empty);

                            }
                        } else {
                            // Later pages append their rows; an empty or null page ends load-more.
                            if (null != list && list.size() > 0) {
                                handleList(list);
                                adapter.addData(newItems);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });

    }

    public void hideLoading() {

        // lottieAnimationView and loading_dialog are bound and cleared together, so this one null
        // check covers both after unbind.
        if (null != lottieAnimationView) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }


    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /****
     * 处理列表
     */
    private void handleList(List<CourseMultiBean.CourseAloneBean> list) {
        // Cleared first so newItems holds only this response's rows.
        newItems.clear();
        List<CourseMultiBean> multiBeans = new ArrayList<>();
        if (null != courseData) {
            multiBeans.clear();

            for (int i = 0; i < courseData.getList().size(); i++) {
                currentMultiBean = new CourseMultiBean();
                currentAloneBean = courseData.getList().get(i);

                com.socks.library.KLog.d("tag", "11111课程的type " + currentAloneBean.getType());

                if ("1".equals(currentAloneBean.getType()) || "3".equals(currentAloneBean.getType()) || "5".equals(currentAloneBean.getType()) || "2".equals(currentAloneBean.getType())) {
                    currentMultiBean.setType(6);
                } else if ("6".equals(currentAloneBean.getType())) {
                    currentMultiBean.setType(88);
                } else if ("4".equals(currentAloneBean.getType()) || "7".equals(currentAloneBean.getType())) {
                    currentMultiBean.setType(77);
                } else {
                    currentMultiBean.setType(6);
                }

                currentMultiBean.setCourseAloneBean(currentAloneBean);
                multiBeans.add(currentMultiBean);

            }

            newItems.addAll(multiBeans);
        }

        if (page == 1) {
            allItems.addAll(newItems);
        }

    }

    /**
     * The cateid is stored under "chainId", which initData reads as the sort value.
     */
    public static CourseListFragment newInstance(String cateid, String tipName) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", cateid);
        bundle.putString("chainName", tipName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChanged(CourseVisibilityEvent event) {
        if (event.isHideBuyRecord()) {
            showBuyRecord = "0";
        } else {
            showBuyRecord = "1";
        }
        // autoRefresh runs the refresh listener, so the new flag is sent with page reset to 1 and
        // the list rebuilt.
        smartRefreshLayout.autoRefresh();
    }

}
