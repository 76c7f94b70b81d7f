/*
 * Shows the user's favourite channels page by page from getFavoriteZchnList, with pull-to-refresh,
 * scroll-to-load-more and an empty placeholder. initView builds the adapter, then the refresh
 * layout, and lazyLoad issues the first request. Each response branches on the shared page field:
 * page 1 replaces items, and later pages append pageList. A failed later page rolls page back so
 * the same page is retried. An EmptyEvent from the event bus can also switch the visible instance
 * to the placeholder.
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
import com.beltadex.niaogebiji.module.adapter.CollectionChannelItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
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

public class MyCollectChannelListFragment extends BaseFragment {

  @BindView(R.id.recycler)
  public RecyclerView       mRecyclerView;
  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.ll_empty)
  public LinearLayout       ll_empty;
  /**
   * True between the start of a pull-to-refresh and the next response, success or error; it blocks
   * list touches.
   */
  public boolean               refreshing;
  public LinearLayoutManager layoutManager;
  public List<CooperateChannelBean.ListBean> items    = new ArrayList<>();
  public int                                 page     = 1;
  /**
   * Holds only the rows of the most recent non-empty response.
   */
  public List<CooperateChannelBean.ListBean>   pageList = new ArrayList<>();
  public CollectionChannelItemAdapter adapter;

  public static MyCollectChannelListFragment newInstance() {
    return new MyCollectChannelListFragment();
  }

  /**
   * Posts the current page as the only parameter. Results arrive on the main thread and the
   * subscription ends with the fragment's lifecycle.
   */
  private void requestList() {
    Map<String, String> params = new HashMap<>();
    params.put("page", page + "");

    KLog.i("tag", params.toString());
    String data = ApiClient.buildParams(params);
    ApiClient.getService().getFavoriteZchnList(data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new ResponseSubscriber<ApiResponse<CooperateChannelBean>>() {
      @Override
      public void onSuccess(ApiResponse<CooperateChannelBean> response) {
        // Skipped when unbind has already cleared the views.
        if (smartRefreshLayout != null) {
          refreshing = false;
          smartRefreshLayout.finishRefresh();
        }

        List<CooperateChannelBean.ListBean> list = response.getReturn_data().getList();
        if (MyCollectChannelListFragment.this.page == 1) {
          if (list != null && !list.isEmpty()) {
            savePageData(list);
            adapter.setNewData(items);
            // Under 10 rows means the first page is the last: e.g. 4 rows stops load-more, while
            // 10 leaves it armed for page 2.
            if (adapter.getData().size() < 10) {
              adapter.loadMoreEnd();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
          } else {
            // Null and empty lists both land here, hiding the list behind the placeholder text and
            // image.
            ll_empty.setVisibility(View.VISIBLE);
            TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
            tv_empty.setText("空空如也~");
            ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.icon_empty_article);
            mRecyclerView.setVisibility(View.GONE);
          }
        } else if (list != null && list.size() > 0) {
          savePageData(list);
          adapter.loadMoreComplete();
          adapter.addData(pageList);
        } else {
          // A later page with no rows marks the end, so scrolling no longer triggers requests.
          adapter.loadMoreEnd();
        }
      }

      @Override
      public void onError(Throwable e) {
        // Stops the refresh spinner on failure too, so touches are accepted again.
        super.onError(e);
        if (smartRefreshLayout != null) {
          refreshing = false;
          smartRefreshLayout.finishRefresh();
        }
        // Undoes the load-more increment: if page 3 fails, page returns to 2, and the next scroll
        // asks for page 3 again. A failed first page leaves page at 1.
        if (MyCollectChannelListFragment.this.page > 1) {
          MyCollectChannelListFragment.this.page--;
          adapter.loadMoreFail();
        }
      }
    });
  }


  private void setupLoadMore() {
    adapter.setOnLoadMoreListener(() -> {

      // Advances page before requesting so the new number is sent.
      MyCollectChannelListFragment.this.page++;
      requestList();

    }, mRecyclerView);
  }


  private void setupRecyclerView() {
    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new CollectionChannelItemAdapter(items);
    mRecyclerView.setAdapter(adapter);


    mRecyclerView.setNestedScrollingEnabled(true);
    mRecyclerView.setHasFixedSize(true);

    setupLoadMore();
  }

  private void setupRefreshLayout() {
    RefreshHeader header = new XnClassicsHeader(getActivity());
    smartRefreshLayout.setRefreshHeader(header);
    // Loading more comes from the adapter listener, not the refresh layout.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
      // Resetting items and page routes the reply through the first-page branch;
      // notifyDataSetChanged shows the cleared list at once.
      items.clear();
      page = 1;
      refreshing = true;
      adapter.notifyDataSetChanged();
      requestList();
    });

    // Consuming touches while refreshing stops scrolling or tapping stale rows.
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
    return R.layout.common_refresh;
  }

  @Override
  public void lazyLoad() {
    // The first request; its handlers use adapter, so initView must have run.
    requestList();
  }

  @Override
  public void initView() {
    // The adapter must exist before setupRefreshLayout registers a listener that uses it.
    setupRecyclerView();
    setupRefreshLayout();
  }


  /**
   * Page 1 replaces items with the new rows; later pages only refill pageList for the caller to
   * append.
   */
  private void savePageData(List<CooperateChannelBean.ListBean> list) {
    pageList.clear();
    pageList.addAll(list);
    if (page == 1) {
      items.clear();
      items.addAll(pageList);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEmptyEvent(EmptyEvent event) {
    // Only the instance whose user-visible hint is set reacts, so other pages holding this
    // fragment are not blanked.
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

  /**
   * Answers true for the base class's event-bus flag, which pairs with onEmptyEvent above.
   */
  @Override
  public boolean useEventBus() {
    return true;
  }
}
