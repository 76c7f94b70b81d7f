/*
 * Shows one category's courses as a paged RecyclerView list and reloads it when a category is
 * picked elsewhere. initData reads typeName and chainId from the arguments and builds the adapter,
 * and lazyLoad then fetches the first page. A CategorySelectEvent, or a resume or visibility
 * change on the "我的关注" tab, requests again through requestCourseList. A first-page response
 * rebuilds the list in buildNormalItems, while later pages are wrapped by buildTempList and
 * appended. The shared page counter goes up in the load-more listener and back down when a later
 * page fails.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CourseLiveSmallItemAdapter;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.model.CategorySelectEvent;
import com.socks.library.KLog;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseCategoryRightFragment extends BaseFragment {
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    /**
     * The same list object is given to the adapter when it is built and again through setNewData,
     * and buildNormalItems clears and refills it in place.
     */
    public List<CourseMultiBean> displayList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public String typeName;
    /**
     * Sent as cate_id. It is replaced whenever a CategorySelectEvent arrives.
     */
    public String chainId;//大类的概念
    /**
     * The page counter is 1-based. For example, if page 3 fails, it drops back to 2, so the next
     * load-more asks for page 3 again.
     */
    public int page = 1;
    /**
     * These filter values are sent as strings, and nothing in this class changes them.
     */
    public String sort = "0";
    public String courseType = "0";
    public String showBuyRecord = "1";
    /**
     * Holds the latest response payload. currentItem and currentAlone are scratch slots
     * overwritten by each mapping loop.
     */
    public CourseMultiBean.CourserNormalBean normalBean;
    public CourseMultiBean currentItem;
    public CourseMultiBean.CourseAloneBean currentAlone;
    /**
     * Holds the wrapped items of one appended page and is cleared at the start of every
     * buildTempList call.
     */
    public List<CourseMultiBean> tempList = new ArrayList<>();
    public List<CourseMultiBean> multiList = new ArrayList<>();

    public CourseLiveSmallItemAdapter adapter;

    /**
     * The argument keys "typename" and "chainId" must match the ones initData reads back.
     */
    public static CourseCategoryRightFragment newInstance(String typeName, String chainId) {
        CourseCategoryRightFragment fragment = new CourseCategoryRightFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typename", typeName);
        bundle.putString("chainId", chainId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it touches the loading views. Resetting page to 1 makes the
     * response replace the list instead of appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChainIdEvent(CategorySelectEvent event) {
        chainId = event.getChainId();
        showLoading();
        page = 1;
        requestCourseList();
    }


    /**
     * 分类课程列表
     */
    private void requestCourseList() {
        KLog.i("tag", "请求的chainId是 " + chainId);
        // Every value is turned into a string with + "", so a null chainId is sent as the text
        // "null".
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("sort", sort + "");
        map.put("cate_id", chainId + "");
        map.put("course_type", courseType + "");
        map.put("show_buy_record", showBuyRecord + "");
        String requestParams = ApiClient.buildParams(map);
        // The request runs on the IO scheduler and the results arrive on the main thread, where
        // the callbacks change views and the adapter.
        ApiClient.getService().getCourseList(requestParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseMultiBean.CourserNormalBean>>() {
                    // For pages after the first, this undoes the increment made by the load-more
                    // listener and marks the footer as failed. A failed first page leaves the
                    // current list unchanged.
                    @Override
                    public void showToast(String msg) {
                        hideLoading();
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<CourseMultiBean.CourserNormalBean> response) {
                        hideLoading();
                        normalBean = response.getReturn_data();
                        if (normalBean != null) {
                            if (page == 1) {
                                buildNormalItems();
                            } else {
                                if (ObjectUtils.isNotEmpty(normalBean.getList())) {
                                    buildTempList(normalBean.getList());
                                    KLog.i("tag", "临时集合的大小 " + tempList.size());
                                    adapter.loadMoreComplete();
                                    adapter.addData(tempList);
                                    KLog.i("tag", "总的集合的大小 " + adapter.getData().size());
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Must run before any request, because both response callbacks use adapter.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        adapter = new CourseLiveSmallItemAdapter(displayList);
        mRecyclerView.setAdapter(adapter);
        // The page is increased before the request, so requestCourseList sends the next page
        // number.
        adapter.setOnLoadMoreListener(() -> {
            KLog.i("tag", "加载更多");
            page++;
            requestCourseList();
        }, mRecyclerView);

    }

    /**
     * Rebuilds the whole list from normalBean, or shows the empty view when the returned list is
     * empty.
     */
    private void buildNormalItems() {
        multiList.clear();
        displayList.clear();
        List<CourseMultiBean> courses = new ArrayList<>();
        courses.clear();
        if (ObjectUtils.isNotEmpty(normalBean.getList())) {
            KLog.d("tag", "正常数据的数量是 " + normalBean.getList().size());
            for (int i = 0; i < normalBean.getList().size(); i++) {
                currentItem = new CourseMultiBean();
                currentAlone = normalBean.getList().get(i);
                KLog.d("tag", "11111课程的type " + currentAlone.getType());
                //要处理一下type
                if ("1".equals(currentAlone.getType())) {
                    currentItem.setType(6);
                } else if ("3".equals(currentAlone.getType())) {
                    currentItem.setType(6);
                } else if ("5".equals(currentAlone.getType())) {
                    currentItem.setType(6);
                } else if ("2".equals(currentAlone.getType())) {
                    currentItem.setType(6);
                } else if ("6".equals(currentAlone.getType())) {
                    currentItem.setType(88);
                } else if ("4".equals(currentAlone.getType())) {
                    currentItem.setType(77);
                } else if ("7".equals(currentAlone.getType())) {
                    currentItem.setType(77);
                } else {
                    currentItem.setType(6);
                }

                currentItem.setCourseAloneBean(currentAlone);
                courses.add(currentItem);
            }
            multiList.addAll(courses);
            KLog.i("tag", "集合中的数量 " + multiList.size());
            if (page == 1) {
                displayList.addAll(multiList);
                // Passes the refilled displayList back to the adapter so the new first page is
                // shown.
                adapter.setNewData(displayList);
            }
        } else {
            KLog.d("tag", "显示空布局");
            // Uses the full-screen empty layout with an icon and the text "空空如也".
            showEmptyView(adapter, R.layout.activity_all_empty_full, R.mipmap.icon_empty_article, "空空如也");

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_category;
    }

    @Override
    public void initData() {
        typeName = getArguments().getString("typename");
        chainId = getArguments().getString("chainId");
        initRecyclerView();
    }


    @Override
    public void lazyLoad() {
        showLoading();
        KLog.d("tag", "分类的大类是 " + chainId);
        page = 1;
        requestCourseList();
    }

    /**
     * Does nothing when the animation view is not bound.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    public void showLoading() {
        // Loads the animation from images/loading.json, with its images taken from the "images"
        // assets folder, and loops it until hideLoading cancels it.
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(typeName) && "我的关注".equals(typeName)) {
            page = 1;
            requestCourseList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (!TextUtils.isEmpty(typeName) && "我的关注".equals(typeName)) {
                requestCourseList();
            }
        }
    }

    /**
     * Uses the same type mapping as buildNormalItems, so the two must change together. A null list
     * leaves tempList empty.
     */
    private void buildTempList(List<CourseMultiBean.CourseAloneBean> normalDatas) {
        tempList.clear();
        if (normalDatas != null) {
            for (int i = 0; i < normalDatas.size(); i++) {
                currentItem = new CourseMultiBean();
                currentAlone = normalDatas.get(i);
                //要处理一下type
                if ("1".equals(currentAlone.getType())) {
                    currentItem.setType(6);
                } else if ("3".equals(currentAlone.getType())) {
                    currentItem.setType(6);
                } else if ("5".equals(currentAlone.getType())) {
                    currentItem.setType(6);
                } else if ("2".equals(currentAlone.getType())) {
                    currentItem.setType(6);
                } else if ("6".equals(currentAlone.getType())) {
                    currentItem.setType(88);
                } else if ("4".equals(currentAlone.getType())) {
                    currentItem.setType(77);
                } else if ("7".equals(currentAlone.getType())) {
                    currentItem.setType(77);
                } else {
                    currentItem.setType(6);
                }
                currentItem.setCourseAloneBean(currentAlone);
                tempList.add(currentItem);
            }
        }
    }

    private void initEvent() {}

    /** 列表为空时显示：图片和一行字 */
    private void showEmptyView(CourseLiveSmallItemAdapter adapter, int layoutId, int imageId, String text) {
        ViewGroup emptyView = (ViewGroup) View.inflate(getActivity(), layoutId, null);
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(imageId);
        emptyView.addView(imageView);
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        emptyView.addView(textView);
        adapter.setEmptyView(emptyView);
    }


}
