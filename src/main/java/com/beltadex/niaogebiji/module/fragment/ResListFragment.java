/*
 * Fragment that lists results from the resource-search service, with pull-to-refresh and
 * adapter-driven paging. A refresh, including the one lazyLoad starts through autoRefresh, resets
 * page to 1 and clears items. requestData then sends page, keyword and is_home through
 * ApiClient.buildParams to searchResource. On the main thread, onSuccess turns each returned entry
 * into a MulResBean through buildItems, and either replaces the adapter data (first page) or
 * appends pageItems (later pages). The isRefreshing flag swallows RecyclerView touches while a
 * pull-to-refresh is in flight, and EventBus events start new loads after login or on a keyword
 * update.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.ResAdapter;
import com.beltadex.niaogebiji.module.bean.MulResBean;
import com.beltadex.niaogebiji.module.bean.ResAllBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.model.LoginEvent;
import app.model.NamedCount;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    /**
     * Page number sent to the server; 1 means a fresh list, and every other value is treated as an
     * appended page.
     */
    public int page = 1;
    public ResAdapter adapter;
    /**
     * Data given to ResAdapter at construction; the refresh listener and onKeywordEvent clear it,
     * and only first-page results are added to it.
     */
    public List<MulResBean> items = new ArrayList<>();
    /**
     * Sent as is_home with every request and stays "0" in this class.
     */
    public String isHome="0";
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * Set when a pull-to-refresh starts and reset by onError, or by onSuccess while
     * smartRefreshLayout is still bound; while it is true the RecyclerView's touch listener
     * consumes every event.
     */
    public boolean isRefreshing;
    /**
     * Set only by onKeywordEvent, so it is null until the first such event, and it is sent as is
     * in the params map.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_res_collection;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefresh();

    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the listener set in initRefresh, so the first load takes the same
        // reset path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }
    /**
     * Holds only the MulResBeans built from the latest response; buildItems clears it at the start
     * of each call.
     */
    public List<MulResBean> pageItems = new ArrayList<>();
    /**
     * Maps each entry by its type string: "1" wraps getCoop as item type 1, "2" wraps getEs as
     * type 2 and "3" wraps getZchn as type 3. The results go into pageItems, and they are also
     * appended to items only when page is 1.
     */
    private void buildItems(List<ResAllBean.ResEveryBean> pageList) {
        pageItems.clear();
        MulResBean item = null;
        for (ResAllBean.ResEveryBean resEveryBean : pageList) {
            String type = resEveryBean.getType();
            if("1".equals(type)){
                   item = new MulResBean();
                    item.setCooperateBean(resEveryBean.getCoop());
                    item.setItemType(1);
            }else   if("2".equals(type)){
                item = new MulResBean();
                item.setCompanyEsBean(resEveryBean.getEs());
                item.setItemType(2);
            }else   if("3".equals(type)){
                item = new MulResBean();
                item.setListBean(resEveryBean.getZchn());
                item.setItemType(3);
            }
            pageItems.add(item);
        }
        // On page 1, items was just cleared by the refresh or keyword handler, so this fills it
        // for the setNewData call in onSuccess.
        if(page==1){
            items.addAll(pageItems);
        }
    }

    /**
     * 初始化刷新
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // The layout's own load-more is turned off; paging runs through the adapter listener
        // registered in initLoadMore.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing items and notifying the adapter before the request empties the visible list
            // at once, while page is reset to 1.
            items.clear();
            page = 1;
            isRefreshing = true;
            adapter.notifyDataSetChanged();
            requestData();
        });

        // Returning true consumes the event, which blocks scrolling and taps while isRefreshing is
        // set.
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if (isRefreshing) {
                return true;
            } else {
                return false;
            }
        });
    }

    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Built over items; initLoadMore must run after this line because it registers its
        // listener on this adapter.
        adapter = new ResAdapter(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initLoadMore();
    }

    private void initLoadMore() {
        // Each load-more callback advances page before requesting, so after page 1 the next call
        // asks for page 2.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        }, mRecyclerView);
    }

    private void requestData() {
        Map<String, String> paramsMap = new HashMap<>();
        // page goes out as a decimal string, e.g. "2"; buildParams turns the whole map into the
        // single value passed to searchResource.
        paramsMap.put("page",page+"");
        paramsMap.put("keyword",keyword);
        paramsMap.put("is_home",isHome);
        KLog.i("tag",paramsMap.toString());
        String sign = ApiClient.buildParams(paramsMap);

        ApiClient.getService()
                .searchResource(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ResAllBean>>() {
                    @Override
                    public void showToast(String tip) {
                        super.showToast(tip);
                        // The null check covers views that unbinding has already cleared.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onSuccess(ApiResponse<ResAllBean> response) {
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        List<ResAllBean.ResEveryBean> list = response.getReturn_data().getList();

                        if (list != null) {
                            // On the first page an empty list switches to the empty-state view; a
                            // non-empty list replaces the adapter data.
                            if (1 == page) {
                                if (!list.isEmpty()) {
                                    buildItems(list);
                                    adapter.setNewData(items);
                                    // Fewer than 10 rows on the first page is taken as the whole
                                    // result, e.g. 7 rows marks load-more as ended, so page 2 is
                                    // never requested.
                                    if (adapter.getData().size()<10) {
                                        adapter.loadMoreEnd();
                                    }
                                    ll_empty.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    KLog.d("tag", new Object[]{"设置空布局"});
                                    ll_empty.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);

                                    ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("没有资源对接的数据～");
                                    ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                                }

                            } else {
                                // On a later page a non-empty list is appended and loading is
                                // re-enabled; an empty list, e.g. page 3 returning nothing, marks
                                // load-more as ended.
                                if (list != null && list.size() > 0) {
                                    buildItems(list);
                                    adapter.loadMoreComplete();
                                    adapter.addData(pageItems);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure releases both the touch lock and the refresh header, so the user
                        // can pull again.
                        isRefreshing = false;
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }



    /**
     * Stores chainId and chainName as fragment arguments under those same keys.
     */
    public static ResListFragment newInstance(String chainId, String chainName) {
        ResListFragment fragment = new ResListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", chainId);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }

    //登录后刷新：登录前取的列表认不出自己的合作，更多里没有修改
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeywordEvent(NamedCount event) {
        keyword = event.getName();
        KLog.d("tag", new Object[]{"myKeyword = " + keyword});
        // Only a count of 6 reloads; any other count just records the keyword for the next
        // request. The reload calls requestData directly rather than autoRefresh, so it does not
        // set isRefreshing and does not call notifyDataSetChanged before the request.
        if (event.getCount() == 6) {
            XnClassicsHeader header = new XnClassicsHeader(getActivity());
            smartRefreshLayout.setRefreshHeader(header);
            items.clear();
            page = 1;
            //请求数据
            requestData();
        }
    }

}
