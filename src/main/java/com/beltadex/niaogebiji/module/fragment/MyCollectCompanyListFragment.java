/*
 * Shows the user's favourite companies page by page from getFavoriteEsList, with pull-to-refresh,
 * scroll-to-load-more and an empty placeholder. initView creates the adapter and then the refresh
 * layout, and lazyLoad starts the first request. The page field links the pieces: load-more raises
 * it, refresh resets it to 1, and the response handler uses it to replace or append rows. Rows
 * come from the es_list of the response. An EmptyEvent received while the fragment is user-visible
 * swaps in the placeholder.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CompanyCollectionItemAdapter;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;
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
import app.model.EmptyEvent;

import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectCompanyListFragment extends BaseFragment {

  @BindView(R.id.recycler)
  public RecyclerView       mRecyclerView;
  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.ll_empty)
  public LinearLayout       ll_empty;
  /**
   * Set by a pull-to-refresh, cleared by the next successful reply; it drives the touch blocker.
   */
  public boolean               refreshing;
  public LinearLayoutManager   layoutManager;
  /**
   * Backing list for the adapter; the refresh listener clears it and savePageData refills it on
   * page 1.
   */
  public List<CompanyGoodAllBean.CompanyEsBean> items    = new ArrayList<>();
  public int                                    page     = 1;
  public List<CompanyGoodAllBean.CompanyEsBean>   pageList = new ArrayList<>();
  public CompanyCollectionItemAdapter adapter;
  public static MyCollectCompanyListFragment newInstance() {
    return new MyCollectCompanyListFragment();
  }

  /**
   * Requests one page, whose number is the only parameter. Work runs on IO and results return on
   * the main thread until the lifecycle ends.
   */
  private void requestList() {
    Map<String, String> params = new HashMap<>();
    params.put("page", page + "");

    KLog.i("tag", params.toString());
    String data = ApiClient.buildParams(params);
    ApiClient.getService().getFavoriteEsList(data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new ResponseSubscriber<ApiResponse<CompanyGoodAllBean.CompanyAllEsBean>>() {
      @Override
      public void onSuccess(ApiResponse<CompanyGoodAllBean.CompanyAllEsBean> response) {
        // The null check skips the reset if unbind already cleared the views.
        if (smartRefreshLayout != null) {
          refreshing = false;
          smartRefreshLayout.finishRefresh();
        }

        // The rows come from es_list inside return_data, not from a list field.
        List<CompanyGoodAllBean.CompanyEsBean> list = response.getReturn_data().getEs_list();
        if (MyCollectCompanyListFragment.this.page == 1) {
          if (list != null && !list.isEmpty()) {
            savePageData(list);
            adapter.setNewData(items);
            // A short first page is final: 6 rows end load-more at once, while 10 rows keep it
            // active for page 2.
            if (adapter.getData().size() < 10) {
              adapter.loadMoreEnd();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
          } else {
            // A missing or empty first page shows the placeholder and hides the list.
            ll_empty.setVisibility(View.VISIBLE);
            TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
            tv_empty.setText("空空如也~");
            ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.icon_empty_article);
            mRecyclerView.setVisibility(View.GONE);
          }
        } else if (list != null && list.size() > 0) {
          // Pages after the first append only the fresh rows held in pageList.
          savePageData(list);
          adapter.loadMoreComplete();
          adapter.addData(pageList);
        } else {
          // An empty later page marks the end of loading more.
          adapter.loadMoreEnd();
        }
      }
    });
  }


  private void setupLoadMore() {
    adapter.setOnLoadMoreListener(() -> {

      // Raised before requestList so the following page number is sent.
      MyCollectCompanyListFragment.this.page++;
      requestList();

    }, mRecyclerView);
  }


  private void setupRecyclerView() {
    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);

    // Built on items, the same list that the refresh listener clears.
    adapter = new CompanyCollectionItemAdapter(items);
    mRecyclerView.setAdapter(adapter);


    mRecyclerView.setNestedScrollingEnabled(true);
    mRecyclerView.setHasFixedSize(true);

    setupLoadMore();
  }

  private void setupRefreshLayout() {
    RefreshHeader header = new XnClassicsHeader(getActivity());
    smartRefreshLayout.setRefreshHeader(header);
    // Only pull-down is used here; paging goes through the adapter.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
      // With items cleared and page back at 1, the reply is handled as a fresh first page.
      items.clear();
      page = 1;
      refreshing = true;
      adapter.notifyDataSetChanged();
      requestList();
    });

    // While refreshing is true, every touch is consumed, so the list stays still until the reply
    // arrives.
    mRecyclerView.setOnTouchListener((v, event) -> refreshing || false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.common_refresh;
  }

  @Override
  public void lazyLoad() {
    // The response handler uses adapter, so this relies on initView having run.
    requestList();
  }

  @Override
  public void initView() {
    // The adapter has to exist before the refresh listener that calls it is set.
    setupRecyclerView();
    setupRefreshLayout();
  }


  /**
   * On page 1, items becomes a copy of the page's rows; on other pages only pageList is refilled.
   */
  private void savePageData(List<CompanyGoodAllBean.CompanyEsBean> list) {
    pageList.clear();
    pageList.addAll(list);
    if (page == 1) {
      items.clear();
      items.addAll(pageList);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEmptyEvent(EmptyEvent event) {
    // Acts only when this instance's user-visible hint is set, so hidden instances keep their
    // list.
    if (getUserVisibleHint()) {
      KLog.i("tag", "空空如也 ");
      mRecyclerView.setVisibility(View.GONE);
      ll_empty.setVisibility(View.VISIBLE);
      TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
      tv_empty.setText("空空如也~");
      ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
      iv_empty.setImageResource(R.mipmap.icon_empty_article);

    }
  }

  @Override
  public boolean useEventBus() {
    return true;
  }
}
