/*
 * Shows a paged list of topics that the server returns for a search keyword, with pull-to-refresh
 * and adapter-driven load-more. A keyword event, a refresh event, a pull gesture or a successful
 * follow request resets the page to 1 and calls loadTopics. Its response either replaces the list
 * (page 1) or appends to it (later pages), and a failure steps the page back. The fields page,
 * keyword, refreshing and dataList are shared across these paths. A second flow runs the two
 * dialogs into HelloMakeActivity for result 100, then through onActivityResult into sendMessage,
 * which reloads the list once the follow request succeeds.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.activity.HelloMakeActivity;
import com.beltadex.niaogebiji.module.adapter.SpecialVerticalListAdapter;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.SpecialAllBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.course.dialog.AlertDialogBuilder;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.NamedCount;
import app.model.NewsRefreshEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchSpecialItemFragment extends BaseFragment {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public SpecialVerticalListAdapter adapter;

    /**
     * One-based page number: load-more increments it before requesting, failLoadMore decrements
     * it, and every reload sets it back to 1.
     */
    public int page = 1;
    /**
     * Never sent to the server; it is only compared with the first page's size to decide whether
     * more pages can exist.
     */
    public int pageSize = 10;
    public List<RecommendBean.TopicActicleBean> dataList = new ArrayList<>();

    /**
     * True from the start of a pull-to-refresh until a response or error arrives; the touch
     * listener in setupRefresh reads it.
     */
    public boolean refreshing;
    /**
     * Holds the list from the most recent successful response, not the accumulated list.
     */
    public List<RecommendBean.TopicActicleBean> topicList;
    public int position;
    /**
     * Set only by onKeywordEvent and sent unchanged in every request, so it stays null until the
     * first event arrives.
     */
    public String keyword;

    /**
     * Stores catid and chainName as arguments, but nothing in this class reads them back.
     */
    public static SearchSpecialItemFragment newInstance(String catId, String chainName) {
        Bundle args = new Bundle();
        args.putString("catid", catId);
        args.putString("chainName", chainName);
        SearchSpecialItemFragment fragment = new SearchSpecialItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void configureAdapter(BaseQuickAdapter adapter) {

        //如果不够一页,隐藏上拉加载更多
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(2);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.activity_empty_no_search, null));

    }

    /**
     * Always stores the new keyword, but reloads only when the count is 6; an event such as
     * ("java", 3) changes the keyword without a request, and the next reload picks it up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeywordEvent(NamedCount msg) {
        keyword = msg.getName();
        com.socks.library.KLog.d("tag", new Object[]{"myKeyword = " + keyword});
        if (msg.getCount() == 6){
            XnClassicsHeader header = new XnClassicsHeader(getActivity());
            smartRefreshLayout.setRefreshHeader(header);
            dataList.clear();
            page = 1;
            loadTopics();
        }
    }

    /**
     * Any refresh event reloads the first page with whatever keyword is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NewsRefreshEvent event) {
        dataList.clear();
        page = 1;
        loadTopics();
    }

    public String followUid;
    public String message = "";

    /**
     * Posts follow_uid and the text from onActivityResult; on success the list is reloaded from
     * page 1 so it reflects the follow.
     */
    private void sendMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", followUid);
        map.put("message", "" + message);
        String data = ApiClient.buildParams(map);
        ApiClient.getService()
                .followUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse response) {
                        dataList.clear();
                        page = 1;
                        loadTopics();
                    }

                });

    }

    /**
     * Must run after the adapter is created, which is why setupRecyclerView calls it last.
     */
    private void setupLoadMore() {
        adapter.bindToRecyclerView(mRecyclerView);
        // The page is raised before the request; if it fails, failLoadMore lowers it again so the
        // same page is retried.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadTopics();
        });
    }

    /**
     * Disabling change animations lets the notifyItemRangeChanged call in the refresh listener
     * rebind rows without a cross-fade.
     */
    private void setupRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SpecialVerticalListAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setHasFixedSize(true);

        setupLoadMore();
    }

    /**
     * Runs before setupRecyclerView, while adapter is still null; this works only because adapter
     * is used inside the refresh lambda, which runs later.
     */
    private void setupRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Paging is handled by the adapter's load-more, so the layout's own load-more is switched
        // off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            dataList.clear();
            page = 1;
            refreshing = true;
            // Called after dataList is cleared, so the range uses the adapter's current data size.
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            loadTopics();
        });
        // Block touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener((v, event) -> {
            // Returning true consumes the event, so the list ignores scrolls and taps until
            // refreshing is reset.
            if (refreshing) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Acts only on a failed load-more: with page 3 failing, page becomes 2 and the next load-more
     * requests 3 again. A failure on page 1 leaves page unchanged.
     */
    private void failLoadMore() {
        if (page > 1 && adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Sends only page and keyword. The response is handled on the main thread, and AutoDispose
     * ends the subscription with the fragment's lifecycle.
     */
    private void loadTopics() {
        Map<String, String> map = new HashMap<>();

        map.put("page", "" + page);
        map.put("keyword", keyword);

        String data = ApiClient.buildParams(map);
        ApiClient.getService()
                .gettopiclist(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<SpecialAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<SpecialAllBean> response) {
                        // The null check keeps the callback from touching the refresh layout when
                        // the bound view is unavailable.
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        SpecialAllBean bean = response.getReturn_data();
                        // When return data is null, neither the list nor the empty state changes.
                        if (bean != null) {
                            topicList = bean.getTopic_list();
                            if (1 == page) {
                                if (topicList != null && !topicList.isEmpty()) {
                                    adapter.setNewData(topicList);
                                    ll_empty.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // A first page shorter than pageSize, for example 7 items
                                    // against 10, means no further pages, so load-more is ended at
                                    // once.
                                    if (adapter.getData().size() < pageSize) {
                                        adapter.loadMoreEnd();
                                    }
                                }else{
                                    // The empty state swaps ll_empty in for the list; it is
                                    // separate from any adapter empty view.
                                    ll_empty.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                                    iv_empty.setImageResource(R.mipmap.icon_empty_article);
                                    TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                    tv_empty.setText("暂无内容~");
                                }
                            } else {
                                // Later pages append non-empty results, and an empty page marks
                                // the end of the list.
                                if (topicList != null && topicList.size() > 0) {
                                    adapter.loadMoreComplete();
                                    adapter.addData(topicList);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }

                        }

                    }

                    // Both error callbacks stop the refresh indicator, clear refreshing so touches
                    // work again, and roll back a failed load-more page.
                    @Override
                    public void showServerError(String code, String msg) {
                        super.showServerError(code, msg);
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        failLoadMore();
                    }

                    @Override
                    public void showToast(String message) {
                        super.showToast(message);
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        failLoadMore();
                    }

                });
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the recycler, smartRefreshLayout and ll_empty views that are
        // bound above.
        return R.layout.common_refresh;
    }

    /**
     * Order matters: setupRefresh installs the header and listener, then setupRecyclerView creates
     * the adapter and binds load-more to the list.
     */
    @Override
    public void initView() {
        setupRefresh();
        setupRecyclerView();
    }

    /**
     * Nothing loads here; the first request waits for a keyword event, a refresh event or
     * autoRefresh.
     */
    @Override
    public void initData() {
    }

    @Override
    public void autoRefresh() {
        // Triggers the refresh listener, which clears the list and loads page 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads message only for request 100 with data. sendMessage still runs for any result,
        // reusing the previous message (empty at first) when none came back.
        if (requestCode == 100 && data != null) {
            Bundle extras = data.getExtras();
            message = extras.getString("message");
            com.socks.library.KLog.d("tqg", new Object[]{"接收到的文字是 " + message});
        }
        sendMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Cannot be cancelled: the positive button opens the certification web page, and the negative
     * one opens HelloMakeActivity for request 100, which leads to onActivityResult.
     */
    public void showCertifyDialog() {
        AlertDialogBuilder b = new AlertDialogBuilder(getActivity()).create();
        b.setPositiveButton("让大佬注意你，立即认证", v -> {
            Navigator.toWebView(getActivity(), AppUtils.getWebUrl("certificatecenter"), "");
        }).setNegativeButton("下次再说", v -> {
            startActivityForResult(new Intent(getActivity(), HelloMakeActivity.class), 100);
            getActivity().overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);

        }).setTitle("你还未职业认证！").setCancelable(false);
        b.show();
    }

    /**
     * Same flow as showCertifyDialog, except the positive button opens profile editing.
     */
    public void showPerfectInfoDialog() {
        AlertDialogBuilder b = new AlertDialogBuilder(getActivity()).create();
        b.setMessage("完善信息后，被关注几率将提升100%");
        b.setPositiveButton("让大佬注意你，立即完善", v -> {
            Navigator.toEditProfile(getActivity());
        }).setNegativeButton("下次再说", v -> {
            startActivityForResult(new Intent(getActivity(), HelloMakeActivity.class), 100);
            getActivity().overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);

        }).setTitle("你还未完善信息！").setCancelable(false);
        b.show();
    }
}
