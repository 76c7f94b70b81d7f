/*
 * Builds a home feed screen: a header with a looping banner, a flipper of morning and bulletin
 * entries, and a radio-show strip, above a paged list of recommended articles mixed with topic,
 * activity and ad cards. On first load and on pull-to-refresh, the requests run as a chain, each
 * started from the previous callback: morning index, then bulletin, then banner ads, then
 * recommend list, then activity. The last step merges everything into newsItems for the adapter.
 * Fragment fields carry results between callbacks, and many user actions fire Analytics events and
 * once-per-day counters kept in SPUtils.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.FirstItemNewAdapter;
import com.beltadex.niaogebiji.module.bean.ActicleAllBean;
import com.beltadex.niaogebiji.module.bean.FristActionBean;
import com.beltadex.niaogebiji.module.bean.IndexBulltin;
import com.beltadex.niaogebiji.module.bean.MessageBean;
import com.beltadex.niaogebiji.module.bean.MoringIndexBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.MultipleAdvBean;
import com.beltadex.niaogebiji.module.bean.ProBean;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.RoogCloudBean;
import com.beltadex.niaogebiji.module.widget.MarqueeView;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.core.base.common.config.AppConfig;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.module.adapter.BannerPagerAdapter;
import app.model.ArticleTextHolder;
import app.model.AuthorHolder;
import app.main.core.feature.event.CloseViewEvent;
import app.model.CodeHolder;
import app.main.core.feature.event.FlipperEvent;
import app.model.LoginEvent;
import app.model.NoteHolder;
import app.main.core.feature.event.RefreshHeaderEvent;
import app.main.core.feature.event.RefreshListEvent;
import app.model.ScrollTopEvent;
import app.model.TypeHolder;
import app.model.VisibilityFlag;
import app.ui.common.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle hooks pause and resume the banner timer and the view flippers. EventBus subscribers
 * let other screens ask it to refresh, scroll to top or hide the popup card.
 */
public class FirstItemFragment extends BaseFragment {

    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    /**
     * Last token response from loadRoogCloud; its token is also copied into SPUtils so the
     * radio-show click can skip the request next time.
     */
    public RoogCloudBean roogCloudBean;
    @BindView(R.id.backtop)
    public ImageView backtop;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public FirstItemNewAdapter newsAdapter;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * One-based page of the recommend list. Pull-to-refresh resets it to 1 and load-more
     * increments it; many build branches check whether it equals 1.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public MoringIndexBean.MoringBean moringBean;
    public List<MultipleAdvBean> bannerAdvs;
    public IndexBulltin bulletin;
    public View headerView;
    public LinearLayout flashPart;
    public ImageView dotImage;
    public RadioShowBean radioShowBean;
    public RecommendBean recommendBean;
    public FristActionBean actionBean;
    public MessageBean historyMessage;
    public TextView recentHoliday;
    /**
     * Backing list handed to the adapter on page 1. It is cleared only by pull-to-refresh, so
     * page-1 builds append to whatever it already holds.
     */
    public List<MultiNewsBean> newsItems = new ArrayList<>();
    public ArrayList<ProBean> proBeans;
    /**
     * Ordered entries for the header flipper: an optional morning entry first, then one entry per
     * bulletin item. It is rebuilt by buildMessages.
     */
    public ArrayList<MessageBean> flipperMessages = new ArrayList<>();
    /**
     * Maps title plus id to its message, rebuilt alongside flipperMessages.
     */
    public HashMap<String, MessageBean> messageMap = new HashMap<>();
    @BindView(R.id.radioshow)
    public ImageView radioshow;

    public String chainName;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * True while a pull-to-refresh is running; the touch listener on the list swallows events
     * until a request callback sets it back to false.
     */
    public boolean isRefreshing;


    /**
     * One dot per real banner page; index i-1 stands for pager position i, because position 0 is
     * the wrap-around copy.
     */
    public ImageView[] dotViews;

    public LinearLayout dotsLayout;
    public ViewFlipper flashFlipper;
    public TextView radioShowText;
    public RelativeLayout radioShowPart;
    /**
     * Items built for pages after the first, handed to the adapter with addData. buildItems and
     * buildItemsWithAds clear it on entry.
     */
    public List<MultiNewsBean> recommendItems = new ArrayList<>();


    /**
     * Popup card whose visibility is driven by checkTodayPopup, the to_tomorow click and
     * CloseViewEvent.
     */
    @BindView(R.id.part3333)
    public RelativeLayout part3333;

    public List<RecommendBean.AdvList> advList;
    public List<RecommendBean.TopicActicleBean> topicList;
    public List<RecommendBean.Article_list> articleList;
    public List<ActicleAllBean.Article> allArticles;

    public LinearLayout headPart;

    /**
     * Copy of the latest bulletin list, cleared and refilled on each successful bulletin response.
     */
    public List<IndexBulltin.Bulletn_list> bulletinList = new ArrayList<>();
    /**
     * Single local image id, used only by the image-array banner builder and its dots.
     */
    public int[] bannerImages = {
            R.mipmap.test_logo
    };
    /**
     * Starts empty and is replaced in setupBanner with one title per ad. Its length also decides
     * whether onResume restarts auto-scroll, so nothing auto-scrolls before ads arrive.
     */
    public String[] bannerTitles =
            new String[]{
            };

    public String[] extraTitles = new String[]{
    };
    public MarqueeView marqueeView;


    public LinearLayout bannerLayout;
    public TextView calendarTime;


    public ImageView avatarView2;

    public ImageView avatarView3;

    public BannerPagerAdapter bannerAdapter;


