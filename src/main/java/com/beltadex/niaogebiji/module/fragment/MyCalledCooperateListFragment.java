/*
 * Shows a paged list of CooperateBean entries fetched from getMyBuyRecord, with pull-to-refresh
 * and adapter-driven load-more. initView builds the RecyclerView and adapter before the refresh
 * layout, and lazyLoad sends the first request. requestList sends the shared page counter; a
 * page-1 response replaces items and switches between the list and an empty view, while later
 * pages are appended through pageList. Load-more raises the page counter and a failure lowers it
 * again; the refreshing flag blocks touches on the list while a refresh is running.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CooperateMyCalledItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCalledCooperateListFragment extends BaseFragment {

  @BindView(R.id.recycler)
  public RecyclerView            mRecyclerView;
  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout      smartRefreshLayout;
  @BindView(R.id.ll_empty)
  public LinearLayout            ll_empty;
  /**
   * Set by pull-to-refresh and cleared on success or failure; while it is true, the touch listener
   * consumes every touch on the list.
   */
  public    boolean       refreshing;
  public    LinearLayoutManager layoutManager;
  /**
   * The adapter is built on this list; savePageData rewrites it only for page 1.
   */
  public    List<CooperateAllBean.CooperateBean> items = new ArrayList<>();
  /**
   * One-based page sent with each request; it goes up before a load-more request and back down if
   * that request fails.
   */
  public    int           page = 1;
  public    List<CooperateAllBean.CooperateBean>  pageList = new ArrayList<>();//单页数据集合
  public CooperateMyCalledItemAdapter adapter;
  /**
   * The two strings are stored in the arguments Bundle under the keys "chainId" and "chainName".
   */
  public static MyCalledCooperateListFragment newInstance(String cateId, String name) {
    MyCalledCooperateListFragment fragment = new MyCalledCooperateListFragment();
    Bundle args = new Bundle();
    args.putString("chainId", cateId);
    args.putString("chainName", name);
    fragment.setArguments(args);
    return fragment;
  }

  private void requestList() {
    Map<String, String> params = new HashMap<>();
    // The page is sent as text, so page 3 becomes "3".
    params.put("page", page + "");

    KLog.i("tag", params.toString());
    String data = ApiClient.buildParams(params);
    ApiClient.getService().getMyBuyRecord(data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new ResponseSubscriber<ApiResponse<CooperateAllBean>>() {
      @Override
      public void onSuccess(ApiResponse<CooperateAllBean> resp) {
        // The bound views can be null here, so the refresh is finished only while the layout
        // exists.
        if (smartRefreshLayout != null) {
          refreshing = false;
          smartRefreshLayout.finishRefresh();
        }

        List<CooperateAllBean.CooperateBean> list = resp.getReturn_data().getList();
        if (MyCalledCooperateListFragment.this.page == 1) {
          if (list != null && !list.isEmpty()) {
            savePageData(list);
            adapter.setNewData(items);
            // A first page with fewer than 10 entries is taken to be the last one, so 7 entries
            // end load-more at once, while 10 leave it enabled.
            if (adapter.getData().size() < 10) {
              adapter.loadMoreEnd();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
          } else {
            ll_empty.setVisibility(View.VISIBLE);
            TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
            tv_empty.setText("没有找到相关数据~");
            ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.icon_empty_article);
            mRecyclerView.setVisibility(View.GONE);
          }
        } else if (list != null && list.size() > 0) {
          savePageData(list);
          adapter.loadMoreComplete();
          adapter.addData(pageList);
        } else {
          adapter.loadMoreEnd();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        onLoadFailed();
      }

      @Override
      public void showServerError(String code, String message) {
        super.showServerError(code, message);
        onLoadFailed();
      }
    });
  }

  private void onLoadFailed() {
    if (smartRefreshLayout != null) {
      refreshing = false;
      smartRefreshLayout.finishRefresh();
    }
    // Only load-more failures roll the page back, so a failed page 3 returns the counter to 2 and
    // the next scroll asks for page 3 again.
    if (page > 1) {
      page--;
      adapter.loadMoreFail();
    }
  }


  private void setupLoadMore() {
    adapter.setOnLoadMoreListener(() -> {

      // The counter must rise before requestList, which reads it when building the request
      // parameters.
      MyCalledCooperateListFragment.this.page++;
      requestList();

    }, mRecyclerView);
  }


  private void setupRecyclerView() {
    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new CooperateMyCalledItemAdapter(items);
    mRecyclerView.setAdapter(adapter);


    mRecyclerView.setNestedScrollingEnabled(true);
    mRecyclerView.setHasFixedSize(true);

    // Needs the adapter created above.
    setupLoadMore();
  }

  private void setupRefreshLayout() {
    RefreshHeader header = new XnClassicsHeader(getActivity());
    smartRefreshLayout.setRefreshHeader(header);
    // Paging is handled by the adapter's load-more, so the layout's own load-more stays off.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
      // Clearing items and resetting the page makes the response follow the page-1 path.
      items.clear();
      page = 1;
      refreshing = true;
      adapter.notifyDataSetChanged();
      requestList();
    });

    // Returning true consumes the event, so the list cannot be scrolled or tapped during a
    // refresh.
    mRecyclerView.setOnTouchListener((v, event) -> {
      if (refreshing) {
        return true;
      } else {
        return false;
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_cooperate_my_record;
  }

  @Override
  public void lazyLoad() {
    requestList();
  }

  @Override
  public void initView() {
    // The recycler setup comes first because it creates the adapter that the refresh listener
    // uses.
    setupRecyclerView();
    setupRefreshLayout();
  }


  /**
   * pageList always ends up holding just the latest page, while items is refilled only when page
   * is 1.
   */
  private void savePageData(List<CooperateAllBean.CooperateBean> list) {
    pageList.clear();
    pageList.addAll(list);
    if (page == 1) {
      items.clear();
      items.addAll(pageList);
    }
  }


}
