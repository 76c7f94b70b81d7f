/*
 * Shows the user's saved circle posts as a paged list in a RecyclerView with pull-to-refresh, and
 * can remove or toggle a saved item. loadList requests one page, and its response either fills the
 * first page, shows an empty state, or appends a later page. appendItems sorts out items before
 * they reach the adapter. Pull-to-refresh, the collect events and a favorite change all reset or
 * reload through loadList. The delete and favorite actions need topicArticle, position or
 * circleBean to be set beforehand.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CircleCollectionAdapter;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleCollectBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.SpecialAllBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.course.dialog.ConfirmDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.shared.core.data.event.CircleCollectEvent;
import app.shared.core.data.event.CollectRefreshEvent;
import app.model.ToggleTextHolder;

import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleCollectionListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    public CircleCollectionAdapter adapter;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * Sent as target_type when a saved item is deleted.
     */
    public String targetType = "1";
    public int page = 1;
    public List<RecommendBean.TopicActicleBean> topicArticles = new ArrayList<>();
    /**
     * Backing list given to the adapter; only first-page results are copied into it.
     */
    public List<CircleBean> items = new ArrayList<>();
    public boolean refreshing;
    /**
     * Reused buffer with only the latest page after filtering.
     */
    public List<CircleBean> newItems = new ArrayList<>();
    public RecommendBean.TopicActicleBean topicArticle;
    public CircleBean circleBean;
    /**
     * Adapter index removed after a successful delete; it must point at the row that topicArticle
     * describes.
     */
    public int position;
    /**
     * "1" saves the circle and "2" removes it from favorites; onFavoriteClicked sets it just
     * before favoriteCircle runs.
     */
    public String favoriteType = "1";
    public SpecialAllBean specialBean;

    private void loadList() {
        Map<String, String> values = new HashMap<>();
        KLog.d("tag", new Object[]{"加载的Page " + page});
        // Only the page number is sent; the server decides the page size.
        values.put("page", "" + page);
        String sign = ApiClient.buildParams(values);
        ApiClient.getService().favoriteBlogList(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CircleCollectBean>>() {
                    @Override
                    public void showToast(String error) {
                        super.showToast(error);
                        if (null != smartRefreshLayout) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super. A failed load-more steps page back
                        // and marks the load as failed, so a retry asks for the same page.
                        if (null != smartRefreshLayout) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        if (page > 1) {
                            page -= 1;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<CircleCollectBean> bean) {
                        if (null != smartRefreshLayout) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        CircleCollectBean data = bean.getReturn_data();
                        // A response with no data stops here, after the refresh has already been
                        // ended.
                        if (null == data) {
                            return;
                        }
                        List<CircleBean> list = data.getBlog_list();
                        if (1 == page) {
                            //如果第一页没得到数据，显示空布局
                            if (null == list || list.isEmpty()) {
                                KLog.d("tag", new Object[]{"设置空布局"});
                                ll_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                tv_empty.setText("没有收藏的圈子～");
                                ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                            } else {
                                appendItems(list);
                                adapter.setNewData(items);
                                // The end check uses the raw server count and not the filtered
                                // count. Example: 10 rows with two of type 100 put 8 in the list,
                                // but load-more stays on.
                                if (list.size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                                ll_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On later pages an empty result ends paging. Otherwise only the new
                            // filtered rows go to the adapter.
                            if (null != list && list.size() > 0) {
                                appendItems(list);
                                adapter.loadMoreComplete();
                                adapter.addData(newItems);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }


    private void initLoadMore() {
        adapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadList();
        }, mRecyclerView);
    }

    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CircleCollectionAdapter(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_collection;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initData() {
        loadList();
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefresh();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh marks the old rows as changed, then empties items, resets page to 1 and sets
            // refreshing before reloading.
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            items.clear();
            refreshing = true;
            items.clear();
            page = 1;
            loadList();
        });
        mRecyclerView.setOnTouchListener((v, event) -> {
            //如果正在刷新,返回true，拦截滑动事件
            if (refreshing) {
                return true;
            } else {
                return false;
            }
        });
    }

    public void showDeleteDialog() {
        // Not cancelable, so the user must pick either "delete" or "think again"; only the
        // positive button calls deleteCollection.
        ConfirmDialog dialog = new ConfirmDialog(getActivity()).build();
        dialog.setPositiveButton("删除", v -> deleteCollection()).setNegativeButton("再想想", v -> {
        }).setMessage("删除这篇收藏？").setCancelable(false);
        dialog.show();
    }

    private void deleteCollection() {
        Map<String, String> values = new HashMap<>();
        // target_id is sent only when the current topicArticle has a non-empty id.
        if (!TextUtils.isEmpty(topicArticle.getId())) {
            values.put("target_id", topicArticle.getId());
        }
        values.put("target_type", targetType);
        String sign = ApiClient.buildParams(values);
        ApiClient.getService().cancelCollect(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @RequiresApi(api = 21)
                    @Override
                    public void onSuccess(ApiResponse bean) {
                        // Only the local row at position is removed; the list is not reloaded.
                        adapter.remove(position);
                        KLog.d("tag", new Object[]{"移除之后列表数据条数 " + adapter.getData().size()});
                    }
                });
    }

    private void appendItems(List<CircleBean> list) {
        newItems.clear();
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                CircleBean temp = list.get(i);
                // The type is taken from the raw item before processBlog may replace it, and items
                // of type 100 are then skipped. Each kept item gets its computed type stored on
                // it.
                int type = AppUtils.getCircleType(temp);
                //type为100的数据跳过，不放入
                if (null != temp && !TextUtils.isEmpty(temp.getBlog())) {
                    temp = AppUtils.processBlog(temp);
                }
                if (100 == type) {
                    continue;
                }
                temp.setCircleType(type);
                newItems.add(temp);
            }

            // As in the refresh flow, items is filled only for page 1; later pages reach the
            // adapter only through newItems.
            if (page == 1) {
                items.addAll(newItems);
            }
        }
    }

    public static CircleCollectionListFragment newInstance(String chainId, String chainName) {
        CircleCollectionListFragment fragment = new CircleCollectionListFragment();
        Bundle bundle = new Bundle();
        // Packs both values into the arguments under the keys "chainId" and "chainName".
        bundle.putString("chainId", chainId);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CollectRefreshEvent event) {
        // Resets to page 1 and reloads. Unlike onCollectionEvent, it also empties topicArticles.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        topicArticles.clear();
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveEvent(ToggleTextHolder event) {
        event.getText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionEvent(CircleCollectEvent event) {
        items.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadList();
    }

    private void onFavoriteClicked() {
        // A favorite flag of "1" asks for confirmation before removing with type "2". A flag of
        // "0" saves at once with type "1". Any other value, or a null circleBean, does nothing.
        if (null != circleBean) {
            //已收藏，确认后取消收藏
            if ("1".equals(circleBean.getIs_favorite())) {
                favoriteType = "2";
                ConfirmDialog dialog = new ConfirmDialog(mContext).build();
                dialog.setPositiveButton("取消收藏圈子", v -> favoriteCircle()).setNegativeButton("再想想", v -> {
                }).setMessage("取消圈子收藏?").setCancelable(false);
                dialog.show();
            } else if ("0".equals(circleBean.getIs_favorite())) {
                //未收藏，直接收藏
                favoriteType = "1";
                favoriteCircle();
            }
        }
    }

    private void favoriteCircle() {
        Map<String, String> values = new HashMap<>();
        values.put("id", circleBean.getId());
        values.put("type", favoriteType);
        String sign = ApiClient.buildParams(values);
        ApiClient.getService().favoriteBlog(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @Override
                    public void onSuccess(ApiResponse bean) {
                        // A successful change asks again for the current page.
                        loadList();
                    }

                });
    }

}
