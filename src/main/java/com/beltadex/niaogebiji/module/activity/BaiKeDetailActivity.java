/*
 * Shows one detail entry fetched by id: the "id" extra from the launching Intent is sent to the
 * wikidetail API, and the returned detail becomes a single list row. initView sets the order:
 * start the loading animation, wire pull-to-refresh, set up the list, then make the first request.
 * The items list is shared by the adapter, the refresh handler and both response handlers. A
 * refresh clears items and blocks list touches until the request ends, and finishLoad then shows
 * an empty view if no row arrived.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.BaikeDetailItemAdapter;
import com.beltadex.niaogebiji.module.bean.BaiKeCateDetailBean;
import com.beltadex.niaogebiji.module.bean.MultiBaiKeBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiKeDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView iv_back;


    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    public BaikeDetailItemAdapter adapter;
    /**
     * Rows for the adapter; cleared on refresh, filled by showDetail, and its emptiness decides
     * whether ll_empty or the list is shown.
     */
    public List<MultiBaiKeBean> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public String baikeId;
    /**
     * Set when a pull-to-refresh starts and cleared when the request succeeds or terminates; while
     * set, the list's touch listener consumes every event.
     */
    public boolean touchBlocked;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baike_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @SuppressLint("NewApi")
    @Override
    public void initView() {
        showLoading();
        setupRefresh();
        setupRecycler();
        // Read before loadDetail because the request sends this value as its id parameter; a
        // missing extra leaves it null.
        baikeId = getIntent().getStringExtra("id");
        loadDetail();
        tv_title.setText("\u767e\u79d1\u8be6\u60c5");
        iv_back.setOnClickListener(v -> finish());
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = 23)
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BaikeDetailItemAdapter(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRefresh() {
        XnClassicsHeader xnClassicsHeader = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(xnClassicsHeader);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing first lets showDetail's append leave exactly one row instead of duplicating
            // the previous detail; notifying at once keeps the adapter from binding positions that
            // no longer exist.
            items.clear();
            touchBlocked = true;
            adapter.notifyDataSetChanged();

            //重新加载数据
            loadDetail();
        });
        // Swallow touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener((v, event) -> {
            // Returning true consumes the event, so the list neither scrolls nor takes clicks
            // during a refresh.
            if (touchBlocked) {
                return true;
            } else {
                return false;
            }
        });
    }

    private void loadDetail() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("id", baikeId);
        com.socks.library.KLog.i("tag", stringMap.toString());
        String params = ApiClient.buildParams(stringMap);
        // The request runs on the io scheduler and results come back on the main thread.
        // doOnTerminate runs finishLoad when the stream completes or errors. AutoDispose ties the
        // subscription to the activity lifecycle, so finishLoad does not run if the subscription
        // is disposed first.
        ApiClient.getService().wikidetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::finishLoad)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<BaiKeCateDetailBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<BaiKeCateDetailBean> response) {
                        // finishLoad repeats these steps when the stream terminates, so an error
                        // still clears the loading and refresh state.
                        hideLoading();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            touchBlocked =false;
                        }
                        BaiKeCateDetailBean data = response.getReturn_data();
                        // A null payload adds no row, and finishLoad then shows the empty view.
                        if (data != null) {
                            showDetail(data);
                        }
                    }
                });
    }

    /**
     * Example: a refresh clears items and the request fails, so no row is added, items stays
     * empty, and showDetail(null) shows ll_empty with the list hidden.
     */
    private void finishLoad() {
        hideLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        touchBlocked = false;
        if (items.isEmpty()) {
            showDetail(null);
        }
    }

    private void showDetail(BaiKeCateDetailBean cateDetailBean) {
        // A row is added only when both the bean and its detail are non-null; type 3 makes the
        // adapter treat it as an introduce row.
        if (cateDetailBean != null && cateDetailBean.getDetail() != null) {
            MultiBaiKeBean bean = new MultiBaiKeBean();
            bean.setItemType(3);
            bean.setIntroduceBean(cateDetailBean.getDetail());
            items.add(bean);
        }
        // Runs even for null input, so the adapter is always handed the current items after every
        // load.
        adapter.setNewData(items);

        // Marks paging as finished, since this page has a single request and the refresh layout's
        // load-more is disabled.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();


        // Swaps visibility between the empty view and the list so only one of them shows.
        if (items.isEmpty()) {
            ll_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
            tv_empty.setText("\u5f53\u524d\u6ca1\u6709\u6570\u636e");
        } else {
            ll_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the looping animation started by showLoading and hides its container.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Loads the animation json from the images assets folder and loops it until hideLoading
     * cancels it.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

}
