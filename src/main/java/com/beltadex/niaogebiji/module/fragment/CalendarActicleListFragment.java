/*
 * Fetches the holiday articles for one category id and shows them in a pull-to-refresh list, with
 * an optional topic header item and a footer button that opens the topic. The first visible load
 * and each pull-to-refresh run loadData; its success callback sets calendarBean and topic,
 * buildItems turns articles into typed list entries in pageItems and items, and the adapter is
 * handed the new data. The fields page, topic, items and listHeight are shared across these steps
 * and later read by the click handler and the screenshot handler. initView must run before any
 * load, because it creates the footer, the refresh listener and the adapter.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CalendarActicleAdapter;
import com.beltadex.niaogebiji.module.bean.ActicleAllBean;
import com.beltadex.niaogebiji.module.bean.CalendarNewActicleAllBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.client.core.module.event.BackToTopEvent;
import app.model.BitmapHolder;
import app.model.NoteHolder;
import app.main.core.module.event.ScreenshotEvent;
import app.model.VisibilityFlag;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarActicleListFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    public CalendarActicleAdapter adapter;
    /**
     * Checked by onSuccess and buildItems: 1 means replace the list and add the topic header; any
     * other value appends only the new batch.
     */
    public int page = 1;
    /**
     * True while a refresh request is pending; the touch listener set in initRefresh returns it,
     * so touches on the list are consumed until the request finishes.
     */
    public boolean refreshing;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * Full list backing the adapter; buildItems appends to it only on page 1, and the refresh
     * listener clears it first.
     */
    public List<MultiNewsBean> items = new ArrayList<>();
    /**
     * Only the latest batch; buildItems clears it on each call, and later pages pass it to
     * addData.
     */
    public List<MultiNewsBean> pageItems = new ArrayList<>();
    public String[] titles = new String[0];

    /**
     * Default until onCreate replaces it with the "catid" argument.
     */
    public String catId = "63";

    //底部ITEM
    public View footerView;

    //专题
    public LinearLayout specialView;

    // 将 view 按给定宽高绘制到白底位图上
    public Bitmap captureView(View view, int width, int height) {
        // Both specs are EXACTLY, so the view is measured to exactly width by height whatever its
        // content wants.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        // ARGB_8888 takes 4 bytes per pixel, so 1080 by 1344 px needs about 5.8 MB.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The white fill goes first so that transparent parts of the view come out white in the
        // bitmap.
        c.drawColor(Color.WHITE);
        view.draw(c);
        return b;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_acticle;
    }

    @Override
    public void initView() {
        // Inflated with no parent because initRecyclerView attaches it as the adapter footer; this
        // must happen before initRecyclerView and before buildItems touches specialView.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_calendar_bottom_item, null);
        specialView = footerView.findViewById(R.id.toSpecail);
        specialView.setOnClickListener(view -> {
            // topic is only set by onSuccess, so the button does nothing before a response with a
            // topic id has arrived.
            if (topic != null && !TextUtils.isEmpty(topic.getId())) {
                Navigator.toSpecialDetail(mContext, topic.getId());
                Analytics.onEvent("index_calender_fes_bottombtn_2_7_0");
            }
        });
        initRefresh();
        initRecyclerView();
    }

    public CalendarNewActicleAllBean calendarBean;
    public CalendarNewActicleAllBean.Topic topic;
    public int listHeight;

    private void loadData() {
        KLog.i("tag", "当前的页数是 "
                + page + " catid " + catId
        );
        Map<String, String> params = new HashMap<>();
        // Only the category id is sent as a request parameter.
        params.put("id", "" + catId);

        String encodedParams = ApiClient.buildParams(params);
        // The request runs on the io scheduler and results arrive on the main thread so the
        // callbacks can touch views; AutoDispose ties the subscription to this fragment's
        // lifecycle so it is disposed when that scope ends.
        ApiClient.getService()
                .getHolidayArticle(encodedParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CalendarNewActicleAllBean>>() {
                    @Override
                    public void showToast(String message) {
                        // The message is ignored here; the refresh indicator is stopped and the
                        // empty state replaces the list.
                        if (null != smartRefreshLayout) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }

                        ll_empty.setVisibility(View.VISIBLE);
                        ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("暂无内容");
                        ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                        mRecyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ApiResponse<CalendarNewActicleAllBean> response) {

                        if (null != smartRefreshLayout) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }

                        // Kept in fields because buildItems, the footer click and
                        // onScreenshotEvent read them after this callback returns.
                        calendarBean = response.getReturn_data();
                        List<ActicleAllBean.Article> artlist = calendarBean.getArtlist();
                        topic = calendarBean.getTopic();
                        if (1 == page) {
                            // On page 1 with no articles, a missing or untitled topic shows the
                            // empty state, while a titled topic shows only the header item; for
                            // example, a titled topic and a null artlist give a list of one type-6
                            // entry and load-more ended.
                            if (artlist == null || artlist.isEmpty()) {

                                if (topic == null || (topic != null && TextUtils.isEmpty(topic.getTitle()))) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                    ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("暂无内容");
                                    ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                                    mRecyclerView.setVisibility(View.GONE);
                                    return;
                                } else {
                                    // buildItems calls size() and isEmpty() on its argument, so a
                                    // null list is replaced with an empty one.
                                    buildItems(artlist != null ? artlist : new ArrayList<>());
                                    adapter.setNewData(items);
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd();
                                    return;
                                }

                            } else {
                                buildItems(artlist);
                                adapter.setNewData(items);
                                // Only this branch updates listHeight and rowCount.
                                computeListHeight(topic, artlist);
                                // A first page of fewer than 10 articles is taken as the whole
                                // list: 7 articles end load-more, while 10 leave it open.
                                if (artlist.size() < 10) {
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // Later pages append only the new batch; an empty or null batch ends
                            // load-more instead.
                            if (artlist != null && artlist.size() > 0) {
                                buildItems(artlist);
                                adapter.addData(pageItems);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                });
    }


    /**
     * For a titled topic and 3 articles on page 1, pageItems becomes four entries with item types
     * 6, 1, 1, 1, and all four are appended to items.
     */
    private void buildItems(List<ActicleAllBean.Article> data) {
        ActicleAllBean.Article article;
        MultiNewsBean multiNewsBean;
        pageItems.clear();
        if (page == 1) {
            if (topic != null && !TextUtils.isEmpty(topic.getTitle())) {
                MultiNewsBean newsBean = new MultiNewsBean();
                newsBean.setTopic(topic);
                newsBean.setItemType(6);
                pageItems.add(newsBean);
            }
        }

        // The footer's topic button is shown only for a titled topic with at least one article;
        // this method never hides it.
        if (page == 1) {
            if (topic != null && !TextUtils.isEmpty(topic.getTitle())) {
                if (!data.isEmpty()) {
                    specialView.setVisibility(View.VISIBLE);
                }
            }
        }

        for (int i = 0; i < data.size(); i++) {
            article = data.get(i);
            multiNewsBean = new MultiNewsBean();
            multiNewsBean.setItemType(1);
            multiNewsBean.setArticle(article);
            pageItems.add(multiNewsBean);
        }

        if (page == 1) {
            this.items.addAll(pageItems);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader classicsHeader = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        // SmartRefreshLayout's own load-more is off; paging state is driven through the adapter's
        // loadMoreComplete and loadMoreEnd.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The range starts after the adapter's header views and spans data size minus footer
            // count; then items is cleared and page reset to 1 so onSuccess takes the page-1 path
            // and rebuilds the list.
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount() + 0, adapter.getData().size() - adapter.getFooterLayoutCount());
            items.clear();
            page = 1;
            refreshing = true;
            loadData();
        });

        // Returning true consumes the touch event, so the list does not scroll while refreshing is
        // true.
        mRecyclerView.setOnTouchListener((v, event) -> refreshing);
    }

    public int rowCount;

    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the same items list that setNewData later receives.
        adapter = new CalendarActicleAdapter(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Tells RecyclerView that content changes do not change its own size, so it can skip a
        // full layout request on updates.
        mRecyclerView.setHasFixedSize(true);
        // Added once here; refreshes replace the data but keep this footer.
        adapter.addFooterView(footerView);
        setListeners();
    }

    public static CalendarActicleListFragment newInstance(String catid, String chainName) {
        Bundle args = new Bundle();
        // catid is read back in onCreate.
        args.putString("catid", catid);
        args.putString("chainName", chainName);
        CalendarActicleListFragment fragment = new CalendarActicleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /** 页面第一次可见时取本节日的文章 */
    @Override
    protected void lazyLoad() {
        loadData();
    }

    @Override
    public void autoRefresh() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        catId = getArguments().getString("catid");
    }

    private void setListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            KLog.d("tag", new Object[]{"点击的是 position " + position});

            // Repeated taps within the fast-click window are dropped so one article does not open
            // twice.
            if (AppUtils.isFastClick()) {
                return;
            }

            String aid;
            // The switch has only a default branch, so a click on any view id takes the same path:
            // the entry at position is read as an article and opened by its aid when the aid is
            // non-empty.
            switch (view.getId()) {
                default:
                    MultiNewsBean multiNewsBean = (MultiNewsBean) adapter.getData().get(position);
                    aid = multiNewsBean.getArticle().getAid();
                    if (!TextUtils.isEmpty(aid)) {
                        Navigator.toArticleDetail(mContext, aid);
                        Analytics.onEvent("index_calender_fes_article_2_7_0");
                    }
                    break;
            }

        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动时，根据当前滚动偏移发送事件
                    int scrollOffset = recyclerView.computeVerticalScrollOffset();
                    KLog.d("tag", new Object[]{"scrollOffset " + scrollOffset});
                    // With an app screen height of 2000 px, an offset of 2500 posts true and an
                    // offset of 1200 posts false.
                    if (scrollOffset >= ScreenUtils.getAppScreenHeight()) {
                        EventBus.getDefault().post(new VisibilityFlag(true));
                    } else {
                        EventBus.getDefault().post(new VisibilityFlag(false));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public ImageView dots[];
    public ImageView dot;

    private void initDots(int count) {
        dots = new ImageView[count];
        LinearLayout.LayoutParams params;
        if (dotContainer != null)
            dotContainer.removeAllViews();

        if (count > 1) {
            for (int i = 1; i <= count; i++) {
                dot = new ImageView(mContext);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 0, 0);
                dot.setLayoutParams(params);
                dots[i - 1] = dot;
                if (i == 1) {
                    dot.setBackgroundResource(R.mipmap.icon_home_banner_select);
                    dot.setColorFilter(Color.BLACK);
                } else {
                    dot.setBackgroundResource(R.mipmap.icon_home_banner_noselect);
                }
                dotContainer.addView(dot);
            }
        }
    }

    public LinearLayout dotContainer;

    private ImageView loadImage(String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.mipmap.adv_bg)
                .error(R.mipmap.adv_bg)
                .fallback(R.mipmap.adv_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
        return imageView;
    }

    private void selectDot(int position) {
        for (int i = 1; i <= dots.length; i++) {
            if (i == position) {
                dots[i - 1].setBackgroundResource(R.mipmap.icon_home_banner_select);
            } else {
                dots[i - 1].setBackgroundResource(R.mipmap.icon_home_banner_noselect);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchRefresh(NoteHolder noteHolder) {

        // Only the fragment currently visible to the user reacts; autoRefresh fires the refresh
        // listener set in initRefresh, which reloads page 1.
        if (getUserVisibleHint()) {
            KLog.d("tag", new Object[]{"我是热搜界面，我刷新了"});
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopArticleEvent(BackToTopEvent backToTopEvent) {

        // Unlike the other handlers, this one does not check visibility; the null check covers a
        // view that is not bound.
        if (mRecyclerView != null) {
            KLog.i("tag", "我是热文，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Height in pixels used for screenshots: 124 dp for a titled topic plus 108 dp per article,
     * counting at most 3 articles; at density 3, a titled topic with 5 articles gives 372 + 3 ×
     * 324 = 1344 px and rowCount 3.
     */
    private void computeListHeight(CalendarNewActicleAllBean.Topic topic, List<ActicleAllBean.Article> list) {

        int itemNum = 0;
        if (topic != null && !TextUtils.isEmpty(topic.getTitle())) {
            itemNum = itemNum + SizeUtils.dp2px(124f);
        }

        if (list.size() == 1) {
            itemNum = itemNum + SizeUtils.dp2px(108);
            rowCount = 1;
        } else if (list.size() == 2) {
            itemNum = itemNum + SizeUtils.dp2px(108) * 2;
            rowCount = 2;
        } else if (list.size() == 3) {
            itemNum = itemNum + SizeUtils.dp2px(108) * 3;
            rowCount = 3;
        } else {
            itemNum = itemNum + SizeUtils.dp2px(108) * 3;
            rowCount = 3;
        }
        listHeight = itemNum;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshotEvent(ScreenshotEvent screenshotEvent) {

        if (getUserVisibleHint()) {

            Bitmap bitmap = null;
            // This condition reduces to topic being non-null with a non-empty title; in that case
            // and when articles exist the list is drawn at listHeight, otherwise the empty view is
            // drawn at a fixed 170 dp.
            if (topic != null && (topic == null || !TextUtils.isEmpty(topic.getTitle()))) {
                bitmap = captureView(mRecyclerView, ScreenUtils.getScreenWidth(),
                        listHeight);
            } else {
                if (calendarBean != null && calendarBean.getArtlist() != null && !calendarBean.getArtlist().isEmpty()) {
                    bitmap = captureView(mRecyclerView, ScreenUtils.getScreenWidth(),
                            listHeight);

                } else {
                    bitmap = captureView(ll_empty, ScreenUtils.getScreenWidth(),
                            SizeUtils.dp2px(170f));
                }
            }

            if (bitmap != null) {
                KLog.i("tag", "nbmc ");
                // The bitmap is handed to EventBus subscribers wrapped in a BitmapHolder.
                EventBus.getDefault().post(new BitmapHolder(bitmap));
            }
        }
    }
}
