/*
 * Shows a paged feed of recommended circle posts fetched from getRecommendList. Pull-to-refresh
 * and a CircleSendRecord event both reset to page 1, while the adapter's load-more callback
 * advances pageNum. Every request goes through requestCircles, whose callback turns raw CircleBean
 * items into adapter rows with parseCircles. The shared pageNum and circleList decide whether a
 * response replaces the list or extends it, and a failed load-more rolls pageNum back so the same
 * page is asked for again.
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
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.CircleSendRecord;
import app.reply.net.ResponseSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子 tab 的 "推荐" 页：推荐动态列表，下拉刷新，上拉加载更多。
 */
public class CircleRecommendFragmentNew extends BaseFragment {

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView mRecyclerView;
    public LinearLayout ll_net_fail;
    public LinearLayout ll_empty;
    public ImageView iv_empty;
    public TextView tv_empty;
    public LinearLayout loading_dialog;
    public LottieAnimationView lottieAnimationView;

    /**
     * The page currently requested. The value 1 means a fresh load, so its response replaces the
     * list instead of appending.
     */
    public int pageNum = 1;
    public CircleRecommentAdapterNewV3 adapter;
    /**
     * Backing list handed to the adapter; page-1 responses clear and refill it in place.
     */
    public List<CircleMultiBean> circleList = new ArrayList<>();

    public static CircleRecommendFragmentNew newInstance(String catid, String chainName) {
        CircleRecommendFragmentNew fragment = new CircleRecommendFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catid);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_recommend_new;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        adapter = new CircleRecommentAdapterNewV3(circleList, this);
        adapter.setTabType(getArguments().getString("chainName"));
        mRecyclerView.setAdapter(adapter);
        // Load-more increments pageNum before requesting. If that request fails, showToast
        // decrements it again, so the next attempt asks for the same page, for example 3 again
        // rather than 4.
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            requestCircles();
        }, mRecyclerView);

        smartRefreshLayout.setRefreshHeader(new XnClassicsHeader(getActivity()));
        // Paging is driven by the adapter's load-more, so the refresh layout only handles
        // pull-down refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    @Override
    public void initData() {
        requestCircles();
    }

    private void refresh() {
        pageNum = 1;
        requestCircles();
    }

    /**
     * Turns raw posts into adapter rows; a null list yields an empty result rather than null.
     */
    private List<CircleMultiBean> parseCircles(List<CircleBean> msgList) {
        List<CircleMultiBean> multiList = new ArrayList<>();
        if (msgList != null) {
            for (CircleBean messageBean : msgList) {
                // The type is computed from the bean before processBlog runs on it.
                int type = AppUtils.getCircleType(messageBean);
                if (!TextUtils.isEmpty(messageBean.getBlog())) {
                    AppUtils.processBlog(messageBean);
                }
                // These five types get prepareTransfer before they are added; all other types skip
                // that step.
                if (type == 44 || type == 11 || type == 33 || type == 22 || type == 66) {
                    AppUtils.prepareTransfer(messageBean);
                }
                // Type 100 is dropped entirely, so the row count can be lower than what the server
                // sent. For example, 10 items with two of type 100 give 8 rows, which then
                // triggers loadMoreEnd below.
                if (100 != type) {
                    messageBean.setCircleType(type);
                    CircleMultiBean circleMultiBean = new CircleMultiBean();
                    circleMultiBean.setType(CircleRecommentAdapterNewV3.ITEM_CIRCLE);
                    circleMultiBean.setCircleBean(messageBean);
                    multiList.add(circleMultiBean);
                }
            }
        }
        return multiList;
    }

    // 获取推荐列表
    private void requestCircles() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNum);
        ApiClient.getService().getRecommendList(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<CircleBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CircleBean>> data) {
                        // Every response closes the pull-down header, whether the request was a
                        // refresh or a load-more.
                        smartRefreshLayout.finishRefresh();
                        ll_net_fail.setVisibility(View.GONE);
                        List<CircleMultiBean> multiList = parseCircles(data.getReturn_data());
                        // Page 1 replaces the contents. The empty view and the list swap
                        // visibility depending on whether any rows survived parsing.
                        if (pageNum == 1) {
                            circleList.clear();
                            circleList.addAll(multiList);
                            adapter.setNewData(circleList);
                            ll_empty.setVisibility(circleList.isEmpty() ? View.VISIBLE : View.GONE);
                            mRecyclerView.setVisibility(circleList.isEmpty() ? View.GONE : View.VISIBLE);
                        } else if (!multiList.isEmpty()) {
                            adapter.addData(multiList);
                            adapter.loadMoreComplete();
                        }
                        // Fewer than 10 rows means no further page is requested. This also runs
                        // for page 1, so a short first page turns load-more off at once.
                        if (multiList.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void showToast(String toast) {
                        smartRefreshLayout.finishRefresh();
                        // A failed load-more rolls pageNum back and puts the adapter in its failed
                        // state. A failed first load shows the network-failure view only when the
                        // list is still empty, so existing rows stay visible.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        } else if (pageNum == 1 && circleList.isEmpty()) {
                            ll_net_fail.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /** 发出新动态后刷新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CircleSendRecord event) {
        // Goes through refresh, so pageNum resets to 1 and the list is replaced with a fresh first
        // page.
        refresh();
    }
}
