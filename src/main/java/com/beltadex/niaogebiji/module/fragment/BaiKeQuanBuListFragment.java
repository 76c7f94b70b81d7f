/*
 * Shows one BaiKeBean, passed in as a serialized argument, as a RecyclerView of up to two rows: a
 * word-list row and an article-list row. initData starts a loading animation, wires
 * pull-to-refresh and the list, reads the bean back from the arguments, then calls refreshList,
 * which hides the animation and builds the rows from that bean. A pull-to-refresh clears
 * multiItems, sets refreshing so touches on the list are swallowed, and rebuilds the same rows
 * from the same bean without any network call. multiItems is the list both given to the adapter's
 * constructor and passed to setNewData.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.BaikeQuanBuItemAdapter;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.MultiBaiKeBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.beltadex.niaogebiji.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BaiKeQuanBuListFragment extends BaseFragment {
    public LinearLayoutManager layoutManager;
    public boolean hasMore;
    public int itemCount;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public BaikeQuanBuItemAdapter adapter;
    public String[] roomNames = {"客厅", "卧室", "餐厅", "书房", "阳台", "儿童房"};
    /**
     * True from the start of a pull-to-refresh until refreshList finishes that refresh; while it
     * is true the touch listener consumes each touch on the list.
     */
    public boolean refreshing;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    public boolean initialized;
    public int pageIndex;
    /**
     * Rows shown by the adapter; refreshList only appends to it, so it has to be cleared before a
     * rebuild, as the refresh listener does.
     */
    public List<MultiBaiKeBean> multiItems = new ArrayList<>();
    public BaiKeBean baiKeBean;

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    /**
     * Stores the bean under the key "bean", which initData reads back, so initData expects the
     * arguments set here.
     */
    public static BaiKeQuanBuListFragment newInstance(BaiKeBean baiKeBean) {
        BaiKeQuanBuListFragment fragment = new BaiKeQuanBuListFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", baiKeBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is loaded lazily: all rows are built from the bean during initData.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInvisible() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BaikeQuanBuItemAdapter(multiItems);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // The load-more callback is empty, and refreshList ends load-more after each build, so the
        // list does not request further pages.
        adapter.setOnLoadMoreListener(() -> {
        },mRecyclerView);
    }

    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            multiItems.clear();
            refreshing = true;
            // Notifies the rows after any header views, counting adapter.getData().size() of them,
            // before refreshList hands the adapter its new data.
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount() + 0, adapter.getData().size());
            refreshList();
        });
        // Block touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (refreshing) {
                return true;
            }
            return false;
        });
    }

    /**
     * Builds rows from baiKeBean: first a type 1 row whose inner bean carries the word list and
     * its size, then a type 2 row carrying the article list and its size, each added only when
     * that list is non-empty. For example, 3 words and no articles give a single type 1 row with
     * wordSize 3. Both lists must be non-null whenever the bean is. With no rows at all the empty
     * layout replaces the list.
     */
    private void refreshList() {
        hideLoading();
        if (smartRefreshLayout != null) {
            // Stops the header of a running refresh and clears refreshing so touches reach the
            // list again; on the first call from initData no refresh is running.
            smartRefreshLayout.finishRefresh();
            refreshing = false;
        }
        if (baiKeBean != null) {
            if (!baiKeBean.getWord_list().isEmpty()) {
                BaiKeBean wordBean = new BaiKeBean();
                wordBean.setWord_list(baiKeBean.getWord_list());
                wordBean.setWordSize(baiKeBean.getWord_list().size());
                MultiBaiKeBean multiBaiKeBean = new MultiBaiKeBean();
                multiBaiKeBean.setItemType(1);
                multiBaiKeBean.setWordList(wordBean);
                multiItems.add(multiBaiKeBean);
            }
        }
        if (baiKeBean != null && !baiKeBean.getArt_list().isEmpty()) {
            BaiKeBean artBean = new BaiKeBean();
            artBean.setArt_list(baiKeBean.getArt_list());
            artBean.setArtSize(baiKeBean.getArt_list().size());
            MultiBaiKeBean multiBaiKeArtBean = new MultiBaiKeBean();
            multiBaiKeArtBean.setItemType(2);
            multiBaiKeArtBean.setArtList(artBean);
            multiItems.add(multiBaiKeArtBean);
        }
        if (multiItems.isEmpty()) {
            ll_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("当前没有数据");
        } else {
            ll_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Hands the rows to the adapter, then marks loading complete and at its end so the footer
        // does not ask for more.
        adapter.setNewData(multiItems);
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baike_list;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        showLoading();
        initRefresh();
        initRecycler();
        baiKeBean = (BaiKeBean) getArguments().getSerializable("bean");
        refreshList();
    }

    public void hideLoading() {
        // Checks the bound view so the call does nothing once the bindings have been cleared.
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Plays images/loading.json, with its bitmaps in the images asset folder, in a loop until
     * hideLoading cancels it.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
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
}
