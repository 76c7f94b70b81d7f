/*
 * Shows a paged list of bulletin items with pull-to-refresh and load-more, and lets the user like
 * an item, preview its picture, or share it as a link or as a rendered poster image. loadPage
 * fetches pages of 10. processItems attaches an image list to each item; page 1 replaces the
 * adapter data and later pages are appended. A child-view click stores currentItem and
 * clickedPosition, and the like, share, poster and reward callbacks read those fields when they
 * run, not when the request was made. Poster sharing inflates an off-screen layout, fills it after
 * fetching a QR code URL, captures it as a bitmap and sends it with the WeChat SDK. Link sharing
 * sets pendingShare, so the next onResume asks for the share reward once.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.activity.PicPreviewActivityWithNoLookOrigin;
import com.beltadex.niaogebiji.module.adapter.FlashItemCircleAdapter;
import com.beltadex.niaogebiji.module.bean.FlashBulltinBean;
import com.beltadex.niaogebiji.module.bean.FlashOkBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.User_info;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.client.core.BitmapUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.core.base.common.config.AppConfig;
import app.course.dialog.ShareFlashDialog;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.course.util.QrCodeUtils;
import app.stats.ids.Analytics;
import app.model.AuthorHolder;
import app.ui.common.LoadMoreFooterView;
import app.ui.common.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies BaseFragment with a layout id, builds its views in initView, starts the first fetch in
 * lazyLoad and returns true from useEventBus so onLocateEvent can receive scroll requests.
 */
