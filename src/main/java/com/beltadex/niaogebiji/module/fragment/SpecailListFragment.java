/*
 * Shows a topic page: a banner carousel of advertised topics above a horizontal tab strip and a
 * vertical list of topic groups. lazyLoad shows a loading animation and calls loadAdvertisements;
 * when that request finishes, either way, it chains into loadSpecialTopics, whose result goes
 * through populateTopics to build the tabs and fill the list adapter. The tab strip and the list
 * follow each other: a tab click scrolls the list, and list scrolling restyles and centres the
 * matching tab. The banner pads its pages with wrap-around copies and advances itself through a
 * Handler task that onResume and setupBannerViews start and onStop cancels. Pull-to-refresh clears
 * the list and reruns the same request chain, and list touches are swallowed while it runs.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.module.adapter.BannerPagerAdapter;
import com.beltadex.niaogebiji.module.adapter.FirstItemCatogoryAdapter;
import com.beltadex.niaogebiji.module.adapter.SpecialNewItemAdapter;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.NewsItemBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.SpecialAllAdBean;
import com.beltadex.niaogebiji.module.bean.SpecialTopicAllBean;
import app.model.NoteHolder;
import app.model.ScrollTopEvent;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecailListFragment extends BaseFragment {
  /**
   * Delay in milliseconds between automatic banner page advances, used both for the first post and
   * for each repost of autoScrollTask.
   */
  public static int   AUTO_SCROLL_DELAY = 5000;
  /**
   * Only 1 is ever assigned here; populateTopics only runs while it is 1, and refresh resets it to
   * 1.
   */
  public        int   pageNumber        = 1;
  public        int   currentPage;
  /**
   * Latest banner ads from the server; buildBannerPages and setupBannerViews read their size from
   * this field, so it must be assigned before they run.
   */
  public        List<SpecialAllAdBean.SpecialAdBean> adList;
  public List<MultiNewsBean>    newsItems       = new ArrayList<>();
  public List<TextView>         tabTextViews    = new ArrayList<>();
  public List<LinearLayout>     tabLayouts      = new ArrayList<>();
  /**
   * Replaced in onCreate by the "catid" argument; here it is only logged when ads are requested.
   */
  public String                 categoryId      = "63";
  /**
   * Topic groups backing specialAdapter; filled only by populateTopics with groups that have at
   * least one topic, and cleared on refresh.
   */
  public List<SpecialTopicAllBean.SpecialTopicBean> topicList = new ArrayList<>();
  public List<MultiNewsBean>    articleTempList = new ArrayList<>();
  @BindView(R.id.top_horizontalScrollView)
  public HorizontalScrollView top_horizontalScrollView;
  @BindView(R.id.top_llco)
  public LinearLayout         top_llco;
  @BindView(R.id.ll_empty)
  public LinearLayout         ll_empty;


  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  public void initView() {
    // Measures the banner wrapper once, after its first layout pass, and then removes the listener
    // so later layouts do not overwrite the value; bannerHeight stays 0 until then.
    ll_circle_solid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        bannerHeight = ll_circle_solid.getHeight();
        com.socks.library.KLog.i("tag", "包裹bannner 高度是 " + bannerHeight);
        ll_circle_solid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
    // setupRefresh installs a listener that uses specialAdapter, which setupTopicList creates
    // right after; the listener only fires on a user pull, by which time both have run.
    setupRefresh();
    setupTopicList();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_special_list;
  }

  @Override
  public boolean isLazyLoad() {
    return true;
  }

  @Override
  public void lazyLoad() {
    // The loading view is hidden by either callback of loadAdvertisements, before the topic
    // request starts.
    showLoading();
    loadAdvertisements();
  }

  private void loadSpecialTopics() {
    // An empty parameter map; the request carries whatever ApiClient.buildParams produces from it.
    HashMap params = new HashMap();
    String encrypted = ApiClient.buildParams(params);
    // Runs the request on the IO scheduler, delivers on the main thread, and is disposed through
    // AutoDispose scoped to this fragment's lifecycle.
    ApiClient.getService().getTopicListCate(encrypted).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<SpecialTopicAllBean>>() {
      @Override
      public void showToast(String msg) {
        // On the message path the refresh spinner is still stopped and isRefreshing cleared, so
        // the list accepts touches again.
        super.showToast(msg);
        if (smartRefreshLayout != null) {
          isRefreshing = false;
          smartRefreshLayout.finishRefresh();
        }
      }

      @Override
      public void onSuccess(ApiResponse<SpecialTopicAllBean> response) {
        if (smartRefreshLayout != null) {
          isRefreshing = false;
          smartRefreshLayout.finishRefresh();
        }
        SpecialTopicAllBean bean = response.getReturn_data();
        List<SpecialTopicAllBean.SpecialTopicBean> topics = bean.getList();
        // Tabs and list are only rebuilt for the first page and a non-empty result; an empty or
        // null list leaves the previous topics and tabs on screen.
        if (1 == pageNumber && topics != null && !topics.isEmpty()) {
          populateTopics(topics);
        }
      }
    });
  }

  private void loadAdvertisements() {
    com.socks.library.KLog.i("tag","gettabadv  catid "+categoryId);
    HashMap params = new HashMap();
    String encrypted = ApiClient.buildParams(params);
    // Whichever callback runs, loadSpecialTopics is called afterwards, so topics load even when
    // the banner request fails.
    ApiClient.getService().getTopicBannerAdv(encrypted).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<SpecialAllAdBean>>() {
      @Override
      public void showToast(String msg) {
        hideLoading();
        loadSpecialTopics();
      }

      @Override
      public void onSuccess(ApiResponse<SpecialAllAdBean> response) {
        if (smartRefreshLayout != null) {
          isRefreshing = false;
          smartRefreshLayout.finishRefresh();
        }
        hideLoading();
        // Topics are requested before the banner is built, so both requests overlap with banner
        // setup.
        loadSpecialTopics();
        SpecialAllAdBean bean = response.getReturn_data();
        if (bean != null) {
          adList = bean.getAdv_list();
          // A non-empty list shows the banner and builds its pages; an empty list hides it; a null
          // body leaves the banner as it was.
          if(adList!=null && !adList.isEmpty()){
            banner.setVisibility(View.VISIBLE);
            setupBannerViews(adList);
          }else{
            if (banner != null)
              banner.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * Puts every strip tab back to 16sp, non-bold, default colour; selectTabStyle calls this before
   * restyling the chosen tab.
   */
  private void resetTabStyles() {
    for (TextView tabView : tabTextViews) {
      tabView.setTextSize(16);
      tabView.getPaint().setFakeBoldText(false);
      tabView.setTypeface(null);
      tabView.setTextColor(getResources().getColor(R.color.tab_first_default_color));
    }
  }

  private void bindCategoryClicks() {
    categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        com.socks.library.KLog.d("tag", "点击的是 position " + position);
        // AppUtils.isFastClick gates repeated taps so one burst opens the detail screen once.
        if (AppUtils.isFastClick()) return;
        // Each item is expected to carry an article; an empty aid does nothing and logs no event.
        String aid = categoryAdapter.getData().get(position).getNewsActicleList().getAid();
        if (!TextUtils.isEmpty(aid)) {
          Navigator.toArticleDetail(mContext, aid);
          Analytics.onEvent("index_topiclistnew_cat_2_7_0");
        }
      }
    });
  }

  /**
   * Adds ten placeholder items of type 1 ranked "1" to "10" to newsItems and hands that list to
   * categoryAdapter, which must already exist.
   */
  private void fillPlaceholderNews() {
    for (int i = 0; i < 10; i++) {
      NewsItemBean newsItemBean = new NewsItemBean();
      newsItemBean.setRank(i + 1 + "");
      MultiNewsBean multiNewsBean = new MultiNewsBean();
      multiNewsBean.setItemType(1);
      multiNewsBean.setNewsItemBean(newsItemBean);
      newsItems.add(multiNewsBean);
    }
    categoryAdapter.setNewData(newsItems);
  }

  private void setupCategoryList() {
    // Sets up mRecyclerView with categoryAdapter; setupTopicList sets the same RecyclerView and
    // layoutManager fields, so whichever runs last owns the list.
    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    categoryAdapter = new FirstItemCatogoryAdapter(newsItems);
    mRecyclerView.setAdapter(categoryAdapter);
    mRecyclerView.setNestedScrollingEnabled(true);
    mRecyclerView.setHasFixedSize(true);
    bindCategoryClicks();
  }


  /**
   * True from the start of a pull-to-refresh until a response stops the spinner; while true, the
   * touch listener in setupRefresh consumes every touch on the list.
   */
  public boolean                  isRefreshing;
  public SpecialNewItemAdapter    specialAdapter;
  public List<ChannelBean>        categoryChannels;
  public List<ChannelBean>        topicChannels;
  public LinearLayoutManager      layoutManager;
  /**
   * Written false before each programmatic list scroll; nothing here reads it.
   */
  public boolean                  isTabClickScrolling;
  /**
   * OnScrollChangeListener on a View needs API 23, hence the RequiresApi annotation that initView
   * repeats.
   */
  @SuppressLint("ClickableViewAccessibility")
  @RequiresApi(api = Build.VERSION_CODES.M)
  private void setupTopicList() {
    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    specialAdapter = new SpecialNewItemAdapter(topicList);
    mRecyclerView.setAdapter(specialAdapter);
    mRecyclerView.setNestedScrollingEnabled(true);
    mRecyclerView.setHasFixedSize(true);

    // Selecting a tab in mTabLayout scrolls the list so the group at the same index is at the top.
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        com.socks.library.KLog.i("tag","pos "+pos);
          isTabClickScrolling  = false;
          scrollListToPosition(layoutManager, mRecyclerView, pos);
      }
    });

    mRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // findFirstVisibleItemPosition returns -1 while the list has no visible items, so the tab
        // strip is only updated for a real position.
        int pos = layoutManager.findFirstVisibleItemPosition();
        if (-1 != pos) {
         // Moves the tab indicator fully onto the first visible group and then centres and styles
         // the matching strip tab.
         mTabLayout.setScrollPosition(layoutManager.findFirstVisibleItemPosition(), 0, true);
         selectTabStyle(pos);
        }
      }
    });
  }

  /**
   * Rebuilds the horizontal tab strip from topicChannels: each tab is a padded LinearLayout
   * wrapping one inflated title view, and tabTextViews and tabLayouts keep one entry per tab in
   * channel order.
   */
  private void buildTopTabs() {
    // Both lists and the container are cleared first so a refresh does not append a second set of
    // tabs.
    tabTextViews.clear();
    tabLayouts.clear();
    top_llco.removeAllViews();
    for (int i = 0; i < topicChannels.size(); i++) {
      LinearLayout linearLayout = new LinearLayout(getContext());
      // The first tab has 16dp left and 10dp right padding, the rest 10dp on each side;
      // scrollTabIntoView adds the same amounts to compute tab offsets, so both must change
      // together.
      if (i == 0) {
        linearLayout.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0));
      } else {
        linearLayout.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0));
      }
      View view = View.inflate(getContext(), R.layout.special_item_horizon, null);
      TextView textView = (TextView) view.findViewById(R.id.tv_title);
      tabTextViews.add(textView);

      textView.setText(topicChannels.get(i).getChaname());
      linearLayout.addView(view);
      top_llco.addView(linearLayout);
      tabLayouts.add(linearLayout);
      final int index = i;
      linearLayout.setOnClickListener(v -> {
        com.socks.library.KLog.i("tag","点击tab 的索引是 "+index);
        Analytics.onEvent("index_topiclistnew_cattab_2_7_0");
        // Beyond the shared tab event, only the first four indices log an extra per-tab event.
        switch (index) {
          case  0:
            Analytics.onEvent("topic_hot_list");
            break;
          case   1:
            Analytics.onEvent("topic_operation_list");
            break;
          case  2:
            Analytics.onEvent("topic_popularize_list");
            break;
          case 3:
            Analytics.onEvent("topic_job_list");
            break;
        }
        selectedTab = index;
        selectTabStyle(index);
        // If the app bar is fully expanded (offset 0), it is collapsed by bannerHeight so the
        // chosen group shows right under the tabs rather than under the banner.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
          AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
          int offset = appBarLayoutBehavior.getTopAndBottomOffset();
          if (offset == 0) {
            appBarLayoutBehavior.setTopAndBottomOffset(-bannerHeight);
          }
        }
        isTabClickScrolling = false;
        scrollListToPosition(layoutManager, mRecyclerView, index);
      });
    }
    // Styles the first tab as selected; with an empty topicChannels this get(0) throws, but
    // populateTopics only calls it after a non-empty result.
    styleSelectedTab(tabTextViews.get(0));
  }

  private void setupRefresh() {
    XnClassicsHeader mClassicsHeader = new XnClassicsHeader(
        getActivity());
    smartRefreshLayout.setRefreshHeader(mClassicsHeader);
    // Load-more is disabled, so only pull-to-refresh triggers requests from this layout.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
      // The list is emptied and the adapter notified before the reload, so stale topics disappear
      // at once; the reload goes through loadAdvertisements, which then chains into
      // loadSpecialTopics.
      topicList.clear();
      pageNumber = 1;
      isRefreshing = true;
      specialAdapter.notifyDataSetChanged();
      loadAdvertisements();
    });
    mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the list cannot be scrolled or tapped while a
        // refresh is in progress.
        if (isRefreshing)
          return true;

        return false;
      }
    });
  }


  public void showLoading() {
    // Plays the looping Lottie animation from assets/images/loading.json, with images in the
    // assets folder "images".
    this.loading_dialog.setVisibility(View.VISIBLE);
    this.lottieAnimationView.setImageAssetsFolder("images");
    this.lottieAnimationView.setAnimation("images/loading.json");
    this.lottieAnimationView.loop(true);
    this.lottieAnimationView.playAnimation();
  }

  public void hideLoading() {
    // The null check covers callbacks arriving after the bound views are gone.
    if (lottieAnimationView != null) {
      this.loading_dialog.setVisibility(View.GONE);
      this.lottieAnimationView.cancelAnimation();
    }
  }

  @Override
  public void initData() {
    // categoryChannels gets four fixed entries and becomes the tabs of mTabLayout through
    // setupTabLayout; topicChannels starts empty and is filled later by populateTopics.
    topicChannels = new ArrayList<>();
    categoryChannels = new ArrayList<>();
    ChannelBean first = new ChannelBean("0", "百科");
    categoryChannels.add(first);

    ChannelBean second = new ChannelBean("1", "案例库");
    categoryChannels.add(second);

    ChannelBean three = new ChannelBean("2", "推广");
    categoryChannels.add(three);

    ChannelBean four = new ChannelBean("3", "运营");
    categoryChannels.add(four);

    setupTabLayout();
  }

  /**
   * 选中tab
   */
  public int  selectedTab;

  /**
   * Sets the chosen tab to 16sp, fake bold and the primary text colour; resetTabStyles undoes
   * exactly these changes.
   */
  private void styleSelectedTab(TextView tabView) {
    tabView.setTextSize(16);
    tabView.getPaint().setFakeBoldText(true);
    tabView.setTextColor(getResources().getColor(R.color.text_first_color));
  }

  @BindView(R.id.tabLayout)
  public TabLayout mTabLayout;
  @BindView(R.id.lottieAnimationView)
  public LottieAnimationView  lottieAnimationView;
  @BindView(R.id.loading_dialog)
  public LinearLayout loading_dialog;
  //绑定轮播图
  @BindView(R.id.viewPager)
  public ViewPager            viewPager;
  //绑定圆点
  @BindView(R.id.part_dots)
  public LinearLayout part_dots;
  //广告标题
  public String[]                 bannerTitles   = new String[]{};
  /**
   * One dot per ad, indexed 0..n-1; highlightDot maps banner page p to dotViews[p - 1].
   */
  public ImageView[]              dotViews;      // 圆点图片集合
  public ImageView                currentDot;     //当前创建的圆点

  @BindView(R.id.ll_circle_solid)
  public LinearLayout ll_circle_solid;
  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout                smartRefreshLayout;
  @BindView(R.id.recycler)
  public RecyclerView mRecyclerView;
  public BannerPagerAdapter            bannerPagerAdapter;
  public int                           selectedPosition;
  public Handler    handler           = new Handler();
  /**
   * Each run moves the ViewPager one page forward and reposts itself, so exactly one chain runs as
   * long as every start first removes pending callbacks; it stops once viewPager is null.
   */
  public Runnable   autoScrollTask    = new Runnable() {
    @Override
    public void run() {
      if (viewPager != null) {
        currentPage = viewPager.getCurrentItem();
        currentPage++;
        viewPager.setCurrentItem(currentPage);
        handler.postDelayed(this, AUTO_SCROLL_DELAY);
      }
    }
  };
  /**
   * rightBound and leftBound are the first and last real banner pages; a page selected outside
   * them is a wrap-around copy, which onPageSelected replaces with the real page at the far end.
   */
  public int                           rightBound;
  public int                           leftBound;
  /**
   * Set when a wrap-around copy is selected; the jump to the real page waits until the pager is
   * idle so the slide animation is not cut off.
   */
  public boolean                       isWrapPending;

  @BindView(R.id.coordinatorLayout)
  public CoordinatorLayout coordinatorLayout;
  @BindView(R.id.appbarlayout)
  public AppBarLayout appbarlayout;
  @BindView(R.id.banner)
  public LinearLayout banner;

  public String[] labelNames = new String[]{"客厅", "卧室", "餐厅", "书房", "阳台", "儿童房"};


  public int bannerHeight;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() must not be null, so the fragment is expected to be created through
    // newInstance, which stores "catid".
    categoryId = getArguments().getString("catid");
  }

  @Override
  public void onResume() {
    super.onResume();
    com.socks.library.KLog.i("tag","SpecailListFragment onResume");
    // Auto-scroll restarts only when the banner has more than one title; pending callbacks are
    // removed first so returning to the screen does not start a second chain that would double the
    // advance rate.
    if (handler != null && autoScrollTask != null && bannerTitles.length > 1) {
      handler.removeCallbacks(autoScrollTask);
      handler.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    com.socks.library.KLog.i("tag","SpecailListFragment onStop");
    if (handler != null && autoScrollTask != null) {
      // Cancelling here stops the banner from advancing while the fragment is not visible;
      // onResume posts it again.
      handler.removeCallbacks(autoScrollTask);
    }
  }

  //点击tab 的时候,列表移动到对应位置
  public void scrollListToPosition(LinearLayoutManager mLayoutManager, RecyclerView recyclerView, int position) {
    // Puts the item at position flush with the top of the list (offset 0) without animation.
    mLayoutManager.scrollToPositionWithOffset(position, 0);
  }

  public FirstItemCatogoryAdapter  categoryAdapter;

  /**
   * Keeps only groups with a non-empty topic list, so tab index i and list position i refer to the
   * same group; each kept group records its topic count through setSize.
   */
  private void populateTopics(List<SpecialTopicAllBean.SpecialTopicBean> list) {
    topicList.clear();
    topicChannels.clear();
    for (SpecialTopicAllBean.SpecialTopicBean topicBean : list) {
      List<SpecialTopicAllBean.TopicBean> article_list = topicBean.getTopic_list();
      if (article_list == null || article_list.isEmpty())
        continue;
      ChannelBean channelBean = new ChannelBean(topicBean.getId(), topicBean.getTitle());
      topicChannels.add(channelBean);
      // Example: groups with 3, 0 and 5 topics yield two tabs and two list entries, with sizes 3
      // and 5; the empty group is dropped from both.
      topicBean.setSize(topicBean.getTopic_list().size());
      topicList.add(topicBean);
    }
    buildTopTabs();
    specialAdapter.setNewData(topicList);
    categoryAdapter.loadMoreComplete();
    categoryAdapter.loadMoreEnd();
  }

  private void setupTabLayout() {
    // Fills mTabLayout with the fixed categoryChannels and gives each tab a custom view inflated
    // from tool_item_tablyout whose tv_header shows the channel name; selection swaps that text
    // between bold with title colour and default weight with tag colour.
    mTabLayout.setTabMode(0);
    mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
          TextView tabContent = (TextView) view.findViewById(R.id.tv_header);
          tabContent.setTextSize(16);
          tabContent.setTypeface(Typeface.DEFAULT);
          tabContent.setTextColor(getResources().getColor(R.color.text_news_tag_color));
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        com.socks.library.KLog.i("tag", "选中");
        View view = tab.getCustomView();
        if (view != null) {
          TextView tabContent = (TextView) view.findViewById(R.id.tv_header);
          tabContent.setTextSize(16);
          tabContent.setTypeface(Typeface.DEFAULT_BOLD);
          tabContent.setTextColor(getResources().getColor(R.color.text_news_title_color));
        }
      }
    });
    // fill channelTab data
    for (int i = 0; i < categoryChannels.size(); i++) {
      mTabLayout.addTab(mTabLayout.newTab().setText(categoryChannels.get(i).getChaname()));
    }
    // Custom views are attached in a second pass over the created tabs; categoryChannels.get(i)
    // relies on the tab count equalling the channel count.
    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = mTabLayout.getTabAt(i);
      if (tab != null) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tool_item_tablyout, null);
        TextView textView = view.findViewById(R.id.tv_header);
        textView.setText(categoryChannels.get(i).getChaname());
        tab.setCustomView(view);
      }
    }
    // default select first tab
    View view = mTabLayout.getTabAt(0).getCustomView();
    TextView tab_text = (TextView) view.findViewById(R.id.tv_header);
    tab_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    tab_text.setTypeface(Typeface.DEFAULT_BOLD);
    tab_text.setTextColor(getResources().getColor(R.color.text_news_title_color));
    tab_text.setSelected(true);
  }
  /**
   * Resets every strip tab, then scrollTabIntoView styles tab pos as selected and centres it.
   */
  private void selectTabStyle(final int pos) {
    resetTabStyles();
    scrollTabIntoView(pos);
  }

  /**
   * tab 锚点
   *
   * @param i
   */
  private void scrollTabIntoView(int i) {
    // locationX sums the widths of all tabs before i: measured title width plus padding (26dp for
    // the first tab, 20dp after it), except that a tab whose name equals one fixed literal counts
    // as 46dp of text.
    int locationX = 0;
    for (int a = 0; a < tabTextViews.size(); a++) {
      if (a < i) {
        if (a == 0) {
          locationX = (int) (locationX + (tabTextViews.get(a).getPaint().measureText(topicChannels.get(a).getChaname()) + SizeUtils.dp2px(10) + SizeUtils.dp2px(16)));
        } else {
          if ("热榜".equals(topicChannels.get(a).getChaname())) {
            int width = SizeUtils.dp2px(46);
            locationX = locationX + (width + SizeUtils.dp2px(20));
          } else {
            locationX = (int) (locationX + (tabTextViews.get(a).getPaint().measureText(topicChannels.get(a).getChaname()) + SizeUtils.dp2px(20)));
          }
        }
      }
    }
    final TextView view = tabTextViews.get(i);
    styleSelectedTab(view);
    // 获取屏幕的宽度
    int wid = (int) view.getPaint().measureText(topicChannels.get(i).getChaname());
    int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
    int tab_wid = wid + SizeUtils.dp2px(20);
    int dis = (tab_wid) / 2;
    // Both branches compute the same sum locationX + dis.
    if (locationX == 0) {
      dis = locationX + dis - 0;
    } else {
      dis = locationX + dis;
    }
    final int finalDis = dis - (screenWidth / 2);
    top_horizontalScrollView.scrollTo(finalDis, 0);
  }

  //动态创建广告banner
  private void setupBannerViews(List<SpecialAllAdBean.SpecialAdBean> adList) {
    ArrayList<View> viewPagerList = new ArrayList<>();
    // bannerTitles gets one title per ad; its length later gates auto-scroll in onResume.
    bannerTitles = new String[adList.size()];
    for (int i = 0; i < adList.size(); i++) {
      bannerTitles[i] = adList.get(i).getTitle();
    }
    buildBannerPages(bannerTitles, viewPagerList, adList);
    bannerPagerAdapter = new BannerPagerAdapter(getActivity(), viewPagerList);
    viewPager.setAdapter(bannerPagerAdapter);
    //小圆点构建逻辑放这里
    if (this.adList.size() > 1) {
      //设置第一次进去 的时候的位置
      buildDots(adList.size());
      // Page 0 is a copy of the last ad, so the first real ad is page 1. Example with 3 ads: pages
      // are [ad2, ad0, ad1, ad2, ad0], size 5, so leftBound is 1 and rightBound is 5 - 2 = 3.
      viewPager.setCurrentItem(1);
      leftBound = 1;
      rightBound = viewPagerList.size() - 2;
      if (handler != null && autoScrollTask != null && bannerTitles.length > 1) {
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
      }
    } else if (this.adList.size() == 2) {
      //设置第一次进去 的时候的位置
      buildDots(adList.size());
      viewPager.setCurrentItem(1);
      leftBound = 1;
      rightBound = viewPagerList.size() - 1;
      if (handler != null && autoScrollTask != null && bannerTitles.length > 1) {
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
      }
    } else {
      part_dots.setVisibility(View.GONE);
    }

    //如果轮播图的数量大于一张图再去做回退设置
    if (this.adList.size() > 1) {
      // A new page listener is added each time this runs, so after a refresh earlier listeners
      // stay attached to the same pager.
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
          selectedPosition = position;
          // Continuing the 3-ad example: reaching page 4 (copy of ad0) sets the target to 1, and
          // reaching page 0 (copy of ad2) sets it to 3; the dot for the real page is highlighted
          // at once.
          if (position > rightBound) {
            isWrapPending = true;
            selectedPosition = leftBound;
          } else if (position < leftBound) {
            isWrapPending = true;
            selectedPosition = rightBound;
          }
          highlightDot(selectedPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          if (state == ViewPager.SCROLL_STATE_IDLE && isWrapPending) {
            isWrapPending = false;
            // Jumping without animation once idle swaps the copy for the identical real page, so
            // the loop looks seamless.
            viewPager.setCurrentItem(selectedPosition, false);
          }
        }
      });
    }
  }

  /**
   * 设置圆点背景索引值
   *
   * @param position
   */
  private void highlightDot(int position) {
    // Loops i from 1 to dotViews.length and highlights dotViews[i - 1] only when i equals
    // position, so pages 1..n light dots 0..n-1; any other position turns all dots off.
    for (int i = 1; i <= dotViews.length; i++) {
      if (i == position) {
        dotViews[i - 1].setBackgroundResource(R.mipmap.icon_home_banner_select);
      }else {
        dotViews[i - 1].setBackgroundResource(R.mipmap.icon_home_banner_noselect);
      }
    }
  }

  /**
   * Creates one dot per ad in part_dots, the first highlighted and tinted black; nothing is added
   * for size 1 or less.
   */
  private void buildDots(int size) {
    dotViews = new ImageView[size];
    if (part_dots != null) {
      // Old dots are removed first so repeated loads do not stack a second set.
      part_dots.removeAllViews(); //先移除  不然会重复创建 dot
    }
    if (size > 1) {
      for (int i = 1; i <= size; i++) {
        currentDot = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are given in raw pixels, not dp.
        layoutParams.setMargins(10,0,0,0);
        currentDot.setLayoutParams(layoutParams);
        dotViews[i - 1] = currentDot;
        //第一个是默认选中
        if (i == 1) {
          currentDot.setBackgroundResource(R.mipmap.icon_home_banner_select);
          currentDot.setColorFilter(Color.BLACK);
        } else {
          currentDot.setBackgroundResource(R.mipmap.icon_home_banner_noselect);
        }
        part_dots.addView(dotViews[i - 1]);
      }
    }
  }


  /**
   * Maps each article to a list item by pic_type: "1" becomes type 1, "2" type 3, "3" type 2, and
   * anything else, including null, type 1; the converted items are appended to newsItems only on
   * page 1.
   */
  private void buildArticleItems(List<RecommendBean.Article_list> articleList) {
    articleTempList.clear();
    for (int i = 0; i < articleList.size(); i++) {
      RecommendBean.Article_list article_list = articleList.get(i);
      MultiNewsBean multiNewsBean = new MultiNewsBean();
      String picType = articleList.get(i).getPic_type();
      if ("1".equals(picType)) {
        multiNewsBean.setItemType(1);
      } else if ("2".equals(picType)) {
        multiNewsBean.setItemType(3);
      } else if ("3".equals(picType)) {
        multiNewsBean.setItemType(2);
      } else {
        multiNewsBean.setItemType(1);
      }
      multiNewsBean.setNewsActicleList(article_list);
      articleTempList.add(multiNewsBean);

    }
    //分页
    if (pageNumber == 1) {
      newsItems.addAll(articleTempList);
    }

  }

  /**
   * For more than one ad, adds a copy of the last ad, then every ad in order, then a copy of the
   * first, so n ads make n + 2 pages; one ad makes a single page and an empty list adds none. Only
   * the real pages, and the single page, get a click handler that opens the topic.
   */
  private void buildBannerPages(String[] titles, ArrayList<View> viewPagerList, final List<SpecialAllAdBean.SpecialAdBean> advertisements) {
    //最后一个添加在第一个
    if (adList.size() > 1) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_banner, null);
      ImageView pic = (ImageView) view.findViewById(R.id.imageView1);
      final TextView bannerText = (TextView) view.findViewById(R.id.banner_text);
      final TextView learnNum = (TextView) view.findViewById(R.id.special_learn_num);
      final TextView learnTime = (TextView) view.findViewById(R.id.time);
      final TextView learnArticle = (TextView) view.findViewById(R.id.special_acticle_num);
      loadImage(adList.get(adList.size() - 1).getPic(), pic);
      bannerText.setText(titles[titles.length - 1]);
      learnNum.setText(AppUtils.formatCount(advertisements.get(titles.length - 1).getViewnum()) + "人次已学习");

      if (!TextUtils.isEmpty(advertisements.get(titles.length - 1).getUpdated_at())) {
        // updated_at must be a numeric count of seconds; it is multiplied by 1000 for milliseconds
        // before formatting, and a non-numeric value throws NumberFormatException.
        long time = Long.parseLong(advertisements.get(titles.length - 1).getUpdated_at()) * 1000;
        learnTime.setText(DateUtils2.formatRelativeTimeShort(time) + "更新");
      }
      //多少篇文章
      learnArticle.setText(advertisements.get(titles.length - 1).getArticlenum() + "篇文章");

      viewPagerList.add(view);
      // finalI1 captures the loop index so each page's click opens its own ad's topic_id.
      for (int i = 0; i < adList.size(); i++) {
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_special_banner, null);
        ImageView pic1 = (ImageView) view1.findViewById(R.id.imageView1);
        TextView bannerText1 = (TextView) view1.findViewById(R.id.banner_text);
        TextView learnNum1 = (TextView) view1.findViewById(R.id.special_learn_num);
        TextView learnTime1 = (TextView) view1.findViewById(R.id.time);
        TextView learnArticle1 = (TextView) view1.findViewById(R.id.special_acticle_num);
        loadImage(adList.get(i).getPic(), pic1);
        final int finalI1 = i;
        pic1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (AppUtils.isFastClick()) return;
            String topic_id = advertisements.get(finalI1).getTopic_id();
            Navigator.toSpecialDetail(getActivity(), topic_id);
            Analytics.onEvent("index_topiclistnew_banner_2_7_0");
          }
        });
        bannerText1.setText(titles[i]);
        learnNum1.setText(AppUtils.formatCount(advertisements.get(i).getViewnum()) + "人次已学习");

        if (!TextUtils.isEmpty(advertisements.get(i).getUpdated_at())) {
          long time = Long.parseLong(advertisements.get(i).getUpdated_at()) * 1000;
          learnTime1.setText(DateUtils2.formatRelativeTimeShort(time) + "更新");
        }
        //多少篇文章
        learnArticle1.setText(advertisements.get(i).getArticlenum() + "篇文章");

        viewPagerList.add(view1);
      }
      //第一个添加在这里
      View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_special_banner, null);
      ImageView pic2 = (ImageView) view2.findViewById(R.id.imageView1);
      final TextView bannerText2 = (TextView) view2.findViewById(R.id.banner_text);
      final TextView learnNum2 = (TextView) view2.findViewById(R.id.special_learn_num);
      final TextView learnTime2 = (TextView) view2.findViewById(R.id.time);
      final TextView learnArticle2 = (TextView) view2.findViewById(R.id.special_acticle_num);
      loadImage(adList.get(0).getPic(), pic2);
      bannerText2.setText(titles[0]);
      learnNum2.setText(AppUtils.formatCount(advertisements.get(0).getViewnum()) + "人次已学习");

      if (!TextUtils.isEmpty(advertisements.get(0).getUpdated_at())) {
        long time = Long.parseLong(advertisements.get(0).getUpdated_at()) * 1000;
        learnTime2.setText(DateUtils2.formatRelativeTimeShort(time) + "更新");
      }
      //多少篇文章
      learnArticle2.setText(advertisements.get(0).getArticlenum() + "篇文章");
      viewPagerList.add(view2);
    } else if (adList.size() == 1) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_banner, null);
      ImageView pic = (ImageView) view.findViewById(R.id.imageView1);
      final TextView bannerText = (TextView) view.findViewById(R.id.banner_text);
      final TextView learnNum = (TextView) view.findViewById(R.id.special_learn_num);
      final TextView learnTime = (TextView) view.findViewById(R.id.time);
      final TextView learnArticle = (TextView) view.findViewById(R.id.special_acticle_num);
      loadImage(adList.get(0).getPic(), pic);
      pic.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (AppUtils.isFastClick()) return;
          String topic_id = advertisements.get(0).getTopic_id();
          Navigator.toSpecialDetail(getActivity(), topic_id);
          Analytics.onEvent("index_topiclistnew_banner_2_7_0");
        }
      });
      bannerText.setText(titles[0]);
      learnNum.setText(AppUtils.formatCount(advertisements.get(0).getViewnum()) + "人次已学习");

      if (!TextUtils.isEmpty(advertisements.get(0).getUpdated_at())) {
        long time = Long.parseLong(advertisements.get(0).getUpdated_at()) * 1000;
        learnTime.setText(DateUtils2.formatRelativeTimeShort(time) + "更新");
      }
      //多少篇文章
      learnArticle.setText(advertisements.get(0).getArticlenum() + "篇文章");

      viewPagerList.add(view);
    }
  }

  /**
   * Loads url into imageView with Glide, first showing a 10%-size thumbnail and using adv_bg as
   * placeholder, error and fallback image; decoded images are cached on disk, and the same view is
   * returned.
   */
  private ImageView loadImage(String url, ImageView imageView) {

    com.bumptech.glide.Glide.with(mContext)
                      .load(url)
                      .thumbnail(0.1f)
                      .placeholder(R.mipmap.adv_bg)
                      .error(R.mipmap.adv_bg)
                      .fallback(R.mipmap.adv_bg)
                      .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                      .into(imageView);
    return imageView;
  }
  /**
   * The only place that sets the "catid" argument onCreate reads; "chainName" is stored but not
   * read here.
   */
  public static SpecailListFragment newInstance(String cat_id, String cat_name) {
    SpecailListFragment fragment = new SpecailListFragment();
    Bundle mBundle = new Bundle();
    mBundle.putString("catid", cat_id);
    mBundle.putString("chainName", cat_name);
    fragment.setArguments(mBundle);
    return fragment;
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHotSearchEvent(NoteHolder event) {
    // Only the fragment currently visible to the user reacts, so one broadcast event does not
    // scroll hidden pages.
    if (getUserVisibleHint()) {
      com.socks.library.KLog.d("tag", "我是热搜界面，我刷新了");
      mRecyclerView.scrollToPosition(0);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHotArticleEvent(ScrollTopEvent event) {
    // Any ScrollTopEvent scrolls the list to the top, whether visible or not, as long as the
    // RecyclerView is bound.
    if (mRecyclerView != null) {
      com.socks.library.KLog.i("tag", "我是热文，我要会顶部");
      mRecyclerView.scrollToPosition(0);
    }
  }
}
