/*
 * Shows the posts of the user whose uid was passed to newInstance as a list that grows page by
 * page as the user scrolls. initView wires the adapter's load-more callback, which bumps pageNum
 * and calls requestCircles; initData fetches page 1 the same way. Each response is turned into
 * CircleMultiBean rows. Page 1 replaces circleList and toggles the empty view, while later pages
 * are appended. Fewer than 10 kept rows ends paging, and a failed later page rolls pageNum back so
 * the next load-more asks for it again.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reply.net.ResponseSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人主页的 "圈子" 页：这个用户发的动态（app/center/getUserBlog），上拉加载更多。
 */
public class UserCircleFragment extends BaseFragment {

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView mRecyclerView;
    public LinearLayout ll_empty;
    public ImageView iv_empty;
    public TextView tv_empty;
    public LinearLayout loading_dialog;
    public LottieAnimationView lottieAnimationView;

    /**
     * Page to request next. It starts at 1, the load-more listener increments it before each
     * request, and onError decrements it again for pages above 1.
     */
    public int pageNum = 1;
    public CircleRecommentAdapterNewV3 adapter;
    /**
     * Backing list handed to the adapter in initView. Page 1 clears and refills this same instance
     * before setNewData.
     */
    public List<CircleMultiBean> circleList = new ArrayList<>();

    /**
     * initView and requestCircles read getArguments() with no null check, so the fragment has to
     * be created through this method, which always sets the bundle.
     */
    public static UserCircleFragment newInstance(String uid, String chainName) {
        UserCircleFragment fragment = new UserCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_circle;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        adapter = new CircleRecommentAdapterNewV3(circleList, this);
        // chainName from the arguments is passed to the adapter as its tab type. requestCircles
        // does not use it.
        adapter.setTabType(getArguments().getString("chainName"));
        mRecyclerView.setAdapter(adapter);
        // The increment happens before the request, so requestCircles sends the new page number. A
        // failure undoes it in onError.
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            requestCircles();
        }, mRecyclerView);
        // SmartRefreshLayout's own pull-to-refresh and load-more are turned off, so paging runs
        // only through the adapter's load-more listener set above.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        requestCircles();
    }

    /**
     * Sends uid and the current page through ApiClient.buildParams to getUserBlog. The call runs
     * on the io scheduler and delivers its callbacks on the main thread, so the adapter and views
     * are touched only there.
     */
    private void requestCircles() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getArguments().getString("uid"));
        map.put("page", "" + pageNum);
        ApiClient.getService().getUserBlog(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<CircleBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CircleBean>> data) {
                        List<CircleMultiBean> multiList = new ArrayList<>();
                        if (data.getReturn_data() != null) {
                            for (CircleBean bean : data.getReturn_data()) {
                                // The circle type is taken from the bean before processBlog runs
                                // on it, and is stored back on the bean only if the row is kept.
                                int type = AppUtils.getCircleType(bean);
                                if (!TextUtils.isEmpty(bean.getBlog())) {
                                    AppUtils.processBlog(bean);
                                }
                                // Only these five type values go through prepareTransfer. Every
                                // other type skips that step.
                                if (type == 44 || type == 11 || type == 33 || type == 22 || type == 66) {
                                    AppUtils.prepareTransfer(bean);
                                }
                                // Beans of type 100 are dropped and never shown. The size check
                                // below counts only kept rows, so 10 returned items with one of
                                // type 100 give 9 rows and end paging.
                                if (100 != type) {
                                    bean.setCircleType(type);
                                    CircleMultiBean item = new CircleMultiBean();
                                    item.setType(CircleRecommentAdapterNewV3.ITEM_CIRCLE);
                                    item.setCircleBean(bean);
                                    multiList.add(item);
                                }
                            }
                        }
                        // Page 1 replaces everything, including with an empty result, which shows
                        // ll_empty. A later page with no kept rows adds nothing and skips
                        // loadMoreComplete, and the size check then ends loading.
                        if (pageNum == 1) {
                            circleList.clear();
                            circleList.addAll(multiList);
                            adapter.setNewData(circleList);
                            ll_empty.setVisibility(circleList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (!multiList.isEmpty()) {
                            adapter.addData(multiList);
                            adapter.loadMoreComplete();
                        }
                        // A short page marks the end of the list. For example, 7 kept rows call
                        // loadMoreEnd, and so does a page 1 with fewer than 10 rows.
                        if (multiList.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failed later page is rolled back. For example, a failure on page
                        // 3 sets pageNum back to 2 and tells the adapter loading failed. A failed
                        // page 1 changes neither the list nor pageNum.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }
}
