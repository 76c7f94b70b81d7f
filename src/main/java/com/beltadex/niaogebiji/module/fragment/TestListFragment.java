/*
 * Lists the tests in one category as a vertical list, with a Lottie loading overlay for the first
 * load and pull-to-refresh. initView copies the chainId argument into supCateId, shows the
 * overlay, and builds the adapter and refresh header. lazyLoad, pull-to-refresh and
 * TestRefreshEvent all call loadTests, which requests by sup_cate_id alone. Results pass through
 * allTests into testList, the adapter's backing list, and are displayed only while page is 1,
 * which is the only value page is ever given here.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.TestItemV2Adapter;
import com.beltadex.niaogebiji.module.bean.SchoolBean;
import com.beltadex.niaogebiji.module.bean.TestBeanV2;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import app.shared.core.ui.event.TestRefreshEvent;
import com.blankj.utilcode.util.ObjectUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestListFragment extends BaseFragment {


    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public LinearLayoutManager layoutManager;
    public TestItemV2Adapter adapter;
    /**
     * Read from the arguments in initView and copied into supCateId.
     */
    public String chainId;

    public List<SchoolBean.SchoolTest> allTests = new ArrayList<>();
    /**
     * Category id sent as sup_cate_id. It stays "0" until initView replaces it with chainId.
     */
    public String supCateId="0";
    public TestBeanV2 testBean;
    public List<SchoolBean.SchoolTest> testList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_list;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Only ever set to 1 in this class, and it is not sent with the request.
     */
    public int page = 1;

    /**
     * Runs the request on the io scheduler and handles the response on the main thread.
     */
    private void loadTests() {
        com.socks.library.KLog.d("tag","当前page "+page+"  当前的分类是 "+supCateId);
        Map<String, String> map = new HashMap<>();
        map.put("sup_cate_id", supCateId);
        String tests = ApiClient.buildParams(map);
        ApiClient.getService()
                .getTestListV2(tests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<TestBeanV2>>() {
                    @Override
                    public void showToast(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<TestBeanV2> apiResponse) {
                        hideLoading();
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishRefresh();
                        }
                        testBean = apiResponse.getReturn_data();
                        if (testBean == null) return;
                        com.socks.library.KLog.d("tag", "正常数据的数量是 " + (testBean.getList() == null ? 0 : testBean.getList().size()));
                        List<SchoolBean.SchoolTest> list = testBean.getList();
                        // The whole list arrives in one response, so a non-empty first page is
                        // shown and load-more is completed and then ended at once. An empty or
                        // null list shows the full-screen empty layout instead.
                        if (1 == page) {
                            // 第一页
                            if (ObjectUtils.isNotEmpty(list)) {
                                appendTests(list);
                                adapter.setNewData(testList);
                                adapter.loadMoreComplete();
                                adapter.loadMoreEnd();
                            } else {
                                adapter.setEmptyView(R.layout.activity_all_empty_full);
                            }
                        }
                    }


                });

    }

    /**
     * Sets up a vertical linear list backed by testList and binds the adapter to the RecyclerView.
     */
    private void initAdapter() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TestItemV2Adapter(testList);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        adapter.bindToRecyclerView(mRecyclerView);

    }

    /**
     * The layout's own load-more is turned off. On pull, the list is emptied and the adapter
     * notified before page resets and the reload starts.
     */
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            testList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadTests();
        });
    }


    @Override
    public void initView() {
        // The overlay stays visible until the first response calls hideLoading.
        showLoading();
        // Needs the arguments that newInstance sets. chainId is null if none was passed.
        chainId = getArguments().getString("chainId");
        supCateId = chainId;
        initAdapter();
        initRefresh();
    }

    @Override
    public void lazyLoad() {
        loadTests();

    }

    /**
     * Checks only lottieAnimationView, but the binding sets and clears both views together, so one
     * check covers both.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        // The animation loops until hideLoading cancels it.
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * Replaces allTests with the response. On page 1 it also adds the tests to testList, which
     * setNewData then shows.
     */
    private void appendTests(List<SchoolBean.SchoolTest> arts) {
        allTests.clear();
        allTests.addAll(arts);
        com.socks.library.KLog.d("tag", "长度为 " + allTests.size());
        if (page == 1) {
            testList.addAll(allTests);
        }
    }

    /**
     * Puts chainId and chainName into the arguments. initView reads only chainId.
     */
    public static TestListFragment newInstance(String chainId, String chainName) {
        TestListFragment fragment = new TestListFragment();
        Bundle args = new Bundle();
        args.putString("chainId", chainId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TestRefreshEvent event) {
        testList.clear();
        page =1;
        loadTests();

    }
}
