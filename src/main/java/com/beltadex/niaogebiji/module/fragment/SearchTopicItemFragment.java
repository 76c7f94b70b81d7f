/*
 * Shows topic search results as a paged list with pull-to-refresh and scroll-to-load-more. The
 * keyword arrives through an EventBus event and is kept in a field, and loadSearchResults requests
 * the page held in pageNumber. Page 1 replaces the list, and any later page is appended to it. A
 * pull-to-refresh, a refresh event, a keyword event with count 6 and a successful follow request
 * each reset pageNumber to 1 and clear topics before reloading, while the adapter's load-more
 * listener increments it. initView has to run before any event or refresh, since those paths use
 * adapter and the bound views.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.beltadex.niaogebiji.module.adapter.TopicSearchAdapter;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

/**
 * 搜索结果中的话题列表，搜索词通过 EventBus 事件传入
 */
public class SearchTopicItemFragment extends BaseFragment {
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    /**
     * Page requested next: 1 means the response replaces the list, and any higher value means it
     * is appended.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    public int totalCount;

    // 保存所有
    public List<TopicBean> topics = new ArrayList<>();
    /**
     * Holds only the most recent page returned and is refilled by storeTopics; pages after the
     * first reach the adapter from here.
     */
    public List<TopicBean> pageTopics = new ArrayList<>();
    /**
     * Set at the start of a pull-to-refresh and cleared when its request ends; while it is true
     * the recycler's touch listener swallows all touches.
     */
    public boolean isLoading;
    // 网络请求参数
    public String keyword;
    public String followUid;
    public TopicSearchAdapter adapter;
    /**
     * Text sent with a follow request, taken from the result of the activity that either dialog
     * launches.
     */
    public String message = "";
    public RecyclerViewNoBugLinearLayoutManager layoutManager;

