/*
 * Shows one user's bulletin feed as a paged, pull-to-refresh list and lets the reader share an
 * entry to WeChat as a link or as a rendered poster image. loadList fetches the page held in page
 * for the uid passed in as "catid"; its callback runs appendItems and then either replaces or
 * extends the adapter data, while onListLoadFailed rolls paging back. A share tap stores the
 * tapped entry in currentBean, which every later share step reads; the poster path runs
 * initPoster, loadPosterDetail, bindPoster, renderPoster and then shareToWeixin or shareToMoments,
 * while the link path sets shareOnResume so onResume reports the share once. EventBus events reset
 * paging to page 1 and reload.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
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
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.client.core.BitmapUtils;
import app.model.CircleSendRecord;
import app.model.RankedItem;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.course.dialog.ShareFlashDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.course.util.QrCodeUtils;
import app.stats.ids.Analytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State is shared across the list, refresh and share flows: page, items and isRefreshing drive
 * loading, and currentBean, shareType and posterBitmap carry one share from the dialog to the
 * send.
 */
public class UserFlashFragment extends BaseFragment {
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * One-based page number sent to the server; load-more increments it before loading, refresh
     * and EventBus events reset it to 1, and a failed load above page 1 decrements it again.
     */
    public int page = 1;

    /**
     * All loaded entries, handed to the adapter; appendItems adds to it only on page 1, so later
     * pages reach the adapter through addData(pageItems) instead.
     */
    public List<FlashBulltinBean.BuilltinBean> items = new ArrayList<>();
    /**
     * Entries from the most recent response after appendItems has attached their image lists;
     * cleared at the start of each appendItems call.
     */
    public List<FlashBulltinBean.BuilltinBean> pageItems = new ArrayList<>();

