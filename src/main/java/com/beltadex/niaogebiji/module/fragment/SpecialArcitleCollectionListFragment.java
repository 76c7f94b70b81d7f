/*
 * Shows the user's favorited topics in a two-column grid with pull-to-refresh and paging driven by
 * the adapter, and lets the user remove one after confirming in a dialog. initView builds the grid
 * and the refresh header. The first lazy load, each pull-to-refresh, each load-more and each
 * CollectRefreshEvent all go through loadPage, which requests the current page and passes the
 * results to the adapter. The click and long-press listeners store the chosen item and its
 * position in fields, the dialog's confirm button calls deleteCollect, and a successful response
 * removes that position from the adapter.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.SpecialListAdapter;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.SpecialAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.course.dialog.ConfirmDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.shared.core.data.event.CollectRefreshEvent;
import app.model.ToggleTextHolder;
import app.resources.core.ui.widget.GridSpacingItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialArcitleCollectionListFragment extends BaseFragment {


    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public GridLayoutManager layoutManager;
    public SpecialListAdapter adapter;
    /**
     * Page number sent to the server. The load-more listener increments it, and pull-to-refresh
     * and CollectRefreshEvent reset it to 1. Page 1 replaces the adapter data, while later pages
     * are appended.
     */
    public int page = 1;
    /**
     * Sent as target_type with every unfavorite request and never reassigned in this class.
     */
    public String targetType = "1";


    /**
     * Raw topic_list from the most recent response, overwritten on every success. The long-press
     * listener checks it for emptiness.
     */
    public List<RecommendBean.TopicActicleBean> allArticles = new ArrayList<>();
    /**
     * Backing list given to the adapter in initList and again in setNewData. Only page-1 results
     * are added to it directly, and refreshes clear it before reloading.
     */
    public List<RecommendBean.TopicActicleBean> articleList = new ArrayList<>();

    /**
     * Item picked by a click or long press, read later by deleteCollect to build target_id.
     */
    public RecommendBean.TopicActicleBean selectedArticle;
    /**
     * Scratch list holding the latest page after each item has been marked deletable.
     * appendArticles clears it on every call, so its contents are valid only until the next
     * response.
     */
    public List<RecommendBean.TopicActicleBean> pageArticles = new ArrayList<>();
    /**
     * Adapter position saved together with selectedArticle. deleteCollect removes this position
     * once the server confirms.
     */
    public int position;
    public SpecialAllBean specialBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_collection;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }


    /**
     * Sends only the page number, runs the request on the io scheduler and delivers the result on
     * the main thread. AutoDispose ties the subscription to this fragment's lifecycle, so
     * callbacks stop once that scope ends.
     */
    private void loadPage() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        String params = ApiClient.buildParams(map);
        ApiClient.getService()
                .favoriteTopicList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<SpecialAllBean>>() {
                    @Override
                    public void showToast(String msg) {
                        // The error-message path also ends the refresh animation, so the header
                        // does not keep spinning after a failed pull.
                        super.showToast(msg);
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse<SpecialAllBean> apiResponse) {
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishRefresh();
                        }
                        specialBean = apiResponse.getReturn_data();
                        // When return_data is null, the refresh is still finished but the list
                        // stays as it was.
                        if (specialBean == null) return;
                        allArticles = specialBean.getTopic_list();
                        // Page 1 shows articleList, which appendArticles has just filled. A first
                        // page with fewer than 10 items is taken as the whole list and ends
                        // load-more. For example, 7 items call loadMoreEnd, while 10 items leave
                        // load-more active so scrolling asks for page 2.
                        if (1 == page) {
                            appendArticles(allArticles);
                            adapter.setNewData(articleList);
                            if (adapter.getData().size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {

                            // For later pages, a null or empty list ends load-more. Otherwise the
                            // items are marked, appended from pageArticles, and load-more is reset
                            // so the next scroll can fire again.
                            if (null == allArticles || allArticles.size() <= 0) {
                                adapter.loadMoreEnd();
                            } else {
                                appendArticles(allArticles);
                                adapter.loadMoreComplete();
                                adapter.addData(pageArticles);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Copies each item into pageArticles and sets showDelete to true on it. On page 1 it also adds
     * the items to articleList. A null or empty input leaves pageArticles empty and adds nothing.
     */
    private void appendArticles(List<RecommendBean.TopicActicleBean> arts) {
        pageArticles.clear();
        if (null != arts && !arts.isEmpty()) {
            for (RecommendBean.TopicActicleBean a : arts) {
                a.setShowDelete(true);
                pageArticles.add(a);
            }
        }
        if (page == 1) {
            articleList.addAll(pageArticles);
        }

    }


    private void setListeners() {
        // page is incremented before the request, so loadPage asks for the next page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadPage();
        }, mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();

        // 空白页面
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_empty, null);
        // The adapter shows this view when it has no items. The text and icon are filled in below.
        adapter.setEmptyView(emptyView);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("没有收藏的专题～");
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.icon_empty_article);

        // Looks up the tapped child's item in articleList by adapter position, stores it and its
        // position, then asks for confirmation. Taps on an empty list are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            com.socks.library.KLog.d((Object) "点击图片，请求取消接口，刷新界面");
            if (null == articleList || articleList.isEmpty()) {
                return;
            }

            selectedArticle = articleList.get(position);
            this.position = position;
            // 选中的这篇专题
            SpecialArcitleCollectionListFragment.this.showDeleteDialog();
        });

        // Does the same as the child click on a long press and returns true to consume the event.
        // It returns false without acting when allArticles is empty.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            com.socks.library.KLog.d((Object) "点击图片，请求取消接口，刷新界面");
            if (null == allArticles || allArticles.isEmpty()) {
                return false;
            }

            selectedArticle = articleList.get(position);
            this.position = position;
            // 选中的这篇专题
            SpecialArcitleCollectionListFragment.this.showDeleteDialog();
            return true;
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {

            // Repeated taps within the fast-click window are dropped, so one tap opens the detail
            // screen only once.
            if (AppUtils.isFastClick()){
                return;
            }
            // Reads the item from the adapter's own data and opens the detail screen only when its
            // id is non-empty.
            RecommendBean.TopicActicleBean topicActicleBean = (RecommendBean.TopicActicleBean) adapter.getData().get(position);
            String id = topicActicleBean.getId();
            if (!TextUtils.isEmpty(id)) {
                Navigator.toSpecialDetail(getActivity(), id);
            }
        });

    }


    /**
     * Builds a vertical grid with two columns. The spacing decoration is added only when none
     * exists, so running this again does not stack gaps. setListeners must come last because it
     * registers on the adapter created here.
     */
    private void initList() {
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SpecialListAdapter(articleList);
        mRecyclerView.setAdapter(adapter);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(4.0F)));
        }

        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        setListeners();

    }

    @Override
    public void lazyLoad() {
        // The first fetch uses page 1, the initial value of page.
        loadPage();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            articleList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadPage();
        });
    }

    @Override
    public void initView() {
        initList();
        initRefresh();
    }

    /**
     * Puts chainId and chainName into the arguments. This class never reads either of them.
     */
    public static SpecialArcitleCollectionListFragment newInstance(String chainId, String chainName) {
        SpecialArcitleCollectionListFragment fragment = new SpecialArcitleCollectionListFragment();
        Bundle args = new Bundle();
        args.putString("chainId", chainId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires selectedArticle to have been set by a listener. target_id is added only when the id
     * is non-empty, and target_type is always added.
     */
    private void deleteCollect() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(selectedArticle.getId())) {
            map.put("target_id", selectedArticle.getId());
        }
        map.put("target_type", targetType);
        String special = ApiClient.buildParams(map);
        ApiClient.getService()
                .unfavorite(special)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // Removes the position saved at click time, not a position looked up again
                        // from the current data.
                        adapter.remove(position);
                        com.socks.library.KLog.d("tag", "移除之后列表数据条数 " + adapter.getData().size());
                    }

                });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CollectRefreshEvent event) {
        page = 1;
        articleList.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(ToggleTextHolder toggleTextHolder) {
        toggleTextHolder.getText();
    }


    /**
     * 删除专题
     */
    public void showDeleteDialog() {
        // The dialog cannot be dismissed by tapping outside it. Only the positive button calls
        // deleteCollect, and the negative button simply closes the dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity()).build();
        confirmDialog
                .setPositiveButton("删除", v -> {
                    deleteCollect();
                })
                .setNegativeButton("再想想", v -> {
                })
                .setMessage("删除这篇收藏？")
                .setCancelable(false);
        confirmDialog.show();
    }
}