    /**
     * Stores the arguments under 'catid' and 'chainName'; the keyword is not passed here but
     * arrives later by event.
     */
    public static SearchTopicItemFragment newInstance(String catId, String chainName) {
        SearchTopicItemFragment mFragment = new SearchTopicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catId);
        bundle.putString("chainName", chainName);
        mFragment.setArguments(bundle);
        return mFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.common_refresh;
    }
    @Override
    public void initData() {
    }

    /**
     *处理关注请求网络的返回
     */

    private void requestFollow() {
        // Sends follow_uid and message signed by ApiClient.buildParams; on success the list is
        // emptied and the search is fetched again from page 1.
        Map<String, String> params = new HashMap<>();
        params.put("follow_uid", followUid);
        params.put("message", "" + message);
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().followUser(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = 21)
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // 删除内容
                        topics.clear();
                        pageNumber = 1;
                        loadSearchResults();
                    }
                });
    }

    /**
     * 初始化适配器，加载更多
     */
    private void initLoadMore() {
        // Binding gives BaseQuickAdapter the recycler it watches to fire load-more; each firing
        // asks for the next page, e.g. pageNumber 2 becomes 3 before the request.
        adapter.bindToRecyclerView(mRecyclerView);
        //BaseQuickAdapter的加载更多
        adapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            loadSearchResults();
        });

    }

    // 初始化recycleview和adapter，网络请求是异步的在请求完成的时候设置适配器的新内容
    private void initRecyclerView() {
        layoutManager=new RecyclerViewNoBugLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given the topics list; the refresh and event handlers clear topics and
        // then notify it.
        adapter = new TopicSearchAdapter(topics);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setHasFixedSize(true);
        initLoadMore();
    }


    /**
     * 刷新控件
     */
    private void initRefresh() {
        XnClassicsHeader refreshHeader = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        // Load-more is left to the adapter, so the layout handles only the pull-down refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying first empties the screen before page 1 arrives, and
                // isLoading blocks touches until the request ends.
                topics.clear();
                pageNumber = 1;
                isLoading=true;
                adapter.notifyDataSetChanged();
                loadSearchResults();
            }
        });

        // Returning true consumes the event, so the list cannot be scrolled or tapped while
        // isLoading is set.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isLoading;
            }
        });
    }

    private void loadSearchResults() {
        // Numbers go as strings, e.g. page "2" and page_size "10", and the map is signed before
        // the call.
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", "" + pageNumber);
        params.put("page_size", "" + pageSize);

        String sign = ApiClient.buildParams(params);
        ApiClient.getService().searchTopic(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    isLoading = false;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<TopicBean>>>() {
                    @RequiresApi(api = 21)
                    @Override
                    public void onSuccess(ApiResponse<List<TopicBean>> apiResponse) {
                        if(smartRefreshLayout!=null) {
                            isLoading=false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // A null body leaves the list unchanged on any page.
                        List<TopicBean> mTopics = apiResponse.getReturn_data();

                        if (mTopics != null) {
                            if (pageNumber == 1) {
                                if (!mTopics.isEmpty()) {
                                    storeTopics(mTopics);
                                    adapter.setNewData(topics);

                                    // Fewer than 10 items means there is no next page: e.g. 7
                                    // results end load-more at once. The literal matches pageSize.
                                    if (mTopics.size() < 10) {
                                        adapter.loadMoreEnd();
                                    }

                                    ll_empty.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }  else {
                                    // An empty first page hides the list and shows ll_empty with
                                    // its own text and image.
                                    com.socks.library.KLog.d("tag", "显示空布局");
                                    ll_empty.setVisibility(View.VISIBLE);
                                    ((TextView)ll_empty.findViewById(R.id.tv_empty)).setText("暂无内容");
                                    ((ImageView)ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                                    mRecyclerView.setVisibility(View.GONE);
                                }


                            }
                            else {
                                if (mTopics != null) {
                                    if (mTopics.size() > 0) {
                                        // 再请求回来的数据保存好
                                        storeTopics(mTopics);
                                        // 加载完成
                                        adapter.loadMoreComplete();
                                        // storeTopics kept only this page in pageTopics, so just
                                        // the new items are appended; topics itself is not
                                        // extended here.
                                        adapter.addData(pageTopics);

                                    }  else {
                                        // An empty later page ends load-more, so the adapter stops
                                        // asking for pages.
                                        adapter.loadMoreComplete();
                                        adapter.loadMoreEnd();
                                    }
                                }
                                else {
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd();
                                }
                            }

                        }
                    }
                });


    }
    @Override
    public void initView() {
        // Refresh setup runs first; its listener uses adapter only when a refresh happens, after
        // initRecyclerView has created it.
        initRefresh();
        initRecyclerView();
    }
    @Override
    public void autoRefresh() {
        smartRefreshLayout.autoRefresh();
    }
    /**
     * Keeps load-more off for a list shorter than one screen, starts it when 2 items remain, and
     * sets an empty view for no results.
     */
    public void configureAdapter(BaseQuickAdapter adapter) {
        // 保证加载项数量是一整页的数量时才开启加载更多
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(2);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.activity_empty_no_search, null));

    }

    /**
     * 显示尚未认证弹框
     */
    public void showCertificationDialog() {
        // The dialog cannot be cancelled, so the user must pick a button; "later" opens
        // HelloMakeActivity with request code 100, and its result feeds onActivityResult and then
        // a follow request.
        final AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(getActivity()).create();
        mAlertDialogBuilder.setPositiveButton("让大佬注意你，立即认证", v -> {
            Navigator.toWebView(getActivity(), AppUtils.getWebUrl("certificatecenter"), "");
        }).setNegativeButton("下次再说", v -> {
            startActivityForResult(new Intent(getActivity(), HelloMakeActivity.class), 100);
            getActivity().overridePendingTransition(R.anim.activity_enter_bottom,R.anim.activity_alpha_exit);
        }).setTitle("你还未职业认证！").setCancelable(false);
        mAlertDialogBuilder.show();
    }

    /**
     * 显示尚未完善资料弹框
     */
    public void showCompleteInfoDialog() {
        // Same flow as the certification dialog, but the positive button opens profile editing.
        final AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(getActivity()).create();
        mAlertDialogBuilder.setMessage("完善信息后，被关注几率将提升100%");
        mAlertDialogBuilder.setPositiveButton("让大佬注意你，立即完善", v -> {
            Navigator.toEditProfile(getActivity());
        }).setNegativeButton("下次再说", v -> {
            startActivityForResult(new Intent(getActivity(), HelloMakeActivity.class), 100);
            getActivity().overridePendingTransition(R.anim.activity_enter_bottom,R.anim.activity_alpha_exit);
        }).setTitle("你还未完善信息！").setCancelable(false);
        mAlertDialogBuilder.show();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a code-100 result with data replaces message; requestFollow still runs for every
        // result and otherwise reuses the last message.
        if (requestCode == 100 && data != null) {
            message = data.getExtras().getString("message");
            com.socks.library.KLog.d("tqg", "接收到的文字是 " + message);
        }
        requestFollow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeywordEvent(NamedCount search) {
        // 保存当前搜索词
        keyword = search.getName();
        com.socks.library.KLog.d("tag", "myKeyword = "+keyword);
        // Every event updates keyword, but only a count of 6 clears the list and searches; other
        // counts leave the keyword for the next refresh or page.
        if (search.getCount() == 6 ) {
            XnClassicsHeader refreshHeader = new XnClassicsHeader(getActivity());
            smartRefreshLayout.setRefreshHeader(refreshHeader);
            topics.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            loadSearchResults();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NewsRefreshEvent newsRefreshEvent) {
        // Reloads page 1 with whatever keyword was stored last.
        topics.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        loadSearchResults();
    }


    // 每次只存一页，第一页时同时加入全部列表
    private void storeTopics(List<TopicBean> newTopics) {
        // Replaces pageTopics with the new page, and topics grows only on page 1: e.g. 10 items on
        // page 1 go to both lists, while 10 on page 2 go only to pageTopics.
        pageTopics.clear();
        pageTopics.addAll(newTopics);
        if (pageNumber == 1) {
            topics.addAll(pageTopics);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
