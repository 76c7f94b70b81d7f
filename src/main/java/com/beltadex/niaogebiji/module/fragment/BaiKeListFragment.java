/*
 * Shows one category's entries in a list with pull-to-refresh. lazyLoad does all setup in order:
 * show the looping Lottie loading view, wire the refresh header, build the RecyclerView with its
 * BaikeItemAdapterV2, read the category id from the arguments, then call loadCates. loadCates
 * fetches wikiCatlist for catId and on success hides the loading view, ends any refresh and passes
 * the list to updateCates. A pull to refresh empties cateList, sets refreshing so the list
 * consumes touches, and sends the same request again.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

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
    /**
     * Replaced in lazyLoad by the "catid" argument before the first request is sent.
     */
    public String catId = "63";
    /**
     * Set when a pull refresh starts and cleared in onSuccess; the touch listener returns it,
     * consuming list touches while it is true.
     */
    public boolean refreshing;
    /**
     * Backing list shared with itemAdapter, which is built over this same instance; updateCates
     * and the refresh listener change it in place.
     */
    public List<BaiKeCateBean.CateBean> cateList = new ArrayList<>();

    /**
     * Replaces the contents in place, hands the same list to the adapter, then calls loadMoreEnd
     * so the adapter reports no further pages.
     */
    private void updateCates(List<BaiKeCateBean.CateBean> cateBeanList) {
        cateList.clear();
        cateList.addAll(cateBeanList);
        itemAdapter.setNewData(cateList);
        itemAdapter.loadMoreEnd();
    }


    /**
     * Adds ten rows of item type 1 with rank strings "1" to "10" and passes them to
     * categoryAdapter.
     */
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
    @RequiresApi(api = 23)
    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        itemAdapter = new BaikeItemAdapterV2(cateList);
        // The cast holds for RecyclerView's default item animator; turning off change animations
        // stops rows from cross-fading when redrawn in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(itemAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Declares that adapter changes do not alter the RecyclerView's own size, letting it skip
        // a full layout pass.
        mRecyclerView.setHasFixedSize(true);
        itemAdapter.setOnLoadMoreListener(() -> {
        }, mRecyclerView);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        // Uses the custom header and disables the layout's load more, so only pull to refresh is
        // available here.
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        // The list is emptied and redrawn before the request goes out; if the response is null or
        // empty it stays empty.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            cateList.clear();
            refreshing = true;
            itemAdapter.notifyDataSetChanged();
            loadCates();

        });
        // Swallow touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener((v, event) -> refreshing);
    }

    /**
     * Sends the category id as "cate" through ApiClient.buildParams, subscribing on io and
     * observing on the main thread, bound to this fragment's lifecycle by AutoDispose.
     */
    private void loadCates() {
        //网络请求
        Map<String, String> query = new HashMap<>();
        query.put("cate", catId);
        KLog.i("tag", query.toString());
        String params = ApiClient.buildParams(query);

        ApiClient.getService().wikiCatlist(params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<BaiKeCateBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<BaiKeCateBean> response) {

                        hideLoading();
                        // The null check covers cleared view bindings; refreshing is reset only
                        // when the layout still exists.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            refreshing = false;
                        }

                        BaiKeCateBean cateBean = response.getReturn_data();
                        // A missing bean or empty list leaves cateList untouched, which after a
                        // pull refresh means an empty list.
                        if (cateBean == null || cateBean.getList().isEmpty()) {
                            return;
                        }

                        updateCates(cateBean.getList());
                    }

                });

    }

    /**
     * Order matters: the loading view shows first, the refresh listener and adapter exist before
     * data arrives, and catId is read before loadCates sends it. The fragment must come from
     * newInstance, since getArguments is dereferenced without a null check.
     */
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


    /**
     * lottieAnimationView is null after the view bindings are cleared; checking it first keeps
     * both loading views from being touched then.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }

    }

    /**
     * The images folder is set before setAnimation so images referenced by loading.json resolve;
     * the animation loops until hideLoading cancels it.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
    @RequiresApi(api = 23)
    public void initData() {

    }

    /**
     * Stores the category id under "catid", the key lazyLoad reads, and chainName under its own
     * key.
     */
    public static BaiKeListFragment newInstance(String catId, String chainName) {
        BaiKeListFragment fragment = new BaiKeListFragment();
        Bundle args = new Bundle();
        args.putString("catid", catId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }
}