public class FlashFragmentCircle extends BaseFragment {

    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.loading_dialog)
    LinearLayout loading_dialog;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * One-based page number sent to the server. Refresh resets it to 1 and load-more increments
     * it, and the loadPage success handler reads it to choose between replacing and appending.
     */
    private int page = 1;
    private RecyclerViewNoBugLinearLayoutManager layoutManager;
    private FlashItemCircleAdapter adapter;
    /**
     * Backing list the adapter is constructed over. It is cleared on refresh and refilled on page
     * 1 by processItems.
     */
    private List<FlashBulltinBean.BuilltinBean> items = new ArrayList<>();
    /**
     * Scratch list that processItems clears and rebuilds for each response. For pages after the
     * first it is what gets appended to the adapter.
     */
    private List<FlashBulltinBean.BuilltinBean> newItems = new ArrayList<>();
    /**
     * Adapter position of the last clicked child view. toggleLike uses it to redraw only that row.
     */
    private int clickedPosition;

    /**
     * Item of the last clicked row. The like, share detail, poster, poster text and reward
     * requests all take their id or fields from it.
     */
    private FlashBulltinBean.BuilltinBean currentItem;
    /**
     * True from the start of a pull-to-refresh until loadPage gets a response or an error. While
     * it is true the list swallows touches.
     */
    private boolean refreshing;
    /**
     * Destination chosen in the share dialog: 0 means the moments timeline and 1 means a friend
     * chat. It is set before the share request starts and read in the callbacks.
     */
    private int shareTarget;
    private TextView todayTimeView, titleView, nicknameView, sendTagView, weekdayView, tagView, timeTxtView;
    private ImageView headIconView,posterImage;
    private View posterView;
    /**
     * Image captured from the poster layout. shareImageToWeixin recycles it after making the
     * thumbnail.
     */
    private Bitmap posterBitmap;
    private LinearLayout posterLayout;
    private Typeface typeface;


    /**
     * Stores the two values in the fragment arguments under the keys catid and chainName.
     */
    public static FlashFragmentCircle newInstance(String catid, String title) {
        Bundle args = new Bundle();
        args.putString("catid", catid);
        args.putString("chainName", title);
        FlashFragmentCircle fragment = new FlashFragmentCircle();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Paging is driven by the adapter's load-more listener, so the refresh layout's own
        // load-more is turned off.
        smartRefreshLayout.setEnableLoadMore(false);

        // Clears the data, marks refreshing and resets page to 1 before loadPage, so the response
        // takes the page-1 path and replaces the list instead of appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            items.clear();
            refreshing = true;
            page = 1;
            loadPage();
        });

        // Returning true consumes every touch while a refresh is running, so the user cannot
        // scroll or tap rows on a list that is being cleared. Returning false lets the
        // RecyclerView handle the event as usual.
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (refreshing) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Shows the overlay and loops the animation, loaded from the images asset folder, until
     * hideLoading is called.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    public void hideLoading() {
        // Called from both loadPage callbacks. It does nothing when the animation view is null.
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    private void initRecycler() {

        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter wraps items, so page-1 data reaches the screen through that same list.
        adapter = new FlashItemCircleAdapter(items);
        ((androidx.recyclerview.widget.SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Footer row the adapter shows while a load-more request is pending.
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Must run after the adapter is created, because every listener is registered on it.
        initListeners();

    }

    private void initListeners() {


        // Increments page before fetching. An empty page later ends load-more through loadMoreEnd.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadPage();
        }, mRecyclerView);

        // Position and item are stored first, because the like and share paths continue in
        // asynchronous callbacks that read these fields.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            clickedPosition = position;
            currentItem = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.circle_priase:
                    // Only the first ten rows are tracked. Position 0 to 9 gives suffix 1 to 10,
                    // so position 3 logs "news_share4_2_0_0".
                    if (position <= 9) {
                        Analytics.onEvent("news_share" + (position + 1) + "_2_0_0");
                    }
                    // is_good 0 means not yet liked, so a like is sent. Any other value sends a
                    // cancel.
                    if (currentItem.getIs_good() == 0) {
                        requestLike(currentItem.getId());
                    } else {
                        requestCancelLike(currentItem.getId());
                    }
                    break;
                case R.id.circle_share:
                    if (position <= 9) {
                        Analytics.onEvent("news_laud" + (position + 1) + "_2_0_0");
                    }
                    // Ignores a rapid repeat tap so a double tap does not open two share dialogs.
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    showShareDialog();
                    break;

                // Previews only the main picture. An empty URL leaves the list empty, so nothing
                // opens.
                case R.id.part1111:
                    ArrayList<String> list = new ArrayList<>();
                    String picUrl = currentItem.getPic();
                    if (!TextUtils.isEmpty(picUrl)) {
                        list.add(picUrl);
                    }
                    if (!list.isEmpty()) {
                        openPic(list);
                    }
                    break;
            }

        });

    }

    /**
     * Linear search of the adapter data for the first item whose id matches. If no item matches,
     * pos stays 0 and the list jumps to the top.
     */
    public void scrollToId(String id) {
        KLog.d("tag", "mFlashItemAdapter是否为null  --> " + adapter);
        if (null != adapter) {
            KLog.d("tag", "数据的长度是 " + adapter.getData().size());
            int pos = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                KLog.d("tag", "每个快讯的id " + adapter.getData().get(i).getId());
                if (adapter.getData().get(i).getId().equals(id)) {
                    pos = i;
                    break;
                }
            }
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // An offset of 0 puts the found row flush with the top edge of the list.
            mLayoutManager.scrollToPositionWithOffset(pos, 0);

        }
    }

    /**
     * 打开图片预览页面
     *
     * @param imageList 图片列表
     */
    private void openPic(ArrayList<String> imageList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", imageList);
        bundle.putBoolean("fromNet", true);
        // The preview opens at the first image, which is the only image openPic is ever given
        // here.
        bundle.putInt("index", 0);
        Intent intent = new Intent(getActivity(), PicPreviewActivityWithNoLookOrigin.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 请求数据
     */
    private void loadPage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // The page size is fixed at 10, so each load-more asks for the next ten items.
        params.put("page_size", "10");

        // The string built from the parameter map is the only argument of the request.
        String sign = ApiClient.buildParams(params);

        // The network work runs on the IO scheduler and the callbacks on the main thread.
        // AutoDispose ends the subscription with this fragment's lifecycle, so callbacks do not
        // touch views after that point.
        ApiClient.getService().getBulletinList(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).


                subscribe(new ResponseSubscriber<ApiResponse<FlashBulltinBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<FlashBulltinBean> t) {
                        hideLoading();
                        pageBulletin = t.getReturn_data();
                        // When return_data is null, only the loading overlay is hidden.
                        if (pageBulletin != null) {
                            if (smartRefreshLayout != null) {
                                refreshing = false;
                                smartRefreshLayout.finishRefresh();
                            }
                            // Example: page 1 replaces the data through processItems. Page 3 with
                            // five items completes load-more and appends them. Page 3 with an
                            // empty or null list calls loadMoreEnd.
                            if (1 == page) {
                                processItems(pageBulletin.getList());
                            } else {
                                if (pageBulletin.getList() != null && pageBulletin.getList().size() > 0) {
                                    // Load-more is marked complete before the new rows are
                                    // appended, so the footer resets for the next page.
                                    adapter.loadMoreComplete();
                                    processItems(pageBulletin.getList());
                                    adapter.addData(newItems);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        hideLoading();
                        if (null != smartRefreshLayout) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });

    }

    /**
     * Gives each item an image list based on pic_type: "1" adds pic only when it is non-empty, "2"
     * and "3" add pic, pic2 and pic3 as they are, and any other value gives an empty list.
     */
    private void processItems(List<FlashBulltinBean.BuilltinBean> list) {
        newItems.clear();
        for (FlashBulltinBean.BuilltinBean bean : list) {
            ArrayList<String> imageList = new ArrayList<>();
            String pic_count = bean.getPic_type();

            if ("1".equals(pic_count)) {
//                有一张图片
                String picUrl = bean.getPic();
                if (!TextUtils.isEmpty(picUrl)) {
                    imageList.add(picUrl);
                }

            } else if ("2".equals(pic_count)) {
//                有两张图片
                imageList.add(bean.getPic());
                imageList.add(bean.getPic2());
            } else if ("3".equals(pic_count)) {
//                有三张图片
                imageList.add(bean.getPic());
                imageList.add(bean.getPic2());
                imageList.add(bean.getPic3());
            }

            bean.setImages(imageList);
            newItems.add(bean);
        }

        // Only page 1 touches items and resets the adapter. For later pages, loadPage appends
        // newItems itself.
        if (1 == page) {
            items.addAll(newItems);
            adapter.setNewData(items);
            // scrollFlashId is a pending scroll target. It is consumed once here and then cleared,
            // so a later refresh does not jump again.
            if (!TextUtils.isEmpty(AppConfig.scrollFlashId)) {
                scrollToId(AppConfig.scrollFlashId);
                AppConfig.scrollFlashId = "";
            }
        }
    }

    @Override
    public void lazyLoad() {
        loadPage();
    }

    @Override
    public void initView() {
        showLoading();
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Black.otf");

        initRefreshLayout();

        initRecycler();
        inflatePoster();


    }

    @Override
    public void toggleLike() {
        KLog.i("tag", "今日事点赞");

        if (1 != currentItem.getIs_good()) {
            currentItem.setIs_good(1);
            currentItem.setGood_num((Integer.parseInt(currentItem.getGood_num()) + 1) + "");
        } else {
            currentItem.setIs_good(0);
            currentItem.setGood_num((Integer.parseInt(currentItem.getGood_num()) - 1) + "");
        }
        adapter.notifyItemChanged(clickedPosition);
    }

    /** 给快讯点赞，成功后更新列表里的赞 */
    private void requestLike(String id) {
        requestGood(id, true);
    }

    /** 取消快讯的赞 */
    private void requestCancelLike(String id) {
        requestGood(id, false);
    }

    /**
     * Sends type "1" and the item id to the like or cancel endpoint, chosen by good. Only
     * onSuccess is overridden, so on failure the row stays as it was.
     */
    private void requestGood(String id, boolean good) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("id", id);
        String sign = ApiClient.buildParams(params);
        (good ? ApiClient.getService().goodBulletin(sign) : ApiClient.getService().cancleGoodBulletin(sign))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        toggleLike();
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_flash_circle;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Dialog positions 0 and 1 build a poster for a friend chat or the timeline. Positions 2 and 3
     * share a link to the same two destinations.
     */
    private void showShareDialog() {
        ShareFlashDialog dialog = new ShareFlashDialog(getActivity()).build();
        dialog.setCancelable(true);
        dialog.setTitle("分享今日事");

        dialog.setOnDialogItemClickListener(position -> {
            switch (position) {
                case 0:
                    KLog.d("tag", "海报 朋友 1");
                    shareTarget = 1;
                    // Empties the previous poster container and inflates a fresh poster, so the
                    // view fields point at new views before loadPosterDetail fills them.
                    if (posterLayout != null) {
                        posterLayout.removeAllViews();
                    }
                    inflatePoster();
                    loadPosterDetail();

                    break;
                case 1:
                    KLog.d("tag", "海报 朋友圈 0 ");
                    shareTarget = 0;
                    if (posterLayout != null) {
                        posterLayout.removeAllViews();
                    }
                    inflatePoster();
                    loadPosterDetail();

                    break;
                case 2://微信好友
                    KLog.d("tag", "vx朋友");
                    shareTarget = 1;
                    loadShareDetail();
                    Analytics.onEvent("index_news_sharelinks_weixin_2_2_0");
                    break;
                case 3://朋友圈
                    KLog.d("tag", "vx朋友圈");
                    shareTarget = 0;
                    loadShareDetail();
                    Analytics.onEvent("index_news_sharelinks_moments_2_2_0");
                    break;
            }
        });

        dialog.show();
    }

    /**
     * Reports the share of currentItem under the key kid. When is_award is "1", the toast mentions
     * the reward; otherwise it only confirms the share.
     */
    private void requestShareReward() {
        HashMap<String, String> params = new HashMap<>();
        params.put("kid", currentItem.getId() + "");
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().addBulletinSharePoint(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(FlashFragmentCircle.this))).

                subscribe(new ResponseSubscriber<ApiResponse<FlashOkBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<FlashOkBean> t) {
                        FlashOkBean bean = t.getReturn_data();

                        if ("1".equals(bean.getIs_award())) {
                            //获得5羽毛
                            AppUtils.showToast("分享成功，获得5羽毛");

                        } else {
                            AppUtils.showToast("分享成功");
                        }


                    }
                });

    }

    /**
     * First entry of the latest share-detail response. The link and poster sharing paths both read
     * it.
     */
    private FlashBulltinBean.BuilltinBean selectedItem;
    private FlashBulltinBean bulletin;
    /**
     * Latest page response stored by loadPage.
     */
    private FlashBulltinBean pageBulletin;

    /**
     * Fetches share data for currentItem and shares only the first entry of the returned list.
     * shareTarget decides whether it goes to the timeline (0) or to a friend chat (1).
     */
    private void loadShareDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", currentItem.getId() + "");

        String sign = ApiClient.buildParams(params);


        ApiClient.getService().bulletinShare(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FlashBulltinBean>>() {
                    // On failure, both refresh indicators are closed, the same as in
                    // showServerError below.
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        //分享失败之后，把刷新条关闭掉
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<FlashBulltinBean> t) {

                        bulletin = t.getReturn_data();


                        if (bulletin != null) {
                            selectedItem = bulletin.getList().get(0);
                            if (null != selectedItem) {
                                if (0 == shareTarget) {
                                    shareToMoments(selectedItem);
                                } else if (1 == shareTarget) {
                                    shareToWeixin(selectedItem);
                                }
                            }
                        }
                    }

                    @Override
                    public void showServerError(String code, String msg) {
                        super.showServerError(code, msg);
                        //分享失败之后，把刷新条关闭掉
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });

    }

    /**
     * 请求分享数据   获取海报数据
     */
    private void loadPosterDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", currentItem.getId() + "");

        String sign = ApiClient.buildParams(params);


        ApiClient.getService().bulletinShare(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FlashBulltinBean>>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        //分享失败之后，把刷新条关闭掉
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<FlashBulltinBean> t) {

                        bulletin = t.getReturn_data();


                        if (bulletin != null) {
                            selectedItem = bulletin.getList().get(0);
                            if (null != selectedItem) {
                                //根据返回的二维码地址,生成二维码图片
                                Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(selectedItem.getQrcode_url(), SizeUtils.dp2px(68), SizeUtils.dp2px(68));

                                // The QR code is set before fillPoster, so it is already in the
                                // layout when the poster is drawn.
                                posterImage.setImageBitmap(qrCodeBitmap);
                                fillPoster();
                            }
                        }
                    }

                    @Override
                    public void showServerError(String code, String msg) {
                        super.showServerError(code, msg);
                        //分享失败之后，把刷新条关闭掉
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });

    }

    /**
     * Set when a link share is handed off. On return, onResume sends one reward request and clears
     * the flag, so a later resume does not repeat it.
     */
    private boolean pendingShare = false;



    @Override
    public void onResume() {
        super.onResume();

        if (pendingShare) {
            requestShareReward();
            pendingShare = false;
        }
    }


    /**
     * Builds a link share of type weixin_link from the item's share_ fields and hands it to
     * AppUtils.share. The reward is requested only when the fragment resumes.
     */
    public void shareToWeixin(FlashBulltinBean.BuilltinBean item) {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType("weixin_link");
        shareBean.setImg(item.getShare_pic());
        shareBean.setLink(item.getShare_url());
        shareBean.setTitle(item.getShare_title());
        shareBean.setContent(item.getShare_summary());

        AppUtils.share(getActivity(), shareBean);
//        请求奖励接口
        pendingShare = true;
    }


    /**
     * Same as shareToWeixin but with the type circle_link, which sends the link to the timeline.
     */
    public void shareToMoments(FlashBulltinBean.BuilltinBean item) {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType("circle_link");
        shareBean.setImg(item.getShare_pic());
        shareBean.setLink(item.getShare_url());
        shareBean.setTitle(item.getShare_title());
        shareBean.setContent(item.getShare_summary());
        AppUtils.share(getActivity(), shareBean);

//        请求奖励接口
        pendingShare = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocateEvent(AuthorHolder holder) {
        String id = holder.getAuthor();

        KLog.i("tag", "定位到具体flash 的位置 ,快讯索引是 " + id);

        scrollToId(id);
    }

    /**
     * 显示分享海报布局用的控件
     */
    private void inflatePoster() {
        // Inflated with no parent, so the poster never goes through an on-screen layout pass. This
        // is why renderPoster may find its width is 0 and measure it by hand.
        posterView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_poster_new, null, false);
        titleView = posterView.findViewById(R.id.title);
        nicknameView = posterView.findViewById(R.id.nickname);
        sendTagView = posterView.findViewById(R.id.send_tag);
        headIconView = posterView.findViewById(R.id.head_icon);
        weekdayView = posterView.findViewById(R.id.xingqi);
        tagView = posterView.findViewById(R.id.tag);
        todayTimeView = posterView.findViewById(R.id.today_time);
        timeTxtView = posterView.findViewById(R.id.time_txt);
        posterImage = posterView.findViewById(R.id.image33);
        posterLayout = posterView.findViewById(R.id.ll_poster);

        // The typeface must already be loaded here, which initView ensures by loading it before
        // calling this method.
        todayTimeView.setTypeface(typeface);

    }

    /**
     * 填充分享海报  赋值
     */
    private void fillPoster() {
        // The author block is skipped when user_info is null. When set, the tag line is the
        // company followed by a space and the position; company "A" with an empty position gives
        // "A ". The fixed uncertified text is used only when both are empty.
        if (null != currentItem.getUser_info()) {
            User_info user_info = currentItem.getUser_info();
            nicknameView.setText(currentItem.getUser_info().getNickname());
            ImageLoader.loadHeadImage(getActivity(), currentItem.getUser_info().getAvatar(), headIconView);

            if (AppUtils.isNotEmpty(user_info.getCompany_name()) || AppUtils.isNotEmpty(user_info.getPosition())) {
                sendTagView.setText((AppUtils.isNotEmpty(user_info.getCompany_name()) ? user_info.getCompany_name() + " " : "") + (TextUtils.isEmpty(user_info.getPosition()) ? "" : user_info.getPosition()));
            } else {
                sendTagView.setText("TA 还未职业认证");
            }
        }
        titleView.getPaint().setFakeBoldText(true);
        titleView.setText(currentItem.getTitle());
        tagView.setText(currentItem.getContent());

        // pub_time is in seconds, so it is multiplied by 1000 before formatting as milliseconds.
        // The weekday comes from formatting the full timestamp first and passing it to
        // getChineseWeek.
        if (!TextUtils.isEmpty(currentItem.getPub_time())) {
            String today = TimeUtils.millis2String(Long.parseLong(currentItem.getPub_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
            String week = TimeUtils.getChineseWeek(today);
            weekdayView.setText(AppUtils.formatWeek(week));

        }

        String dateStr = "", timeStr = "";
        if (!TextUtils.isEmpty(currentItem.getPub_time())) {
            // The date and the clock time are formatted separately from the same timestamp, for
            // the date line and for the large time view in the poster typeface.
            dateStr = TimeUtils.millis2String(Long.parseLong(currentItem.getPub_time()) * 1000, "yyyy/MM/dd");
            timeTxtView.setText(dateStr);
            timeStr = TimeUtils.millis2String(Long.parseLong(currentItem.getPub_time()) * 1000, "HH:mm");
            todayTimeView.setText(timeStr);

        }

        KLog.d("tag", "日期是：" + dateStr + "  今天时间是 " + timeStr);

        // Rendering is posted 500 ms later on this thread rather than run at once.
        new Handler().postDelayed(() -> {
            renderPoster();
        }, 500);
    }


    /**
     * Captures the poster as a bitmap and sends it to the destination in shareTarget. If the
     * drawing cache yields nothing, it draws the layout into a new bitmap by hand, because a
     * detached layout has no usable cache.
     */
    private void renderPoster() {
        posterLayout.refreshDrawableState();
        posterLayout.setDrawingCacheEnabled(true);
        posterLayout.destroyDrawingCache(); // the last share recycled the cache bitmap
        posterLayout.buildDrawingCache();
        new Handler().postDelayed(() -> {
            posterBitmap = posterLayout.getDrawingCache();
            // A null cache means the layout must be measured, laid out and drawn onto a new canvas
            // by hand.
            if (posterBitmap == null) {
                // A width of 0 means the detached poster was never laid out, so it is sized to the
                // screen. On a 1080 by 2340 screen, ARGB_8888 at 4 bytes per pixel gives a bitmap
                // of 10,108,800 bytes.
                if (0 == posterLayout.getWidth()) {
                    int w = ScreenUtils.getScreenWidth();
                    int h = ScreenUtils.getScreenHeight();
                    posterBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(posterBitmap);
                    // From HONEYCOMB on, the layout is measured exactly to the chosen size. Older
                    // versions measure it unconstrained and then force the bounds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        int measuredWidth = View.MeasureSpec.makeMeasureSpec(w,
                                View.MeasureSpec.EXACTLY);
                        int measuredHeight = View.MeasureSpec.makeMeasureSpec(h,
                                View.MeasureSpec.EXACTLY);
                        posterLayout.measure(measuredWidth, measuredHeight);
                        posterLayout.layout((int) posterLayout.getX(), (int) posterLayout.getY(),
                                (int) posterLayout.getX() + w,
                                (int) posterLayout.getY() + h);
                    } else {
                        posterLayout.measure(
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                        posterLayout.layout(0, 0, w, h);
                    }
                    posterLayout.draw(canvas);
                } else {
                    // The poster already has a size, so the bitmap matches it and the layout is
                    // measured exactly to those dimensions before drawing.
                    posterBitmap = Bitmap.createBitmap(posterLayout.getWidth(),
                            posterLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(posterBitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        int measuredWidth = View.MeasureSpec.makeMeasureSpec(
                                posterLayout.getWidth(), View.MeasureSpec.EXACTLY);
                        int measuredHeight = View.MeasureSpec.makeMeasureSpec(
                                posterLayout.getHeight(), View.MeasureSpec.EXACTLY);
                        posterLayout.measure(measuredWidth, measuredHeight);
                        posterLayout.layout((int) posterLayout.getX(), (int) posterLayout.getY(),
                                (int) posterLayout.getX() + posterLayout.getMeasuredWidth(),
                                (int) posterLayout.getY() + posterLayout.getMeasuredHeight());
                    } else {
                        posterLayout.measure(
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                        posterLayout.layout(0, 0, posterLayout.getMeasuredWidth(),
                                posterLayout.getMeasuredHeight());
                    }
                    posterLayout.draw(canvas);
                }
            }
            // 0 goes to the timeline through onPosterRendered and 1 goes to a friend chat. Any
            // other value captures the bitmap without sending it.
            if (shareTarget == 0) {
                onPosterRendered();
            } else if (1 == shareTarget) {
                shareImageToWeixin(SendMessageToWX.Req.WXSceneSession);
            }


        }, 0);


    }

    /**
     * Sends the captured poster to the timeline scene.
     */
    public void onPosterRendered() {
        shareImageToWeixin(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Wraps posterBitmap as an image message with a 150 by 150 thumbnail and sends it to the given
     * scene through the app's wxApi. The transaction tag comes from buildTransaction with "img".
     */
    public void shareImageToWeixin(int scene) {
        WXImageObject imageObj = new WXImageObject(posterBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // The image object and the thumbnail are created before recycle, because recycle frees the
        // pixels. After this point posterBitmap cannot be drawn again.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(posterBitmap, 150, 150, true);
        posterBitmap.recycle();
        msg.thumbData = BitmapUtils.toByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = AppUtils.buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        BaseApp.getInstance().wxApi.sendReq(req);

    }


}
