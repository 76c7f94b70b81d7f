/*
 * Shows a paged article list for one category, with a header that can hold an ad banner carousel.
 * lazyLoad and pull-to-refresh both request the category's ads first, and either ad callback then
 * requests the articles for the current pageNo. The ads build the banner views, which wrap around.
 * append maps each article page into list items: page 1 goes through dataList and setNewData, and
 * later pages go through adapter.addData. pageNo is shared by refresh, load-more and the failure
 * callback, which rolls it back. List scrolling posts VisibilityFlag events, and EventBus
 * subscribers scroll the list back to the top.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.FirstItemCatogoryAdapter;
import com.beltadex.niaogebiji.module.bean.ActicleAllBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.MultipleAdvBean;
import com.beltadex.niaogebiji.module.bean.NewsItemBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.ScreenUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.BannerPagerAdapter;
import app.model.NoteHolder;
import app.model.VisibilityFlag;
import app.client.core.module.event.BackToTopEvent;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that defers its first network work to lazyLoad, because isLazyLoad returns true.
 */
public class CategoryListFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    /**
     * One-based page index. Load-more increments it before the request, a failed later page
     * decrements it again, and refresh resets it to 1.
     */
    public int pageNo = 1;
    /**
     * Backing list given to the adapter at construction. append adds to it only while pageNo is 1,
     * and refresh clears it.
     */
    public List<MultiNewsBean> dataList = new ArrayList<>();
    public FirstItemCatogoryAdapter adapter;
    /**
     * Sent as page_size. onSuccess tests short pages against the literal 10, not against this
     * field.
     */
    public int pageSize = 10;
    /**
     * Default value that onCreate replaces with the catid argument.
     */
    public String catId = "63";
    /**
     * Scratch list that each append call clears and refills, so it only ever holds the most recent
     * page's items.
     */
    public List<MultiNewsBean> newList = new ArrayList<>();

    public ViewFlipper viewFlipper;
    public ImageView shadowImage;

    //轮播广告
    public View headerView;
    public String[] titles = new String[]{};
    public LinearLayout headPart, bannerLayout;
    public ViewPager viewPager;
    /**
     * Bounds of the real ads inside the padded banner list. With n ads the list has n + 2 views,
     * firstIndex is 1 and lastIndex is n.
     */
    public int firstIndex, lastIndex;
    /**
     * Set by onPageSelected when the pager lands on a padding copy, and cleared when the scroll
     * settles and the silent jump is made.
     */
    public boolean isJumping;
    public int currentPage;
    public List<MultipleAdvBean> advList;
    public LinearLayout dotsLayout, flashLayout;
    public ImageView[] dotImages;
    public BannerPagerAdapter bannerAdapter;
    public ImageView dotImage;
    public LinearLayoutManager layoutManager;
    public RelativeLayout liveShowLayout;
    /**
     * True from the start of a pull-to-refresh until an article response arrives. While it is true
     * the touch listener swallows list touches.
     */
    public boolean isRefreshing;

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Stores catid and chainName in the arguments. onCreate reads back only catid.
     */
    public static CategoryListFragment newInstance(String catId, String title) {
        CategoryListFragment fg = new CategoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catId);
        bundle.putString("chainName", title);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set, as newInstance does; without them getArguments() is null
        // and this line throws.
        catId = getArguments().getString("catid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hotnews;
    }

    @Override
    public void initView() {
        // Inflated with no parent because initRecyclerView later attaches it as the adapter's
        // header. It must therefore exist before initRecyclerView runs.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_item, null);
        viewFlipper = headerView.findViewById(R.id.viewflipper);
        shadowImage = headerView.findViewById(R.id.part_shadow);
        dotsLayout = headerView.findViewById(R.id.part_dots);
        viewPager = headerView.findViewById(R.id.viewPager);
        View partRadioShow = headerView.findViewById(R.id.part_radio_show);
        // The radio, shadow, flash and live sections of the shared header layout are hidden,
        // leaving the banner area.
        partRadioShow.setVisibility(View.GONE);

        bannerLayout = headerView.findViewById(R.id.banner);
        headPart = headerView.findViewById(R.id.head_part);
        flashLayout = headerView.findViewById(R.id.part_flash);
        liveShowLayout = headerView.findViewById(R.id.no_zhiboshow);
        shadowImage.setVisibility(View.GONE);
        flashLayout.setVisibility(View.GONE);
        liveShowLayout.setVisibility(View.GONE);

        // initRecyclerView needs headerView from the lines above. The refresh listener only
        // touches adapter when a refresh fires, by which time the adapter exists.
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {
        // Starts with the ad request; the article request is issued from its callbacks.
        loadAdvertisements();
    }

    /**
     * Sends pageNo, pageSize and catId as strings, signed through ApiClient.buildParams. Page 1
     * replaces the list and later pages are appended.
     */
    private void loadArticles() {
        KLog.i("tag", "当前的页数是 " + pageNo + " catid " + catId);
        Map<String, Object> params = new HashMap();
        params.put("page_no", pageNo + "");
        params.put("page_size", pageSize + "");
        params.put("catid", catId + "");
        String sign = ApiClient.buildParams(params);
        // Runs on the io scheduler, delivers results on the main thread, and is disposed with this
        // fragment's lifecycle.
        ApiClient.getService()
                .catlist(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ActicleAllBean>>() {
                    @Override
                    public void showToast(String str) {
                        super.showToast(str);
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        if (pageNo > 1) {
                            pageNo--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<ActicleAllBean> response) {
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // Assumes getReturn_data() is non-null on success; only the list inside it
                        // is null-checked.
                        List<RecommendBean.Article_list> data = response.getReturn_data().getList();
                        if (1 == pageNo) {
                            if (data != null && !data.isEmpty()) {
                                ll_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // Because pageNo is 1 here, append also copies the mapped items
                                // into dataList, which setNewData then shows.
                                append(data);
                                adapter.setNewData(dataList);
                                // A first page shorter than 10 means there is no next page. For
                                // example, 7 articles ends load-more at once.
                                if (data.size() < 10) {
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // An empty first page swaps the list for the empty-state view with
                                // its own text and icon.
                                ll_empty.setVisibility(View.VISIBLE);
                                ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("暂无内容");
                                ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // For later pages append only refills newList, and addData adds those
                            // items after the existing ones. An empty page ends load-more.
                            if (data != null && data.size() > 0) {
                                append(data);
                                adapter.addData(newList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }

                        }
                    }
                });
    }

    /**
     * Appends ten type-1 items whose only data is a rank from "1" to "10", without clearing
     * dataList, then resets the adapter data.
     */
    private void addPlaceholderItems() {
        for (int i = 0; i < 10; i++) {
            NewsItemBean newsBean = new NewsItemBean();
            newsBean.setRank((i + 1) + "");
            MultiNewsBean multiNewsBean = new MultiNewsBean();
            multiNewsBean.setItemType(1);
            multiNewsBean.setNewsItemBean(newsBean);
            dataList.add(multiNewsBean);
        }
        adapter.setNewData(dataList);
    }


    /**
     * The ad request uses the key cat_id, while the article request uses catid.
     */
    private void loadAdvertisements() {
        KLog.i("tag", "gettabadv  catid " + catId);
        Map<String, String> params = new HashMap<>();
        params.put("cat_id", catId);
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().getTabAdv(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<MultipleAdvBean>>>() {


                    @Override
                    public void showToast(String str) {
                        // Does not call super.showToast; it only continues to the article request,
                        // so a failed ad call still fills the list.
                        loadArticles();
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<MultipleAdvBean>> response) {
                        // Articles are requested before the banner is built, so the two results
                        // are handled independently.
                        loadArticles();
                        advList = response.getReturn_data();
                        // No ads hides the whole head part, not just the banner.
                        if (advList == null || advList.isEmpty()) {
                            if (headPart != null) {
                                headPart.setVisibility(View.GONE);
                            }
                        } else {
                            bannerLayout.setVisibility(View.VISIBLE);
                            setupBanner();
                        }
                    }
                });
    }

    /**
     * With n > 1 ads the views are [copy of last, ad 1 … ad n, copy of first] and the pager starts
     * on index 1. For 3 ads the indices run 0..4, firstIndex is 1 and lastIndex is 3.
     */
    private void setupBanner() {
        ArrayList<View> bannerList = new ArrayList<>();
        titles = new String[advList.size()];
        for (int i = 0; i < advList.size(); i++) {
            titles[i] = advList.get(i).getTitle();
        }
        buildBannerViews(titles, bannerList);
        bannerAdapter = new BannerPagerAdapter(getActivity(), bannerList);
        viewPager.setAdapter(bannerAdapter);
        if (advList.size() > 1) {
            initDots(advList.size());
            viewPager.setCurrentItem(1);
            firstIndex = 1;
            lastIndex = bannerList.size() - 2;
        } else if (advList.size() == 2) {
            initDots(advList.size());
            viewPager.setCurrentItem(1);
            firstIndex = 1;
            lastIndex = bannerList.size() - 1;
        } else {
            // A single ad gets no dots and no page listener, so there is no wrap-around.
            dotsLayout.setVisibility(View.GONE);
        }

        if (advList.size() > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    KLog.i("tag", "onPageSelected positions " + position);
                    currentPage = position;
                    if (currentPage > lastIndex) {
                        isJumping = true;
                        currentPage = firstIndex;
                    } else if (position < firstIndex) {
                        isJumping = true;
                        currentPage = lastIndex;
                    }
                    highlightDot(currentPage);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // The jump waits until the swipe settles. setCurrentItem without animation
                    // then swaps to the real page, which looks identical.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        KLog.i("tag", "wjkljljl " + isJumping);
                        if (isJumping) {
                            isJumping = false;
                            viewPager.setCurrentItem(currentPage, false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Dots are matched by one-based page number. Dot i - 1 is selected when i equals position, so
     * a position outside 1..length leaves every dot unselected.
     */
    private void highlightDot(int position) {
        for (int i = 1; i <= dotImages.length; i++) {
            if (i == position) {
                dotImages[i - 1].setBackgroundResource(R.mipmap.icon_home_banner_select);
            } else {
                dotImages[i - 1].setBackgroundResource(R.mipmap.icon_home_banner_noselect);
            }
        }
    }

    /**
     * Builds the wrap-around view order that setupBanner's indices rely on. Only the real ad views
     * get click listeners; the two padding copies do not.
     */
    private void buildBannerViews(String[] titles, ArrayList<View> bannerList) {
        if (advList.size() > 1) {
            View bannerView = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, null);
            ImageView imageView = bannerView.findViewById(R.id.imageView1);
            TextView textView = bannerView.findViewById(R.id.banner_text);
            String pic = advList.get(advList.size() - 1).getPic();
            loadBannerImage(pic, imageView);
            textView.setText(titles[titles.length - 1]);
            bannerList.add(bannerView);
            for (int i = 0; i < advList.size(); i++) {
                View root = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, null);
                ImageView imageView1 = root.findViewById(R.id.imageView1);
                TextView textView1 = root.findViewById(R.id.banner_text);
                loadBannerImage(advList.get(i).getPic(), imageView1);
                // Copies i into an effectively final local so the click lambda can capture the
                // ad's index.
                int finalI = i;
                imageView1.setOnClickListener(v -> {
                    // isFastClick returning true drops the click, so rapid taps do not open the
                    // link twice.
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    String link = advList.get(finalI).getLink();
                    Navigator.openLink(getActivity(), link);
                });
                textView1.setText(titles[i]);
                bannerList.add(root);
            }
            View headView = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, null);
            ImageView headImage = headView.findViewById(R.id.imageView1);
            TextView headTextView = headView.findViewById(R.id.banner_text);
            String headUrl = advList.get(0).getPic();
            loadBannerImage(headUrl, headImage);
            headTextView.setText(titles[0]);
            bannerList.add(headView);
        } else if (advList.size() == 1) {
            View bannerView = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, null);
            ImageView imageView = bannerView.findViewById(R.id.imageView1);
            TextView textView = bannerView.findViewById(R.id.banner_text);
            String pic = advList.get(0).getPic();
            loadBannerImage(pic, imageView);
            imageView.setOnClickListener(v -> {
                if (AppUtils.isFastClick()) {
                    return;
                }
                String link = advList.get(0).getLink();
                Navigator.openLink(getActivity(), link);
            });
            textView.setText(titles[0]);
            bannerList.add(bannerView);
        }
    }

    /**
     * Glide loads a 0.1-scale thumbnail first and shows adv_bg while loading, on error and for a
     * null URL. It caches the transformed resource on disk and returns the same view.
     */
    private ImageView loadBannerImage(String pic, ImageView imageView) {
        com.bumptech.glide.Glide.with(mContext).load(pic).thumbnail(0.1f).placeholder(R.mipmap.adv_bg).error(R.mipmap.adv_bg).fallback(R.mipmap.adv_bg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(imageView);
        return imageView;
    }

    /**
     * Resizes the array and clears old dots before adding new ones. With size 1 the array stays
     * unfilled, which is safe only because highlightDot is reached only through the multi-ad
     * listener.
     */
    private void initDots(int size) {
        dotImages = new ImageView[size];
        if (dotsLayout != null) {
            dotsLayout.removeAllViews();
        }
        if (size > 1) {
            for (int i = 1; i <= dotImages.length; i++) {
                dotImage = new ImageView(mContext);
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Left margin in raw pixels, not dp.
                mParams.setMargins(10, 0, 0, 0);
                dotImage.setLayoutParams(mParams);
                dotImages[i - 1] = dotImage;
                if (i == 1) {
                    // The first dot starts selected, matching the pager's start at index 1.
                    dotImage.setBackgroundResource(R.mipmap.icon_home_banner_select);
                    dotImage.setColorFilter(0xFF000000);
                } else {
                    dotImage.setBackgroundResource(R.mipmap.icon_home_banner_noselect);
                }
                dotsLayout.addView(dotImage);
            }
        }
    }


    private void initListeners() {
        // Opens the article detail only when the clicked item's aid is non-empty.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            KLog.d("tag", "点击的是 position " + position);
            if (AppUtils.isFastClick()) {
                return;
            }
            MultiNewsBean multiNewsBean = (MultiNewsBean) adapter.getData().get(position);
            String aid = multiNewsBean.getNewsActicleList().getAid();
            if (!TextUtils.isEmpty(aid)) {
                Navigator.toArticleDetail(mContext, aid);
            }
        });
        // Increments before loading. showToast rolls the value back if that page fails.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadArticles();
        }, mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the offset is compared with the app screen height. For
                // example, with a 2000 px screen an offset of 2400 posts true and 1500 posts
                // false. An event is posted on every stop, even if the state did not change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 不滚动
                    int lastItemPosition = recyclerView.computeVerticalScrollOffset();

                    KLog.d("tag", "scrollOffset " + lastItemPosition);
                    if (lastItemPosition >= ScreenUtils.getAppScreenHeight()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new VisibilityFlag(true));
                    } else {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new VisibilityFlag(false));
                    }
                }
            }
        });
    }


    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built on dataList, so clearing dataList and notifying empties the list on
        // refresh.
        adapter = new FirstItemCatogoryAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        adapter.addHeaderView(headerView);
        // Listeners are attached last because they dereference adapter.
        initListeners();
    }


    private void initRefreshLayout() {
        XnClassicsHeader xnClassicsHeader = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(xnClassicsHeader);
        // Paging is done by the adapter's load-more, so the refresh layout's own load-more is
        // turned off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refresh -> {
            // Clears rows and resets paging before reloading, so the first response replaces the
            // list instead of appending to stale data.
            dataList.clear();
            pageNo = 1;
            isRefreshing = true;
            adapter.notifyDataSetChanged();
            loadAdvertisements();
        });

        //设置触摸屏幕时的移动事件-屏蔽加载时滑动
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            // Returning true consumes the touch, which blocks scrolling until a response clears
            // isRefreshing.
            if (isRefreshing) {
                return true;
            }
            return false;
        });
    }

    /**
     * pic_type maps to item types as "1"→1, "2"→3, "3"→2, and anything else, including null, →1.
     */
    private void append(List<RecommendBean.Article_list> data) {
        newList.clear();
        for (int i = 0; i < data.size(); i++) {
            RecommendBean.Article_list bean = data.get(i);
            MultiNewsBean newsBean = new MultiNewsBean();
            String type = data.get(i).getPic_type();
            if ("1".equals(type)) {
                newsBean.setItemType(1);
            } else if ("2".equals(type)) {
                newsBean.setItemType(3);
            } else if ("3".equals(type)) {
                newsBean.setItemType(2);
            } else {
                newsBean.setItemType(1);
            }
            newsBean.setNewsActicleList(bean);
            newList.add(newsBean);
        }
        // Only page 1 goes into dataList here. For later pages the caller passes newList to
        // adapter.addData.
        if (pageNo == 1) {
            dataList.addAll(newList);
        }
    }

    /**
     * 回到顶部并刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchEvent(NoteHolder event) {
        // Only a fragment whose user-visible hint is true reacts. autoRefresh runs the refresh
        // listener, which reloads ads and then page 1.
        if (getUserVisibleHint()) {
            KLog.d("tag", "我是热搜界面，我刷新了");
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * 热文到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotNewsEvent(BackToTopEvent event) {
        // Scrolls to the top without refreshing and without a visibility check, so every instance
        // that receives the event scrolls. The null check covers a list view that has not been
        // bound.
        if (mRecyclerView != null) {
            KLog.i("tag", "我是热文，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }
}
