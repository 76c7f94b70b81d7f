/*
 * Shows a paged, pull-to-refresh list of circle posts for one fixed topic, with a sticky header
 * that shows the date of the topmost post. initView shows the loading animation, wires the
 * RecyclerView and refresh layout, then calls loadCircles. loadCircles drives all paging through
 * the shared page counter, and filterCircleList turns each response into adapter items. EventBus
 * handlers patch follow states in the loaded items, jump to a given post, or scroll to the top and
 * refresh. A share dialog builds a ShareBean for WeChat moments or a friend, or copies the link.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.core.base.common.config.AppConfig;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.course.dialog.ShareDialog5;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.PageState;
import app.model.AuthorHolder;
import app.model.NoteToggle;
import app.model.FollowChangeEvent;
import app.core.shared.feature.share.CircleShareTarget;
import app.core.shared.feature.share.WeixinShareTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlashFragmentCircleV2 extends BaseFragment {



    /**
     * Container for the date header; hidden during pull-to-refresh and shown again once a
     * non-empty first page arrives.
     */
    @BindView(R.id.sticky_header)
    public RelativeLayout sticky_header;

    @BindView(R.id.header_textview)
    public TextView header_textview;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    /**
     * Built over circleList, so filterCircleList's rewrite of circleList on page 1 changes the
     * adapter's backing list.
     */
    public CircleRecommentAdapterNewV3 adapter;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty; // 空布局


    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;

    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    /**
     * Read from the fragment arguments and passed to the adapter as its tab type.
     */
    public String chainName;

    /**
     * Sent unchanged as topic_id on every list request.
     */
    public String topicId = "58";
    /**
     * Sent unchanged as sort_type on every list request.
     */
    public String sortType = "0";
    /**
     * 1-based page number for the next request; load-more adds one, and a failed later page takes
     * it back.
     */
    public int page = 1;
    /**
     * Id of the post to scroll to, set by onFlashLocateEvent and used once when the first
     * non-empty page arrives.
     */
    public String targetFlashIndex;

    /**
     * Every item shown from page 1 onward; later pages are appended by the adapter.
     */
    public List<CircleMultiBean> circleList = new ArrayList<>();
    /**
     * Items from the latest response only, cleared on each filterCircleList call.
     */
    public List<CircleMultiBean> filteredList = new ArrayList<>();

    /**
     * Filled by the share dialog before the image load starts, so the share targets built with
     * this fragment can use it.
     */
    public ShareBean shareBean = null; // 拿到接口的分享数据，用于点击微信、微信朋友圈的时候赋值给微信

    public int lastPosition;
    /**
     * While true, the touch listener consumes all touches on the list; set when a pull-to-refresh
     * starts and cleared when the request ends either way.
     */
    public boolean touchBlocked; //下拉刷新时拦截触摸
    /**
     * Running total of vertical scroll deltas since the listener was added.
     */
    public int scrollY; //记录滚动的距离
    /**
     * Guards the first-load jump so it runs once; scrollToCircle also sets it.
     */
    public boolean positionScrolled = false;


    //带参数的初始化
    public static FlashFragmentCircleV2 newInstance(String catid, String chainName) {
        // Both values go into the argument Bundle; initArguments reads back only chainName.
        FlashFragmentCircleV2 fragment = new FlashFragmentCircleV2();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catid);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        // Assumes the fragment was made with newInstance, since the Bundle is not null-checked.
        chainName = bundle.getString("chainName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flash_circle_v2;
    }

    @Override
    public void initView() {
        // 显示加载的动画
        showLoading();
        // 1. 初始化recyclerView
        setupRecyclerView();
        // 2. 初始化 refreshLayout
        setupRefreshLayout();
        // 3. 请求数据
        loadCircles();

        // Loads the bundled DIN Bold font so the header date uses it.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        header_textview.setTypeface(typeface);

    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    // 配置recyclerView
    private void setupRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CircleRecommentAdapterNewV3(circleList, this);
        adapter.setTabType(chainName);
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        setupScrollListeners();
    }

    //请求闪快数据
    private void loadCircles() {
        KLog.i("tag", "当前的page = " + page);

        // The paging and filter values are signed into one string by ApiClient.buildParams, which
        // is the only value the request takes.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("page", page + "");
        stringStringMap.put("sort_type", sortType);
        stringStringMap.put("topic_id", topicId);
        String sign = ApiClient.buildParams(stringStringMap);

        // Runs on the IO scheduler, delivers on the main thread, and is disposed with this
        // fragment's lifecycle.
        ApiClient.getService().getListByTopicId(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))
        ).subscribe(new ResponseSubscriber<ApiResponse<List<CircleBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CircleBean>> response) {

                // 1. 局部刷新结束 2. 主动下拉刷新结束
                if (smartRefreshLayout != null) {
                    touchBlocked = false;
                    // Ends the pull-to-refresh spinner for both a user pull and an autoRefresh.
                    smartRefreshLayout.finishRefresh();
                }


                // 消失 加载的动画
                hideLoading();

                KLog.i("tag", "哈哈哈哈");

                List<CircleBean> return_data = response.getReturn_data();

                // Page 1 replaces the list; any later page is appended or ends load-more.
                if (1 == page) {

                    //有数据
                    if (ObjectUtils.isNotEmpty(return_data)) {
                        //显示sticky_header
                        sticky_header.setVisibility(View.VISIBLE);

                        // created_at holds seconds, so it is multiplied by 1000 before formatting;
                        // this header uses the "MM月dd日" pattern, while the scroll listener writes
                        // "MM/dd".
                        String date = TimeUtils.millis2String(Long.parseLong(return_data.get(0).getCreated_at()) * 1000, "MM月dd日");
                        header_textview.setText(date);

                        filterCircleList(return_data);
                        // circleList was just rebuilt by filterCircleList, so the adapter gets the
                        // whole first page.
                        adapter.setNewData(circleList);

                        //首次初始化的时候，滚动到对应的位置
                        if (!positionScrolled) {

                            // If no locate event came yet, targetFlashIndex is null; no item id
                            // matches it, so the list lands at position 0.
                            scrollToCircle(targetFlashIndex);
                            positionScrolled = true;

                        }


                        //代表已经加载到底部
                        if (return_data.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                        mRecyclerView.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);

                    } else {
                        hideLoading();
                        KLog.d("tag","设置空布局");
                        ImageView imageView = ll_empty.findViewById(R.id.iv_empty);
                        imageView.setImageResource(R.mipmap.icon_empty_comment);
                        TextView textView = ll_empty.findViewById(R.id.tv_empty);
                        textView.setText("还没有圈子");
                        mRecyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages are filtered the same way, but only filteredList is appended,
                    // since circleList is rewritten only on page 1.
                    if (null != return_data && return_data.size() > 0) {
                        filterCircleList(return_data);
                        adapter.loadMoreComplete();
                        adapter.addData(filteredList);
                    } else {
                        // 推送请求到最后了，显示没有更多的数据了
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void showToast(String msg) {
                // 1. 局部刷新结束 2. 主动下拉刷新结束

                if (smartRefreshLayout != null) {
                    touchBlocked = false;
                    smartRefreshLayout.finishRefresh();
                }


                // 消失 加载的动画
                hideLoading();

                // Undoes the load-more increment so the next attempt asks for the same page; e.g.
                // a failed page 3 sets page back to 2.
                if (page > 1) {
                    page -= 1;
                    adapter.loadMoreFail();
                }

            }
        });
    }


    // 监听滚动事件
    @SuppressLint("CheckResult")
    private void setupScrollListeners() {
        // Adds each dy to scrollY, so the total goes up scrolling down and down scrolling up.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
            }
        });

        //自动加载更多
        adapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadCircles();
        }, mRecyclerView);


        // Returning true consumes the event, so the list cannot be scrolled or tapped while a
        // refresh is in flight.
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (touchBlocked) {
                return true;//拦截不执行滚动
            }
            return false;
        });

        ScrollDateListener scrollDateListener = new ScrollDateListener();
        mRecyclerView.addOnScrollListener(scrollDateListener);
    }


    // 配置 refreshLayout
    private void setupRefreshLayout() {
        XnClassicsHeader classicsHeader = new XnClassicsHeader(getContext());
        smartRefreshLayout.setRefreshHeader(classicsHeader);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableLoadMore(false);
        // A pull resets paging to page 1, empties circleList, blocks touches and hides the header
        // until the response arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //下拉的时候一定要禁止点击
            page = 1;
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
            circleList.clear();

            touchBlocked = true;
            if (null != sticky_header) {
                sticky_header.setVisibility(View.GONE);
            }

            loadCircles();
        });
    }


    /**
     * Turns raw posts into adapter items, dropping any post whose computed type is 100 and writing
     * the display flags onto each one kept.
     */
    private void filterCircleList(List<CircleBean> list) {
        filteredList.clear();  //进入每条数据的更新流程，先清空
        if (ObjectUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CircleBean circleBean = list.get(i);
                // The type is computed before the null check below, so getCircleType receives the
                // raw element as is.
                int circleType = AppUtils.getCircleType(circleBean);

                if (null != circleBean && !TextUtils.isEmpty(circleBean.getBlog())) {
                    AppUtils.processBlog(circleBean);
                }
                // Only these five types get prepareTransfer; e.g. type 22 is prepared, type 55 is
                // kept without it.
                if (44 == circleType || 11 == circleType || 33 == circleType || 22 == circleType || 66 == circleType) {
                    AppUtils.prepareTransfer(circleBean);
                }
                if (100 != circleType) {
                    // The computed type is stored on the bean, and each kept post shows its time
                    // and its topic text.
                    circleBean.setCircleType(circleType);

                    circleBean.setNoShowTopicText(false);
                    circleBean.setShowTopFlashTime(true);

                    CircleMultiBean circleMultiBean = new CircleMultiBean();
                    circleMultiBean.setType(CircleRecommentAdapterNewV3.ITEM_CIRCLE);

                    circleMultiBean.setCircleBean(circleBean);
                    filteredList.add(circleMultiBean);
                }

            }

            // Only the first page rebuilds circleList; later pages leave it to the adapter's
            // addData.
            if (this.page == 1) {
                circleList.clear();
                circleList.addAll(filteredList);
            }
        }

    }


    //定位到对应的flash,参数为快讯的id
    public void scrollToCircle(String circleId) {
        if (null == adapter || null == mRecyclerView) {
            return;
        }
        KLog.d("tag", "数据的长度是 " + adapter.getData().size());

        // With no data yet, nothing scrolls and positionScrolled stays unchanged.
        if (!adapter.getData().isEmpty()) {

            int targetPosition = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getCircleBean() != null) {
                    if (adapter.getData().get(i).getCircleBean().getId().equals(circleId)) {
                        targetPosition = i;
                        break;
                    }
                }
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

            // Set before scrolling, so the first-load jump in loadCircles is skipped after any
            // explicit locate.
            positionScrolled = true;
            // Position 0 has no previous item, so it always scrolls with a zero offset.
            if (targetPosition != 0) {
                CircleBean currentCircleBean = adapter.getData().get(targetPosition).getCircleBean();
                CircleBean previousCircleBean = adapter.getData().get(targetPosition - 1).getCircleBean();
                KLog.i("tag", "te11 " + previousCircleBean);


                // Both dates use "MM/dd", so posts from the same day compare equal.
                String currentDate = TimeUtils.millis2String(Long.parseLong(currentCircleBean.getCreated_at()) * 1000, "MM/dd");
                String previousDate = TimeUtils.millis2String(Long.parseLong(previousCircleBean.getCreated_at()) * 1000, "MM/dd");

                // If either date string is empty, no scroll is made at all.
                if (!TextUtils.isEmpty(currentDate) && !TextUtils.isEmpty(previousDate)) {
                    if (currentDate.equals(previousDate)) {
                        //如果上一条也是同一天则有顶部占位时间
                        linearLayoutManager.scrollToPositionWithOffset(targetPosition, SizeUtils.dp2px(40.5f));
                    } else {
                        //如果上一条跟当前条目的时间不一致，则没有占位时间
                        linearLayoutManager.scrollToPositionWithOffset(targetPosition, SizeUtils.dp2px(0f));
                    }
                }
            } else {
                linearLayoutManager.scrollToPositionWithOffset(targetPosition, SizeUtils.dp2px(0f));
            }

        }
    }


    /**
     * Called when an activity started with request code 100 returns; the "message" extra holds the
     * id passed to followUser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        String needRefreshId = "";
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            needRefreshId = data.getExtras().getString("message");//得到新Activity 关闭后返回的数据
            KLog.d("tqg", "接收到的文字是 " + needRefreshId);
        }
        // Runs even without a result, in which case followUser receives an empty string.
        if (null != adapter) {
            //更新对应的关注状态
            adapter.followUser(needRefreshId);
        }

    }

    /**
     * Sets is_follow_user to the event code on every circle item whose uid equals the event
     * message, then redraws the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(FollowChangeEvent followChangeEvent) {

        KLog.d("tag", "从话题圈子列表中进去，然后点击关注/取关，更新用户状态 " + followChangeEvent.getCode());
        for (CircleMultiBean circleMultiBean : adapter.getData()) {
            if (circleMultiBean.getItemType() == CircleRecommentAdapterNewV3.ITEM_CIRCLE) {
                CircleBean circleBean = circleMultiBean.getCircleBean();
                KLog.d("tag", "每个话题圈子数据的用户id" + circleBean.getUid());
                if (followChangeEvent.getMessage().equals(circleBean.getUid())) {
                    circleBean.setIs_follow_user(followChangeEvent.getCode());
                }
            }
        }

        //跟新完成列表数据之后再更新
        KLog.d("tag", "更新全部");
        adapter.notifyDataSetChanged();
    }


    //接收关注事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowTopicEvent(NoteToggle noteToggle) {

        KLog.d("tag", "从圈子列表中进去，然后点击关注/取关，更新状态 " + noteToggle.isEnabled());
        KLog.d("tag", "点击圈子数据的话题 " + noteToggle.getNote());


        for (CircleMultiBean circleMultiBean : adapter.getData()) {
            if (circleMultiBean.getItemType() == CircleRecommentAdapterNewV3.ITEM_CIRCLE) {
                CircleBean circleBean = circleMultiBean.getCircleBean();
                KLog.d("tag", "每个圈子数据的话题 " + circleBean.getTopic_info().getId());
                if (noteToggle.getNote().equals(circleBean.getTopic_info().getId())) {
                    circleBean.setIs_follow_topic(noteToggle.isEnabled());
                }
            }
        }

        //跟新完成列表数据之后再更新
        KLog.d("tag", "更新全部");
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the author value as the target post id so a later first page can use it, and tries to
     * scroll to it now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashLocateEvent(AuthorHolder authorHolder) {

        String id = authorHolder.getAuthor();
        targetFlashIndex = id;
        KLog.i("tag", "定位到具体flash 的位置 ,快讯索引是 " + id);
        scrollToCircle(id);

    }


    /**
     * Reacts only when the event's page is 2: jumps to the top, and refreshes too if the event
     * reports the page as loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTopEvent(PageState pageState) {

        if (null != mRecyclerView && 2 == pageState.getPage()) {
            KLog.i("tag", "我是快讯，我要会顶部");
            mRecyclerView.scrollToPosition(0);

            if (pageState.isLoaded()) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    // 滚动时把顶部日期更新为当前条目的日期
    public class ScrollDateListener extends RecyclerView.OnScrollListener {

        public ScrollDateListener() {

        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx,
                               int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (null != adapter && !adapter.getData().isEmpty()) {

                    // Takes the item at the first visible index; setText runs only when the date
                    // string differs, so scrolling within one day leaves the text unchanged.
                    CircleMultiBean circleMultiBean = adapter.getData().get(firstPosition);
                    if (null != circleMultiBean) {

                        if (null != circleMultiBean.getCircleBean()) {

                            CircleBean circleBean = circleMultiBean.getCircleBean();
                            String date = TimeUtils.millis2String(Long.parseLong(circleBean.getCreated_at()) * 1000, "MM/dd");
                            if (!header_textview.getText().toString().equals(date)) {
                                header_textview.setText(date);
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Guarded on the animation view so it is safe to call after the views are unbound.
     */
    public void hideLoading() {
        if (null != lottieAnimationView) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Loops the bundled loading.json, which takes its images from the images asset folder, until
     * hideLoading cancels it.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }


    /**
     * Position 0 shares to WeChat moments, 1 to a WeChat friend, 2 copies the title and link on
     * two lines.
     */
    private void showShareDialog(TopicBean topicBean){
        ShareDialog5 shareDialog5 = new ShareDialog5(mContext).builder();
        shareDialog5.setTitle("分享话题");
        shareDialog5.initLayout();
        shareDialog5.initItems();
        shareDialog5.setCancelable(true);
        shareDialog5.setOnDialogItemClickListener(position -> {

            switch (position) {
                case 0:
                    //朋友圈
                    AppConfig.isSharing = true;
                    shareBean = new ShareBean();
                    shareBean.setShareType("circle_link");
                    shareBean.setLink(topicBean.getShare_url());
                    shareBean.setTitle(topicBean.getMoments_share_title());
                    shareBean.setImg(topicBean.getShare_icon());

                    //获取图片资源
                    com.bumptech.glide.Glide.with(mContext)
                            .load(topicBean.getShare_icon())
                            .into(new CircleShareTarget(this));

                    break;
                case 1:
                    //朋友！！
                    AppConfig.isSharing = true;
                    KLog.i("tag", "微信 朋友 分享 今日事");
                    shareBean = new ShareBean();
                    shareBean.setShareType("weixin_link");
                    shareBean.setLink(topicBean.getShare_url());
                    shareBean.setTitle(topicBean.getShare_title());
                    shareBean.setContent(topicBean.getShare_content());
                    shareBean.setImg(topicBean.getShare_icon());

                    com.bumptech.glide.Glide.with(mContext)
                            .load(topicBean.getShare_icon())
                            .into(new WeixinShareTarget(this));

                    break;
                case 2:
                    if (null != topicBean) {
                        KLog.d("tag", "复制链接");
                        AppUtils.copyText(topicBean.getTitle() + "\n" + topicBean.getShare_url());
                    }
                    break;
            }

        });
        shareDialog5.show();
    }



}
