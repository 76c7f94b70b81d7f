package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.BaikeItemAdapterV2;
import com.beltadex.niaogebiji.module.adapter.FirstItemCatogoryAdapter;
import com.beltadex.niaogebiji.module.bean.BaiKeCateBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.NewsItemBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.i0;
import d.a.m0;
import d.w.a.a0;

import g.a0.a.a.f.d_2;
import g.b0.b.a;
import g.c0.a.c_2;
import app.shared.common.core.base.BaseFragment;
import app.shared.common.core.http.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import app.shared.common.core.http.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiKeListFragment extends BaseFragment {

    public FirstItemCatogoryAdapter categoryAdapter;
    public BaikeItemAdapterV2 itemAdapter;
    public LinearLayoutManager layoutManager;
    public int page = 1;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public List<MultiNewsBean> newsItems = new ArrayList<>();
    public String catId = "63";
    public boolean refreshing;
    public List<BaiKeCateBean.CateBean> cateList = new ArrayList<>();

    private void updateCates(List<BaiKeCateBean.CateBean> cateBeanList) {
        cateList.clear();
        cateList.addAll(cateBeanList);
        itemAdapter.setNewData(cateList);
        itemAdapter.loadMoreEnd();
    }


    private void fillSampleNews() {
        for (int i = 0; i < 10; i++) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setRank("" + (i + 1));
            MultiNewsBean multiNewsBean = new MultiNewsBean();
            multiNewsBean.setItemType(1);
            multiNewsBean.setNewsItemBean(newsItemBean);
            newsItems.add(multiNewsBean);
        }
        categoryAdapter.setNewData(newsItems);
    }

    @SuppressLint("ClickableViewAccessibility")
    @m0(api = 23)
    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.l(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        itemAdapter = new BaikeItemAdapterV2(cateList);
        a0 itemAnimator = (a0) mRecyclerView.getItemAnimator();
        itemAnimator.a(false);
        mRecyclerView.setAdapter(itemAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        itemAdapter.setOnLoadMoreListener(() -> {
        }, mRecyclerView);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.a(header);
        smartRefreshLayout.s(false);
        smartRefreshLayout.a((d_2) refreshLayout -> {
            cateList.clear();
            refreshing = true;
            itemAdapter.notifyItemRangeChanged(0 + itemAdapter.getHeaderLayoutCount(), itemAdapter.getData().size());
            loadCates();

        });
        // Swallow touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener((v, event) -> refreshing);
    }

    private void loadCates() {
        //网络请求
        Map<String, String> query = new HashMap<>();
        query.put("cate", catId);
        a.d("tag", query.toString());
        String params = ApiClient.buildParams(query);

        ApiClient.getService().getBaiKeCate(params).subscribeOn(k.a.e1.b.c())
                .observeOn(k.a.s0.d.a.a())
                .as(c_2.a(g.c0.a.r0.f.a.a(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<BaiKeCateBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<BaiKeCateBean> response) {

                        hideLoading();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.g();
                            refreshing = false;
                        }

                        BaiKeCateBean cateBean = response.getReturn_data();
                        if (cateBean == null || cateBean.getList().isEmpty()) {
                            return;
                        }

                        updateCates(cateBean.getList());
                    }

                });

    }

    @SuppressLint("NewApi")
    @Override
    public void lazyLoad() {
        showLoading();
        initRefresh();
        initRecycler();
        Bundle args = getArguments();
        catId = args.getString("catid");
        loadCates();
    }


    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.e();
        }

    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.b(true);
        lottieAnimationView.k();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baike_list;
    }


    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initView() {


    }


    @Override
    public void onCreate(@i0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @m0(api = 23)
    public void initData() {

    }

    public static BaiKeListFragment newInstance(String param1, String param2) {
        BaiKeListFragment fragment = new BaiKeListFragment();
        Bundle args = new Bundle();
        args.putString("catid", param1);
        args.putString("chainName", param2);
        fragment.setArguments(args);
        return fragment;
    }
}