    public FlashItemCircleAdapter adapter;
    public int clickedPosition;
    /**
     * Holds the "catid" argument, which loadList sends as the uid parameter.
     */
    public String catId;
    /**
     * True from the start of a page-1 reload until its response or failure arrives; while true,
     * the touch listener in initRefresh swallows list touches.
     */
    public boolean isRefreshing;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_recommend;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null, which newInstance guarantees; the loading animation
        // started here is stopped by hideLoading when the first response or failure comes in.
        catId = getArguments().getString("catid");
        chainName = getArguments().getString("chainName");
        showLoading();
        // initRefresh runs before the adapter exists, which works because its refresh listener
        // only touches adapter when a refresh actually fires.
        initRefresh();
        initRecyclerView();
    }

    @Override
    public void initData() {
        // Loads page 1 on first show, since page starts at 1.
        loadList();
    }

    /**
     * Builds a vertical list backed by items and then wires the adapter listeners, which need the
     * adapter to exist first.
     */
    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new FlashItemCircleAdapter(items);
        mRecyclerView.setAdapter(adapter);
        // The cast assumes the RecyclerView still has a SimpleItemAnimator; turning off change
        // animations stops the cross-fade on rows rebound through notifyItemRangeChanged or
        // notifyDataSetChanged.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initListeners();
    }

    public String chainName;

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader refreshHeader = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        smartRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh rebinds the current rows, drops every loaded entry, marks the reload so
        // touches are blocked, and reloads page 1.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            items.clear();
            isRefreshing = true;
            page = 1;
            loadList();
        });
        // swallow touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener((v, event) -> {
            // Returning true consumes the event, so the list neither scrolls nor takes clicks
            // during the reload.
            if (isRefreshing) {
                return true;
            }
            return false;
        });
    }

    /**
     * Requests the current page for the uid in catId on an IO thread and handles the result on the
     * main thread; AutoDispose disposes the subscription at the matching lifecycle end of this
     * fragment.
     */
    private void loadList() {
        KLog.i("tag", "page " + page);
        Map paramsMap = new HashMap();
        paramsMap.put("uid", catId);
        // The page number travels as a string, e.g. page 3 is sent as "3".
        paramsMap.put("page", page + "");
        String json = ApiClient.buildParams(paramsMap);
        ApiClient.getService().getUserBulletin(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FlashBulltinBean>>() {
                    @Override
                    public void showToast(String msg) {
                        onListLoadFailed();
                    }

                    @Override
                    public void showServerError(String code, String message) {
                        super.showServerError(code, message);
                        onListLoadFailed();
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse<FlashBulltinBean> stringApiResponse) {
                        // isRefreshing is only cleared while the refresh layout is still bound.
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }

                        hideLoading();

                        FlashBulltinBean flashBulletinBean = stringApiResponse.getReturn_data();
                        List<FlashBulltinBean.BuilltinBean> builtinBeanList = flashBulletinBean.getList();
                        // Page 1 replaces the list: a non-empty result becomes the whole adapter
                        // data and shows the list, while an empty or null one shows the empty view
                        // with its own text and icon and hides the list.
                        if (1 == page) {
                            if (builtinBeanList != null && !builtinBeanList.isEmpty()) {
                                // appendItems already adds this page to items and calls setNewData
                                // on page 1; the call below repeats it with the same list.
                                appendItems(builtinBeanList);
                                adapter.setNewData(items);
                                ll_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                KLog.d("tag", "设置空布局");
                                ll_empty.setVisibility(View.VISIBLE);
                                TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                tv_empty.setText("暂无推荐内容");
                                ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages append: a non-empty result ends the load-more spinner
                            // and adds just this page's entries, while an empty or null one marks
                            // load-more as ended, e.g. page 4 returning an empty list ends paging.
                            if (builtinBeanList != null && builtinBeanList.size() > 0) {
                                appendItems(builtinBeanList);
                                adapter.loadMoreComplete();
                                adapter.addData(pageItems);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                });
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        // Load-more bumps page before loading, so a list showing page 2 asks for page 3;
        // onListLoadFailed undoes the bump if that request fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadList();
        }, mRecyclerView);

        // The lambda's adapter parameter shadows the field, so this.adapter reads the tapped
        // entry; currentBean must be set here before showShareDialog because every share step
        // reads it.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickedPosition = position;
            currentBean = this.adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.circle_share) {
                // Rapid repeat taps return early so only one dialog opens.
                if (AppUtils.isFastClick()) return;
                showShareDialog();
            }
        });
    }

    // set after a link share so the share gets reported when the user returns
    public boolean shareOnResume = false;

    /**
     * Dialog positions map to two poster shares and two link shares: 0 and 2 set shareType 1,
     * routed to the Weixin send methods, while 1 and 3 set shareType 0, routed to the Moments send
     * methods.
     */
    private void showShareDialog() {
        ShareFlashDialog shareDialog = new ShareFlashDialog(getActivity()).build();
        shareDialog.setCancelable(true);
        shareDialog.setTitle("分享今日事");
        shareDialog.setOnDialogItemClickListener(position -> {
            switch (position) {
                case 0:
                    KLog.d("tag", "海报 朋友 1");
                    shareType = 1;
                    // llPoster is null until the first poster is built; afterwards the previous
                    // poster's content is cleared before initPoster inflates a fresh poster view
                    // and replaces every poster field.
                    if (null != llPoster) {
                        llPoster.removeAllViews();
                    }

                    // initPoster must run before loadPosterDetail because that response writes the
                    // QR code into ivQrcode and bindPoster fills the other poster views.
                    initPoster();
                    loadPosterDetail();
                    break;
                case 1:
                    KLog.d("tag", "海报 朋友圈 0 ");
                    shareType = 0;
                    if (null != llPoster) {
                        llPoster.removeAllViews();
                    }

                    initPoster();
                    loadPosterDetail();
                    break;

                case 2:
                    KLog.d("tag", "vx朋友");
                    shareType = 1;
                    // Link shares fetch the entry detail and send from its response instead of
                    // rendering an image.
                    loadDetailAndShare();

                    Analytics.onEvent("index_news_sharelinks_weixin_2_2_0");
                    break;
                case 3:
                    KLog.d("tag", "vx朋友圈");
                    shareType = 0;
                    loadDetailAndShare();

                    Analytics.onEvent("index_news_sharelinks_moments_2_2_0");
                    break;
            }

        });
        shareDialog.show();
    }

    /**
     * Reports a completed link share for currentBean's id; is_award picks the toast, "1" giving
     * the reward message and any other value, including null, the plain success message.
     */
    private void reportShare() {
        Map params = new HashMap();
        params.put("kid", "" + currentBean.getId());
        String json = ApiClient.buildParams(params);
        ApiClient.getService().addBulletinSharePoint(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FlashOkBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<FlashOkBean> stringApiResponse) {
                        FlashOkBean flashOkBean = stringApiResponse.getReturn_data();
                        boolean success = "1".equals(flashOkBean.getIs_award());
                        if (success) {
                            AppUtils.showToast("分享成功，获得5羽毛");
                        } else {
                            AppUtils.showToast("分享成功");
                        }
                    }
                });
    }

    /**
     * The entry being shared, set on each share tap.
     */
    public FlashBulltinBean.BuilltinBean currentBean;
    /**
     * bulletin and bulletinBean hold the latest share-detail response and its first entry.
     */
    public FlashBulltinBean bulletin;
    public FlashBulltinBean.BuilltinBean bulletinBean;

    @Override
    public void onResume() {
        super.onResume();
        // A link share hands off to WeChat and sets shareOnResume; coming back resumes this
        // fragment, which reports the share once and clears the flag so later resumes report
        // nothing.
        if (shareOnResume) {
            reportShare();
            shareOnResume = false;
        }
    }

    /**
     * Fetches the share detail for currentBean, turns its qrcode_url into a square QR bitmap and
     * binds the poster; only the QR code comes from this response, while bindPoster's texts come
     * from currentBean. get(0) requires the detail list to hold at least one entry.
     */
    private void loadPosterDetail() {
        Map params = new HashMap();
        params.put("id", "" + currentBean.getId());
        String json = ApiClient.buildParams(params);
        ApiClient.getService().bulletinShare(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FlashBulltinBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<FlashBulltinBean> stringApiResponse) {
                        bulletin = stringApiResponse.getReturn_data();
                        if (bulletin != null) {
                            bulletinBean = bulletin.getList().get(0);
                            if (bulletinBean != null) {
                                // dp2px converts to pixels for the screen density, e.g. 68dp
                                // becomes 136px at density 2.0.
                                Bitmap bitmap = QrCodeUtils.createQrCode(bulletinBean.getQrcode_url(), SizeUtils.dp2px(68.0F), SizeUtils.dp2px(68.0F));
                                ivQrcode.setImageBitmap(bitmap);
                                bindPoster();
                            }
                        }
                    }

                    @Override
                    public void showToast(String message) {
                        // On failure the refresh and load-more indicators are stopped and no
                        // poster is rendered or sent.
                        super.showToast(message);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void showServerError(String code, String message) {
                        super.showServerError(code, message);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Stops the looping animation started by showLoading and hides its container; it does nothing
     * while lottieAnimationView is unbound.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Same detail request as loadPosterDetail, but the first entry is sent as a link: shareType 0
     * goes to shareLinkToMoments, 1 to shareLinkToWeixin, and any other value sends nothing.
     */
    private void loadDetailAndShare() {
        Map params = new HashMap();
        params.put("id", "" + currentBean.getId());
        String json = ApiClient.buildParams(params);
        ApiClient.getService().bulletinShare(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FlashBulltinBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<FlashBulltinBean> stringApiResponse) {
                        bulletin = stringApiResponse.getReturn_data();
                        if (bulletin != null) {
                            bulletinBean = bulletin.getList().get(0);
                            if (bulletinBean != null) {
                                if(0 == shareType){
                                    shareLinkToMoments(bulletinBean);
                                }else if(1 == shareType){
                                    shareLinkToWeixin(bulletinBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void showToast(String message) {
                        super.showToast(message);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void showServerError(String code, String message) {
                        super.showServerError(code, message);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    public void shareToMoments() {
    }

    /**
     * Sends posterBitmap as an image message to a WeChat chat session; the thumbnail is the poster
     * scaled to 150x150 with filtering, made before posterBitmap is recycled.
     */
    public void shareToWeixin() {
        WXImageObject imgObj = new WXImageObject(posterBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap bmp = Bitmap.createScaledBitmap(posterBitmap, 150, 150, true);
        posterBitmap.recycle();
        msg.thumbData = BitmapUtils.toByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = AppUtils.buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        BaseApp.getInstance().wxApi.sendReq(req);
    }

    /**
     * Builds a circle_link ShareBean from the entry's picture, url, title and content, then sets
     * shareOnResume so onResume reports the share on return.
     */
    public void shareLinkToMoments(FlashBulltinBean.BuilltinBean bean) {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType("circle_link");
        shareBean.setImg(bean.getPic());
        shareBean.setLink(bean.getUrl());
        shareBean.setTitle(bean.getTitle());
        shareBean.setContent(bean.getContent());
        AppUtils.share(getActivity(), shareBean);
        shareOnResume = true;
    }

    /**
     * Same as shareLinkToMoments but with share type weixin_link.
     */
    public void shareLinkToWeixin(FlashBulltinBean.BuilltinBean bean) {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType("weixin_link");
        shareBean.setImg(bean.getPic());
        shareBean.setLink(bean.getUrl());
        shareBean.setTitle(bean.getTitle());
        shareBean.setContent(bean.getContent());
        AppUtils.share(getActivity(), shareBean);
        shareOnResume = true;
    }

    /**
     * 0 targets Moments, 1 targets a chat; set by the share dialog and read when the share is
     * sent.
     */
    public int shareType;

    /**
     * Image of the rendered poster; renderPoster fills it and shareToWeixin recycles it after use.
     */
    public Bitmap posterBitmap;

    /**
     * Stores both values as arguments under "catid" and "chainName", the keys initView reads back.
     */
    public static UserFlashFragment newInstance(String catId, String chainname) {
        UserFlashFragment fragment = new UserFlashFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catId);
        bundle.putString("chainName", chainname);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void resetState() {
    }

    /**
     * Rolls back after a failed list load: clears the touch block, stops the spinners, and on a
     * later page restores page so the next load-more retries it, e.g. a failed page 3 sets page
     * back to 2 and the next scroll asks for 3 again; on page 1 it only redraws the current rows.
     */
    private void onListLoadFailed() {
        isRefreshing = false;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        hideLoading();
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds each entry's image list from pic_type: "1" adds pic only when non-empty, "2" adds pic
     * and pic2, "3" adds pic, pic2 and pic3, and any other type leaves it empty; e.g. type "2"
     * always yields two entries even if pic2 is empty.
     */
    private void appendItems(List<FlashBulltinBean.BuilltinBean> builltinBeans) {

        pageItems.clear();
        for (FlashBulltinBean.BuilltinBean buientinBean : builltinBeans) {
            ArrayList<String> images = new ArrayList<>();
            String picType = buientinBean.getPic_type();
            if ("1".equals(picType)) {
                if (!TextUtils.isEmpty(buientinBean.getPic())) {
                    images.add(buientinBean.getPic());
                }

            } else if ("2".equals(picType)) {

                images.add(buientinBean.getPic());
                images.add(buientinBean.getPic2());
            } else if ("3".equals(picType)) {
                images.add(buientinBean.getPic());
                images.add(buientinBean.getPic2());
                images.add(buientinBean.getPic3());
            }
            buientinBean.setImages(images);

            pageItems.add(buientinBean);

        }

        // Only page 1 is merged into items here; for later pages loadList passes pageItems to
        // addData.
        if (page == 1) {
            items.addAll(pageItems);
            adapter.setNewData(items);
        }
    }

    @BindView(R.id.iv_empty)
    public ImageView iv_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    /**
     * Shows the loading container and plays the looping animation; the assets folder must be set
     * before the animation file so its images resolve.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        // Set the animation from the images folder
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatrfriendList(CircleSendRecord sendRecord) {
        //先清空再更新
        items.clear();
        page = 1;
        isRefreshing = true;
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(RankedItem messages) {
        // Unlike the other handler, this one skips the reload when the fragment is detached or the
        // list has not been set up.
        if (getActivity() != null && adapter!=null) {
            page =1;
            isRefreshing = true;
            items.clear();
            loadList();
        }
    }

    public View posterView;
    public TextView tvTitle, tvNickname, tvSendTag, tvWeekday, tvTag, tvToday, tvTime;
    public ImageView ivHeadIcon, ivQrcode;
    public LinearLayout llPoster;

    /**
     * Inflates a new, unattached poster layout and keeps its child views in fields for bindPoster
     * and renderPoster; the time view gets the DIN-Black font from assets.
     */
    private void initPoster() {

        posterView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_poster_new, null, false);
        tvTitle = (TextView) posterView.findViewById(R.id.title);
        tvNickname = (TextView) posterView.findViewById(R.id.nickname);
        tvSendTag = (TextView) posterView.findViewById(R.id.send_tag);
        ivHeadIcon = (ImageView) posterView.findViewById(R.id.head_icon);
        tvWeekday = (TextView) posterView.findViewById(R.id.xingqi);
        tvTag = (TextView) posterView.findViewById(R.id.tag);
        tvToday = (TextView) posterView.findViewById(R.id.today_time);
        tvTime = (TextView) posterView.findViewById(R.id.time_txt);
        ivQrcode = (ImageView) posterView.findViewById(R.id.image33);

        llPoster = (LinearLayout) posterView.findViewById(R.id.ll_poster);

        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Black.otf");
        tvToday.setTypeface(typeFace);

    }


    /**
     * Fills the poster from currentBean with the author's nickname, avatar and job line, the title
     * in fake bold, the content, and weekday, date and time from pub_time, then renders after a
     * 500 ms delay on the calling main thread.
     */
    private void bindPoster() {
        User_info authorInfo = currentBean.getUser_info();
        String day = "";
        String datetime = "";
        if (authorInfo != null) {
            User_info author = currentBean.getUser_info();

            tvNickname.setText(currentBean.getUser_info().getNickname());

            ImageLoader.loadHeadImage(getActivity(), currentBean.getUser_info().getAvatar(), ivHeadIcon);

            // The job line is a fixed placeholder when both company and position are empty;
            // otherwise it is the company plus a space, then the position, e.g. company "A" with
            // no position shows "A ".
            if (!AppUtils.isNotEmpty(author.getCompany_name())
                    && !AppUtils.isNotEmpty(author.getPosition())) {
                tvSendTag.setText("TA 还未职业认证");
            } else {

                String company = AppUtils.isNotEmpty(author.getCompany_name()) ? author.getCompany_name() + " " : "";
                String position = TextUtils.isEmpty(author.getPosition()) ? "" : author.getPosition();

                tvSendTag.setText(company + position);
            }
        }

        tvTitle.getPaint().setFakeBoldText(true);

        tvTitle.setText(currentBean.getTitle());
        tvTag.setText(currentBean.getContent());

        if (!TextUtils.isEmpty(currentBean.getPub_time())) {
            // pub_time is in seconds and is scaled to milliseconds, e.g. "60" becomes 60000; a
            // non-numeric value makes parseLong throw NumberFormatException.
            long time = Long.parseLong(currentBean.getPub_time()) * 1000;
            String pulishDate = TimeUtils.getChineseWeek(TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm:ss"));
            tvWeekday.setText(AppUtils.formatWeek(pulishDate));
        }
        if (!TextUtils.isEmpty(currentBean.getPub_time())) {
            day = TimeUtils.millis2String(Long.parseLong(currentBean.getPub_time()) * 1000, "yyyy/MM/dd");
            tvTime.setText(day);
            datetime = TimeUtils.millis2String(Long.parseLong(currentBean.getPub_time()) * 1000, "HH:mm");
            tvToday.setText(datetime);
        }

        KLog.d("tag", "日期是：" + day + "  今天时间是 " + datetime);

        Handler handler = new Handler();
        handler.postDelayed(() -> renderPoster(), 500);
    }

    /**
     * Turns llPoster into posterBitmap and sends it: the drawing cache is rebuilt first, and if it
     * is still null the view is measured, laid out and drawn by hand onto a new ARGB_8888 bitmap.
     */
    private void renderPoster() {
        llPoster.refreshDrawableState();

        llPoster.setDrawingCacheEnabled(true);
        llPoster.destroyDrawingCache(); // the last share recycled the cache bitmap
        llPoster.buildDrawingCache();

        Handler handler = new Handler();
        // Posted with zero delay so the capture runs on a later main-thread pass, after the cache
        // was built.
        handler.postDelayed(() -> {
            posterBitmap = llPoster.getDrawingCache();
            if (posterBitmap == null) {
                // the poster is never attached, so it may not have been laid out yet
                if (llPoster.getWidth() == 0) {
                    // With no size yet, the poster is laid out at exactly screen width by screen
                    // height, so the bitmap is screen-sized, e.g. 1080x2340 on such a screen.
                    int w = ScreenUtils.getScreenWidth();
                    int h = ScreenUtils.getScreenHeight();
                    posterBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(posterBitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        llPoster.measure(
                                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                        llPoster.layout((int) llPoster.getX(), (int) llPoster.getY(),
                                (int) llPoster.getX() + w, (int) llPoster.getY() + h);
                    } else {
                        llPoster.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        llPoster.layout(0, 0, w, h);
                    }
                    llPoster.draw(c);
                } else {
                    // A poster that already has a size keeps it: the bitmap matches the current
                    // width and height, and on older platforms the view is measured unconstrained
                    // and laid out at its measured size.
                    posterBitmap = Bitmap.createBitmap(llPoster.getWidth(), llPoster.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(posterBitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        llPoster.measure(
                                View.MeasureSpec.makeMeasureSpec(llPoster.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(llPoster.getHeight(),
                                        View.MeasureSpec.EXACTLY));
                        llPoster.layout((int) llPoster.getX(), (int) llPoster.getY(),
                                (int) llPoster.getX() + llPoster.getMeasuredWidth(),
                                (int) llPoster.getY() + llPoster.getMeasuredHeight());
                    } else {
                        llPoster.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        llPoster.layout(0, 0, llPoster.getMeasuredWidth(), llPoster.getMeasuredHeight());
                    }
                    llPoster.draw(c);
                }
            }

            // shareType picks the target: 0 goes to shareToMoments, 1 to shareToWeixin, and any
            // other value sends nothing.
            if(0 == shareType){
                shareToMoments();
            }else if(1 == shareType){
                shareToWeixin();
            }
        }, 0);

    }


}
