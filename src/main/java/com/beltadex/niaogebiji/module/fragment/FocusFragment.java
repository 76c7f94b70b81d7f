/*
 * Shows a paged feed of articles from followed authors, with a block of authors that can be
 * followed or unfollowed, and falls back to recommended articles once the feed runs out. Each
 * response from loadFocusPage goes through buildPageItems or buildAuthorHeader into the shared
 * items and newItems lists, which FocusAdapter displays. The refresh, scroll and load-more
 * listeners read and change the shared state in page, isNoMoreData and isRefreshing. A follow or
 * unfollow goes through a login check, and for unfollow a confirm dialog, then calls toggleFollow
 * or followAuthor; each success resets page to 1 and reloads. EventBus subscribers react to login
 * changes, refresh requests and scroll-to-top requests.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.R;
import app.model.NewsRefreshEvent;
import app.model.NoteHolder;
import com.beltadex.niaogebiji.bus.event.PullRefreshEvent;
import app.model.ScrollTopEvent;
import app.model.SourceHolder;
import app.model.VisibilityFlag;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.course.dialog.AlertDialogBuilder;
import app.course.dialog.ConfirmDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.module.activity.HelloMakeActivity;
import com.beltadex.niaogebiji.module.adapter.FocusAdapter;
import com.beltadex.niaogebiji.module.bean.FouBBBB;
import com.beltadex.niaogebiji.module.bean.IndexFocusBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//关注
public class FocusFragment extends BaseFragment {

    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.login_part)
    public LinearLayout login_part;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;

    @BindView(R.id.toLogin)
    public TextView toLogin;

    /**
     * Replaced on every page-1 response; the follow and author click callbacks index it directly
     * by the position they receive.
     */
    public List<IndexFocusBean.Auther_list> authorList;
    /**
     * Article list from the most recent feed response, whichever page it came from.
     */
    public List<IndexFocusBean.Article_list> articleList;
    /**
     * Created in initRecyclerView over the items list, so every page load needs initView to have
     * run first.
     */
    public FocusAdapter focusAdapter;

    // 标识是否处于刷新状态
    public boolean isRefreshing;

    //标识没有更多数据了
    public boolean isNoMoreData;

    public RecyclerViewNoBugLinearLayoutManager layoutManager;

    /**
     * Filled by loadRecommendArticles and turned into adapter items by addRecommendItems.
     */
    public List<IndexFocusBean.Article_list> recommendArticles = new ArrayList<>();
    /**
     * Backing list handed to the adapter for page 1; the page-1 builders append to it, so callers
     * clear it before reloading page 1.
     */
    public List<MultiNewsBean> items = new ArrayList<>();
    /**
     * One-based page number sent as the "page" parameter; load-more raises it by one, and refresh
     * and follow changes reset it to 1.
     */
    public int page = 1;
    /**
     * Scratch list that each builder clears and refills; its contents are valid only until the
     * next build call.
     */
    public List<MultiNewsBean> newItems = new ArrayList<>();

    /**
     * The author whose follow button was tapped, kept so the async follow callbacks can update its
     * is_follow flag.
     */
    public IndexFocusBean.Auther_list currentAuthor;
    public String currentAuthorId;
    public String currentAuthorUid;
    /**
     * "1" asks to follow and "0" to unfollow; sent as "type" by toggleFollow and checked again in
     * its success callback.
     */
    public String followType = "1";
    /**
     * Sent with followUser; onActivityResult replaces it with the text returned from
     * HelloMakeActivity.
     */
    public String message = "";

    /**
     * Stores the two strings in the fragment's argument bundle under "chainId" and "chainName".
     */
    public static FocusFragment newInstance(String firstName, String secondName) {
        FocusFragment fragment = new FocusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", firstName);
        bundle.putString("chainName", secondName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.firtst_focus_item;
    }

    @Override
    public void initView() {
        // The refresh listener only touches focusAdapter when it fires, so building the adapter
        // afterwards in initRecyclerView is fine.
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public boolean isLazyLoad() {
        // The first network load is deferred to lazyLoad rather than running in initView.
        return true;
    }

    @Override
    public void lazyLoad() {
        // The loading overlay stays up until loadFocusPage reaches its success or one of its error
        // handlers, each of which calls hideLoading.
        showLoading();
        loadFocusPage();
    }

    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        focusAdapter = new FocusAdapter(items);
        mRecyclerView.setAdapter(focusAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Fixed size lets the RecyclerView skip relayout of itself when only its item contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        initListeners();
    }

    private void initListeners() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //滚动的距离大于多少的时候
                if (recyclerView.computeVerticalScrollOffset() >= com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight()) {
                    EventBus.getDefault().post(new VisibilityFlag(true));
                } else {
                    EventBus.getDefault().post(new VisibilityFlag(false));
                }
            }
        });

        // Follow taps are handled by onAuthorFollowClick, which stores the tapped author for the
        // async callbacks.
        focusAdapter.setOnFollowClickListener(position -> {
            onAuthorFollowClick(position);
        });

        focusAdapter.setOnAuthorClickListener(position -> {
            // Repeated taps within the fast-click window are dropped so one tap opens at most one
            // screen.
            if(AppUtils.isFastClick()){
                return;
            }
            String id = authorList.get(position).getId();
            currentAuthorUid = authorList.get(position).getUid();
            // Authors with uid "0" open the author detail page by id; all others open the user
            // profile by uid, the same split used when following.
            if ("0".equals(currentAuthorUid)) {
                Navigator.toAuthorDetail(getActivity(), id);
            } else {
                Navigator.toUserInfo(getActivity(), currentAuthorUid);
            }

        });

        focusAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if(AppUtils.isFastClick()){
                return;
            }
            if (view1.getId() == R.id.more_author) {
                // The analytics event is sent before navigating to the full author list.
                Analytics.onEvent("index_flow_follow_more_2_0_0");
                Navigator.toMoreAuthor(getActivity());
            }
        });

        focusAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if(AppUtils.isFastClick()){
                return;
            }
            // Only type-2 items carry an article; taps on the author block or type-3 items are
            // ignored, and an empty aid opens nothing.
            if (adapter.getItemViewType(position) == 2) {
                com.socks.library.KLog.d("tag", focusAdapter.getData().get(position).getArticleList());
                String aid = focusAdapter.getData().get(position).getArticleList().getAid();
                if (!TextUtils.isEmpty(aid)) {
                    Navigator.toArticleDetail(getActivity(), aid);
                }
            }
        });

        //Nested达到底部
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Detects the exact bottom: with 3000px of content in an 1800px viewport this fires
            // only at scrollY 1200, and only while more data may exist.
            View contentView = scrollView.getChildAt(0);
            if (scrollY == (contentView.getMeasuredHeight() - scrollView.getMeasuredHeight()) && !isNoMoreData) {
                //滑到底啦
                page += 1;
                com.socks.library.KLog.d("tag", "加载更多");
                loadFocusPage();
            }
        });

        // The adapter's own load-more path; once isNoMoreData is set it ends load-more instead of
        // requesting another page.
        focusAdapter.setOnLoadMoreListener(() -> {
            if (!isNoMoreData) {
                page += 1;
                com.socks.library.KLog.d("tag", "加载更多");
                loadFocusPage();
            } else {
                focusAdapter.loadMoreEnd();
            }
        }, mRecyclerView);


    }

    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // SmartRefreshLayout only handles pull-to-refresh; paging is driven by the adapter and the
        // nested scroll listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            focusAdapter.notifyItemRangeChanged(0, focusAdapter.getData().size());
            // Clearing items and resetting page to 1 makes loadFocusPage treat the reply as a
            // fresh first page.
            items.clear();
            isRefreshing = true;
            page = 1;
            loadFocusPage();
            // Other screens are told about the pull refresh after the reload has been requested.
            EventBus.getDefault().post(new PullRefreshEvent());
        });

        // 刷新过程中拦截列表的触摸事件
        mRecyclerView.setOnTouchListener((view, event) -> {
            // Touches are swallowed while isRefreshing is true; it is cleared when loadFocusPage
            // gets a non-null response or an error.
            if (isRefreshing) {
                return true;
            }
            return false;
        });
    }


    //拉取推荐文章
    private void loadRecommendArticles() {
        // The recommendation request carries no parameters of its own beyond what buildParams
        // adds.
        Map<String, String> map = new HashMap<>();
        String body = ApiClient.buildParams(map);
        ApiClient.getService().recommendAuthorArticleList(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<IndexFocusBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<IndexFocusBean> data) {
                        IndexFocusBean response = data.getReturn_data();
                        // The previous recommendations are replaced, and addRecommendItems then
                        // appends them after whatever the adapter already shows.
                        recommendArticles = response.getArticle_list();

                        addRecommendItems();
                    }
                });
    }


    // 添加推荐文章
    private void addRecommendItems() {
        // With three recommendations this appends four items, one type-3 item followed by three
        // type-2 articles; a null or empty list appends nothing.
        newItems.clear();
        if (recommendArticles != null && !recommendArticles.isEmpty()) {

            MultiNewsBean fouBBBBTitle = new MultiNewsBean();
            fouBBBBTitle.setItemType(3);
            newItems.add(fouBBBBTitle);

            for (int i = 0; i < recommendArticles.size(); i++) {
                MultiNewsBean vehicle = new MultiNewsBean();
                vehicle.setItemType(2);
                vehicle.setArticleList(recommendArticles.get(i));
                newItems.add(vehicle);
            }
        }
        focusAdapter.addData(newItems);
    }

    public void onAuthorFollowClick(int position) {
        // Id and author are kept in fields because toggleFollow reads them when its request is
        // sent and completes.
        currentAuthor = authorList.get(position);
        currentAuthorId = currentAuthor.getId();
        String name = currentAuthor.getName();
        // An is_follow of 1 means already followed, so the tap becomes an unfollow that needs
        // confirming in a dialog and a login check.
        if (1 == currentAuthor.getIs_follow()) {
            followType = "0";
            ConfirmDialog dialog = new ConfirmDialog(getActivity()).build();
            dialog
                    .setPositiveButton("取消关注", view -> {
                        if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                            Navigator.toLogin(mContext);
                            return;
                        }
                        toggleFollow();
                    }).setNegativeButton("再想想", view -> {

            }).setTitle("取消关注？").setCancelable(false);
            dialog.show();

        } else {
            // Authors with uid "0" are followed by id through toggleFollow; others are followed as
            // users by uid through followAuthor, both only when logged in.
            followType = "1";
            currentAuthorUid = currentAuthor.getUid();
            com.socks.library.KLog.d("tag", "author_uid " + currentAuthorUid);
            if (currentAuthorUid.equals("0")) {
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                    return;
                }
                toggleFollow();
            } else {
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    followAuthor();
                } else {
                    Navigator.toLogin(mContext);
                }
            }
        }

    }

    private void followAuthor() {
        Map<String, String> map = new HashMap<>();
        // message is empty unless onActivityResult has set it.
        map.put("follow_uid", currentAuthorUid);
        map.put("message", "" + message);
        String body = ApiClient.buildParams(map);
        ApiClient.getService().followUser(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = 21)
                    @Override
                    public void onSuccess(ApiResponse data) {
                        // On success the author is marked followed and the whole feed reloads from
                        // page 1.
                        currentAuthor.setIs_follow(1);
                        items.clear();
                        page = 1;
                        loadFocusPage();
                    }
                });

    }

    private void toggleFollow() {
        Map<String, String> map = new HashMap<>();
        // type is "1" to follow or "0" to unfollow, and id is the author id stored by
        // onAuthorFollowClick.
        map.put("type", followType);
        map.put("id", currentAuthorId);

        String body = ApiClient.buildParams(map);
        ApiClient.getService().followAuthor(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<IndexFocusBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<IndexFocusBean> data) {
                        // The stored followType decides the new is_follow value: 1 after a follow,
                        // 0 after an unfollow.
                        if ("1".equals(followType)) {
                            currentAuthor.setIs_follow(1);
                        } else {
                            currentAuthor.setIs_follow(0);
                        }
                        items.clear();
                        page = 1;
                        loadFocusPage();
                    }
                });

    }

    private void loadFocusPage() {
        com.socks.library.KLog.i("tag", "关注部分的 page " + page);
        Map<String, String> map = new HashMap<>();
        // Page numbers go out as strings because buildParams takes a String map.
        map.put("page", "" + page);
        String body = ApiClient.buildParams(map);
        ApiClient.getService().getIndexArticle(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<IndexFocusBean>>() {
                    @RequiresApi(api = 21)
                    @Override
                    public void onSuccess(ApiResponse<IndexFocusBean> data) {
                        // The loading overlay is hidden on every success, even when the reply has
                        // no data.
                        hideLoading();
                        IndexFocusBean response = data.getReturn_data();
                        // A null return_data changes nothing else: refresh state and list stay as
                        // they were.
                        if (response != null) {
                            isRefreshing = false;
                            if (null != smartRefreshLayout) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }


                            articleList = response.getArticle_list();

                            // Three cases: an empty page 1 shows only the author block plus
                            // recommendations; a filled page 1 builds the mixed list; later pages
                            // append or mark the end.
                            if ((articleList == null || articleList.isEmpty()) && page == 1) {
                                isNoMoreData = true;
                                // The author block is built even when the feed itself is empty, so
                                // authors can still be followed.
                                authorList = response.getAuther_list();
                                buildAuthorHeader();
                                loadRecommendArticles();
                            } else if (page == 1) {
                                // A filled first page resets isNoMoreData so paging can start
                                // again after a refresh.
                                isNoMoreData = false;
                                authorList = response.getAuther_list();
                                if (articleList == null || articleList.isEmpty()) {
                                    return;
                                }
                                buildPageItems(
                                        articleList
                                );
                                //首页到底了没有
                                focusAdapter.setNewData(items);
                                focusAdapter.disableLoadMoreIfNotFullPage();
                                // A short first page is taken as the last page: seven articles,
                                // for example, set isNoMoreData and append recommendations below
                                // them.
                                if (articleList.size() < 10) {
                                    focusAdapter.loadMoreComplete();
                                    isNoMoreData = true;
                                    loadRecommendArticles();
                                }
                            } else {
                                if (articleList != null && articleList.size() > 0) {
                                    // Later pages add only article items, built into newItems and
                                    // appended after the existing rows.
                                    buildPageItems(articleList);
                                    focusAdapter.loadMoreComplete();
                                    focusAdapter.addData(newItems);
                                } else {
                                    // An empty later page ends paging and shows the
                                    // recommendations below the feed.
                                    focusAdapter.loadMoreComplete();
                                    isNoMoreData = true;
                                    loadRecommendArticles();
                                }
                            }

                        }
                    }

                    @RequiresApi(api = 21)
                    @Override
                    public void showToast(String errorMsg) {
                        super.showToast(errorMsg);
                        hideLoading();
                        if (null != smartRefreshLayout) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void showServerError(String code, String errorMsg) {
                        super.showServerError(code, errorMsg);
                        hideLoading();
                        if (null != smartRefreshLayout) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });

    }

    // 创建作者列表
    private void buildAuthorHeader() {
        // Both lists are cleared, so the adapter shows only the single type-1 item holding
        // authorList.
        newItems.clear();
        items.clear();

        MultiNewsBean authorItem = new MultiNewsBean();
        FouBBBB fouBBBB = new FouBBBB();
        fouBBBB.setDjj(authorList);
        authorItem.setFouBBBB(fouBBBB);
        authorItem.setItemType(1);


        newItems.add(authorItem);
        items.addAll(newItems);
        focusAdapter.setNewData(items);
    }

    /**
     * Page 1 places up to two articles, then the author block, then the rest: five articles give
     * a0, a1, authors, a2, a3, a4, and two give a0, a1, authors.
     */
    private void buildPageItems(List<IndexFocusBean.Article_list> articleList) {
        newItems.clear();
        if (page == 1) {//第一次
            if (!articleList.isEmpty()) {
                if (articleList.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        MultiNewsBean vehicle = new MultiNewsBean();
                        vehicle.setItemType(2);
                        vehicle.setArticleList(articleList.get(i));
                        newItems.add(vehicle);
                    }
                } else {
                    for (int i = 0; i < articleList.size(); i++) {
                        MultiNewsBean vehicle = new MultiNewsBean();
                        vehicle.setItemType(2);
                        vehicle.setArticleList(articleList.get(i));
                        newItems.add(vehicle);
                    }
                }
            }

            MultiNewsBean authorItem = new MultiNewsBean();
            FouBBBB fouBBBB = new FouBBBB();
            fouBBBB.setDjj(authorList);
            authorItem.setFouBBBB(fouBBBB);
            authorItem.setItemType(1);

            newItems.add(authorItem);

            // The size check alone decides this; articles after the second go below the author
            // block.
            if (!articleList.isEmpty() && articleList.size() > 2) {
                for (int i = 2; i < articleList.size(); i++) {
                    MultiNewsBean vehicle = new MultiNewsBean();
                    vehicle.setItemType(2);
                    vehicle.setArticleList(articleList.get(i));
                    newItems.add(vehicle);
                }
            }
            // Only page 1 adds to items; later pages leave items alone and the caller appends
            // newItems to the adapter.
            items.addAll(newItems);
        } else {  //上拉加载更多
            // Later pages build one type-2 item per article, with no author block.
            for (int i = 0; i < articleList.size(); i++) {
                MultiNewsBean vehicle = new MultiNewsBean();
                vehicle.setItemType(2);
                vehicle.setArticleList(articleList.get(i));
                newItems.add(vehicle);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(SourceHolder loginFinish) {
        // Login hides the login prompt and reloads with the current page value; logout shows it
        // and wires its button to the login screen.
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            login_part.setVisibility(View.GONE);
            loadFocusPage();
        } else {
            login_part.setVisibility(View.VISIBLE);
            toLogin.setOnClickListener(view -> Navigator.toLogin(mContext));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NewsRefreshEvent newsRefreshEvent) {
        com.socks.library.KLog.d("tag", "更新啦更新啦");
        // Same reset as pull-to-refresh, but without the header animation or the PullRefreshEvent.
        items.clear();
        isRefreshing = true;
        page = 1;
        loadFocusPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeRefreshEvent(NoteHolder noteHolder) {
        // Only the fragment the user can see reacts; autoRefresh then runs the refresh listener
        // set in initRefreshLayout.
        if (getUserVisibleHint()) {
            com.socks.library.KLog.d("tag", "我是关注界面，我刷新了");
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        // The animation reads its images from the "images" asset folder and loops until
        // hideLoading cancels it.
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    public void hideLoading() {
        // The null check keeps late network callbacks from touching the views once they are no
        // longer bound.
        if (null != lottieAnimationView) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTopEvent(ScrollTopEvent scrollTopEvent) {
        // Skipped when the list is not bound yet.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    //调起弹框
    public void showCertifyDialog() {
        // The positive button opens the "certificatecenter" web page; the negative opens
        // HelloMakeActivity for result with request code 100, handled in onActivityResult.
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity()).create();
        builder.setPositiveButton("让大佬注意你，立即认证", v -> {
            Navigator.toWebView(getActivity(), AppUtils.getWebUrl("certificatecenter"), "");
        }).setNegativeButton("下次再说", v -> {
            Intent intent = new Intent(getActivity(), HelloMakeActivity.class);
            startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);
        }).setTitle("你还未职业认证！").setCancelable(false);
        builder.show();

    }

    //调起完善资料弹框
    public void showPerfectInfoDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity()).create();
        // Same pair of buttons as showCertifyDialog, except the positive one opens profile
        // editing.
        builder.setMessage("完善信息后，被关注几率将提升100%");
        builder.setPositiveButton("让大佬注意你，立即完善", v -> {
            Navigator.toEditProfile(getActivity());
        }).setNegativeButton("下次再说", v -> {
            Intent intent = new Intent(getActivity(), HelloMakeActivity.class);
            startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);
        }).setTitle("你还未完善信息！").setCancelable(false);
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // message is only taken from a result with request code 100 and a non-null intent.
        if (requestCode == 100 && data != null) {
            message = data.getExtras().getString("message");
            com.socks.library.KLog.d("tqg", "接收到的文字是 " + message);
        }
        // followAuthor runs for every result, using currentAuthorUid and whatever message is set
        // at that point.
        followAuthor();
    }


}
