/*
 * Shows a pull-to-refresh list of courses that loads in pages, with an optional test entry at the
 * top. Loading starts in initData with requestTestInfo, which calls requestCourses whether it
 * succeeds or fails. Page 1 results rebuild courseList through buildCourseList, and later pages
 * are mapped by fillTempList and appended through the adapter. A pull-down refresh resets page and
 * courseList, blocks touches while `refreshing` is true and runs the same chain again. The
 * adapter's banner runnable is removed in onStop and before a refresh, and posted again in
 * onResume and when the fragment is shown.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CourserAdater;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.blankj.utilcode.util.ObjectUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.model.SubjectHolder;
import app.model.RefreshStateEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CourseFragmentV2 extends BaseFragment {

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;

    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public CourserAdater adapter;

    /**
     * One-based page number sent as "page". requestCourses rebuilds the list when it is 1 and
     * appends otherwise, and the error path steps it back after a failed later page.
     */
    public int page = 1;
    /**
     * These four values are sent as sort, cate_id, course_type and show_buy_record on every course
     * request, and nothing in this class assigns them again.
     */
    public String sortOrder = "0";
    public String cateId = "";
    public String courseType = "3";
    public String showBuyRecord = "1";
    /**
     * Latest course response, replaced on each successful request, so after a load-more it holds
     * only that page.
     */
    public CourseMultiBean.CourserNormalBean courseNormal;
    //测一测数据
    public CourseMultiBean.TestInfoBean testInfo;

    /**
     * Scratch fields reused by the building loops. After a loop they hold the last item built.
     */
    public CourseMultiBean.CourseAloneBean currentCourse;
    public CourseMultiBean currentItem;


    /**
     * The adapter is given this same list object. A refresh clears it and buildCourseList appends
     * to it.
     */
    public List<CourseMultiBean> courseList = new ArrayList<>();

    /**
     * True from the start of a refresh until the course request finishes either way. The list's
     * touch listener swallows events while it is set.
     */
    public boolean refreshing;



    /**
     * Stores catid and chainName in the arguments bundle under those exact keys.
     */
    public static CourseFragmentV2 newInstance(String catid, String chainName) {
        Bundle args = new Bundle();
        args.putString("catid", catid);
        args.putString("chainName", chainName);
        CourseFragmentV2 fragment = new CourseFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }


    @Override
    public void initView() {
        // The refresh listener uses adapter, which initRecyclerView creates, but it can only fire
        // after both setup calls have run.
        showLoading();
        initRefreshLayout();
        initRecyclerView();
    }


    /**
     * Reused buffer for one appended page. It is cleared on each fillTempList call.
     */
    public List<CourseMultiBean> tempList=new ArrayList<>();

    /**
     * Maps course type strings to adapter view types: "1", "2", "3", "5" and any other value give
     * 6, "6" gives 88, and "4" or "7" give 77. For example, type "7" gives 77 and type "9" falls
     * through to 6. A null list leaves tempList empty.
     */
    private void fillTempList(List<CourseMultiBean.CourseAloneBean> list) {
        tempList.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                currentItem=new CourseMultiBean();
                currentCourse = list.get(i);
                if ("1".equals(currentCourse.getType()) || "3".equals(currentCourse.getType()) || "5".equals(currentCourse.getType()) || "2".equals(currentCourse.getType())) {
                    currentItem.setType(6);
                } else if ("6".equals(currentCourse.getType())) {
                    currentItem.setType(88);
                } else if ("4".equals(currentCourse.getType()) || "7".equals(currentCourse.getType())) {
                    currentItem.setType(77);
                } else {
                    currentItem.setType(6);
                }

                currentItem.setCourseAloneBean(currentCourse);
                tempList.add(currentItem);
            }
        }
    }

    /**
     * Appends to courseList without clearing it, because the refresh path clears it first. The
     * test item of type 4 comes first when present, followed by the courses.
     */
    private void buildCourseList() {
        if (testInfo != null) {
            currentItem = new CourseMultiBean();
            currentItem.setType(4);
            currentItem.setTestInfoBean(testInfo);
            courseList.add(currentItem);
        }
        if (courseNormal != null && courseNormal.getList() != null && !courseNormal.getList().isEmpty()) {
            for (int i = 0; i < courseNormal.getList().size(); i++) {
                currentItem = new CourseMultiBean();
                currentCourse = courseNormal.getList().get(i);
                // Same type mapping as fillTempList.
                if ("1".equals(currentCourse.getType()) || "3".equals(currentCourse.getType()) || "5".equals(currentCourse.getType()) || "2".equals(currentCourse.getType())) {
                    currentItem.setType(6);
                } else if ("6".equals(currentCourse.getType())) {
                    currentItem.setType(88);
                } else if ("4".equals(currentCourse.getType()) || "7".equals(currentCourse.getType())) {
                    currentItem.setType(77);
                } else {
                    currentItem.setType(6);
                }

                currentItem.setCourseAloneBean(currentCourse);
                courseList.add(currentItem);
            }
        } else {
            // A single item of type 400 is added when the response has no course list or an empty
            // one, even if a test item was added above.
            currentItem = new CourseMultiBean();
            currentItem.setType(400);
            courseList.add(currentItem);
        }
        adapter.setNewData(courseList);
        if (courseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("当前没有直播啦，可以去看看其他活动哦~");
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefreshLayout() {
        XnClassicsHeader classicsHeader = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        // The layout's own load-more is off. Paging runs through the adapter listener installed in
        // requestCourses.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                adapter.notifyItemRangeChanged(0,adapter.getData().size());

                // The flag is set before anything else so touches are blocked at once. page goes
                // back to 1 so the response takes the rebuild branch, and the list is emptied and
                // redrawn before new data arrives.
                refreshing = true;
                page = 1;
                courseList.clear();
                adapter.notifyDataSetChanged();
                // The banner runnable is removed only when a handler, a runnable and more than one
                // top banner exist. This is the same test used in onResume and onStop.
                if (adapter.getBannerHandler() != null
                        && adapter.getBannerRunnable() != null
                        && !adapter.getTopBanners().isEmpty()
                        && adapter.getTopBanners().size() > 1) {
                    adapter.getBannerHandler().removeCallbacks(adapter.getBannerRunnable());
                }

                requestTestInfo();
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the list can't be scrolled or tapped
                // mid-refresh. Returning false lets it handle touches normally.
                if (refreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends an empty parameter map signed by buildParams. On the error path testInfo keeps
     * whatever it held before, and both paths go on to requestCourses.
     */
    private void requestTestInfo() {
        Map<String, String> map = new HashMap<>();
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getResources(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseMultiBean.TestInfoBean>>() {
                    @Override
                    public void showToast(String msg) {
                        requestCourses();
                    }

                    @Override
                    public void onSuccess(final ApiResponse<CourseMultiBean.TestInfoBean> response) {
                        // A null return_data clears testInfo, and buildCourseList then skips the
                        // test item.
                        testInfo = response.getReturn_data();
                        if (testInfo != null) {
                            com.socks.library.KLog.i("tag" , "测一测的数量是 " + testInfo.getRec_test().size());
                        }
                        requestCourses();
                    }
                });
    }

    private void requestCourses() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("sort", sortOrder + "");
        map.put("cate_id", cateId + "");
        map.put("course_type", courseType + "");
        map.put("show_buy_record", showBuyRecord + "");
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getCourseList(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseMultiBean.CourserNormalBean>>() {
                    @Override
                    public void showToast(String msg) {
                        // On failure of page 3, page drops back to 2 and the adapter shows a
                        // load-more failure, so the next load-more asks for page 3 again. The
                        // refresh is finished and the flag cleared either way.
                        hideLoading();
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(final ApiResponse<CourseMultiBean.CourserNormalBean> response) {
                        hideLoading();
                        // The binding sets these fields to null on unbind, so a response arriving
                        // later skips the refresh calls.
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }

                        courseNormal = response.getReturn_data();
                        if (courseNormal != null) {
                            if (!TextUtils.isEmpty(courseNormal.getStart_class_url())) {
                                // Posts start_class_url on the EventBus as a SubjectHolder, but
                                // only when it is non-empty.
                                EventBus.getDefault().post(new SubjectHolder(courseNormal.getStart_class_url()));
                            }
                            com.socks.library.KLog.d("tag","11111的数量是 "+ (courseNormal.getList() == null ? 0 : courseNormal.getList().size()) );
                        }
                        //下拉刷新走这里
                        if(page==1){
                            buildCourseList();

                            //如果已经加载完数据 但加载的数据在10以内 禁用多余次加载
                            int size = (courseNormal == null || courseNormal.getList() == null) ? 0 : courseNormal.getList().size();
                            // Fewer than 10 items means the last page. With 7 items, a no-op
                            // listener is installed and loadMoreEnd is called. With 0 items, no
                            // listener is set.
                            if(size < 10){
                                if(size!=0){
                                    adapter.setOnLoadMoreListener(() -> {
                                    }, mRecyclerView);
                                    adapter.loadMoreEnd();
                                }
                            }else{
                                //只有当加载的是一页时，才走这里
                                adapter.setOnLoadMoreListener(() -> {
                                    com.socks.library.KLog.i("tag","加载更多");
                                    // Ignores load-more while the adapter holds fewer than 10
                                    // items.
                                    if (adapter == null || adapter.getData().size() < 10) {
                                        return;
                                    }
                                    // page is raised before the request, and the error path lowers
                                    // it again.
                                    page++;
                                    requestCourses();

                                }, mRecyclerView);
                                adapter.disableLoadMoreIfNotFullPage();
                            }


                        }else{
                            //逐条追加
                            if (courseNormal == null || !ObjectUtils.isNotEmpty(courseNormal.getList())) {
                               adapter.loadMoreEnd();
                            }else{
                                fillTempList(courseNormal.getList());
                                com.socks.library.KLog.i("tag","临时集合的大小 "+ tempList.size());

                                adapter.loadMoreComplete();
                                adapter.addData(tempList);
                                com.socks.library.KLog.i("tag","总的集合的大小 "+ adapter.getData().size());
                            }
                        }
                    }
                });
    }


    /**
     * Estimates the pixels scrolled as the first visible position times that row's height, minus
     * its top, which assumes equal row heights. For example, position 2 with height 300 and top
     * -50 gives 650. It returns 0 at the very top or when there is no child view.
     */
    public int getScrollOffset(LinearLayoutManager linearLayoutManager) {
        View childView = null;
        int firstVISPos = linearLayoutManager.findFirstVisibleItemPosition();//获取第一个可见item位置
        childView = linearLayoutManager.findViewByPosition(firstVISPos);
        if (childView != null) {
            return firstVISPos * childView.getHeight() - childView.getTop();
        }
        return 0;
    }

    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter shares courseList itself, so clearing it empties the adapter data.
        adapter = new CourserAdater(courseList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Posts a RefreshStateEvent on every scroll callback: true when the offset is 0
                // and false otherwise.
                if (layoutManager != null)
                    if (getScrollOffset(layoutManager) == 0) {
                        EventBus.getDefault().post(new RefreshStateEvent(true));
                    } else {
                        EventBus.getDefault().post(new RefreshStateEvent(false));
                    }
            }


        });
    }

    @Override
    public void initData() {
        // Starts the test-info then course-list chain.
        requestTestInfo();

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void lazyLoad() {
    }

    public void hideLoading() {
        // The loading views are null again after unbind. Only the animation view is checked, and
        // the dialog and the animation view are cleared together.
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        // Plays the looping loading.json animation from assets, with its images taken from the
        // "images" folder.
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            com.socks.library.KLog.i("tag11111 " , "隐藏waht");
        } else {
            // When the fragment is shown again, the banner runnable is posted after
            // BANNER_INTERVAL if the adapter has a handler.
            if (adapter.getBannerHandler() != null) {

                com.socks.library.KLog.i("tag11111 " , "开启banner任务");
                adapter.getBannerHandler().postDelayed(adapter.getBannerRunnable(), CourserAdater.BANNER_INTERVAL);

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runnable is removed before it is posted, so this call leaves only one pending copy
        // of it.
        if (adapter.getBannerHandler() != null
                && adapter.getBannerRunnable() != null
                && !adapter.getTopBanners().isEmpty()
                && adapter.getTopBanners().size() > 1) {
            com.socks.library.KLog.i("tag" , "开启banner任务");
            adapter.getBannerHandler().removeCallbacks(adapter.getBannerRunnable());
            adapter.getBannerHandler().postDelayed(adapter.getBannerRunnable(), CourserAdater.BANNER_INTERVAL);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the pending banner runnable once the fragment is no longer visible.
        if (adapter.getBannerHandler() != null
                && adapter.getBannerRunnable() != null
                && !adapter.getTopBanners().isEmpty()
                && adapter.getTopBanners().size() > 1) {
            com.socks.library.KLog.i("tag" , "销毁banner任务");
            adapter.getBannerHandler().removeCallbacks(adapter.getBannerRunnable());
        }
    }
}