    public static int autoScrollIntervalMs = 5000; // 自动滚动间隔时间
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    public Handler handler = new Handler();
    /**
     * Advances the pager one page every autoScrollIntervalMs and re-posts itself. The page
     * listener snaps past-the-end positions back into range, so the loop continues indefinitely
     * until onStop removes the callback.
     */
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null) {
                // The step starts from the pager's real current item, so a manual swipe moves
                // where the next automatic step begins.
                bannerPosition = viewPager.getCurrentItem();
                bannerPosition++;
                viewPager.setCurrentItem(bannerPosition);

                // Re-posting only inside the null check means the loop stops by itself once
                // viewPager is null.
                handler.postDelayed(this, autoScrollIntervalMs);
            }
        }
    };


    public boolean unusedFlag;
    public int bannerPosition;

    public ImageView radioBg;


    public ViewFlipper radioHistoryFlipper;


    public ArrayList<MessageBean> historyMessages = new ArrayList<>();


    public Typeface dinTypeface;
    public ImageView avatarView1;

    /**
     * Most recently built bulletin message. buildMessages reassigns it on each loop pass, so it
     * holds the last bulletin entry after the loop.
     */
    public MessageBean lastMessage;
    public ViewPager viewPager;

    public RelativeLayout radioShowLeft;
    /**
     * Today's 18:00 cut-off in milliseconds, recomputed in buildMessages; after it the morning
     * entry is dropped once the user has clicked it.
     */
    public long moringEndTime;
    public RelativeLayout rightPart;

    public HashMap<String, MessageBean> historyMessageMap = new HashMap<>();
    public List<TextView> historyTextViews = new ArrayList<>();
    public RelativeLayout noRadioShow;
    public LottieAnimationView radioEnterAnimation;

    /**
     * Page the banner listeners want to be on. When the pager lands on a padding page it is
     * replaced by the matching real page and needsReposition is set.
     */
    public int currentPosition;
    /**
     * First real page in the padded banner, always 1 when there is more than one ad.
     */
    public int minPosition;
    /**
     * Last real page; with N ads the pager holds N+2 views, so this is N.
     */
    public int maxPosition;
    /**
     * Set by onPageSelected when the pager sits on a padding page. The jump is delayed until
     * scrolling goes idle so the animation is not cut off.
     */
    public boolean needsReposition = false;
    public int unusedInt;


    /**
     * Wires the vertical list to the adapter over newsItems, puts the inflated headerView on top,
     * then attaches the scroll, load-more and click listeners. initView calls it after
     * initRefresh, and headerView must be inflated first.
     */
    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        newsAdapter = new FirstItemNewAdapter(newsItems);
        mRecyclerView.setAdapter(newsAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        // The list size does not change with its content, so RecyclerView can skip re-measuring
        // itself when items are added.
        mRecyclerView.setHasFixedSize(true);
        // The header holding banner, flipper and radio strip becomes adapter row 0, so data rows
        // start after getHeaderLayoutCount().
        newsAdapter.addHeaderView(headerView);
        initListeners();
    }

    /**
     * Sets the pull header and disables the layout's own load-more, because paging comes from the
     * adapter's load-more listener instead.
     */
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            // The range starts after the header rows so only data rows are rebound, counted from
            // the data size before it is cleared.
            newsAdapter.notifyItemRangeChanged(0 + newsAdapter.getHeaderLayoutCount(), newsAdapter.getData().size());
            isRefreshing = true;
            // Clearing newsItems and resetting pageNo before the chain starts makes the page-1
            // builders rebuild the list from scratch instead of appending.
            newsItems.clear();
            pageNo = 1;
            // Restarts the full chain; the refresh indicator closes only when the recommend or
            // activity request returns.
            loadMoringIndex();
            loadRadioShow();
            // The popup check needs a logged-in user, matching lazyLoad and onLoginEvent.
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                checkTodayPopup();
            }
            // Other screens listening for these events refresh together with this one.
            EventBus.getDefault().post(new RefreshHeaderEvent());
            EventBus.getDefault().post(new RefreshListEvent());
        });
        // Returning true consumes every touch while a refresh runs, which blocks scrolling and
        // taps on stale rows until a callback resets isRefreshing.
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if (isRefreshing) {
                return true;
            }
            return false;
        });

    }

    /**
     * Asks the server whether the popup card was already handled. On false the card shows unless
     * "today_time" holds a timestamp from today, which the to_tomorow button writes. For example,
     * a user who dismissed it this morning sees nothing until tomorrow.
     */
    private void checkTodayPopup() {
        Map params = new HashMap<String, String>();
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().getPopupState(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // The unboxing cast assumes return_data is a Boolean.
                        if (!(Boolean) apiResponse.getReturn_data()) {
                            long todayTime = SPUtils.getInstance().getLong("today_time", 0L);
                            if (todayTime != 0) {
                                if (!TimeUtils.isToday(todayTime)) {
                                    part3333.setVisibility(View.VISIBLE);
                                }
                            } else {
                                part3333.setVisibility(View.VISIBLE);
                            }
                        } else {
                            part3333.setVisibility(View.GONE);
                        }
                    }

                });
    }

    /**
     * Last link of the load chain: fetches the activity card, then always calls applyRecommend, on
     * success and on error alike. On error it first clears any old activity so no stale activity
     * card is inserted.
     */
    private void loadActionBean() {
        Map params = new HashMap<String, String>();
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().recommendActivity(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<FristActionBean>>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse<FristActionBean> apiResponse) {
                        // Closes the pull indicator and releases the touch block set in
                        // initRefresh.
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        actionBean = apiResponse.getReturn_data();
                        applyRecommend();
                    }

                    @Override
                    public void showToast(String errMsg) {
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // Setting the activity to null makes buildItems skip the type-5 card on
                        // this pass.
                        if (actionBean != null && actionBean.getActivity() != null) {
                            actionBean.setActivity(null);
                        }
                        applyRecommend();
                    }

                });
    }

    /**
     * Requests one page of recommendations with the current pageNo and pageSize. Success stores
     * recommendBean and continues to loadActionBean; an error only hides loading and refresh, so
     * applyRecommend is not reached.
     */
    private void loadRecommend() {
        com.socks.library.KLog.i("tag", "recommendlist 的page 是 " + pageNo + " 名称是 " + chainName);
        HashMap<String, String> params = new HashMap<>();
        // Sent as strings, for example page_no "2" and page_size "10" on the first load-more.
        params.put("page_no", "" + pageNo);
        params.put("page_size", "" + pageSize);
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().recommendlist(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<RecommendBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<RecommendBean> apiResponse) {
                        hideLoading();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            isRefreshing = false;
                        }
                        recommendBean = apiResponse.getReturn_data();
                        // Items are built only after the activity request returns, so the activity
                        // card can be placed among the articles of the same page.
                        loadActionBean();
                    }

                    // Error-message callback: clears loading and refresh state without touching
                    // the list.
                    @Override
                    public void showToast(String errMsg) {
                        com.socks.library.KLog.d("tag", new Object[]{"到了这里000"});
                        hideLoading();
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                });

    }


    /**
     * Splits recommendBean into ads, topics and articles and picks the builder. Without ads,
     * topics are placed by buildItems; with ads, buildItemsWithAds places ads and topics together.
     * It needs recommendBean set, which loadRecommend does before loadActionBean.
     */
    private void applyRecommend() {
        advList = recommendBean.getAdv_list();
        topicList = recommendBean.getTopic_list();
        articleList = recommendBean.getArticle_list();
        if (advList == null || advList.isEmpty()) {
            addRecommendItems();
        } else {
            addRecommendItemsWithAds();
        }
    }


    /**
     * Shows or hides the radio strip from fm_show: "1" shows it with the current program title and
     * starts the entry animation, "0" hides it, and any other value leaves it as it was. It also
     * sets the shared AppConfig flags read elsewhere.
     */
    private void updateRadioShow() {
        if (radioShowBean.getCurrent_program() != null) {
            if ("1".equals(radioShowBean.getFm_show())) {
                radioShowPart.setVisibility(View.VISIBLE);
                AppConfig.isRadioShowOn = true;
                RadioShowBean.CurrentProgram current_program = radioShowBean.getCurrent_program();
                // A program id or uid of "0" only produces log lines; the strip is still shown
                // with whatever title came back.
                if ("0".equals(current_program.getProgram_id()) || "0".equals(current_program.getUid())) {
                    com.socks.library.KLog.i("tag", "暂无节目");
                    com.socks.library.KLog.i("tag", "标题 " + current_program.getTitle());
                }
                showRadioEnter();
                radioShowText.setText(current_program.getTitle());

                // The program is published through AppConfig so other screens can read it without
                // another request.
                AppConfig.currentProgram = current_program;
            } else if ("0".equals(radioShowBean.getFm_show())) {
                AppConfig.isRadioShowOn = false;
                radioShowPart.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Called from both the success and error path of loadAdvs, so the recommend list always loads
     * even when ads fail.
     */
    private void reloadFirstPage() {
        loadRecommend();
    }


    /**
     * Hands the built items to the adapter. On page 1 the whole list is replaced, and fewer than
     * 10 articles means no more pages. Later pages append recommendItems, and an empty page ends
     * loading.
     */
    private void addRecommendItems() {
        if (articleList != null)
            if (1 == pageNo) {
                buildItems(articleList);
                newsAdapter.setNewData(newsItems);
                // Ten matches pageSize; a short first page, say 7 articles, tells the adapter no
                // further page exists.
                if (articleList.size() < 10) {
                    newsAdapter.loadMoreEnd();
                }
            } else {
                // The null check here repeats the outer one, so only the size matters; zero
                // articles on a later page ends load-more.
                if (articleList != null && articleList.size() > 0) {
                    buildItems(articleList);
                    newsAdapter.loadMoreComplete();
                    newsAdapter.addData(recommendItems);
                } else {
                    newsAdapter.loadMoreEnd();
                }
            }
    }


    /**
     * Same paging rules as addRecommendItems, but page 1 is built with ad cards. Later pages reuse
     * buildItems, so ads appear only on the first page.
     */
    private void addRecommendItemsWithAds() {
        if (articleList != null) {
            if (1 == pageNo) {
                buildItemsWithAds(articleList);
                newsAdapter.setNewData(newsItems);
                if (articleList.size() < 10) {
                    newsAdapter.loadMoreEnd();
                }
            } else {
                if (articleList != null && articleList.size() > 0) {
                    buildItems(articleList);
                    newsAdapter.loadMoreComplete();
                    newsAdapter.addData(recommendItems);
                } else {
                    newsAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Attaches the list listeners. Scrolling past one screen height posts VisibilityFlag(true);
     * load-more fetches the next page; item clicks open articles or the flash feed and count
     * analytics events.
     */
    @SuppressLint("CheckResult")
    private void initListeners() {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.computeVerticalScrollOffset();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posted on every scroll callback, not only when crossing the threshold; for
                // example, with a 2000px screen any offset from 2000 up posts true.
                if (recyclerView.computeVerticalScrollOffset() >= ScreenUtils.getAppScreenHeight()) {
                    EventBus.getDefault().post(new VisibilityFlag(true));

                } else {
                    EventBus.getDefault().post(new VisibilityFlag(false));
                }

            }
        });


        // The adapter calls this when the last row appears; pageNo rises first so loadRecommend
        // asks for the next page.
        newsAdapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadRecommend();
        }, mRecyclerView);


        newsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.toMoreActivity) {
                EventBus.getDefault().post(new CodeHolder("去活动界面"));
            }
        });

        // Position is checked against the data size before use. itemType comes from the pic_type
        // mapping in buildItems: 1, 2 and 3 are article layouts and 4 is the flash entry.
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            // A position outside the current data, possible while the list is being replaced, is
            // ignored.
            if (position < newsAdapter.getData().size()) {
                int itemType = newsAdapter.getData().get(position).getItemType();

                if (itemType == 4) {
                    EventBus.getDefault().post(new TypeHolder("去快讯信息流"));
                } else if (itemType == 1 || itemType == 3 || itemType == 2) {
                    // Event names embed the one-based position, so a tap on position 0 sends
                    // index_flow_index_article1_2_0_0.
                    Analytics.onEvent("index_flow_index_article" + (position + 1) + "_2_0_0");
                    // Positions 3, 6 and 9 also feed a once-per-day counter kept with the
                    // timestamp under key "0", shared with the banner and exposure counters. A new
                    // day rewrites the timestamp and sends the event at once.
                    if (position == 3 || position == 6 || position == 9) {
                        boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
                        com.socks.library.KLog.i("tag", "isLogin " + isLogin);
                        if (isLogin) {
                            if (TimeUtils.isToday(SPUtils.getInstance().getLong("0", 0L))) {
                                boolean isShowAPeople = SPUtils.getInstance().getBoolean("isShowAPeopleString", false);
                                com.socks.library.KLog.i("tag", "点击人次" + isShowAPeople);
                                if (!isShowAPeople) {
                                    com.socks.library.KLog.i("tag", "没有上传点击人次");
                                    Analytics.onEvent("index_reco_list_no");
                                    SPUtils.getInstance().put("isShowAPeopleString", true);
                                }
                            } else {
                                SPUtils.getInstance().put("0", System.currentTimeMillis());
                                Analytics.onEvent("index_reco_list_no");
                                SPUtils.getInstance().put("isShowAPeopleString", true);
                            }
                        }
                        if (3 == position) {
                            Analytics.onEvent("index_reco_list_no_3");
                        } else if (6 == position) {
                            Analytics.onEvent("index_reco_list_no_6");
                        } else if (9 == position) {
                            Analytics.onEvent("index_reco_list_no_9");
                        }
                    }
                    // Only article rows reach this line, so getNewsActicleList is set; an empty
                    // aid skips navigation.
                    String articleID = newsAdapter.getData().get(position).getNewsActicleList().getAid();
                    if (!TextUtils.isEmpty(articleID)) {
                        Navigator.toArticleDetail(getActivity(), articleID);
                    }
                }
            }
        });
    }


    /**
     * Loads the radio-show header data. Success updates the holiday text and the radio strip.
     * showServerError is overridden with an empty body, so server errors leave the header
     * unchanged.
     */
    private void loadRadioShow() {
        Map params = new HashMap<String, String>();
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().getHomepage(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<RadioShowBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<RadioShowBean> apiResponse) {
                        radioShowBean = apiResponse.getReturn_data();
                        if (radioShowBean != null) {
                            updateRecentHoliday(radioShowBean);
                            updateRadioShow();
                        }
                    }

                    // Empty override: a server error leaves the header as it is.
                    @Override
                    public void showServerError(String errCode, String errMsg) {

                    }
                });

    }

    /**
     * Second link of the chain. It starts loadAdvs at once on success or error, then fills the
     * header flipper from the bulletin list. A null list hides the flash part instead.
     */
    private void loadBulletin() {
        Map params = new HashMap<String, String>();
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().getIndexBulltin(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<IndexBulltin>>() {
                    @Override
                    public void onSuccess(ApiResponse<IndexBulltin> apiResponse) {
                        // Started before the bulletin is parsed, so the ad request runs in
                        // parallel with building the flipper.
                        loadAdvs();
                        bulletin = apiResponse.getReturn_data();
                        // buildMessages reads bulletin.getBulletn_list() directly, so both must be
                        // non-null here.
                        if (bulletin != null && bulletin.getBulletn_list() != null) {
                            bulletinList.clear();
                            bulletinList.addAll(bulletin.getBulletn_list());
                            buildMessages();
                        } else {
                            flashPart.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void showToast(String errMsg) {
                        loadAdvs();
                    }
                });

    }

    /**
     * Fetches the profession list for the toMoreLoveYou button and opens the list screen only when
     * it is non-empty. AutoDispose ties the request to the fragment lifecycle.
     */
    private void loadProList() {
        Map params = new HashMap<String, String>();
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().getProfession(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<ProBean>>>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse<List<ProBean>> listApiResponse) {

                        proBeans = (ArrayList<ProBean>) listApiResponse.getReturn_data();
                        if (proBeans != null && !proBeans.isEmpty()) {
                            Navigator.toProList(getActivity(), proBeans);
                        }
                    }
                });
    }


    /**
     * First link of the chain: always requests page 1 of ten. It keeps the morning article only
     * when it has a video; success and error both go on to loadBulletin.
     */
    private void loadMoringIndex() {
        Map params = new HashMap<String, String>();
        params.put("page_no", "1");
        params.put("page_size", "10");
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().getTopPost(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<MoringIndexBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<MoringIndexBean> apiResponse) {
                        MoringIndexBean moringIndexBean = apiResponse.getReturn_data();
                        moringBean = moringIndexBean != null ? moringIndexBean.getMorning_article() : null;
                        com.socks.library.KLog.i("tag", "后台返回的空数据是 mMoringBean {}");
                        if (moringBean != null) {
                            // A morning entry without a video is dropped, so buildMessages adds no
                            // morning slide for it.
                            if (TextUtils.isEmpty(moringBean.getVideo())) {
                                moringBean = null;
                            }
                        }
                        // Must come after moringBean is set, because loadBulletin leads to
                        // buildMessages, which reads it.
                        loadBulletin();
                    }

                    @Override
                    public void showToast(String errMsg) {
                        loadBulletin();
                    }
                });
    }

    /**
     * Requests a user token for the radio show, stores it in SPUtils and then opens the radio
     * show. Nothing happens if return_data is null.
     */
    private void loadRoogCloud() {
        Map params = new HashMap<String, String>();
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().getUserToken(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<RoogCloudBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<RoogCloudBean> apiResponse) {
                        roogCloudBean = apiResponse.getReturn_data();
                        if (roogCloudBean != null) {
                            // The same key is read in the radioshow click handler; a stored
                            // non-empty token skips this request next time.
                            SPUtils.getInstance().put("ik1qhw09iymop", roogCloudBean.getToken());
                            Navigator.toRadioShow(mContext);
                        }
                    }

                });
    }


    /**
     * Third link of the chain: loads the banner ads for cat_id "0". reloadFirstPage runs first on
     * both paths, so the list loads whether or not the banner appears.
     */
    private void loadAdvs() {
        Map params = new HashMap<String, String>();

        params.put("cat_id", "0");

        String sign = ApiClient.buildParams(params);
        ApiClient.getService().getmultipleadv(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<MultipleAdvBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<MultipleAdvBean>> listApiResponse) {
                        // Started before the banner is built, so the recommend request runs
                        // alongside banner setup.
                        reloadFirstPage();
                        bannerAdvs = listApiResponse.getReturn_data();
                        if (bannerAdvs == null || bannerAdvs.isEmpty()) {
                            if (bannerLayout != null) {
                                bannerLayout.setVisibility(View.GONE);
                            }
                            if (bulletin != null) {
                                // The whole head part hides only when ads are empty and the
                                // bulletin list is present but empty; a null list leaves it
                                // visible.
                                if (bulletin.getBulletn_list() != null && bulletin.getBulletn_list().isEmpty()) {
                                    headPart.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // bannerAdvs is non-empty here; setupBanner builds the pages, dots and
                            // timer from it.
                            bannerLayout.setVisibility(View.VISIBLE);
                            setupBanner();
                        }
                    }

                    @Override
                    public void showToast(String errMsg) {
                        reloadFirstPage();
                    }
                });
    }


    /**
     * Builds a looping banner from the local bannerImages and bannerTitles arrays with the same
     * padding scheme as setupBanner, plus its own page listener for the wrap-around jump. It needs
     * more titles than one for looping; otherwise the dots are hidden.
     */
    private void setupBannerImages() {
        ArrayList<View> bannerViews = new ArrayList<>();
        buildImageBanner(bannerImages, bannerTitles, bannerViews);
        if (bannerTitles.length > 1) {
            createDotsFromArray(bannerImages);
            viewPager.setCurrentItem(1);
            minPosition = 1;
            // With padding, k titles give k+2 views, so the last real page is k.
            maxPosition = bannerViews.size() - 2;
        } else {
            dotsLayout.setVisibility(View.GONE);
        }
        bannerAdapter = new BannerPagerAdapter(getActivity(), bannerViews);
        viewPager.setAdapter(bannerAdapter);

        if (bannerTitles.length > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int positions) {
                    currentPosition = positions;
                    // A position past the last real page is the padding copy of the first item, so
                    // the target becomes minPosition; before the first real page, it becomes
                    // maxPosition.
                    if (positions > maxPosition) {
                        needsReposition = true;
                        currentPosition = minPosition;
                    } else if (positions < minPosition) {
                        needsReposition = true;
                        currentPosition = maxPosition;
                    }
                    com.socks.library.KLog.i("tag", "onPageSelected positions " + positions + " currentPos " + currentPosition);
                    updateDots(currentPosition);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // The silent jump waits for idle so it happens after the slide animation ends.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (needsReposition) {
                            needsReposition = false;

                            viewPager.setCurrentItem(currentPosition, false);
                            com.socks.library.KLog.i("tag", "onPageScrollStateChanged positions " + currentPosition);
                        }

                    }
                }
            });

        }
    }

    /**
     * Builds the ad banner from bannerAdvs: titles first, then the padded pages, adapter, dots,
     * start position 1 and the auto-scroll timer. For 3 ads the pager holds 5 views, real pages
     * are 1..3 and dots 0..2 track them.
     */
    private void setupBanner() {
        ArrayList<View> bannerViews = new ArrayList<>();
        // Rebuilt with one title per ad; index i matches bannerAdvs.get(i).
        bannerTitles = new String[bannerAdvs.size()];
        for (int i = 0; i < bannerAdvs.size(); i++) {
            bannerTitles[i] = bannerAdvs.get(i).getTitle();
        }
        buildBanner(bannerTitles, bannerViews);
        bannerAdapter = new BannerPagerAdapter(getActivity(), bannerViews);
        viewPager.setAdapter(bannerAdapter);

        // More than one ad gets looping, dots and auto-scroll; a single ad shows one static page
        // with the dots hidden.
        if (bannerAdvs.size() > 1) {
            setupDots(bannerAdvs.size());
            viewPager.setCurrentItem(1);
            updateDots(1);

            minPosition = 1;
            com.socks.library.KLog.i("tag", "banner 数量 " + bannerViews.size());
            // N ads give N+2 views, so the last real page is N; with 4 ads, maxPosition is 4.
            maxPosition = bannerViews.size() - 2;
            if (handler != null && autoScrollTask != null && bannerTitles.length > 1) { // 启动定时器
                handler.removeCallbacks(autoScrollTask); // 移除旧的定时器
                handler.postDelayed(autoScrollTask, autoScrollIntervalMs);
            }
        } else if (bannerAdvs.size() == 2) {
            setupDots(bannerAdvs.size());
            viewPager.setCurrentItem(1);

            minPosition = 1;
            maxPosition = bannerViews.size() - 1;
            if (handler != null && autoScrollTask != null && bannerTitles.length > 1) { // 启动定时器
                handler.removeCallbacks(autoScrollTask); // 移除旧的定时器
                handler.postDelayed(autoScrollTask, autoScrollIntervalMs);
            }
        } else {
            dotsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the header flipper's entries: an optional morning entry, then one flash entry per
     * bulletin item with relative time, calendar month and day, and top flag. It then stops any
     * running flip and rebuilds the flipper views. It needs bulletin with a non-null list and the
     * morning request finished.
     */
    private void buildMessages() {
        flipperMessages.clear();
        messageMap.clear();
        com.socks.library.KLog.i("tag", "mMoringBean " + moringBean);
        // Set to true when the morning audio is played or when another screen sends NoteHolder.
        boolean isClickMoring = SPUtils.getInstance().getBoolean("isClickMoring", false);
        if (TimeUtils.isToday(System.currentTimeMillis())) {
            com.socks.library.KLog.i("tag", "isClickMoring " + isClickMoring);
            if (!isClickMoring) {
                if (moringBean != null) {
                    MessageBean messageBean = new MessageBean();
                    messageBean.setMoringBean(moringBean);
                    messageBean.setType("moring");
                    flipperMessages.add(messageBean);
                    messageMap.put(moringBean.getTitle() + moringBean.getAid(), lastMessage);
                }
            } else {
                com.socks.library.KLog.i("tag", "there");
                // Parsed with zero-padded fields, while getMorningDeadline writes unpadded ones
                // such as "/5/" for May.
                moringEndTime = TimeUtils.string2Millis(getMorningDeadline(), "yyyy/MM/dd HH:mm:ss");
                if (System.currentTimeMillis() <= moringEndTime) {
                    if (moringBean != null) {
                        MessageBean messageBean = new MessageBean();
                        messageBean.setMoringBean(moringBean);
                        messageBean.setType("moring");
                        flipperMessages.add(messageBean);
                        messageMap.put(moringBean.getTitle() + moringBean.getAid(), lastMessage);
                    }
                } else {
                    com.socks.library.KLog.i("tag", "关闭早报 ");
                }
            }
        } else {
            SPUtils.getInstance().put("isClickMoring", false);
        }

        // Each bulletin item becomes a "flash" message in server order after the optional morning
        // entry.
        for (IndexBulltin.Bulletn_list bulletnList : bulletin.getBulletn_list()) {
            String time = "";
            if (AppUtils.isNumeric(bulletnList.getPub_time())) {
                // pub_time is in seconds; for example "1000" becomes 1000000 milliseconds before
                // formatting. A non-numeric value leaves time empty.
                Long aLong = Long.parseLong(bulletnList.getPub_time());
                aLong = aLong * 1000;
                time = DateUtils2.formatRelativeTimeOrSlashDate(aLong);
            }
            if (bulletnList.getUser_info() != null) {
                lastMessage = new MessageBean(bulletnList.getContent(), time, bulletnList.getTitle(), bulletnList.getId(), bulletnList.getUser_info().getNickname(), bulletnList.getUser_info().getAvatar(), bulletnList.getUser_info().getUid());
            } else {
                lastMessage = new MessageBean(bulletnList.getContent(), time, bulletnList.getTitle(), bulletnList.getId());
            }
            if (AppUtils.isNumeric(bulletnList.getPub_time())) {
                long dateTime1 = Long.parseLong(bulletnList.getPub_time());
                dateTime1 = dateTime1 * 1000;
                String dateString = TimeUtils.millis2String(dateTime1, "yyyy-MM-dd");
                if (!TextUtils.isEmpty(dateString)) {
                    // A "yyyy-MM-dd" string splits into year, month and day, so parts 1 and 2 give
                    // the calendar month and day shown on the flash card.
                    String dateSplit[] = dateString.split("-");
                    if (dateSplit.length > 2) {
                        lastMessage.setRili_month(dateSplit[1]);
                        lastMessage.setRili_day(dateSplit[2]);
                    }
                }
            }
            lastMessage.setTop(bulletnList.getTop());
            lastMessage.setType("flash");
            flipperMessages.add(lastMessage);
            // The key joins title and id with no separator.
            messageMap.put(bulletnList.getTitle() + bulletnList.getId(), lastMessage);
        }

        // Stopping first prevents the old flip cycle from running while the flipper's children are
        // replaced.
        if (flashFlipper != null && flashFlipper.isFlipping()) {
            flashFlipper.stopFlipping();
        }
        buildFlipper(mContext, flashFlipper, flipperMessages);
    }

    /**
     * Builds today's 18:00 in local time as year/month/day with unpadded fields, month corrected
     * from Calendar's zero-based value. buildMessages parses it into moringEndTime.
     */
    public String getMorningDeadline() {
        Calendar calendar = Calendar.getInstance();
        StringBuffer sb = new StringBuffer();
        sb.append(calendar.get(Calendar.YEAR)).append("/")
                .append((calendar.get(Calendar.MONTH) + 1)).append("/")
                .append(calendar.get(Calendar.DAY_OF_MONTH))
                .append(" 18:0:0");
        return sb.toString();
    }

    /**
     * ButterKnife click handler for two buttons, with a fast-click guard shared through AppUtils.
     */
    @OnClick({R.id.toMoreLoveYou, R.id.to_tomorow})
    public void clicks(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.toMoreLoveYou:
                Analytics.onEvent("index_flow_understand_2_0_0");
                loadProList();
                break;
            case R.id.to_tomorow:
                // Stores the dismissal time; checkTodayPopup compares it with TimeUtils.isToday,
                // so the card stays hidden for the rest of the day.
                SPUtils.getInstance().put("today_time", System.currentTimeMillis());
                part3333.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Plays the looping Lottie entry animation from the "images" asset folder each time the radio
     * strip is shown.
     */
    public void showRadioEnter() {
        radioEnterAnimation.setImageAssetsFolder("images");
        radioEnterAnimation.setAnimation("images/radio_show_enter.json");
        radioEnterAnimation.loop(true);
        radioEnterAnimation.playAnimation();
    }


    /**
     * Packs catid and chainName into the arguments; onCreate reads chainName back, so the fragment
     * should be created through this factory.
     */
    public static FirstItemFragment newInstance(String catID, String chainName) {
        FirstItemFragment homeTabFragment = new FirstItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catID);
        bundle.putString("chainName", chainName);
        homeTabFragment.setArguments(bundle);
        return homeTabFragment;
    }


    /**
     * Starts the load chain at loadMoringIndex and, for logged-in users, the popup check.
     */
    @Override
    public void lazyLoad() {
        loadMoringIndex();
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            checkTodayPopup();
        }

    }

    /**
     * Adds the banner listener and the click handlers for the radio-show button and the
     * back-to-top button.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initListener() {
        // This listener tracks the padding pages for the ad banner built by setupBanner and sends
        // the exposure events.
        viewPager.addOnPageChangeListener(new BannerPageListener());

        // Logged-out users open the radio show directly; logged-in users first need a stored
        // token, fetched by loadRoogCloud when absent.
        radioshow.setOnClickListener(view -> {
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toRadioShow(mContext);
                return;
            }
            String roogCloudToken = SPUtils.getInstance().getString("ik1qhw09iymop");
            com.socks.library.KLog.i("tag", "roogcloud " + !TextUtils.isEmpty(roogCloudToken));
            if (TextUtils.isEmpty(roogCloudToken)) {
                loadRoogCloud();
            } else {
                Navigator.toRadioShow(mContext);
            }

        });

        // throttleFirst drops further taps within one second; scrolling to the top before
        // autoRefresh shows the refresh header.
        RxView.clicks(backtop).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        });

    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_item;
    }

    /**
     * Inflates the list header, finds its views and sizes the no-show card from the screen width.
     * It sets click handlers, shows the loading overlay, then starts the radio request, the
     * refresh setup and the list setup in that order. initRecyclerView needs headerView, so it
     * runs last.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Inflated with no parent, so its layout params are applied when the adapter adds it as a
        // header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_item, null);
        radioShowLeft = headerView.findViewById(R.id.part_radio_show_left);
        flashFlipper = headerView.findViewById(R.id.viewflipper);
        marqueeView = headerView.findViewById(R.id.marqueeView);
        recentHoliday = headerView.findViewById(R.id.recent_holiday);
        noRadioShow = headerView.findViewById(R.id.no_zhiboshow);
        radioBg = headerView.findViewById(R.id.radio_bg);
        rightPart = headerView.findViewById(R.id.right_part);
        calendarTime = headerView.findViewById(R.id.calendar_time);

        avatarView1 = headerView.findViewById(R.id.av1);
        avatarView2 = headerView.findViewById(R.id.av2);
        avatarView3 = headerView.findViewById(R.id.av3);


        radioHistoryFlipper = headerView.findViewById(R.id.radio_history_viewflipper);
        dotsLayout = headerView.findViewById(R.id.part_dots);
        viewPager = headerView.findViewById(R.id.viewPager);
        bannerLayout = headerView.findViewById(R.id.banner);
        headPart = headerView.findViewById(R.id.head_part);
        radioEnterAnimation = headerView.findViewById(R.id.show_radio_enter);
        radioShowText = headerView.findViewById(R.id.radio_show_text);
        radioShowPart = headerView.findViewById(R.id.part_radio_show);
        // Width available after 32dp of margin; for example on a 1080px screen at density 3 it is
        // 1080-96 = 984px.
        int screenWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(32.0F);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) noRadioShow.getLayoutParams();
        // Height follows the width; with 984px, 984 × 0.23323615 truncates to 229px.
        linearParams.height = (int) (screenWidth * 0.23323615f);
        linearParams.width = screenWidth;
        noRadioShow.setLayoutParams(linearParams);

        RelativeLayout.LayoutParams recentHolidayParams = (RelativeLayout.LayoutParams) recentHoliday.getLayoutParams();
        // The left margin scales with the same width; with 984px it is 48px.
        recentHolidayParams.setMargins((int) (screenWidth * 0.04956268f), 0, 0, 0);
        recentHolidayParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        recentHolidayParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recentHolidayParams.addRule(RelativeLayout.CENTER_VERTICAL);
        recentHoliday.setLayoutParams(recentHolidayParams);

        // Taps within one second are dropped; each accepted tap opens the calendar and counts an
        // event.
        RxView.clicks(noRadioShow).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Navigator.toCalendar(mContext);
            Analytics.onEvent("index_calender_2_7_0");
        });

        radioShowPart.setOnClickListener(view -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Analytics.onEvent("index_fm_2_5_5");
            Navigator.toRadioShow(getActivity());
        });


        // flashPart must be found before any bulletin callback, which may hide it.
        flashPart = headerView.findViewById(R.id.part_flash);
        setupEmpty();
        showLoading();
        loadRadioShow();
        initRefresh();
        initRecyclerView();


        // Width is known only after layout, so the marquee text width is set in the first global
        // layout pass.
        radioShowLeft.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 在视图布局完成后，可以获取其宽度和高度
                int radioWidth = radioShowLeft.getWidth();
                if (marqueeView != null) {
                    marqueeView.setTextWith(radioWidth - SizeUtils.dp2px(16.0F));
                }

                // Removing the listener makes the width update run only once rather than on every
                // layout.
                radioShowLeft.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * Highlights the dot for pager position position, where dot i-1 stands for position i. For
     * example position 2 lights the second dot; positions 0 or N+1 light none.
     */
    private void updateDots(int position) {
        for (int i = 1; i <= dotViews.length; i++) {
            if (i == position) {
                dotViews[i - 1].setBackgroundResource(R.mipmap.icon_home_banner_select);
            } else {
                dotViews[i - 1].setBackgroundResource(R.mipmap.icon_home_banner_noselect);
            }
        }
    }

    /**
     * Same dot building as setupDots but sized from an image-id array; used by the image-array
     * banner.
     */
    private void createDotsFromArray(int[]  dots) {

        dotViews = new ImageView[dots.length];

        if (dotsLayout != null) {
            dotsLayout.removeAllViews();
        }
        if (dots.length > 1) {
            for (int i = 1; i <= dots.length; i++) {
                dotImage = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 10 is in pixels, not dp.
                params.setMargins(10, 0, 0, 0);
                dotImage.setLayoutParams(params);
                dotViews[i - 1] = dotImage;
                if (i == 1) {
                    dotImage.setBackgroundResource(R.mipmap.icon_home_banner_select);
                    dotImage.setColorFilter(0xFF000000);
                } else {
                    dotImage.setBackgroundResource(R.mipmap.icon_home_banner_noselect);
                }
                dotsLayout.addView(dotImage);
            }
        }
    }

    /**
     * Replaces all dots with size new ones, the first selected and tinted black. For size 1 the
     * array has one empty slot and no dot is added.
     */
    private void setupDots(int size) {
        dotViews = new ImageView[size];
        if (dotsLayout != null) {
            dotsLayout.removeAllViews();
        }
        if (size > 1) {
            for (int i = 1; i <= size; i++) {
                dotImage = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 0, 0);
                dotImage.setLayoutParams(params);
                dotViews[i - 1] = dotImage;
                if (i == 1) {
                    dotImage.setBackgroundResource(R.mipmap.icon_home_banner_select);
                    dotImage.setColorFilter(0xFF000000);
                } else {
                    dotImage.setBackgroundResource(R.mipmap.icon_home_banner_noselect);
                }
                dotsLayout.addView(dotImage);
            }
        }
    }


    /**
     * Replaces the flipper's children with one view per message: a morning layout for "moring" and
     * a flash layout for "flash"; other types are skipped. It then starts flipping every 5 seconds
     * with the notice animations. ctx must be an Activity because its layout inflater is used.
     */
    public void buildFlipper(Context ctx, ViewFlipper flipper,
                             ArrayList<MessageBean> messages) {
        int size = messages.size();

        flipper.removeAllViews();
        for (int i = 0; i < size; i++) {
            MessageBean messageBean = messages.get(i);
            if ("moring".equals(messageBean.getType())) {
                View view = ((Activity) ctx).getLayoutInflater().inflate(
                        R.layout.home_flipper_item_moring, null);
                TextView flip_content = (TextView) view
                        .findViewById(R.id.moring_content);
                TextView toMoreMoring = (TextView) view
                        .findViewById(R.id.toMoreMoring);
                TextView moringTime = (TextView) view
                        .findViewById(R.id.moring_time);
                moringTime.setTypeface(dinTypeface);
                ImageView listenMoring = (ImageView) view
                        .findViewById(R.id.listenMoring);
                toMoreMoring.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    Navigator.toMoringList(mContext);
                });
                // This lambda reads the fragment's moringBean field, because the local of the same
                // name is declared only below it.
                flip_content.setOnClickListener(view1 -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(moringBean.getAid())) {
                        Navigator.toArticleDetail(mContext, moringBean.getAid());
                        Analytics.onEvent("index_morning_2_5_0");
                    }
                });

                // Summary and publish time are filled only when the title and video are both
                // non-empty.
                MoringIndexBean.MoringBean moringBean = messageBean.getMoringBean();
                if (!TextUtils.isEmpty(moringBean.getTitle())) {
                    if (!TextUtils.isEmpty(moringBean.getVideo())) {
                        flip_content.setText(moringBean.getSummary());
                        AppUtils.setPublishTime(moringTime, moringBean.getPublished_at());
                    }
                }
                // Posting ArticleTextHolder hands the audio to whatever screen listens for it, and
                // isClickMoring makes buildMessages drop the entry after 18:00.
                listenMoring.setOnClickListener(view1 -> {
                    String video = moringBean.getVideo();
                    String summary = moringBean.getSummary();
                    String aid = moringBean.getAid();
                    EventBus.getDefault().post(new ArticleTextHolder(video, summary, aid));
                    SPUtils.getInstance().put("isClickMoring", true);
                    Analytics.onEvent("index_morning_play_2_5_0");
                });
                flipper.addView(view);
            } else if ("flash".equals(messageBean.getType())) {
                View view = ((Activity) ctx).getLayoutInflater().inflate(
                        R.layout.home_flipper_item_with_radio_show, null);
                TextView flip_content = (TextView) view
                        .findViewById(R.id.home_news_text);
                LinearLayout toMoreLoveYou = view
                        .findViewById(R.id.part_jinrishi);
                TextView nickname = view
                        .findViewById(R.id.nickname);
                ImageView headIcon = view
                        .findViewById(R.id.head_icon);
                TextView rili_time = view.findViewById(R.id.one_img_time);
                TextView rili_day = view.findViewById(R.id.rili_day);
                rili_day.setText(messageBean.getRili_day());
                rili_day.setTypeface(dinTypeface);
                TextView rili_month = view.findViewById(R.id.rili_month);
                rili_month.setText(messageBean.getRili_month());
                TextView rili_month_day = view.findViewById(R.id.rili_month_day);
                rili_month_day.setText(messageBean.getRili_month() + "/" + messageBean.getRili_day());

                // The flash id comes from the view tag set below, so the listener needs no
                // reference to the message.
                toMoreLoveYou.setOnClickListener(v -> {
                    Analytics.onEvent("index_news_2_3_2");
                    EventBus.getDefault().post(new TypeHolder("去快讯信息流"));
                    EventBus.getDefault().post(new AuthorHolder((String) v.getTag()));
                    AppConfig.scrollFlashId = (String) v.getTag();

                });
                headIcon.setOnClickListener(view12 -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    Navigator.toUserInfo(mContext, messageBean.getUid());
                });

                // Both views carry the flash id read back by the click handler through getTag.
                toMoreLoveYou.setTag(messageBean.getFlash_id());
                flip_content.setTag(messageBean.getFlash_id());
                flip_content.setText(messageBean.getMyTitle());
                rili_time.setText(messageBean.getTime());
                nickname.setText(messageBean.getNickname());
                ImageLoader.loadHeadImage(mContext, messageBean.getHead_icon(), headIcon);

                flipper.addView(view);
            }
        }
        // Flip timing and animations apply to the whole flipper, set after all children are added.
        flipper.setFlipInterval(5000);
        flipper.setInAnimation(ctx, R.anim.notice_in);
        flipper.setOutAnimation(ctx, R.anim.notice_out);
        flipper.setAutoStart(true);
        flipper.startFlipping();

    }

    /**
     * Same pattern as buildFlipper for the radio history flipper: one marquee text per
     * "radioHistory" message, then auto-flipping every 5 seconds.
     */
    public void buildHistoryFlipper(Context ctx, ViewFlipper flipper,
                                    ArrayList<MessageBean> messages) {
        int size = messages.size();

        flipper.removeAllViews();
        historyTextViews.clear();
        for (int i = 0; i < size; i++) {
            MessageBean messageBean = messages.get(i);
            if ("radioHistory".equals(messageBean.getType())) {
                View view = ((Activity) ctx).getLayoutInflater().inflate(
                        R.layout.home_flipper_item_radio_history, null);
                TextView flip_content = (TextView) view
                        .findViewById(R.id.radio_history_text);
                // Single line, marquee ellipsize and the selected state are all needed for
                // TextView to scroll long text.
                flip_content.requestFocus();
                flip_content.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                flip_content.setSingleLine(true);
                flip_content.setSelected(true);
                flip_content.setFocusable(true);
                flip_content.setFocusableInTouchMode(true);
                flip_content.setText("" + messageBean.getMyTitle());

                flipper.addView(view);
            }
        }


        flipper.setFlipInterval(5000);
        flipper.setInAnimation(ctx, R.anim.notice_in);
        flipper.setOutAnimation(ctx, R.anim.notice_out);
        flipper.setAutoStart(true);
        flipper.startFlipping();

    }

    /**
     * Turns history strings into "radioHistory" messages, keyed by their text in
     * historyMessageMap. Duplicate strings keep one map entry but separate flipper slides.
     */
    private void buildHistory(List<String> histories) {
        historyMessages.clear();

        for (int i = 0; i < histories.size(); i++) {
            String history = histories.get(i);
            historyMessage = new MessageBean(history);
            historyMessage.setType("radioHistory");
            historyMessages.add(historyMessage);
            historyMessageMap.put(history, historyMessage);
        }
        if (radioHistoryFlipper != null && radioHistoryFlipper.isFlipping()) {
            radioHistoryFlipper.stopFlipping();
        }
        buildHistoryFlipper(mContext, radioHistoryFlipper, historyMessages);
    }


    /**
     * Builds the padded page list for the image-array banner: a copy of the last item, every item,
     * then a copy of the first item. One title gives a single page and zero titles add nothing.
     * loadDefaultImage fills each image view.
     */
    private void buildImageBanner(int[] imageIDs, String[] titles,
                                  ArrayList<View> bannerViews) {
        if (bannerTitles.length > 1) {
            View firstView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_home_banner, null);
            ImageView firstImageView = (ImageView) firstView
                    .findViewById(R.id.imageView1);
            TextView firstTextView = (TextView) firstView
                    .findViewById(R.id.banner_text);
            loadDefaultImage(imageIDs[imageIDs.length - 1], firstImageView);
            firstTextView.setText(titles[titles.length - 1]);
            bannerViews.add(firstView);

            for (int i = 0; i < imageIDs.length; i++) {
                View view = null;
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, null);
                ImageView imageView = view.findViewById(R.id.imageView1);
                TextView textView = view
                        .findViewById(R.id.banner_text);
                loadDefaultImage(imageIDs[i], imageView);
                textView.setText(titles[i]);
                bannerViews.add(view);
            }


            View lastView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_home_banner, null);
            ImageView lastImageView = lastView
                    .findViewById(R.id.imageView1);
            TextView lastTextView = lastView
                    .findViewById(R.id.banner_text);
            loadDefaultImage(imageIDs[0], lastImageView);
            lastTextView.setText(titles[0]);
            bannerViews.add(lastView);
        } else if (bannerTitles.length == 1) {
            View view = null;
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_home_banner, null);
            ImageView imageView = view
                    .findViewById(R.id.imageView1);
            TextView textView = view
                    .findViewById(R.id.banner_text);
            loadDefaultImage(imageIDs[0], imageView);
            textView.setText(titles[0]);
            bannerViews.add(view);
        }
    }


    private void buildBanner(String[] titles,
                             ArrayList<View> bannerViews) {
        // For more than one ad the pages are padded as last-copy, ads 0..N-1, first-copy. For 3
        // ads that is [ad2, ad0, ad1, ad2, ad0]. The silent jump in the page listener turns this
        // into an endless loop.
        if (bannerAdvs.size() > 1) {

            // 首尾各多加一页，用于循环滚动
            View firstView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_home_banner, null);
            ImageView firstImageView = (ImageView) firstView
                    .findViewById(R.id.imageView1);
            TextView firstTextView = (TextView) firstView
                    .findViewById(R.id.banner_text);
            View shader = firstView.findViewById(R.id.shader);
            // The leading copy shows the last ad so a backward swipe from the first real page
            // looks continuous.
            loadImage(bannerAdvs.get(bannerAdvs.size() - 1).getPic(), firstImageView);
            firstTextView.setText(titles[titles.length - 1]);
            if (TextUtils.isEmpty(titles[titles.length - 1])) {
                shader.setVisibility(View.GONE);
            } else {
                shader.setVisibility(View.VISIBLE);
            }
            bannerViews.add(firstView);

            // Only these real pages get click listeners; the padding copies have none and are left
            // for a real page once scrolling stops.
            for (int i = 0; i < bannerAdvs.size(); i++) {
                View view = null;
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, null);
                ImageView imageView = view.findViewById(R.id.imageView1);
                TextView textView = view
                        .findViewById(R.id.banner_text);
                View shader2 = view.findViewById(R.id.shader);
                loadImage(bannerAdvs.get(i).getPic(), imageView);
                int finalI = i;
                imageView.setOnClickListener(view1 -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    com.socks.library.KLog.i("tag", "多linK 点击");
                    String mLink = bannerAdvs.get(finalI).getLink();
                    Navigator.openLink(getActivity(), mLink);

                    // Banner click events are per index, so index 0 sends index_banner_1_2_5_0 and
                    // only the first five indexes are counted.
                    if (finalI <= 4) {
                        Analytics.onEvent("index_banner_" + (finalI + 1) + "_2_5_0");
                    }


                    // Once-per-day banner click counting for the first six ads, sharing the
                    // timestamp under key "0" with the other daily counters.
                    if (finalI < 6) {
                        boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
                        com.socks.library.KLog.i("tag", "isLogin " + isLogin);
                        if (isLogin) {
                            if (TimeUtils.isToday(SPUtils.getInstance().getLong("0", 0L))) {
                                boolean isShowClick = SPUtils.getInstance().getBoolean("isShowClickBannerPeople", false);
                                com.socks.library.KLog.i("tag", "banner 点击人次" + isShowClick);
                                if (!isShowClick) {
                                    com.socks.library.KLog.i("tag", "banner 没有上传点击人次");
                                    Analytics.onEvent("banner_no_population");
                                    SPUtils.getInstance().put("isShowClickBannerPeople", true);
                                }
                            } else {
                                SPUtils.getInstance().put("0", System.currentTimeMillis());
                                Analytics.onEvent("banner_no_population");
                                SPUtils.getInstance().put("isShowClickBannerPeople", true);
                            }
                        }
                    }
                    // Indexes 0..5 map to banner_no_1..banner_no_6; later indexes send nothing
                    // here.
                    if (finalI != 0) {
                        switch (finalI) {
                            case 1:
                                Analytics.onEvent("banner_no_2");
                                break;
                            case 2:
                                Analytics.onEvent("banner_no_3");
                                break;
                            case 3:
                                Analytics.onEvent("banner_no_4");
                                break;
                            case 4:
                                Analytics.onEvent("banner_no_5");
                                break;
                            case 5:
                                Analytics.onEvent("banner_no_6");
                                break;
                        }
                    } else {
                        Analytics.onEvent("banner_no_1");
                    }
                });
                textView.setText(titles[i]);
                if (TextUtils.isEmpty(titles[i])) {
                    shader2.setVisibility(View.GONE);
                } else {
                    shader2.setVisibility(View.VISIBLE);
                }
                bannerViews.add(view);
            }

            View lastView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_home_banner, null);
            ImageView lastImageView = lastView
                    .findViewById(R.id.imageView1);
            TextView lastTextView = lastView
                    .findViewById(R.id.banner_text);
            shader = lastView.findViewById(R.id.shader);
            loadImage(bannerAdvs.get(0).getPic(), lastImageView);
            lastTextView.setText(titles[0]);
            if (TextUtils.isEmpty(titles[0])) {
                shader.setVisibility(View.GONE);
            } else {
                shader.setVisibility(View.VISIBLE);
            }
            bannerViews.add(lastView);
        } else if (bannerAdvs.size() == 1) {
            View view = null;
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_home_banner, null);
            ImageView imageView = view
                    .findViewById(R.id.imageView1);
            TextView textView = view
                    .findViewById(R.id.banner_text);

            View shader = view.findViewById(R.id.shader);
            loadImage(bannerAdvs.get(0).getPic(), imageView);
            imageView.setOnClickListener(view1 -> {
                if (AppUtils.isFastClick()) {
                    return;
                }
                String mLink = bannerAdvs.get(0).getLink();
                Navigator.openLink(getActivity(), mLink);


            });
            textView.setText(titles[0]);
            if (TextUtils.isEmpty(titles[0])) {
                shader.setVisibility(View.GONE);
            } else {
                shader.setVisibility(View.VISIBLE);
            }
            bannerViews.add(view);
        }
    }

    private void setupEmpty() {
    }

    /**
     * Loads a URL into the view through ImageLoader and returns the same view.
     */
    private ImageView loadImage(String imageURL, ImageView imageView) {
        ImageLoader.loadImage(mContext, imageURL, imageView);
        return imageView;
    }

    private ImageView loadDefaultImage(int drawableId, ImageView imageView) {
        ImageLoader.loadImage(mContext, "https://desk-fd.zolimg.com.cn/t_s2560x1440c5/g2/M00/05/09/ChMlWV1BA0uIJD2cACgyyOBAl4YAAMP0gOPNF0AKDLg887.jpg", imageView);
        return imageView;
    }

    /**
     * Shows the full-screen loading overlay; the first response of loadRecommend hides it.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * Guarded on the animation view so a callback arriving after the views are gone does not fail.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }


    /**
     * Handles NoteHolder only while visible: it marks the morning entry as clicked, scrolls to the
     * top and runs the same refresh as a pull.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NoteHolder noteHolder) {
        if (getUserVisibleHint()) {
            SPUtils.getInstance().put("isClickMoring", true);
            com.socks.library.KLog.i("tag", "我是干货界面，我刷新了");
            mRecyclerView.scrollToPosition(0);
            isRefreshing = true;
            smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseVideoEvent(CloseViewEvent closeViewEvent) {
        com.socks.library.KLog.d("tag", new Object[]{"关闭视图"});
        part3333.setVisibility(View.GONE);
    }

    /**
     * Starts or stops the adapter's flipper, the flash flipper and the radio history flipper. The
     * fragment's own lifecycle hooks post FlipperEvent, so pausing or hiding it stops all three.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayStateEvent(FlipperEvent playStateEvent) {
        com.socks.library.KLog.i("tag", "--000-- " + playStateEvent.start);
        if (newsAdapter.getViewFlipper() != null) {
            if (playStateEvent.start) {
                newsAdapter.getViewFlipper().startFlipping();
            } else {
                newsAdapter.getViewFlipper().stopFlipping();
            }
        }
        if (flashFlipper != null) {
            if (playStateEvent.start) {
                flashFlipper.startFlipping();
            } else {
                flashFlipper.stopFlipping();
            }
        }
        if (radioHistoryFlipper != null) {
            if (playStateEvent.start) {
                radioHistoryFlipper.startFlipping();
            } else {
                radioHistoryFlipper.stopFlipping();
            }
        }
    }

    /**
     * Scroll request from another screen, ignored until the list exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTopEvent(ScrollTopEvent scrollTopEvent) {
        if (mRecyclerView != null) {
            com.socks.library.KLog.i("tag", "我是推荐文章，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * After login the popup check runs again, since it is skipped for logged-out users.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            checkTodayPopup();
        }
    }

    /**
     * getArguments must be non-null, as newInstance ensures. The DIN typeface loaded here is
     * applied to the time and day labels in buildFlipper.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chainName = getArguments().getString("chainName");
        dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hiding posts a stop and showing posts a start, which onPlayStateEvent turns into flipper
     * start or stop.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            com.socks.library.KLog.i("tag", "隐藏");
            EventBus.getDefault().post(new FlipperEvent(false));
        } else {
            com.socks.library.KLog.i("tag", "显示");
            EventBus.getDefault().post(new FlipperEvent(true));
        }
    }

    /**
     * Stops the flippers through the bus; the banner timer keeps running until onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        com.socks.library.KLog.i("tag", "FirstItemFragment onPause");
        EventBus.getDefault().post(new FlipperEvent(false));
    }

    /**
     * Restarts the banner timer only when more than one title is loaded, removing any pending run
     * first so two loops never overlap. It also restarts the flippers.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.socks.library.KLog.i("tag", "FirstItemFragment onResume");
        if (handler != null && autoScrollTask != null && bannerTitles.length > 1) { // 启动定时器
            handler.removeCallbacks(autoScrollTask); // 移除旧的定时器
            handler.postDelayed(autoScrollTask, autoScrollIntervalMs);
        }
        EventBus.getDefault().post(new FlipperEvent(true));
    }

    /**
     * Removing the callbacks stops the auto-scroll loop while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        com.socks.library.KLog.i("tag", "FirstItemFragment onStop");
        if (handler != null && autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    /**
     * Keeps the previous holiday text when the server sends an empty one.
     */
    private void updateRecentHoliday(RadioShowBean showBean) {
        String holiday = showBean.getRecent_holiday();
        if (!TextUtils.isEmpty(holiday)) {
            recentHoliday.setText(holiday);
        }
    }


    /**
     * Page listener for the ad banner. It maps padding pages to real ones, counts exposure events
     * per raw position, and performs the silent jump once scrolling settles.
     */
    public class BannerPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int positions) {
            // With 3 ads, landing on 4 sets the target to 1 and landing on 0 sets it to 3.
            currentPosition = positions;
            if (positions > maxPosition) {
                needsReposition = true;
                currentPosition = minPosition;
            } else if (positions < minPosition) {
                needsReposition = true;
                currentPosition = maxPosition;
            }
            // Once-per-day exposure counter for logged-in users, sharing the timestamp under key
            // "0" with the other daily counters.
            if (currentPosition < 7 && SPUtils.getInstance().getBoolean("is_login", false)) {
                if (TimeUtils.isToday(SPUtils.getInstance().getLong("0", 0L))) {

                    boolean isBaoGuangBannerPeople = SPUtils.getInstance().getBoolean("isBaoGuangBannerPeople", false);
                    if (!isBaoGuangBannerPeople) {
                        com.socks.library.KLog.i("tag", "banner 没有上传曝光人数");
                        Analytics.onEvent("banner_EV_population");
                        SPUtils.getInstance().put("isBaoGuangBannerPeople", true);
                    }
                } else {
                    SPUtils.getInstance().put("0", System.currentTimeMillis());
                    Analytics.onEvent("banner_EV_population");
                    SPUtils.getInstance().put("isBaoGuangBannerPeople", true);
                }
            }
            // Uses the raw position, so a padding page also sends the event for its own number;
            // for example with 5 ads, position 6 sends banner_EV_6.
            switch (positions) {
                case 1:
                    com.socks.library.KLog.e("tag", "记录1");
                    Analytics.onEvent("banner_EV_1");
                    break;
                case 2:
                    com.socks.library.KLog.e("tag", "记录2");
                    Analytics.onEvent("banner_EV_2");
                    break;
                case 3:
                    com.socks.library.KLog.e("tag", "记录3");
                    Analytics.onEvent("banner_EV_3");
                    break;
                case 4:
                    com.socks.library.KLog.e("tag", "记录4");
                    Analytics.onEvent("banner_EV_4");
                    break;
                case 5:
                    com.socks.library.KLog.e("tag", "记录5");
                    Analytics.onEvent("banner_EV_5");

                    break;
                case 6:
                    com.socks.library.KLog.e("tag", "记录6");
                    Analytics.onEvent("banner_EV_6");

                    break;
            }


            // The dot follows the mapped position, so the highlight already shows the real page
            // during the jump.
            updateDots(currentPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump is non-animated, so the user sees the same content as the padding copy.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (needsReposition) {
                    needsReposition = false;
                    viewPager.setCurrentItem(currentPosition, false);
                }

            }
        }
    }

    /**
     * Turns one page of articles into adapter items. On page 1 it appends to newsItems, inserts
     * the activity card and up to two topic cards at fixed slots, sets the data and counts
     * exposure events. On later pages it fills recommendItems with articles and topic cards
     * instead.
     */
    private void buildItems(List<RecommendBean.Article_list> articleList) {
        recommendItems.clear();
        if (1 == pageNo) {
            if (articleList != null && !articleList.isEmpty()) {
                if (articleList.size() > 0) {
                    // pic_type maps "1" to type 1, "2" to 3, "3" to 2, and any other value to 1;
                    // the first two articles and the rest use the same mapping.
                    for (int i = 0; i < Math.min(2, articleList.size()); i++) {
                        RecommendBean.Article_list articleList1 = articleList.get(i);
                        MultiNewsBean newsBean = new MultiNewsBean();
                        String type = articleList.get(i).getPic_type();
                        if ("1".equals(type)) {
                            newsBean.setItemType(1);
                        } else if ("2".equals(type)) {
                            newsBean.setItemType(3);
                        } else if ("3".equals(type)) {
                            newsBean.setItemType(2);
                        } else {
                            newsBean.setItemType(1);
                        }
                        newsBean.setNewsActicleList(articleList1);
                        newsItems.add(newsBean);
                    }
                }
            }
            if (articleList.size() > 2) {
                for (int i = 2; i < articleList.size(); i++) {
                    RecommendBean.Article_list articleList1 = articleList.get(i);
                    MultiNewsBean newsBean = new MultiNewsBean();
                    String type = articleList.get(i).getPic_type();
                    if ("1".equals(type)) {
                        newsBean.setItemType(1);
                    } else if ("2".equals(type)) {
                        newsBean.setItemType(3);
                    } else if ("3".equals(type)) {
                        newsBean.setItemType(2);
                    } else {
                        newsBean.setItemType(1);
                    }
                    newsBean.setNewsActicleList(articleList1);
                    newsItems.add(newsBean);
                }
            }


            // Type 5 goes at index 6, or at the end when the list is shorter.
            if (actionBean != null) {
                if (actionBean.getActivity() != null) {
                    MultiNewsBean multiNewsBean = new MultiNewsBean();
                    multiNewsBean.setItemType(5);
                    multiNewsBean.setFristActionBean(actionBean);
                    // Inserted before the topic cards, so the later topic inserts shift it; with
                    // 10 articles it lands at 6, moves to 7 after the first topic at 2, and to 8
                    // after the second topic at 7.
                    newsItems.add(Math.min(6, newsItems.size()), multiNewsBean);
                }
            }

            // One topic gives a card at index 2; two or more give cards at 2 and 7, later ones
            // ignored.
            if (topicList != null && !topicList.isEmpty()) {
                if (topicList.size() == 1) {
                    MultiNewsBean.TopicFirstBean topicFirstBean = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean.setBean(topicList.get(0));
                    MultiNewsBean multiNewsBean = new MultiNewsBean();
                    multiNewsBean.setItemType(6);
                    multiNewsBean.setTopicFirstBean(topicFirstBean);
                    newsItems.add(Math.min(2, newsItems.size()), multiNewsBean);
                } else {
                    MultiNewsBean.TopicFirstBean topicFirstBean = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean.setBean(topicList.get(0));
                    MultiNewsBean multiNewsBean = new MultiNewsBean();
                    multiNewsBean.setItemType(6);
                    multiNewsBean.setTopicFirstBean(topicFirstBean);
                    newsItems.add(Math.min(2, newsItems.size()), multiNewsBean);

                    MultiNewsBean.TopicFirstBean topicFirstBean1 = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean1.setBean(topicList.get(1));
                    MultiNewsBean multiNewsBean1 = new MultiNewsBean();
                    multiNewsBean1.setItemType(6);
                    multiNewsBean1.setTopicFirstBean(topicFirstBean1);
                    newsItems.add(Math.min(7, newsItems.size()), multiNewsBean1);
                }
            }

            // Data is set here, and addRecommendItems sets it again with the same list afterwards.
            newsAdapter.setNewData(newsItems);

            // Exposure events fire for article indexes 2, 5 and 8 that exist in the response,
            // whether or not the rows are ever seen; a 4-article page sends only the first.
            if (articleList != null && !articleList.isEmpty()) {
                for (int i = 0; i < articleList.size(); i++) {
                    if (i == 2 || i == 5 || i == 8) {
                        if (SPUtils.getInstance().getBoolean("is_login", false)) {
                            if (TimeUtils.isToday(SPUtils.getInstance().getLong("0", 0L))) {
                                boolean isBaoGuangAPeople = SPUtils.getInstance().getBoolean("isBaoGuangAPeople", false);
                                com.socks.library.KLog.i("tag", "曝光人数" + isBaoGuangAPeople);
                                if (!isBaoGuangAPeople) {
                                    com.socks.library.KLog.i("tag", "没有上传曝光人数");
                                    Analytics.onEvent("index_reco_list_EV_p");
                                    SPUtils.getInstance().put("isBaoGuangAPeople", true);
                                }
                            } else {
                                SPUtils.getInstance().put("0", System.currentTimeMillis());
                                Analytics.onEvent("index_reco_list_EV_p");
                                SPUtils.getInstance().put("isBaoGuangAPeople", true);
                            }
                        }
                        if (2 == i) {
                            Analytics.onEvent("index_reco_list_EV_no_3");
                        } else if (5 == i) {
                            Analytics.onEvent("index_reco_list_EV_no_6");
                        } else if (8 == i) {
                            Analytics.onEvent("index_reco_list_EV_no_9");
                        }
                        com.socks.library.KLog.i("tag", "position " + i);

                    }
                }
            }
        } else {
            // Later pages map every article with the same pic_type rule into recommendItems, which
            // addRecommendItems appends.
            for (int i = 0; i < articleList.size(); i++) {
                RecommendBean.Article_list articleList1 = articleList.get(i);
                MultiNewsBean newsBean = new MultiNewsBean();
                String type = articleList.get(i).getPic_type();
                if ("1".equals(type)) {
                    newsBean.setItemType(1);
                } else if ("2".equals(type)) {
                    newsBean.setItemType(3);
                } else if ("3".equals(type)) {
                    newsBean.setItemType(2);
                } else {
                    newsBean.setItemType(1);
                }
                newsBean.setNewsActicleList(articleList1);
                recommendItems.add(newsBean);
            }


            // On later pages topic cards go at index 5 and 11 of the new batch, capped at its
            // size.
            if (topicList != null && !topicList.isEmpty()) {
                if (topicList.size() == 1) {
                    MultiNewsBean.TopicFirstBean topicFirstBean = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean.setBean(topicList.get(0));
                    MultiNewsBean multiNewsBean = new MultiNewsBean();
                    multiNewsBean.setItemType(6);
                    multiNewsBean.setTopicFirstBean(topicFirstBean);
                    recommendItems.add(Math.min(5, recommendItems.size()), multiNewsBean);
                } else {
                    MultiNewsBean.TopicFirstBean topicFirstBean = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean.setBean(topicList.get(0));
                    MultiNewsBean multiNewsBean = new MultiNewsBean();
                    multiNewsBean.setItemType(6);
                    multiNewsBean.setTopicFirstBean(topicFirstBean);
                    recommendItems.add(Math.min(5, recommendItems.size()), multiNewsBean);

                    MultiNewsBean.TopicFirstBean topicFirstBean1 = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean1.setBean(topicList.get(1));
                    MultiNewsBean multiNewsBean1 = new MultiNewsBean();
                    multiNewsBean1.setItemType(6);
                    multiNewsBean1.setTopicFirstBean(topicFirstBean1);
                    recommendItems.add(Math.min(11, recommendItems.size()), multiNewsBean1);
                }
            }
        }
    }

    /**
     * Page-1 builder used when ads exist. It adds articles and the activity card as buildItems
     * does, then inserts ad cards (type 8) at fixed slots, each found by pos "3", "6" or "9", with
     * topic cards between them. It then sets the data and counts exposure events.
     */
    private void buildItemsWithAds(List<RecommendBean.Article_list> articleList) {
        recommendItems.clear();
        if (1 == pageNo) {
            if (articleList != null && !articleList.isEmpty()) {
                if (articleList.size() > 0) {
                    for (int i = 0; i < Math.min(2, articleList.size()); i++) {
                        RecommendBean.Article_list articleList1 = articleList.get(i);
                        MultiNewsBean newsBean = new MultiNewsBean();
                        String type = articleList.get(i).getPic_type();
                        if ("1".equals(type)) {
                            newsBean.setItemType(1);
                        } else if ("2".equals(type)) {
                            newsBean.setItemType(3);
                        } else if ("3".equals(type)) {
                            newsBean.setItemType(2);
                        } else {
                            newsBean.setItemType(1);
                        }
                        newsBean.setNewsActicleList(articleList1);
                        newsItems.add(newsBean);
                    }
                }
            }
            if (articleList.size() > 2) {
                for (int i = 2; i < articleList.size(); i++) {
                    RecommendBean.Article_list articleList1 = articleList.get(i);
                    MultiNewsBean newsBean = new MultiNewsBean();
                    String type = articleList.get(i).getPic_type();
                    if ("1".equals(type)) {
                        newsBean.setItemType(1);
                    } else if ("2".equals(type)) {
                        newsBean.setItemType(3);
                    } else if ("3".equals(type)) {
                        newsBean.setItemType(2);
                    } else {
                        newsBean.setItemType(1);
                    }
                    newsBean.setNewsActicleList(articleList1);
                    newsItems.add(newsBean);
                }
            }


            // 活动
            if (actionBean != null) {
                if (actionBean.getActivity() != null) {
                    MultiNewsBean multiNewsBean = new MultiNewsBean();
                    multiNewsBean.setItemType(5);
                    multiNewsBean.setFristActionBean(actionBean);
                    newsItems.add(Math.min(6, newsItems.size()), multiNewsBean);
                }
            }

            // 广告
            int size = advList.size();
            // The branch depends only on how many ads came back; four or more ads add neither ads
            // nor topic cards.
            if (size == 1) {
                MultiNewsBean.ADFirstBean adFirstBean = new MultiNewsBean.ADFirstBean();
                adFirstBean.setBean(findAdvByPos(advList, "3"));
                MultiNewsBean multiNewsBean = new MultiNewsBean();
                multiNewsBean.setItemType(8);
                multiNewsBean.setADFirstBean(adFirstBean);
                newsItems.add(Math.min(2, newsItems.size()), multiNewsBean);
                Analytics.onEvent("index_ad_EV_no_3");
                com.socks.library.KLog.i("tag", "广告3曝光 ");

                if (topicList != null && !topicList.isEmpty()) {
                    MultiNewsBean.TopicFirstBean topicFirstBean = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean.setBean(topicList.get(0));
                    MultiNewsBean multiNewsBean1 = new MultiNewsBean();
                    multiNewsBean1.setItemType(6);
                    multiNewsBean1.setTopicFirstBean(topicFirstBean);
                    newsItems.add(Math.min(3, newsItems.size()), multiNewsBean1);
                }

                if (topicList != null && topicList.size() > 1) {
                    MultiNewsBean.TopicFirstBean topicFirstBean3 = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean3.setBean(topicList.get(1));
                    MultiNewsBean multiNewsBean3 = new MultiNewsBean();
                    multiNewsBean3.setItemType(6);
                    multiNewsBean3.setTopicFirstBean(topicFirstBean3);
                    newsItems.add(Math.min(7, newsItems.size()), multiNewsBean3);
                }

            } else if (size == 2) {
                // Two ads: ad pos "3" at 2, first topic at 3, ad pos "6" at 5, second topic at 8,
                // each index capped at the list size.
                MultiNewsBean.ADFirstBean adFirstBean = new MultiNewsBean.ADFirstBean();
                adFirstBean.setBean(findAdvByPos(advList, "3"));
                MultiNewsBean multiNewsBean = new MultiNewsBean();
                multiNewsBean.setItemType(8);
                multiNewsBean.setADFirstBean(adFirstBean);
                newsItems.add(Math.min(2, newsItems.size()), multiNewsBean);
                Analytics.onEvent("index_ad_EV_no_3");
                com.socks.library.KLog.i("tag", "广告3曝光 ");
                if (topicList != null && !topicList.isEmpty()) {
                    MultiNewsBean.TopicFirstBean topicFirstBean = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean.setBean(topicList.get(0));
                    MultiNewsBean multiNewsBean1 = new MultiNewsBean();
                    multiNewsBean1.setItemType(6);
                    multiNewsBean1.setTopicFirstBean(topicFirstBean);
                    newsItems.add(Math.min(3, newsItems.size()), multiNewsBean1);
                }


                MultiNewsBean.ADFirstBean adFirstBean3 = new MultiNewsBean.ADFirstBean();
                adFirstBean3.setBean(findAdvByPos(advList, "6"));
                MultiNewsBean multiNewsBean3 = new MultiNewsBean();
                multiNewsBean3.setItemType(8);
                multiNewsBean3.setADFirstBean(adFirstBean3);
                newsItems.add(Math.min(5, newsItems.size()), multiNewsBean3);
                Analytics.onEvent("index_ad_EV_no_6");
                com.socks.library.KLog.i("tag", "广告6曝光 ");

                if (topicList != null && topicList.size() > 1) {
                    MultiNewsBean.TopicFirstBean topicFirstBean1 = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean1.setBean(topicList.get(1));
                    MultiNewsBean multiNewsBean2 = new MultiNewsBean();
                    multiNewsBean2.setItemType(6);
                    multiNewsBean2.setTopicFirstBean(topicFirstBean1);
                    newsItems.add(Math.min(8, newsItems.size()), multiNewsBean2);
                }


            } else if (size == 3) {
                // Three ads: ads pos "3", "6" and "9" at 2, 5 and 8, first topic at 3 and second
                // topic at 9. Each insert shifts the items after it, so the order of the calls
                // decides the final layout.
                MultiNewsBean.ADFirstBean adFirstBean = new MultiNewsBean.ADFirstBean();
                adFirstBean.setBean(findAdvByPos(advList, "3"));
                MultiNewsBean multiNewsBean = new MultiNewsBean();
                multiNewsBean.setItemType(8);
                multiNewsBean.setADFirstBean(adFirstBean);
                newsItems.add(Math.min(2, newsItems.size()), multiNewsBean);
                Analytics.onEvent("index_ad_EV_no_3");
                com.socks.library.KLog.i("tag", "广告3曝光 ");
                if (topicList != null && !topicList.isEmpty()) {
                    MultiNewsBean.TopicFirstBean topicFirstBean = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean.setBean(topicList.get(0));
                    MultiNewsBean multiNewsBean1 = new MultiNewsBean();
                    multiNewsBean1.setItemType(6);
                    multiNewsBean1.setTopicFirstBean(topicFirstBean);
                    newsItems.add(Math.min(3, newsItems.size()), multiNewsBean1);
                }


                MultiNewsBean.ADFirstBean adFirstBean3 = new MultiNewsBean.ADFirstBean();
                adFirstBean3.setBean(findAdvByPos(advList, "6"));
                MultiNewsBean multiNewsBean3 = new MultiNewsBean();
                multiNewsBean3.setItemType(8);
                multiNewsBean3.setADFirstBean(adFirstBean3);
                newsItems.add(Math.min(5, newsItems.size()), multiNewsBean3);
                Analytics.onEvent("index_ad_EV_no_6");
                com.socks.library.KLog.i("tag", "广告6曝光 ");

                MultiNewsBean.ADFirstBean adFirstBean2 = new MultiNewsBean.ADFirstBean();
                adFirstBean2.setBean(findAdvByPos(advList, "9"));
                MultiNewsBean multiNewsBean2 = new MultiNewsBean();
                multiNewsBean2.setItemType(8);
                multiNewsBean2.setADFirstBean(adFirstBean2);
                newsItems.add(Math.min(8, newsItems.size()), multiNewsBean2);
                Analytics.onEvent("index_adEV_no_9");
                com.socks.library.KLog.i("tag", "广告9曝光 ");


                if (topicList != null && topicList.size() > 1) {
                    MultiNewsBean.TopicFirstBean topicFirstBean2 = new MultiNewsBean.TopicFirstBean();
                    topicFirstBean2.setBean(topicList.get(1));
                    MultiNewsBean multiNewsBean4 = new MultiNewsBean();
                    multiNewsBean4.setItemType(6);
                    multiNewsBean4.setTopicFirstBean(topicFirstBean2);
                    newsItems.add(Math.min(9, newsItems.size()), multiNewsBean4);
                }


            }


            // Same exposure counting as buildItems for article indexes 2, 5 and 8.
            newsAdapter.setNewData(newsItems);
            if (articleList != null && !articleList.isEmpty()) {
                for (int i = 0; i < articleList.size(); i++) {
                    if (i == 2 || i == 5 || i == 8) {
                        if (SPUtils.getInstance().getBoolean("is_login", false)) {
                            if (TimeUtils.isToday(SPUtils.getInstance().getLong("0", 0L))) {
                                boolean isBaoGuangAPeople = SPUtils.getInstance().getBoolean("isBaoGuangAPeople", false);
                                com.socks.library.KLog.i("tag", "曝光人数" + isBaoGuangAPeople);
                                if (!isBaoGuangAPeople) {
                                    com.socks.library.KLog.i("tag", "没有上传曝光人数");
                                    Analytics.onEvent("index_reco_list_EV_p");
                                    SPUtils.getInstance().put("isBaoGuangAPeople", true);
                                }
                            } else {
                                SPUtils.getInstance().put("0", System.currentTimeMillis());
                                Analytics.onEvent("index_reco_list_EV_p");
                                SPUtils.getInstance().put("isBaoGuangAPeople", true);
                            }
                        }
                        if (2 == i) {
                            Analytics.onEvent("index_reco_list_EV_no_3");
                        } else if (5 == i) {
                            Analytics.onEvent("index_reco_list_EV_no_6");
                        } else if (8 == i) {
                            Analytics.onEvent("index_reco_list_EV_no_9");
                        }
                        com.socks.library.KLog.i("tag", "position " + i);

                    }
                }
            }
        }
    }

    /**
     * Returns the first ad whose pos equals pos, or null when none does; callers store the result
     * in the ad card as it is.
     */
    private RecommendBean.AdvList findAdvByPos(List<RecommendBean.AdvList> advList, String pos) {
        RecommendBean.AdvList match = null;
        for (RecommendBean.AdvList adv : advList) {
            if (pos.equals(adv.getPos())) {
                match = adv;
                break;
            }

        }
        return match;
    }

}
