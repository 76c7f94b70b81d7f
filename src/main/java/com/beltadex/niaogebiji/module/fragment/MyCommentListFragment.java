/*
 * Shows a user's comments as a paged list with pull-to-refresh and load-more, and opens a bottom
 * sheet that shows one comment's replies with separate paging, a like toggle and a reply dialog.
 * Data flows from the arguments into catId, then through requestComments and
 * filterAnonymousComments into the shared comments list that backs commentAdapter. Clicking a row
 * stores it in selectedComment and builds the sheet, whose views are bound only once
 * requestSecondComments returns. Replies go through showReplyDialog and submitReply, which use
 * detailBean, selectedComment, anonymousFlag and isSecondReply and then reload both lists.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.ChannelCommentItemAdapter;
import com.beltadex.niaogebiji.module.adapter.ChannelSecondAdapter;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.beltadex.niaogebiji.module.bean.DianPingAllBean;
import com.beltadex.niaogebiji.module.bean.DianPingDetailAllBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.course.dialog.ReplyDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.ui.common.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MyCommentListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public ChannelCommentItemAdapter commentAdapter;
    /**
     * Backing list handed to commentAdapter's constructor, so the adapter and this fragment share
     * it; it holds the first page after each page-1 response.
     */
    public List<DainPingBean> comments = new ArrayList<>();
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    /**
     * Read from the "chainId" argument. It is sent as "uid" in the list request and compared with
     * the logged-in uid to decide whether anonymous rows are hidden.
     */
    public String catId;
    /**
     * 1-based page number: reset to 1 on pull-to-refresh and incremented before each load-more
     * request; requestComments picks the replace or append path from it.
     */
    public int page = 1;
    public String pendingReplyId = "";
    /**
     * Result of the latest filter run; pages after the first are appended to the adapter from this
     * list.
     */
    public List<DainPingBean> filteredComments = new ArrayList<>();
    /**
     * True from the start of a pull-to-refresh until its response arrives; while true, the touch
     * listener swallows all touches on the list.
     */
    public boolean isRefreshing;
    public LinearLayoutManager layoutManager;
    public ChannelSecondAdapter secondAdapter;
    /**
     * Page number for the reply sheet, reset to 1 each time a sheet opens or a reply succeeds.
     */
    public int secondPage = 1;
    public List<DainPingBean> secondComments = new ArrayList<>();
    public BottomSheetBehavior bottomSheetBehavior;
    public BottomSheetDialog bottomSheetDialog;
    public ImageView iconImage;
    public ImageView secondCloseIcon;
    public TextView hintText;
    public RelativeLayout talkLayout;
    public String replyContent;
    public String secondCommentId;
    /**
     * Latest reply-detail response; the reply dialogs take their target comment from its
     * comment_info.
     */
    public DianPingDetailAllBean detailBean;
    public RecyclerView secondRecycler;
    /**
     * Row last clicked in the main list; it supplies the second_comment_id used for reloads and
     * the channel_id for replies, and like changes are copied onto it.
     */
    public DainPingBean selectedComment;
    public ImageView keyIcon;
    public TextView checkingText;
    public ImageView headIcon;
    public TextView nicknameSecond;
    public TextView commentTextSecond;
    public TextView timePublishSecond;
    public TextView zanSecondNum;
    public LottieAnimationView likeAnimation;
    public LinearLayout praiseLayout;
    public TextView commentNumSecond;
    /**
     * "1" or "0" from the reply dialog's anonymity checkbox, sent as is_ano and set back to "0"
     * after a successful reply.
     */
    public String anonymousFlag;
    public LinearLayout secondEmptyLayout;
    public List<DainPingBean> filteredSecondComments = new ArrayList<>();
    public LinearLayout lastReplyLayout;
    /**
     * Set when a reply dialog is opened; after a successful reply it triggers a reload of the
     * reply sheet and is then cleared.
     */
    public boolean isSecondReply;

    /**
     * Stores catid under "chainId" and name under "chainName"; initData reads only "chainId".
     */
    public static MyCommentListFragment newInstance(String catid, String name) {
        MyCommentListFragment fragment = new MyCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", catid);
        bundle.putString("chainName", name);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh;
    }

    @Override
    public void lazyLoad() {
        // The first fetch uses the current page, which is 1 unless load-more has already run.
        requestComments();
    }

    @Override
    public void initData() {
        // Order matters: catId must be set before any request, and setupRecyclerView must create
        // commentAdapter before a response callback uses it.
        catId = getArguments().getString("chainId");
        setupRecyclerView();
        setupRefresh();
    }

    /**
     * 获取我所有的点评
     */
    private void requestComments() {
        // Builds the page/uid parameters, fetches on the io scheduler, handles the result on the
        // main thread, and disposes with this fragment's lifecycle.
        Map<String, String> pMap = new HashMap<>();
        pMap.put("page", page + "");
        pMap.put("uid", catId);
        KLog.i("tag", pMap.toString());
        String json = ApiClient.buildParams(pMap);
        ApiClient.getService().getMyzchnCommentList(json).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<DianPingAllBean>>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onSuccess(ApiResponse<DianPingAllBean> response) {
                        // The refresh flag is cleared only when the refresh layout is still bound,
                        // which ends the touch block set in setupRefresh.
                        if (smartRefreshLayout != null) {
                            isRefreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        DianPingAllBean return_data = response.getReturn_data();
                        // Page 1 replaces the list contents; any later page appends to it.
                        if (1 == page) {
                            // A null body or an empty com_list on page 1 switches to the empty
                            // view and hides the list.
                            if (return_data == null || return_data.getCom_list().isEmpty()) {
                                KLog.d("tag", new Object[]{"设置空布局"});
                                showEmptyView();
                            } else {
                                filterAnonymousComments(return_data.getCom_list());
                                commentAdapter.setNewData(comments);
                                // The check counts the raw server list, not the filtered one: for
                                // example, 7 rows with 3 anonymous ones removed still ends loading
                                // because 7 < 10.
                                if (return_data.getCom_list().size() < 10) {
                                    //单页数据不满十条，直接显示加载全部
                                    commentAdapter.loadMoreEnd();
                                }
                                ll_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On later pages, rows are filtered and appended; a null or empty
                            // result closes the footer and marks that everything has loaded.
                            if (return_data != null && return_data.getCom_list().size() > 0) {
                                filterAnonymousComments(return_data.getCom_list());
                                commentAdapter.loadMoreComplete();
                                commentAdapter.addData(filteredComments);
                            } else {
                                //设置加载更多完成，隐藏加载更多布局
                                commentAdapter.loadMoreComplete();
                                //提示所有数据已经加载完成
                                commentAdapter.loadMoreEnd();
                            }
                        }

                    }
                });
    }

    /**
     * 设置点击加载更多监听
     */
    private void bindListeners() {
//加载更多
        commentAdapter.setOnLoadMoreListener(() -> {
            // Advances the page before the request, so after page 1 is shown, reaching the end
            // asks for page 2.
            page++;
            requestComments();
        }, mRecyclerView);
        // Opening the sheet depends on selectedComment being set first, because replies and like
        // syncing read it later.
        commentAdapter.setOnCommentClickListener(comment -> {
            selectedComment = comment;
            showSecondCommentDialog(selectedComment.getSecond_comment_id());
        });
        // Only child clicks on circle_comment in rows whose com_lev is "3" open a reply; the
        // target comes from detailBean, which a reply sheet load fills in.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.circle_comment) {
                if ("3".equals(commentAdapter.getData().get(position).getCom_lev())) {
                    isSecondReply = true;
                    showReplyDialog(-1, detailBean.getComment_info(), detailBean.getComment_info().getId());
                }
            }
        });
    }

    /**
     * 初始化主recyclerview
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        commentAdapter = new ChannelCommentItemAdapter(comments);
        mRecyclerView.setAdapter(commentAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Listeners are attached only after the adapter exists, since each one is registered on
        // commentAdapter.
        bindListeners();

    }

    /**
     * 设置上拉下拉刷新
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupRefresh() {
        XnClassicsHeader head = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(head);
        // Load-more from the refresh layout is turned off because the adapter's own load-more
        // listener handles paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh empties the shared list and returns to page 1 before requesting, so the
            // response takes the replace path.
            comments.clear();
            page = 1;
            isRefreshing = true;
            // Notifying after the clear keeps the adapter from drawing rows that are no longer in
            // its list.
            commentAdapter.notifyDataSetChanged();
            requestComments();
        });
        // Returning true consumes every touch while isRefreshing is set, so the cleared list
        // cannot be scrolled or tapped until page 1 arrives.
        mRecyclerView.setOnTouchListener((v, event) -> isRefreshing ? true : false);
    }

    /**
     * 空布局展示
     */
    private void showEmptyView() {
        // Hides the list and fills the shared empty layout with this screen's text and image.
        ll_empty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        TextView tv = (TextView) ll_empty.findViewById(R.id.tv_empty);
        tv.setText("没有相关的点评～");

        ImageView iv = (ImageView) ll_empty.findViewById(R.id.iv_empty);
        iv.setImageResource(R.mipmap.icon_empty_article);

    }

    /**
     * 设置根据是否匿名过滤
     */
    @RequiresApi(api = 24)
    private void filterAnonymousComments(List<DainPingBean> dianPingBeans) {

        // With no logged-in user, uid is empty, so any non-empty catId counts as someone else's
        // list.
        String uid = AppUtils.getUserInfo() == null ? "" : AppUtils.getUserInfo().getUid();
        //非空，不是自己，不是匿名

        List<DainPingBean> collect = dianPingBeans;
        // Anonymous rows are dropped only when viewing another user's list: catId "42" with
        // logged-in uid "7" removes rows whose is_ano is "1", while catId equal to uid keeps them
        // all. The "" + concatenation compares by string whatever type getIs_ano returns.
        if (!TextUtils.isEmpty(catId) && !catId.equals(uid) && !dianPingBeans.isEmpty()) {
            collect = dianPingBeans.stream().filter(t -> !("1".equals("" + t.getIs_ano())))
                    .collect(Collectors.toList());
        }
        // filteredComments is refilled on every call; on page 1 comments is replaced too, and on
        // later pages the caller appends filteredComments.
        filteredComments.clear();
        filteredComments.addAll(collect);

        if (page == 1) {
            comments.clear();
            comments.addAll(filteredComments);
        }
    }

    /**
     * 评论详情里的二级评论
     */
    private void requestSecondComments(String commentId) {
        // Fetches one page of replies for commentId; the response fills the sheet views that
        // showSecondCommentDialog bound.
        Map<String, String> pMap = new HashMap<>();
        pMap.put("comment_id", "" + commentId);
        pMap.put("page", "" + secondPage);
        KLog.i("tag", pMap.toString());
        String json = ApiClient.buildParams(pMap);
        ApiClient.getService().getZchnSecondCommentDetail(json).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<DianPingDetailAllBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<DianPingDetailAllBean> response) {
                        // Stored before branching so the reply dialogs can use comment_info even
                        // when there are no replies.
                        detailBean = response.getReturn_data();
                        List<DainPingBean> comment_list = detailBean.getComment_list();
                        DainPingBean comment_info = detailBean.getComment_info();

                        // On page 1 the header comment is always bound; an empty reply list hides
                        // the list and the last-reply row and shows the sheet's empty layout.
                        if (1 == secondPage) {
                            if (comment_list.isEmpty()) {
                                //二级评论没有数据
                                bindCommentView(comment_info);
                                secondRecycler.setVisibility(View.GONE);
                                lastReplyLayout.setVisibility(View.GONE);
                                secondEmptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                bindCommentView(comment_info);
                                updateSecondComments(comment_list);
                                secondAdapter.setNewData(secondComments);
                                // Fewer than 10 replies on the first page means there is no next
                                // page, so the footer shows the end state at once.
                                if (comment_list.size() < 10) {
                                    secondAdapter.loadMoreEnd();
                                }
                                secondEmptyLayout.setVisibility(View.GONE);
                                lastReplyLayout.setVisibility(View.VISIBLE);
                                secondRecycler.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages append the new replies, or finish loading when the list
                            // is null or empty.
                            if (comment_list != null && comment_list.size() > 0) {
                                updateSecondComments(comment_list);
                                secondAdapter.loadMoreComplete();
                                secondAdapter.addData(filteredSecondComments);
                            } else {
                                secondAdapter.loadMoreComplete();
                                //提示所有数据已经加载完成
                                secondAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    /**
     * Replies are copied without filtering; only page 1 also replaces secondComments, which is the
     * list that backs secondAdapter.
     */
    private void updateSecondComments(List<DainPingBean> list) {
        filteredSecondComments.clear();
        filteredSecondComments.addAll(list);

        if (secondPage == 1) {
            secondComments.clear();
            secondComments.addAll(filteredSecondComments);
        }
    }

    /**
     * Each call inflates a new sheet and reassigns the view fields and secondAdapter, so later
     * callbacks always update the newest sheet.
     */
    private void showSecondCommentDialog(String secondCommentId) {
        View view = View.inflate(getActivity(), R.layout.dialog_bottom_comment_channel, null);
        secondRecycler = (RecyclerView) view.findViewById(R.id.recycler);
        keyIcon = (ImageView) view.findViewById(R.id.guanjian);
        checkingText = (TextView) view.findViewById(R.id.checking);
        hintText = (TextView) view.findViewById(R.id.hint_text);
        zanSecondNum = (TextView) view.findViewById(R.id.zan_second_num_second);
        lastReplyLayout = (LinearLayout) view.findViewById(R.id.last_reply_ll);
        nicknameSecond = (TextView) view.findViewById(R.id.nickname_second);
        commentTextSecond = (TextView) view.findViewById(R.id.comment_text_second);
        timePublishSecond = (TextView) view.findViewById(R.id.time_publish_second);
        headIcon = (ImageView) view.findViewById(R.id.head_second_icon);
        likeAnimation = (LottieAnimationView) view.findViewById(R.id.lottieAnimationView);
        praiseLayout = (LinearLayout) view.findViewById(R.id.comment_priase);
        commentNumSecond = (TextView) view.findViewById(R.id.comment_num_second);
        secondCloseIcon = (ImageView) view.findViewById(R.id.second_close);
        secondCloseIcon.setOnClickListener(v -> bottomSheetDialog.dismiss());
        secondEmptyLayout = (LinearLayout) view.findViewById(R.id.ll_second_empty);

        iconImage = (ImageView) view.findViewById(R.id.icon);
        talkLayout = (RelativeLayout) view.findViewById(R.id.totalk);
        // Tapping the input area sends a logged-out user to login; otherwise it opens a reply to
        // the header comment with index -1.
        talkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(getActivity());
                } else {
                    isSecondReply = true;
                    showReplyDialog(-1, detailBean.getComment_info(), detailBean.getComment_info().getId());
                }
            }
        });

        secondAdapter = new ChannelSecondAdapter(secondComments);
        secondRecycler.setHasFixedSize(true);
        ((SimpleItemAnimator) secondRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        secondRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        secondRecycler.setAdapter(secondAdapter);
        secondRecycler.setNestedScrollingEnabled(true);
        secondRecycler.setHasFixedSize(true);

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.MyCommentDialog);
        bottomSheetDialog.setContentView(view);
        // The content view's parent is the sheet container that BottomSheetBehavior controls; a
        // peek height equal to the screen height opens the sheet at full height.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet by dragging dismisses the dialog and puts the behavior back
                // into the collapsed state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // A sheet that settles with its top 200 px or more below the window top is
                // dismissed: for example, dragging it down to a top of 250 and letting go closes
                // it.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    int top = bottomSheet.getTop();
                    if (top >= 200) {
                        bottomSheetDialog.dismiss();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetDialog.show();
        // Load-more advances secondPage and fetches the same comment's next page of replies.
        secondAdapter.setOnLoadMoreListener(() -> {
            secondPage++;
            KLog.i("tag", "加载更多");
            requestSecondComments(secondCommentId);
        }, secondRecycler);
        secondAdapter.disableLoadMoreIfNotFullPage();

        // Replying to a specific reply passes its adapter position as the index and its id as the
        // target, while comment_info stays the header comment.
        secondAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(mContext);
                return;
            }
            isSecondReply = true;
            DainPingBean bean = secondAdapter.getData().get(position);
            KLog.i("tag", "点击此评论的id 为  " + bean.getId() + " 被回复的人事 " + bean.getNickname());
            showReplyDialog(position, detailBean.getComment_info(), bean.getId());
        });
        // The page and backing list are reset before the first request, so the new adapter starts
        // empty and the response takes the page-1 path.
        secondPage = 1;
        secondComments.clear();
        requestSecondComments(secondCommentId);
    }

    /**
     * Sends type 1 when is_like is "0", 2 when it is "1", and 0 for any other value.
     */
    private void toggleLike(DainPingBean bean) {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("id", bean.getId());
        pMap.put("type", "" + (("0".equals(bean.getIs_like() + "")) ? 1 : ("1".equals(bean.getIs_like() + "")) ? 2 : 0));
        String json = ApiClient.buildParams(pMap);
        ApiClient.getService().likeComment(json).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // On success the local state flips and the count moves by one: is_like "0"
                        // with like_num "12" becomes "1" and "13"; like_num must be numeric or
                        // parseInt throws.
                        if ("0".equals(bean.getIs_like())) {
                            bean.setIs_like("1");
                            bean.setLike_num((Integer.parseInt(bean.getLike_num()) + 1) + "");
                        } else {
                            bean.setIs_like("0");
                            bean.setLike_num((Integer.parseInt(bean.getLike_num()) - 1) + "");
                        }
                        // Redraws the sheet's like view, then copies the new values onto
                        // selectedComment so the main-list row object holds the same state.
                        AppUtils.showLikeState(zanSecondNum, likeAnimation, bean.getLike_num(), Integer.parseInt(bean.getIs_like()));
                        selectedComment.setLike_num(bean.getLike_num());
                        selectedComment.setIs_like(bean.getIs_like());
                    }
                });
    }

    /**
     * 绑定数据
     */
    private void bindCommentView(DainPingBean bean) {
        // Fills the sheet header from bean; a null bean leaves every view as it is.
        if (bean != null) {
            praiseLayout.setOnClickListener(v -> {
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    //进入登录页面
                    Navigator.toLogin(getActivity());
                    return;
                }

                // The animation plays only when going from not liked to liked; the request runs in
                // both directions.
                if (("0".equals(bean.getIs_like() + ""))) {
                    AppUtils.playLikeAnimation(likeAnimation);
                }
                toggleLike(bean);
            });
            //点开头像，进入个人主页  1表示匿名
            if ("1".equals(bean.getIs_ano())) {
                headIcon.setImageResource(R.mipmap.icon_niming);
                nicknameSecond.setText("匿名用户");
                commentTextSecond.setVisibility(View.GONE);
            } else if ("0".equals(bean.getIs_ano())) {
                commentTextSecond.setVisibility(View.VISIBLE);

                headIcon.setOnClickListener(v -> {
                    Navigator.toUserInfo(getActivity(), bean.getUid());
                });

                // The name line joins nickname, company and position: nickname N, company C and
                // position P give "N C P"; with neither company nor position it appends the
                // not-verified text.
                if (AppUtils.isNotEmpty(bean.getCompany_name()) || AppUtils.isNotEmpty(bean.getPosition())) {
                    nicknameSecond.setText(bean.getNickname() + " " + ((AppUtils.isNotEmpty(bean.getCompany_name())) ? (bean.getCompany_name() + " ") : "")
                            + ((!TextUtils.isEmpty(bean.getPosition())) ? bean.getPosition() : ""));
                } else {
                    nicknameSecond.setText(bean.getNickname() + " TA 还未职业认证");

                }
                // Either verification status "1" adds the badge; setBounds is required because
                // setCompoundDrawables draws using the drawable's own bounds.
                if ("1".equals(bean.getAuth_email_status()) ||
                        "1".equals(bean.getAuth_card_status())) {
                    Drawable end = mContext.getResources()
                            .getDrawable(R.mipmap.icon_authen_company);
                    end.setBounds(0, 0, end.getMinimumWidth(), end.getMinimumHeight());
                    nicknameSecond.setCompoundDrawables(null, null, end, null);
                } else {
                    nicknameSecond.setCompoundDrawables(null, null, null, null);

                }
                commentTextSecond.setText(bean.getContent());
                //绑定用户头像
                ImageLoader.loadImage(getActivity(), bean.getAvatar(), headIcon);
            }
            //判断评论状态，显示评论审核状态
            if ("0".equals(bean.getStatus()) || "2".equals(bean.getStatus())) {
                checkingText.setVisibility(View.VISIBLE);
            } else if ("1".equals(bean.getStatus())) {
                checkingText.setVisibility(View.GONE);
            } else {
                checkingText.setVisibility(View.GONE);
            }
            // The input hint names the author only for non-anonymous comments.
            if ("0".equals(bean.getIs_ano())) {
                hintText.setHint("回复 " + bean.getNickname());
            }
            commentNumSecond.setText(bean.getCom_num() + "条回复");
            if (AppUtils.isNotEmpty(bean.getCreated_at())) {
                // created_at is in seconds and is multiplied by 1000 to get the milliseconds the
                // date formatter takes.
                String time = DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(bean.getCreated_at()) * 1000);
                timePublishSecond.setText(time);
            }
            commentTextSecond.setText(bean.getContent());
            //绑定用户头像
            if (AppUtils.getUserInfo() != null) {
                ImageLoader.loadHeadImage(getActivity(), AppUtils.getUserInfo().getAvatar(), iconImage);
            }
            // is_like must be a numeric string here, since Integer.parseInt throws on anything
            // else.
            updateLikeView(zanSecondNum, likeAnimation, bean.getLike_num(), Integer.parseInt(bean.getIs_like()));

        }
    }

    private void updateLikeView(TextView tv, LottieAnimationView likeAnimation, String like_num, int isLike) {

        // The DIN font is loaded from assets each time this runs, then the count text is set with
        // AppUtils.setCountText using the thresholds 100000 and 10000.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");
        tv.setTypeface(typeface);
        //点赞数字
        AppUtils.setCountText(100000, 10000, like_num, tv, "");
        //点赞动画，isLike=0 或者 1
        if (AppUtils.isDarkMode()) {
            if ("0".equals(isLike + "")) {
                //未点赞
                if (likeAnimation != null && !likeAnimation.isAnimating()) {
                    likeAnimation.setImageAssetsFolder("images");
                    likeAnimation.setAnimation("images/zanlike.json");
                    likeAnimation.setProgress(0);
                }
                tv.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));

            } else if ("1".equals(isLike + "")) {
                //已点赞
                if (likeAnimation != null && !likeAnimation.isAnimating()) {
                    likeAnimation.setImageAssetsFolder("images");
                    likeAnimation.setAnimation("images/zanlike.json");
                    likeAnimation.setProgress(1);
                }
                tv.setTextColor(mContext.getResources().getColor(R.color.zan_select));
            }
        } else {
            if ("0".equals(isLike + "")) {
                //未点赞
                if (likeAnimation != null && !likeAnimation.isAnimating()) {
                    likeAnimation.setImageAssetsFolder("images");
                    likeAnimation.setAnimation("images/new_like_28.json");
                    likeAnimation.setProgress(0);
                }
                tv.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));

            } else if ("1".equals(isLike + "")) {
                //已点赞
                if (likeAnimation != null && !likeAnimation.isAnimating()) {
                    likeAnimation.setImageAssetsFolder("images");
                    likeAnimation.setAnimation("images/new_like_28.json");
                    likeAnimation.setProgress(1);
                }
                tv.setTextColor(mContext.getResources().getColor(R.color.zan_select));
            }
        }
    }

    /**
     * Position -1 marks a reply to the header comment; otherwise it is the reply's adapter
     * position, passed to the dialog as its index.
     */
    private void showReplyDialog(int position, DainPingBean commentInfo, String second_id) {

        ReplyDialog replyDialog = new ReplyDialog(getActivity());
        replyDialog.show();
        replyDialog.setCanceledOnTouchOutside(true);
        replyDialog.hideCheckBox();
        replyDialog.setIndex(position);
        // Replies are capped at 140 characters, and the anonymity checkbox is shown so its
        // callback can set anonymousFlag.
        replyDialog.setMaxLength(140);
        replyDialog.showNimingCheckBox();
        replyDialog.setNimingCallback(isNiming -> {
            if (isNiming) {
                anonymousFlag = "1";
            } else {
                anonymousFlag = "0";
            }
        });
        if ("0".equals(commentInfo.getIs_ano())) {
            replyDialog.setHint(commentInfo.getNickname());
        }

        // On send, second_id goes out as comment_id and the header comment's id as
        // second_comment_id.
        replyDialog.setSendCallback((index, content) -> {
            replyContent = content;
            submitReply(second_id, replyContent, commentInfo.getId());
        });
    }


    /**
     * 提交评论
     */
    private void submitReply(final String second_id, String content, final String originCommentId) {
        // channel_id comes from selectedComment, so a main-list row must have been clicked before
        // any reply is sent; images and point are sent empty.
        Map<String, String> pMap = new HashMap<>();
        pMap.put("content", "" + content);
        pMap.put("images", "");
        pMap.put("channel_id", "" + selectedComment.getChannel_id());
        pMap.put("comment_id", "" + second_id);
        pMap.put("second_comment_id", "" + originCommentId);
        pMap.put("point", "");
        pMap.put("is_ano", anonymousFlag);

        KLog.i("tag", pMap.toString());
        String json = ApiClient.buildParams(pMap);
        ApiClient.getService().zchnCreateComment(json).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void showToast(String s) {

                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        KLog.i("tag", "请求成功,blogDetail刷新 ");
                        AppUtils.showToast("评论成功");

                        // A reply sent from the sheet reloads its first page of replies, and the
                        // main list is then requested again with the current page value.
                        if (isSecondReply) {
                            isSecondReply = false;
                            secondPage = 1;
                            requestSecondComments(selectedComment.getSecond_comment_id());
                        }
                        requestComments();
                        pendingReplyId = "";

                        // Anonymity falls back to "0" so the next reply is not anonymous unless
                        // the checkbox is used again.
                        anonymousFlag = "0";
                    }
                });
    }

}
