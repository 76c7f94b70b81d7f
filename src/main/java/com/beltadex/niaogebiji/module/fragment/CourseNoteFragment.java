/*
 * Shows the posts of one topic in a paged list. The topic id comes from a serialized CourseBean
 * argument; lazyLoad starts a pull-to-refresh, whose listener resets to page 1 and calls loadData,
 * and load-more advances page. handleList filters each response and wraps posts as circle rows:
 * page 1 replaces the items list the adapter holds, later pages are appended, and an empty first
 * page swaps the list for an empty-state view. Event-bus handlers either scroll to the top and
 * refresh or update follow state on the loaded rows.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.client.core.module.event.ScrollToTopEvent;
import app.model.FollowChangeEvent;
import app.chat.contract.CourseBean;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseNoteFragment extends BaseFragment {
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.nestedScrollView)
  NestedScrollView nestedScrollView;
  //圈子列表
  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;

  @BindView(R.id.ll_empty)
  LinearLayout ll_empty;

  private CircleRecommentAdapterNewV3 adapter;
  private int page = 1;
  private String topicId;
  private List<CircleMultiBean> items = new ArrayList<>();
  /**
   * Height in dp to force on the list; 0 keeps the layout's own height. Must be set through
   * setRecyclerHeight before initData to have effect.
   */
  private int recyclerHeight = 0;
  private boolean touchLocked; //刷新期间锁定列表触摸
  private RecyclerViewNoBugLinearLayoutManager layoutManager;
  private CourseBean topicBean;
  /**
   * Rows from the latest response only; appended to the adapter for pages after the first.
   */
  private List<CircleMultiBean> newItems = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_course_note;
  }

  @Override
  public boolean isLazyLoad() {
    return true;
  }

  @Override
  public void initData() {
    // With no bean, topicId stays null and is still put as topic_id.
    topicBean = (CourseBean) getArguments().getSerializable("bean");
    if (null != topicBean) {
      topicId = topicBean.getTopic_id();
    }

    // setupRefresh runs while adapter is still null; its listener touches adapter only when a
    // refresh fires, after setupRecycler has run.
    setupRefresh();
    setupRecycler();
  }

  @Override
  public void lazyLoad() {
    com.socks.library.KLog.i("tag", "lazyLoadData");
    // Going through autoRefresh makes the first load take the same reset path as a manual pull.
    smartRefreshLayout.autoRefresh();
  }

  @Override
  public void onActivityResult(int reqCode, int resCode, @Nullable Intent data) {
    super.onActivityResult(reqCode, resCode, data);
    String message = "";
    // Only request code 100 with result data reads the message; any other result still calls
    // followUser, with an empty string.
    if (reqCode == 100 && null != data) {
      Bundle bundle = data.getExtras();
      message = bundle.getString("message");
      com.socks.library.KLog.d("tqg", "接收到的文字是 " + message);

    }
    if (adapter != null) {
      adapter.followUser(message);
    }
  }

  private void setupRecycler() {

    if (this.recyclerHeight != 0) {
      // The cast requires the list's parent to be a LinearLayout; a recyclerHeight of 300, for
      // example, sets 300 dp converted to pixels.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
      layoutParams.height = SizeUtils.dp2px(recyclerHeight);
      mRecyclerView.setLayoutParams(layoutParams);
    }

    layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new CircleRecommentAdapterNewV3(items, this);
    mRecyclerView.setAdapter(adapter);
    ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    mRecyclerView.setNestedScrollingEnabled(true);
    mRecyclerView.setHasFixedSize(true);

    setupListeners();
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setupListeners() {
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutmanager) {
          // Every scroll passes the list's layout manager to the shared AppUtils hook.
          AppUtils.onListScrolled(layoutmanager);
        }
      }
    });

    // page is advanced before the request; the failure path steps it back.
    adapter.setOnLoadMoreListener(() -> {
      page++;
      loadData();

    }, mRecyclerView);

    // Consumes every touch while touchLocked is set during a refresh; this replaces the identical
    // listener set in setupRefresh.
    mRecyclerView.setOnTouchListener((view, event) -> touchLocked ? true : false);
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setupRefresh() {

    XnClassicsHeader header = new XnClassicsHeader(getActivity());
    smartRefreshLayout.setRefreshHeader(header);
    smartRefreshLayout.setEnableLoadMore(false);
    //下拉刷新
    smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
      com.socks.library.KLog.i("tag", "进行列表全部刷新 -- 闪一下别强退好");
      // Refresh locks touch, empties items and redraws before page 1 is requested; both response
      // paths unlock it.
      adapter.notifyItemRangeChanged(0, adapter.getData().size());
      touchLocked = true;
      items.clear();
      adapter.notifyDataSetChanged();
      page = 1;

      loadData();
    });
    mRecyclerView.setOnTouchListener((view, event) -> touchLocked ? true : false);
  }

  private void loadData() {
    Map<String, String> offsetParams = new HashMap<>();
    com.socks.library.KLog.i("tag", "获取数据 tipId是 " + topicId + " page " + page);
    offsetParams.put("page", "" + page);
    offsetParams.put("sort_type", "0");
    offsetParams.put("topic_id", topicId);

    String paramsSign = ApiClient.buildParams(offsetParams);
    ApiClient.getService().getListByTopicId(paramsSign)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())//回到主线程处理请求结果
        .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new ResponseSubscriber<ApiResponse<List<CircleBean>>>() {
          @Override
          public void showToast(String msg) {
            if (null != smartRefreshLayout) {
              touchLocked = false;
              smartRefreshLayout.finishRefresh();
            }
            // A failed later page is stepped back and marked failed, so a retry asks for the same
            // page again: page 3 failing returns page to 2, and the next load-more requests 3.
            if (page > 1) {
              page--;
              adapter.loadMoreFail();
            }
          }

          @Override
          public void onSuccess(ApiResponse<List<CircleBean>> apiResponse) {
            if (null != smartRefreshLayout) {
              touchLocked = false;
              smartRefreshLayout.finishRefresh();
            }
            List<CircleBean> list = apiResponse.getReturn_data();
            if (1 == page) {
              if (ObjectUtils.isNotEmpty(list)) {
                handleList(list);
                adapter.setNewData(items);
                // A first page under 10 posts ends load-more straight away.
                if (list.size() < 10) {
                  adapter.loadMoreEnd();
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
              } else {
                //ui更新空布局
                com.socks.library.KLog.d("tag", "设置空布局");
                // An empty or null first page fills in the empty-state icon and text and shows
                // that view in place of the list.
                ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                tv_empty.setText("空空入也");
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
              }
            } else {
              // Later pages mark loading complete and append their rows; an empty or null page
              // ends load-more.
              if (null != list && list.size() > 0) {
                handleList(list);
                adapter.loadMoreComplete();
                adapter.addData(newItems);
              } else {
                adapter.loadMoreEnd();
              }
            }
          }
        });
  }

  /****
   * 处理列表
   */
  private void handleList(List<CircleBean> list) {
    newItems.clear();
    CircleMultiBean item = null;
    CircleBean circle = null;
    if (ObjectUtils.isNotEmpty(list)) {
      for (int i = 0; i < list.size(); i++) {
        circle = list.get(i);
        int circleType = AppUtils.getCircleType(circle);
        if (null != circle && !TextUtils.isEmpty(circle.getBlog())) {
          AppUtils.processBlog(circle);
        }
        if (44 == circleType || 11 == circleType || 33 == circleType || 22 == circleType || 66 == circleType) {
          AppUtils.prepareTransfer(circle);
        }

        //类型为 100 的条目不加入列表
        if (100 != circleType) {
          circle.setCircleType(circleType);
          circle.setNoShowTopicText(false);
          item = new CircleMultiBean();
          item.setType(CircleRecommentAdapterNewV3.ITEM_CIRCLE);
          item.setCircleBean(circle);
          newItems.add(item);
        }
      }
      if (page == 1) {
        items.clear();
        items.addAll(newItems);
      }
    }

    // One-shot listener: logs the list height after the next layout, then removes itself so it
    // does not run on every later pass.
    mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        com.socks.library.KLog.i("tag ", "mRecyclerView的高度 " + mRecyclerView.getHeight());
        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  /**
   * Value is in dp and is read only in setupRecycler.
   */
  public void setRecyclerHeight(int recyclerViewHeight) {
    this.recyclerHeight = recyclerViewHeight;
  }

  /**
   * initData reads the topic from "bean"; the two strings are stored alongside it.
   */
  public static CourseNoteFragment newInstance(String cateid, String tipName, CourseBean bean) {
    CourseNoteFragment fragment = new CourseNoteFragment();
    Bundle bundle = new Bundle();
    bundle.putString("catid", cateid);
    bundle.putString("chainName", tipName);
    bundle.putSerializable("bean", bean);
    fragment.setArguments(bundle);
    return fragment;
  }

  /***************
   *
   * 滚动到顶部并刷新
   ***************/
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onScrollToTop(ScrollToTopEvent event) {
    // The null check skips events that arrive after the views are unbound.
    if (null != mRecyclerView) {
      com.socks.library.KLog.i("tag", "我要回到顶部");
      mRecyclerView.scrollToPosition(0);
      smartRefreshLayout.autoRefresh();
    }
  }

  /******
   *
   *
   * 从圈子列表中进去，然后点击关注/取关，更新用户状态
   ******/
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFollowChanged(FollowChangeEvent event) {
    com.socks.library.KLog.d("tag", "从圈子列表中进去，然后点击关注/取关，更新用户状态 " + event.getCode());
    // Matches the event message against each post's uid, so every loaded post by that user gets
    // the new follow code before the whole list is redrawn.
    for (CircleMultiBean item : adapter.getData()) {
      if (item.getItemType() == CircleRecommentAdapterNewV3.ITEM_CIRCLE) {
        CircleBean model = item.getCircleBean();
        com.socks.library.KLog.d("tag", "每个圈子数据的用户id" + model.getUid());
        if (event.getMessage().equals(model.getUid())) {
          model.setIs_follow_user(event.getCode());
        }
      }
    }
    com.socks.library.KLog.d("tag", "更新全部");
    adapter.notifyDataSetChanged();
  }

}
