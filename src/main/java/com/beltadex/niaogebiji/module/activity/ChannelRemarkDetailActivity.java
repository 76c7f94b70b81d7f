/*
 * Shows one channel review in full: its author, star rating, images, review state and like count,
 * the channel it belongs to, and the list of replies under it. A bottom sheet pages through the
 * replies to one of those replies. initData reads the ids from the launching intent, starts
 * loadCommentDetail and builds the adapters. The response fills commentBean, channelInfo and the
 * first page of replies, and may open the sheet at once for a target id. Likes, replies, reports,
 * follows and deletes each go through ApiClient on the io scheduler with results handled on the
 * main thread. Shared fields such as page, secondPage, currentCommentId, replyingToSecond, draft
 * and anonymousFlag carry state between the dialogs, the requests and their callbacks.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.ChannelSecondAdapter;
import com.beltadex.niaogebiji.module.adapter.CirclePicAdapter;
import com.beltadex.niaogebiji.module.adapter.DianPingDetailFirstCommentAdapter;
import com.beltadex.niaogebiji.module.bean.ChannelDetailBean;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.beltadex.niaogebiji.module.bean.DianPingDetailAllBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.widget.StarBar;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.core.base.common.config.AppConfig;
import app.course.dialog.ConfirmDialog2;
import app.course.dialog.ReplyDialog;
import app.course.dialog.ShareCircleDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.client.core.module.activity.MomentsShareTarget;
import app.core.shared.feature.share.WeixinShareTarget;
import app.shared.core.module.event.CommentListResetEvent;
import app.shared.core.module.event.CommentTypeChangedEvent;
import app.model.FollowChangeEvent;
import app.model.RankedEntry;
import app.shared.core.module.event.SecondCommentEmptyEvent;
import app.core.base.view.widget.IconSpan;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.utils.LinkSpan;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.font.core.FontUtils;

/**
 * 频道>评论详情页面
 */
public class ChannelRemarkDetailActivity extends BaseActivity {

    @BindView(R.id.more_comment_recycler)
    public RecyclerView blogCommentsRecyclerView;//底部点评 列表
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.first_comment_num)
    public TextView first_comment_num;//底部多少条评论数

    @BindView(R.id.img_1)
    public ImageView image1;//频道logo
    @BindView(R.id.tv_title1)
    public TextView tvTitle1;//频道title
    @BindView(R.id.tv_point)
    public TextView tvPoint;//频道点评分
    @BindView(R.id.tv_point_count)
    public TextView tvPointCount;//频道多少条点评


    @BindView(R.id.icon_channel_jingxuan)
    public ImageView icon_channel_jingxuan;//精选图标

    @BindView(R.id.one_pic)
    public ImageView one_pic;


    @BindView(R.id.part_yc_one_pic)
    public RelativeLayout part_yc_one_pic;
    @BindView(R.id.part_yc_pic)
    public LinearLayout part_yc_pic;
    @BindView(R.id.pic_recyler)
    public RecyclerView pic_recyler;
    /**
     * Created in initCommentList and attached to blogCommentsRecyclerView; the field only keeps a
     * reference to that manager.
     */
    public LinearLayoutManager linearLayoutManager;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;//点赞动画
    @BindView(R.id.zan_num)
    public TextView zan_num;//点赞数
    @BindView(R.id.comment)
    public TextView comment;//评论数
    @BindView(R.id.circle_priase)
    public LinearLayout circle_priase; //点赞
    @BindView(R.id.image_circle_priase)
    public ImageView image_circle_priase;
    @BindView(R.id.circle_comment)
    public LinearLayout circle_comment;//评论
    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout tagFlowLayout;

    @BindView(R.id.checking)
    public TextView circleChecking;//审核中
    @BindView(R.id.head_icon)
    public ImageView head_icon;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.iv_right_1)
    public ImageView iv_right_1;
    @BindView(R.id.ll_badge)
    public LinearLayout ll_badge;
    @BindView(R.id.ll_have_first_comment)
    public LinearLayout ll_have_first_comment;
    @BindView(R.id.partbottom)
    public LinearLayout partbottom;
    @BindView(R.id.sender_name)
    public TextView sender_name;
    @BindView(R.id.sender_tag)
    public TextView sender_tag;
    @BindView(R.id.shenheing)
    public RelativeLayout shenheing;
    @BindView(R.id.shenheing_text)
    public TextView shenheing_text;
    @BindView(R.id.txt_reason)
    public TextView txt_reason;
    @BindView(R.id.update_time_1)
    public TextView update_time_1;
    @BindView(R.id.user_head_icon)
    public ImageView user_head_icon;
    @BindView(R.id.who_talk)
    public TextView who_talk;

    public ChannelSecondAdapter secondAdapter; //二级列表 评论列表界面
    public DianPingDetailFirstCommentAdapter firstCommentAdapter; //主评论列表界面
    public BottomSheetDialog secondDialog;//底部二级回复弹窗
    public BottomSheetBehavior bottomSheetBehavior;//底部二级回复弹窗行为
    public ShareBean shareBean = null;//分享的对象


    //二级页面相关属性
    public LinearLayout secondEmptyLayout;
    public RelativeLayout totalkLayout;//底部评论动态
    public ImageView secondHeadIcon;//二级页面 头像
    public ImageView myHeadIcon;//我的头像
    public ImageView secondCloseButton; //二级页面关闭按钮
    public TextView secondNicknameText;//二级页面昵称
    public TextView hintText;//圈子详情页面 底部回复
    public RecyclerView secondRecycler;//二级页面列表
    public TextView secondCheckingText;//二级页面 审核中
    public TextView secondCommentText;//二级页面 评论内容
    public TextView secondTimeText;//二级页面 评论时间
    public LinearLayout lastReplyLayout;//二级页面 最后回复
    public ImageView keyIcon;//二级页面 关键字图标
    public TextView secondLikeNum;
    public LottieAnimationView secondLottieView;//二级赞动画View
    public LinearLayout commentPraiseLayout;//二级页面 点赞
    public TextView secondCommentNum;//二级评论数索引
    /**
     * Page number for the reply sheet, starting at 1. The load-more listener raises it, a failed
     * load lowers it again, and opening the sheet or posting a second-level reply resets it to 1.
     */
    public int secondPage = 1;
    @BindView(R.id.content)
    public TextView content;//内容
    /**
     * Set to true just before a second-level reply dialog opens. sendComment reads it on success
     * to decide whether to reload the sheet or the whole page, then clears it.
     */
    public boolean replyingToSecond;//是否回复的二级

    public String anonymousFlag;//匿名标志 0：不匿名，1：匿名
    /**
     * Reused by both setReplySpan overloads; each call empties it with setLength(0) before
     * building "回复 name:text".
     */
    public StringBuilder textBuilder = new StringBuilder();//回复评论的姓名+内容
    public SpannableString spannableText;//可点击文字
    public String draft = "";//用户的草稿信息
    public String replyText, commentType = "1";//回复内容，方式
    /**
     * Starts at -1 but initData always overwrites it with the intent's "clickPostion" int.
     * Bundle.getInt gives 0 when that key is absent, so it stays -1 only when the caller passes
     * -1.
     */
    public int clickPosition = -1;//列表的点击位置

    //数据相关属性
    public List<DainPingBean> commentList = new ArrayList<>();
    /**
     * Page of the main reply list. updateFirstCommentList and cacheFirstPage treat 1 as a full
     * replace and any other value as an append.
     */
    public int page = 1;
    public CirclePicAdapter picAdapter;
    public List<String> picList = new ArrayList<>();
    /**
     * The comment_list from the last successful loadCommentDetail response. It is kept when a
     * response carries no data, so the list is rebuilt from the previous page.
     */
    public List<DainPingBean> serverCommentList;
    /**
     * The most recent loadSecondComments response. The "totalk" row in the sheet reads its
     * comment_info to know which comment a new reply targets.
     */
    public DianPingDetailAllBean detailBean;
    /**
     * The review shown at the top of the page, replaced by each successful loadCommentDetail. Most
     * click handlers and requests read it, so they need a completed first load.
     */
    public DainPingBean commentBean;
    /**
     * Holds only the page most recently received for the main list. Later pages reach the adapter
     * from here through addData.
     */
    public List<DainPingBean> tempCommentList = new ArrayList<>();
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.all_part_empty)
    public LinearLayout all_part_empty;//如果获取数据失败，显示的界面

    public ChannelDetailBean.ChannelInfo channelInfo;
    /**
     * Id sent to the detail request. It comes from "blog_id" or the "id" extra, and it is reloaded
     * after a successful top-level reply.
     */
    public String blogId;
    public List<DainPingBean> secondCommentList = new ArrayList<>();
    /**
     * Holds only the page of second-level replies most recently received; later pages are appended
     * to the sheet adapter from here.
     */
    public List<DainPingBean> tempSecondList = new ArrayList<>();
    public String currentCommentId; //当前查看的1级评论id
    public String pendingReplyText; //点击回复按钮后暂存的文本内容
    /**
     * Read once, after the first successful detail load. It is cleared there so that a
     * pull-to-refresh does not open the sheet again.
     */
    public boolean openSecondOnLoad; //是否在加载后立即展开二级评论
    public String targetCommentId; //需要展开二级评论的目标评论id
    /**
     * Only written by the item click listener; nothing else in the class reads it.
     */
    public int clickedPosition;

    /**
     * Sends commentBean's id with the current commentType to changeCommentType. Only on success
     * does it post CommentTypeChangedEvent on the default EventBus. commentBean must already be
     * loaded, since its getId() is called while the map is built.
     */
    private void notifyStatusChange() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", commentBean.getId());
        maps.put("type", commentType);
        String data = ApiClient.buildParams(maps);

        ApiClient.getService().changeCommentType(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        EventBus.getDefault().post(new CommentTypeChangedEvent());
                    }

                });
    }

    /**
     * The adapter is constructed over commentList itself, and updateFirstCommentList later passes
     * that same list to setNewData. The clickPosition read from the intent is handed to the
     * adapter before it is attached.
     */
    private void initCommentList() {
        linearLayoutManager = new LinearLayoutManager(this);
        blogCommentsRecyclerView.setLayoutManager(linearLayoutManager);
        firstCommentAdapter = new DianPingDetailFirstCommentAdapter(commentList);
        firstCommentAdapter.setPosition(clickPosition);
        // Once the adapter is set, change animations are switched off on the next line. A
        // notifyItemChanged from a like toggle then redraws the row in place instead of
        // cross-fading it.
        blogCommentsRecyclerView.setAdapter(firstCommentAdapter);
        ((SimpleItemAnimator) blogCommentsRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        blogCommentsRecyclerView.setNestedScrollingEnabled(true);
        blogCommentsRecyclerView.setHasFixedSize(true);
        // Listeners are attached last because they are registered on firstCommentAdapter, which
        // exists only from the lines above.
        setCommentListeners();
    }

    private void setCommentListeners() {
        // Child views of a row are told apart by id: "toFirstComment" opens a reply dialog for
        // that row, and "ll_has_second_comment" opens the sheet of replies under it.
        firstCommentAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.toFirstComment:
                    // Logged-out users are sent to login before the analytics event or the
                    // fast-click guard run, so neither is counted for them.
                    if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                        Navigator.toLogin(this);
                        return;
                    }
                    //点击1级评论 回复按钮
                    Analytics.onEvent("channel_commentdetail_replyreply_2_8_0");
                    if (AppUtils.isFastClick()) return;
                    // position indexes the adapter's current data, which after setNewData and
                    // addData is the list shown on screen.
                    DainPingBean clickedBean = (DainPingBean) firstCommentAdapter.getData().get(position);
                    showFirstReplyDialog(position, clickedBean);
                    break;
                case R.id.ll_has_second_comment:
                    if (AppUtils.isFastClick()) return;
                    DainPingBean bean = (DainPingBean) firstCommentAdapter.getData().get(position);
                    // currentCommentId is stored before the sheet opens because the load-more
                    // listener and the post-reply reload inside the sheet read this field, not the
                    // argument.
                    currentCommentId = bean.getId();
                    showSecondDialog(currentCommentId);
                    break;
            }
        });
        // Click item -> record clicked position
        firstCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(mContext);
                return;
            }
            if (AppUtils.isFastClick()) return;
            com.socks.library.KLog.i("tag", "点击1级圈子");
            // Only records the row; this value is separate from clickPosition, which comes from
            // the intent and drives the RankedEntry post in toggleMainLike.
            clickedPosition = position;
        });
    }

    private void initPicList()  {
        // Three columns with an 8dp gap, matching the cap of three thumbnails that
        // bindCommentDetail applies.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        pic_recyler.addItemDecoration(new SpaceItemDecoration2(SizeUtils.dp2px(8)));
        pic_recyler.setLayoutManager(gridLayoutManager);
        picAdapter = new CirclePicAdapter(picList);
        pic_recyler.setAdapter(picAdapter);
        pic_recyler.setNestedScrollingEnabled(true);
        pic_recyler.setHasFixedSize(true);

    }
    private void initRefresh() {
        XnClassicsHeader refreshHeader = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        // Only pull-to-refresh is offered on this layout; paging of the main list is driven
        // through the adapter's loadMoreEnd and loadMoreComplete.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The first load uses blogId from the intent, while a refresh reloads by commentBean's
            // own id. Before any detail has arrived the pull does nothing, and the header keeps
            // spinning until finishRefresh is called.
            if (ObjectUtils.isNotEmpty(commentBean)) {
                commentList.clear();
                page = 1;
                loadCommentDetail(commentBean.getId());
            }
        });
    }



    private void bindPraiseClick() {
        circle_priase.setOnClickListener(view -> {
            if (AppUtils.isFastClick()) return;
            boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
            if (isLogin) {
                //点击底部赞
                Analytics.onEvent("channel_commentdetail_commentlike_2_8_0");
                // The animation plays only when going from not-liked ("0") to liked, and it starts
                // before the request. The stored state and count change only in toggleMainLike's
                // success callback.
                if ("0".equals("" + commentBean.getIs_like())) {
                    //赞动画执行
                    AppUtils.playLikeAnimation(lottieAnimationView);
                }
                // Sends the like or unlike request; the visible number is refreshed from the
                // server-confirmed result, not here.
                toggleMainLike(commentBean);

            } else {
                Navigator.toLogin(mContext);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindCommentDetail() {
        // Called only after loadCommentDetail has checked that commentBean is non-empty; every
        // line below dereferences it.
        bindStarBar(commentBean);

        bindMoreIcon(commentBean);
        // A good_lev of exactly "2" shows the featured icon; any other value, including null,
        // hides it.
        if ("2".equals(commentBean.getGood_lev())) {
            //精选图标
            icon_channel_jingxuan.setVisibility(View.VISIBLE);
        } else {
            icon_channel_jingxuan.setVisibility(View.GONE);
        }
        // For example, com_num "12" gives "全部12条评论". An empty or null count leaves whatever text
        // the view already had.
        if (!TextUtils.isEmpty(commentBean.getCom_num())) {
            first_comment_num.setText("全部" + commentBean.getCom_num() + "条评论");
        }
        // is_like is parsed with Integer.parseInt, so it must be a numeric string for the bind to
        // complete.
        AppUtils.bindLikeAndComment(comment, zan_num, lottieAnimationView,
                commentBean.getLike_num() + "", Integer.parseInt(commentBean.getIs_like()), commentBean.getCom_num());

        // At most three thumbnails are shown while the adapter is told the full count. With 5
        // images, picList becomes a view of the first 3 and setImageCount gets 5. A tap opens the
        // preview over the full list at the tapped index, which for the first three thumbnails is
        // the same image.
        if (!commentBean.getImg_list().isEmpty()) {
            part_yc_pic.setVisibility(View.VISIBLE);
            picList = commentBean.getImg_list();
            if (picList != null && picList.size() > 3) {
                picList = picList.subList(0, 3);
            }
            picAdapter.setNewData(picList);
            picAdapter.setImageCount(commentBean.getImg_list().size());
            picAdapter.setOnItemClickListener((adapter, v, clickPostion) -> {
                if (AppUtils.isFastClick()) return;
                if (!commentBean.getImg_list().isEmpty()) {
                    Navigator.toImagePreview(mContext, (ArrayList<String>) commentBean.getImg_list(), clickPostion, true);
                }
            });
        }
        content.setText(commentBean.getContent());
        // Only status "2" shows the checking label; "1" and every other value hide it.
        if ("2".equals(commentBean.getStatus())) {
            circleChecking.setVisibility(View.VISIBLE);
        } else if ("1".equals(commentBean.getStatus())) {
            circleChecking.setVisibility(View.GONE);
        } else {
            circleChecking.setVisibility(View.GONE);
        }
        // Status "3" shows the failure panel with its red text, icon and the ban_memo reason; any
        // other status hides the panel.
        if ("3".equals(commentBean.getStatus())) {
            shenheing.setVisibility(View.VISIBLE);
            shenheing.setBackgroundResource(R.drawable.bg_corners_8_fff3f2);
            shenheing_text.setText("审核失败");
            shenheing_text.setTextColor(Color.parseColor("#FFFF5040"));
            Drawable draw = mContext.getResources().getDrawable(R.mipmap.icon_coo_shibai);
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to its size first or the icon would not be drawn at the right size.
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            shenheing_text.setCompoundDrawables(draw, null, null, null);
            txt_reason.setText(commentBean.getBan_memo());
        } else {
            shenheing.setVisibility(View.GONE);
        }
        // created_at holds seconds; multiplying by 1000 gives the milliseconds the date helper
        // takes. An empty value leaves the previous time text.
        if (!TextUtils.isEmpty(commentBean.getCreated_at())) {
            String timeDate = DateUtils2.formatRelativeTimeWithYesterday(Long.parseLong(commentBean.getCreated_at()) * 1000L);
            timeDate = timeDate + "";
            update_time_1.setText(timeDate);
        }
        // is_ano "1" shows the anonymous icon, name and reply prompt; "0" shows the real author.
        // Any other value leaves these views as they were.
        if ("1".equals(commentBean.getIs_ano())) {
            head_icon.setImageResource(R.mipmap.icon_niming);
            sender_tag.setVisibility(View.GONE);
            sender_name.setText("匿名用户");
            sender_name.setTypeface(FontUtils.getTitleTypeface(mContext));
            who_talk.setText("回复 匿名用户");
        } else if ("0".equals(commentBean.getIs_ano())) {
            who_talk.setText("回复 " + commentBean.getNickname());
            sender_name.setText(commentBean.getNickname());
            sender_name.setTypeface(null);
            ImageLoader.loadImage(mContext, commentBean.getAvatar(), head_icon);
            // The current user's avatar in the bottom reply bar is loaded only when user info
            // exists.
            if (AppUtils.getUserInfo() != null) {
                ImageLoader.loadImage(mContext, AppUtils.getUserInfo().getAvatar(), user_head_icon);
            }

            // Company and position are joined with no separator: company "C" and position "P" give
            // "CP". When both are empty the next check replaces the text with the no-certification
            // message.
            sender_tag.setText((TextUtils.isEmpty(commentBean.getCompany_name()) ? "" : commentBean.getCompany_name()) + (!TextUtils.isEmpty(commentBean.getPosition()) ? commentBean.getPosition() : ""));
            if ((TextUtils.isEmpty(commentBean.getCompany_name()) && TextUtils.isEmpty(commentBean.getPosition()))) {
                sender_tag.setText("TA还未职业认证");
            }
            // The certification badge appears when either the email or the card status is "1".
            // Otherwise the drawables are cleared, so a reused view does not keep an old badge.
            if (("1".equals(commentBean.getAuth_email_status()) || "1".equals(commentBean.getAuth_card_status()))) {
                Drawable authImg = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                authImg.setBounds(0, 0, authImg.getMinimumWidth(), authImg.getMinimumHeight());
                sender_tag.setCompoundDrawablePadding(SizeUtils.sp2px(4));
                sender_tag.setCompoundDrawables(null, null, authImg, null);
            } else {
                sender_tag.setCompoundDrawables(null, null, null, null);
            }

        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_remark_detail;
    }


    private void resetState()  {

    }

    /**
     * One handler for the header and bottom-bar views. Cases that need loaded data check
     * channelInfo or commentBean first, except iv_right_1, which passes commentBean straight to
     * the popup.
     */
    @OnClick({R.id.icon_more, R.id.iv_right_1, R.id.iv_back, R.id.circle_comment, R.id.channel_part, R.id.part1111, R.id.toBlogComment})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.channel_part:
                if (channelInfo != null) {
                    Navigator.toChannelDetail(this, channelInfo.getId());
                }
                break;
            case R.id.part1111:
                if (commentBean != null) {
                    Navigator.toUserInfo(this, commentBean.getUid());
                }
                break;
            case R.id.circle_comment:
                // The bottom comment button and the input bar both open the same top-level reply
                // dialog and differ only in the analytics event they record.
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    if (commentBean != null) {
                        Analytics.onEvent("channel_commentdetail_commentreply_2_8_0");
                        showReplyDialog(commentBean.getId());
                    }
                } else {
                    Navigator.toLogin(this);
                }
                break;
            case R.id.toBlogComment:
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    if (commentBean != null) {
                        Analytics.onEvent("channel_commentdetail_input_2_8_0");
                        showReplyDialog(commentBean.getId());
                    }
                } else {
                    Navigator.toLogin(this);
                }
                break;
            case R.id.iv_right_1:
                showReportPopup(commentBean, findViewById(R.id.iv_right_1));
                // The window is dimmed after the popup is shown; the popup's dismiss listener sets
                // the alpha back to 1.0.
                AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
                break;
            case R.id.iv_back:
                // When no activity sits below this one, Navigator.toMain is called with 0 before
                // finishing.
                if (!hasPreviousActivity()) {
                    Navigator.toMain(this, 0);
                }
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The message is taken only when requestCode is 100 and an Intent came back. Any other
        // result still reaches followAuthor, with an empty message.
        String tempText = "";
        if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            tempText = bundle.getString("message");
            com.socks.library.KLog.d("tqg", "接收到的文字是 " + tempText);
        }
        followAuthor(tempText);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.socks.library.KLog.i("tag", "code " + keyCode);
        // The hardware back key is routed through the same iv_back click, so both exits share one
        // path. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findViewById(R.id.iv_back).performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Follows the review's author with an empty message.
     */
    private void followAuthorDefault() {
        followAuthor("");
    }

    @Override
    public void initListener()  {
        // Only the like button is bound here; the other header clicks come from the @OnClick
        // handler and the list listeners from initCommentList.
        bindPraiseClick();
    }


    /**
     * Each call inflates a new sheet and reassigns all the second-level view fields and
     * secondAdapter. Later callbacks such as bindReplyHeader, loadSecondComments and
     * onSecondEmptyEvent therefore reach the sheet opened most recently.
     */
    private void showSecondDialog(String firstCommentId) {
        View root = View.inflate(this, R.layout.dialog_bottom_comment_channel, null);
        secondRecycler = (RecyclerView) root.findViewById(R.id.recycler);
        keyIcon = (ImageView) root.findViewById(R.id.guanjian);
        secondCheckingText = root.findViewById(R.id.checking);
        hintText = (TextView) root.findViewById(R.id.hint_text);
        secondLikeNum = (TextView) root.findViewById(R.id.zan_second_num_second);
        lastReplyLayout = (LinearLayout) root.findViewById(R.id.last_reply_ll);
        secondNicknameText = (TextView) root.findViewById(R.id.nickname_second);
        secondCommentText = (TextView) root.findViewById(R.id.comment_text_second);
        secondTimeText = (TextView) root.findViewById(R.id.time_publish_second);
        secondHeadIcon = (ImageView) root.findViewById(R.id.head_second_icon);
        secondLottieView = root.findViewById(R.id.lottieAnimationView);
        commentPraiseLayout = (LinearLayout) root.findViewById(R.id.comment_priase);
        secondCommentNum = (TextView) root.findViewById(R.id.comment_num_second);
        secondCloseButton = (ImageView) root.findViewById(R.id.second_close);
        // The close button only dismisses the dialog; the lists and page counters stay as they are
        // until the next open resets them.
        secondCloseButton.setOnClickListener(view -> {
            secondDialog.dismiss();
        });

        secondEmptyLayout = (LinearLayout) root.findViewById(R.id.ll_second_empty);
        myHeadIcon = (ImageView) root.findViewById(R.id.icon);
        totalkLayout = root.findViewById(R.id.totalk);
        // Tapping the bottom bar in the sheet replies to the first-level comment shown in the
        // sheet's header, with index -1. It does nothing until loadSecondComments has stored
        // detailBean.
        totalkLayout.setOnClickListener(view -> {
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(mContext);
                return;
            }
            //点击评论动态
            if (detailBean == null || detailBean.getComment_info() == null) {
                return;
            }
            replyingToSecond = true;
            showSecondReplyDialog(-1, firstCommentId, detailBean.getComment_info().getId(), detailBean.getComment_info().getNickname());

        });
        // The adapter wraps secondCommentList, which cacheSecondPage refills on the first page and
        // setNewData hands back to it.
        secondAdapter = new ChannelSecondAdapter(secondCommentList);
        secondRecycler.setHasFixedSize(true);
        ((SimpleItemAnimator) secondRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        secondRecycler.setLayoutManager(new LinearLayoutManager(this));
        secondRecycler.setAdapter(secondAdapter);
        secondRecycler.setNestedScrollingEnabled(true);
        secondRecycler.setHasFixedSize(true);
        secondDialog = new BottomSheetDialog(this, R.style.MyCommentDialog);
        secondDialog.setContentView(root);
        // The behavior belongs to the sheet container that BottomSheetDialog wraps around root.
        // Setting the peek height to the screen height makes the sheet open at full height.
        bottomSheetBehavior = BottomSheetBehavior.from((View) root.getParent());
        bottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet, or one settling with its top at 200 px or lower, dismisses the
                // dialog. For example, dragging the top down to 250 px and releasing gives 250 ≥
                // 200 and closes it. The state is then set back to collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    secondDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (newState == BottomSheetBehavior.STATE_SETTLING && bottomSheet.getTop() >= 200) {
                    secondDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // The dialog is shown before the first page is requested, so the sheet appears at once and
        // fills in when the response arrives.
        secondDialog.show();
        //加载更多
        secondAdapter.setOnLoadMoreListener(() -> {
            secondPage++;
            com.socks.library.KLog.i("tag", "加载更多");
            loadSecondComments(currentCommentId);
        }, secondRecycler);
        // When the first page does not fill the list, load-more is turned off so it cannot fire on
        // its own.
        secondAdapter.disableLoadMoreIfNotFullPage();//当列表铺不满时，自动关闭加载更多功能

        // A tap on a reply's child view answers that reply. The reply's id and nickname become the
        // target, and currentCommentId is the first-level comment it belongs to.
        secondAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(mContext);
                return;
            }
            replyingToSecond = true;
            DainPingBean childBean = (DainPingBean) secondAdapter.getData().get(position);
            com.socks.library.KLog.i("tag", "点击此评论的id 为  " + childBean.getId() + " 被回复的人事 " + childBean.getNickname());
            showSecondReplyDialog(position, currentCommentId, childBean.getId(), childBean.getNickname());
        });
        // The page is reset and the list cleared before the first request, because
        // loadSecondComments and cacheSecondPage both treat secondPage 1 as a full replace.
        secondPage = 1;
        secondCommentList.clear();
        loadSecondComments(firstCommentId);
    }




    /**
     * The target uid is commentBean's author, so a detail must have loaded. On success a toast
     * shows and FollowChangeEvent carries 1 and that uid to subscribers.
     */
    private void followAuthor(String tempText) {
        String uid = commentBean.getUid();
        com.socks.library.KLog.i("tag", "关注的用户id " + uid);
        Map<String, String> maps = new HashMap<>();
        maps.put("follow_uid", uid);
        maps.put("message", tempText + "");
        final String data = ApiClient.buildParams(maps);
        ApiClient.getService().followUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    @RequiresApi(api = 21)
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("关注成功");
                        EventBus.getDefault().post(new FollowChangeEvent(1, uid));
                    }
                });
    }


    /**
     * 绑定二级赞的信息
     *
     * @param bean
     */
    private void bindReplyHeader(DainPingBean bean) {
        // A null bean leaves the header untouched. Otherwise the praise listener captures this
        // bean, so each reload of the sheet replaces it with the fresh one.
        if (bean != null) {
            commentPraiseLayout.setOnClickListener(view -> {
                //二级评论 点赞
                boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
                if (isLogin) {
                    // The animation starts only when going from not-liked ("0") to liked; the
                    // count and state change in toggleSecondLike's callback.
                    if ("0".equals(bean.getIs_like() + "")) {
                        //赞动画执行
                        AppUtils.playLikeAnimation(secondLottieView);
                    }
                    toggleSecondLike(bean);

                } else {
                    Navigator.toLogin(this);
                }
            });
            // Anonymous replies hide the comment text view; setText further down still fills it,
            // but it stays hidden.
            if ("1".equals(bean.getIs_ano())) {
                secondHeadIcon.setImageResource(R.mipmap.icon_niming);
                secondNicknameText.setText("匿名用户");
                secondCommentText.setVisibility(View.GONE);
            } else if ("0".equals(bean.getIs_ano())) {
                secondCommentText.setVisibility(View.VISIBLE);
                secondHeadIcon.setOnClickListener(view -> {
                    //跳转用户个人主页
                    Navigator.toUserInfo(this, bean.getUid());
                });
                // Nickname "N" with company "C" and position "P" gives "N C P". Company only gives
                // "N C " with a trailing space, and with neither the no-certification text follows
                // the nickname.
                if (AppUtils.isNotEmpty(bean.getCompany_name()) || AppUtils.isNotEmpty(bean.getPosition())) {
                    secondNicknameText.setText(bean.getNickname() + " " + (AppUtils.isNotEmpty(bean.getCompany_name()) ? bean.getCompany_name() + " " : "")
                            + (!TextUtils.isEmpty(bean.getPosition()) ? bean.getPosition() : ""));
                } else {
                    secondNicknameText.setText(bean.getNickname() + " " + "TA 还未职业认证");
                }


                // The badge sits right of the nickname when the email or card status is "1";
                // otherwise the drawables are cleared.
                if (("1".equals(bean.getAuth_email_status()) || "1".equals(bean.getAuth_card_status()))) {
                    Drawable authImg = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                    authImg.setBounds(0, 0, authImg.getMinimumWidth(), authImg.getMinimumHeight());
                    secondNicknameText.setCompoundDrawablePadding(SizeUtils.sp2px(4));
                    secondNicknameText.setCompoundDrawables(null, null, authImg, null);
                } else {
                    secondNicknameText.setCompoundDrawables(null, null, null, null);
                }
                secondCommentText.setText(bean.getContent());
                //显示头像信息
                ImageLoader.loadImage(this, bean.getAvatar(), secondHeadIcon);
            }

            // Unlike the main header, the sheet shows its checking label for status "0" as well as
            // "2".
            if ("0".equals(bean.getStatus()) || "2".equals(bean.getStatus())) {
                secondCheckingText.setVisibility(View.VISIBLE);
            } else if ("1".equals(bean.getStatus())) {
                secondCheckingText.setVisibility(View.GONE);
            } else {
                secondCheckingText.setVisibility(View.GONE);
            }
            if ("0".equals(bean.getIs_ano())) {
                // The input hint names the author only for non-anonymous comments; otherwise it
                // keeps the hint set by the layout or an earlier bind.
                hintText.setHint("回复 " + bean.getNickname());
            }
            //绑定评论数
            secondCommentNum.setText(bean.getCom_num() + "条回复");
            //绑定时间
            if (AppUtils.isNotEmpty(bean.getCreated_at())) {
                // created_at is in seconds and converted to milliseconds before formatting.
                String timeDate = DateUtils2.formatRelativeTimeWithYesterday(Long.parseLong(bean.getCreated_at()) * 1000L);
                secondTimeText.setText(timeDate);
            }
            secondCommentText.setText(bean.getContent());//内容
            //绑定用户的头像
            if (AppUtils.getUserInfo() != null) {
                ImageLoader.loadHeadImage(this, AppUtils.getUserInfo().getAvatar(), myHeadIcon);
            }

            //绑定点赞信息
            bindLike(secondLikeNum, secondLottieView, bean.getLike_num(), Integer.parseInt(bean.getIs_like()));

        }
    }

    @BindView(R.id.starBar)
    public StarBar mStarBar;//评分星星

    @BindView(R.id.starBar_part)
    public RelativeLayout starBar_part;//评分星星布局

    @BindView(R.id.starBar_text)
    public TextView starBar_text;//评论分数

    /**
     * 绑定星星
     *
     * @param bean
     */
    private void bindStarBar(DainPingBean bean) {
        // com_point drives both the stars and the label: "4.5" gives a mark of 4.5 and the text
        // "4.5". An empty value hides the whole rating block.
        if (!TextUtils.isEmpty(bean.getCom_point())) {
            starBar_part.setVisibility(View.VISIBLE);
            mStarBar.setStarMark(Float.parseFloat(bean.getCom_point()));
            //展示评分文字
            starBar_text.setText(bean.getCom_point());
        } else {
            starBar_part.setVisibility(View.GONE);
        }

        // 设置触摸等级无效
        mStarBar.setOnTouchListener((v, event) -> true);
    }


    /**
     * 显示回复弹窗
     *
     * @param firstCommentId
     */
    private void showReplyDialog(final String firstCommentId) {
        // Top-level replies allow 500 characters, while the first- and second-level reply dialogs
        // allow 140. The shared draft is restored into the dialog.
        ReplyDialog dialog = new ReplyDialog(this);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.hideCheckBox();//先隐藏 selectbox
        dialog.setMaxLength(500);
        dialog.setDraft(draft);

        // The reply-to name is shown only when the review is not anonymous.
        if ("0".equals(commentBean.getIs_ano())) {
            dialog.setReplyTo(commentBean.getNickname());
        }
        dialog.setHint("我来说几句");
        dialog.showNimingCheckBox();
        // anonymousFlag changes only when this callback fires; sendComment sends whatever value is
        // current at that moment.
        dialog.setNimingCallback(nimingFlag -> {
            if (nimingFlag) {
                //选中了匿名
                anonymousFlag = 1 + "";
            } else {
                anonymousFlag = 0 + "";
            }

        });
        // draft is shared with showFirstReplyDialog, so text typed in one of these dialogs
        // reappears in the other until a send succeeds and clears it.
        dialog.setDraftCallback(draft -> {
            this.draft = draft;
        });
        dialog.setSendCallback((int dialogIndex, String text) -> {
            replyText = text;
            // A top-level reply sends the review's id with an empty second_comment_id.
            sendComment(firstCommentId, replyText, "");

        });
    }


    /**
     * 加载评论详情,（ 1级评论）
     *
     * @param commentId
     */
    private void loadCommentDetail(String commentId) {
        // The comment id goes into the request as a string; a null id becomes "null" through the
        // concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("comment_id", "" + commentId);
        com.socks.library.KLog.i("tag", map.toString());
        final String data = ApiClient.buildParams(map);
        ApiClient.getService().getZchnCommentDetail(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<DianPingDetailAllBean>>() {
                    @Override
                    public void showToast(String code) {
                        // On either failure path the refresh header is stopped and the full-page
                        // empty view is shown over the content.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        all_part_empty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(ApiResponse<DianPingDetailAllBean> returnBean) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        DianPingDetailAllBean ret = returnBean.getReturn_data();

                        // A response without data keeps the previous commentBean, channelInfo and
                        // serverCommentList, and the list below is rebuilt from those.
                        if (ret != null) {
                            commentBean = ret.getComment_info();
                            channelInfo = ret.getChannel_info();
                            serverCommentList = ret.getComment_list();
                        }
                        if (ObjectUtils.isNotEmpty(commentBean)) {
                            bindCommentDetail();
                        }

                        if (ObjectUtils.isNotEmpty(channelInfo)) {
                            bindChannelInfo(channelInfo);
                        }
                        //展示底部的评论列表
                        updateFirstCommentList(serverCommentList);
                        // The sheet opens automatically only once and only when the intent carried
                        // a target id. The flag is cleared first so later refreshes cannot open it
                        // again.
                        if (openSecondOnLoad && !TextUtils.isEmpty(targetCommentId)) {
                            openSecondOnLoad = false;
                            currentCommentId = targetCommentId;
                            showSecondDialog(targetCommentId);
                        }


                    }

                    @Override
                    public void showServerError(String code, String msg) {
                        super.showServerError(code, msg);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        all_part_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 加载二级回复的评论列表
     *
     * @param firstCommentId
     */
    private void loadSecondComments(String firstCommentId) {
        // The first-level comment id and secondPage are sent together, so callers set secondPage
        // before calling.
        Map<String, String> maps = new HashMap<>();
        maps.put("comment_id", firstCommentId + "");
        maps.put("page", secondPage + "");
        com.socks.library.KLog.i("tag", maps.toString());
        final String data = ApiClient.buildParams(maps);
        ApiClient.getService().getZchnSecondCommentDetail(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<DianPingDetailAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<DianPingDetailAllBean> returnBean) {
                        // detailBean is stored for the sheet's reply bar, and its comment_info
                        // refreshes the sheet header on every page.
                        detailBean = returnBean.getReturn_data();
                        List<DainPingBean> commentlist = detailBean.getComment_list(); //二级评论列表
                        DainPingBean firstCommentBean = detailBean.getComment_info(); //1级评论对象
                        bindReplyHeader(firstCommentBean);
                        // On page 1 a non-empty result replaces the list. Fewer than 10 items ends
                        // paging: 7 replies call loadMoreEnd, while 10 leave it open so the next
                        // scroll requests page 2. An empty result shows the empty layout instead.
                        if (1 == secondPage) {
                            if (!commentlist.isEmpty()) {
                                cacheSecondPage(commentlist);
                                secondAdapter.setNewData(secondCommentList);
                                if (commentlist.size() < 10) {
                                    secondAdapter.loadMoreEnd();
                                }
                                secondEmptyLayout.setVisibility(View.GONE);
                                lastReplyLayout.setVisibility(View.VISIBLE);
                                secondRecycler.setVisibility(View.VISIBLE);
                            } else {
                                secondRecycler.setVisibility(View.GONE);
                                lastReplyLayout.setVisibility(View.GONE);
                                secondEmptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages append only the new page, held in tempSecondList, and an
                            // empty page ends paging.
                            if (commentlist != null && commentlist.size() > 0) {
                                //当前有效数据，缓存该页数据
                                cacheSecondPage(commentlist);
                                secondAdapter.loadMoreComplete();
                                secondAdapter.addData(tempSecondList);
                            } else {
                                secondAdapter.loadMoreComplete();
                                secondAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page rolls the counter back so the retry asks for the
                        // same page. If page 3 fails, secondPage returns to 2 and the next
                        // load-more asks for 3 again.
                        if (secondPage > 1) {
                            secondPage--;
                            secondAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Builds "回复 name:text" and turns the name into a blue, clickable link to that user. Nothing
     * is set on the TextView when the nickname is empty.
     */
    private void setReplySpan(TextView blog, CircleBean.P_blog blogDetail) {
        textBuilder.setLength(0);
        final String nickname = blogDetail.getComment_nickname();
        com.socks.library.KLog.d("tag", "名字是 " + nickname);
        textBuilder.append("回复 ").append(nickname).append(":").append(blogDetail.getBlog().trim());
        if (!TextUtils.isEmpty(nickname)) {
            int nameLength = nickname.length();
            spannableText = new SpannableString(textBuilder.toString().trim());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
            // "回复 " is three characters, so the name starts at index 3. For the nickname "Tom" the
            // span covers indices 3 to 6.
            spannableText.setSpan(colorSpan, 3, 3 + nameLength, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

            LinkSpan authorSpan = new LinkSpan() {

                @Override
                public void onClick(View widget) {
                    com.socks.library.KLog.d("tag", "点击的是 " + nickname);
                    Navigator.toUserInfo(mContext, blogDetail.getComment_uid());

                }
            };
            // The click span covers the same range as the colour, and LinkMovementMethod is needed
            // for the TextView to deliver taps to it.
            spannableText.setSpan(authorSpan, 3, 3 + nameLength, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            blog.setText(spannableText);
            blog.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }


    /**
     * 加载更多缓存当前页
     *
     * @param list
     */
    private void cacheFirstPage(List<DainPingBean> list) {
        // tempCommentList always holds just the latest page, and commentList is refilled from it
        // only when page is 1. Other pages reach the adapter through addData(tempCommentList) in
        // updateFirstCommentList.
        tempCommentList.clear();
        tempCommentList.addAll(list);
        if (page == 1) {
            commentList.clear();
            commentList.addAll(tempCommentList);
        }
    }

    /**
     * 加载更多缓存当前页
     *
     * @param list
     */
    private void cacheSecondPage(List<DainPingBean> list) {
        // Same scheme as cacheFirstPage, for the sheet: secondCommentList is replaced only on
        // secondPage 1.
        tempSecondList.clear();
        tempSecondList.addAll(list);
        if (secondPage == 1) {
            secondCommentList.clear();
            secondCommentList.addAll(tempSecondList);
        }
    }

    /**
     * is_like "0" sends type "1", "1" sends type "2", and any other value sends "0".
     */
    private void toggleSecondLike(DainPingBean item) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", item.getId());
        maps.put("type", "0".equals(item.getIs_like() + "") ? "1" : ("1".equals(item.getIs_like() + "") ? "2" : "0"));
        final String data = ApiClient.buildParams(maps);
        ApiClient.getService().likeComment(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // On success the state flips and the count moves by one: "0" with 5 likes
                        // becomes "1" with 6, and "1" with 6 becomes "0" with 5.
                        if ("0".equals(item.getIs_like())) {
                            item.setIs_like("1");
                            int likeCount = Integer.parseInt(item.getLike_num()) + 1;
                            item.setLike_num(likeCount + "");

                        } else {
                            item.setIs_like("0");
                            int likeCount = Integer.parseInt(item.getLike_num()) - 1;
                            item.setLike_num(likeCount + "");
                        }
                        AppUtils.showLikeState(secondLikeNum, secondLottieView, item.getLike_num(), Integer.parseInt(item.getIs_like()));
                        // If the same reply also appears in the main list, its copy gets the new
                        // state, and its row is redrawn at the index findCommentById recorded.
                        DainPingBean bean = findCommentById(item.getId());//从当前列表中找到这个评论
                        if (bean != null) {
                            bean.setLike_num(item.getLike_num());
                            bean.setIs_like(item.getIs_like());
                            firstCommentAdapter.notifyItemChanged(bean.getLocation_pos());
                        }
                    }
                });


    }


    /**
     * 投诉评论
     *
     * @param bean
     */
    private void reportComment(DainPingBean bean) {
        // Reports the review by id with type "3" and only shows a toast on success.
        Map<String, String> maps = new HashMap<>();
        maps.put("blog_id", bean.getId());
        maps.put("type", "3");
        final String data = ApiClient.buildParams(maps);
        ApiClient.getService().reportBlog(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("举报成功");
                    }
                });
    }

    /**
     * Same construction as the overload above for a CircleBean: the nickname starts at index 3 and
     * gets a blue colour and a profile link.
     */
    private void setReplySpan(TextView blog, CircleBean blogDetail) {
        textBuilder.setLength(0);
        final String nickname = blogDetail.getComment_nickname();
        textBuilder.append("回复 ").append(nickname).append(":").append(blogDetail.getBlog().trim());
        if (!TextUtils.isEmpty(nickname)) {
            int nameLength = nickname.length();
            spannableText = new SpannableString(textBuilder.toString().trim());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
            spannableText.setSpan(colorSpan, 3, 3 + nameLength, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

            LinkSpan authorSpan = new LinkSpan() {

                @Override
                public void onClick(View widget) {
                    com.socks.library.KLog.d("tag", "点击的是 " + nickname);
                    Navigator.toUserInfo(mContext, blogDetail.getComment_uid());

                }
            };
            spannableText.setSpan(authorSpan, 3, 3 + nameLength, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            blog.setText(spannableText);
            blog.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * 展示圈子的分享弹窗
     *
     * @param bean
     */
    private void showShareDialog(CircleBean bean) {
        // Items 0 and 1 share to the two chat targets, 4 forwards and 5 reports; other indexes do
        // nothing.
        ShareCircleDialog shareDialog = new ShareCircleDialog(mContext).build();
        shareDialog.setTitle("分享圈子");
        shareDialog.showShareDynamic();
        shareDialog.showSharePoster();
        shareDialog.setCancelable(true);

        shareDialog.setOnDialogItemClickListener(i -> {
            switch (i) {
                case 0: {
                    //微信 朋友圈
                    shareBean = new ShareBean();
                    // shareBean is filled before the image load starts, and Glide then delivers
                    // the loaded share icon to the target built with this activity.
                    shareBean.setShareType("circle_link");
                    shareBean.setLink(bean.getShare_url());
                    shareBean.setTitle(bean.getMoments_share_title());
                    shareBean.setImg(bean.getShare_icon());
                    Glide.with(mContext).load(bean.getShare_icon()).into(new MomentsShareTarget(ChannelRemarkDetailActivity.this));

                    break;
                }
                case 1: {
                    //微信 好友
                    com.socks.library.KLog.i("tag", "微信 朋友 分享");
                    shareBean = new ShareBean();
                    shareBean.setShareType("weixin_link");
                    shareBean.setLink(bean.getShare_url());
                    shareBean.setTitle(bean.getShare_title());
                    shareBean.setContent(bean.getShare_content());
                    shareBean.setImg(bean.getShare_icon());
                    //发送网页 类型 种子链接
                    Glide.with(mContext).load(bean.getShare_icon()).into(new WeixinShareTarget(this));
                    break;
                }
                case 4:
                    //转发
                    com.socks.library.KLog.d("tag", "转发到动态");
                    //点击转发
                    Navigator.toTransferCircle(mContext, bean);
                    ((Activity) (mContext)).overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);
                    break;
                case 5: {
                    if (bean != null) {
                        //举报
                        Navigator.toReport(mContext, bean);
                    }
                    break;
                }


            }

        });
        shareDialog.show();
    }

    /**
     * Same type mapping as toggleSecondLike ("0" sends "1", "1" sends "2", anything else "0"),
     * applied to the review in the header.
     */
    private void toggleMainLike(DainPingBean bean) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", bean.getId());
        maps.put("type", "0".equals(bean.getIs_like() + "") ? "1" : ("1".equals(bean.getIs_like() + "") ? "2" : "0"));
        final String data = ApiClient.buildParams(maps);
        ApiClient.getService().likeComment(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // The count is parsed from like_num and moved by one in the direction of
                        // the flip, then shown with the confirmed state.
                        if ("0".equals(bean.getIs_like())) {
                            bean.setIs_like("1");
                            int likeCount = Integer.parseInt(bean.getLike_num()) + 1;
                            bean.setLike_num(likeCount + "");

                        } else {
                            bean.setIs_like("0");
                            int likeCount = Integer.parseInt(bean.getLike_num()) - 1;
                            bean.setLike_num(likeCount + "");
                        }
                        AppUtils.showLikeState(zan_num, lottieAnimationView, bean.getLike_num(), Integer.parseInt(bean.getIs_like()));
                        // With a real position from the intent, a RankedEntry with that position,
                        // like state, like count and comment count is posted so a subscriber can
                        // update its row.
                        if (clickPosition != -1) {
                            //更新列表的点赞数
                            EventBus.getDefault().post(new RankedEntry(clickPosition, Integer.parseInt(bean.getIs_like()), bean.getLike_num(), bean.getCom_num()));
                        }
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so only the two buttons close it; the position is passed on
     * to deleteComment.
     */
    private void showDeleteDialog(DainPingBean item, int postion) {
        ConfirmDialog2 commonDialog = new ConfirmDialog2(mContext).create();
        commonDialog.setPositiveButton("删除", view -> {
                    //确认删除评论
                    deleteComment(item, postion);
                }
        ).setNegativeButton("取消", view -> {

        }).setMessage("确认删除这条点评？").setCancelable(false);
        commonDialog.show();

    }

    /**
     * 显示弹窗 ，含有举报与分享按钮 (1级评论弹窗)
     */
    private void showReportPopup(DainPingBean bean, View view) {
        // The popup is 80dp by 44dp and dropped 53dp to the left of the anchor and 8dp below it.
        // It is shown only on API 19 and above.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        PopupWindow popupWindow = new PopupWindow(contentView);
        TextView report = (TextView) contentView.findViewById(R.id.report);
        TextView share = (TextView) contentView.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80));
        popupWindow.setHeight(SizeUtils.dp2px(44));
        popupWindow.setFocusable(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(53), SizeUtils.dp2px(8));
        }
        popupWindow.update();
        // Callers dim the window to 0.6 before this popup shows, so the dismiss listener sets it
        // back to 1.0.
        popupWindow.setOnDismissListener(() -> {
            if (mContext != null)
                AppUtils.setBackgroundAlpha((Activity) mContext, 1.0f);
        });

        // Report closes the popup first and then either reports the comment or sends a logged-out
        // user to login.
        report.setOnClickListener(clicked -> {
            popupWindow.dismiss();
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                reportComment(bean);

            } else {
                Navigator.toLogin(mContext);
            }

        });

        share.setOnClickListener(clicked -> {
            popupWindow.dismiss();

        });

    }

    /**
     * Each link in the text is replaced by the 6-character marker "[icon]", which then gets an
     * icon span and a click span that opens the original link.
     */
    public void setContentWithLinks(CircleBean.P_blog blogDetail, Activity activity, TextView content) {
        List<Integer> postionList = new ArrayList<>();
        String nameStr = blogDetail.getComment_nickname();
        String oldStr = "回复 " + nameStr + ":" + blogDetail.getBlog();//将  网页网址  替换成固定字符长度的文字，保证长度始终为6
        if (blogDetail.getPcLinks().size() > 0) {
            for (int t = 0; t < blogDetail.getPcLinks().size(); t++) {
                // String.replace swaps every occurrence, so a link repeated in the text becomes
                // several markers in one pass.
                oldStr = oldStr.replace(blogDetail.getPcLinks().get(t), "[icon]");
            }
        }
        //找到指定的[icon]
        int index = 0;
        // Markers are found left to right, and index++ restarts the search one past the last
        // match. In "回复 A:x[icon]y[icon]" the positions are 6 and 13. The search stops early once
        // no more markers are found.
        for (int t = 0; t < blogDetail.getPcLinks().size(); t++) {
            index = oldStr.indexOf("[icon]", index);
            if (index == -1) {
                com.socks.library.KLog.d("tag", "没有");
                break;
            } else {
                postionList.add(index);
                index++;//当前位置向后移一位
            }
        }
        Drawable draw = activity.getResources().getDrawable(R.mipmap.icon_link_http);
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());

        SpannableString spanString = new SpannableString(oldStr);
        for (int k = 0; k < blogDetail.getPcLinks().size(); k++) {
            int finalK = k;
            ClickableSpan span1 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    String link = blogDetail.getPcLinks().get(finalK);
                    com.socks.library.KLog.d("tag", "点击了网页 " + link);
                    Navigator.toWebView(activity, link, "stringUtil");
                }

            };


            IconSpan span = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_link_http, 2);//替换掉 [icon]字符
            // Each marker position is read by list index. If fewer markers were found than links,
            // postionList.get throws and the catch leaves that link without spans.
            try {
                //执行图片替换
                spanString.setSpan(span, postionList.get(k), postionList.get(k) + 6, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                //文字 链接替换
                spanString.setSpan(span1, postionList.get(k), postionList.get(k) + 6, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (Exception e) {

            }


        }
        //之后再将作者名字替换成可点击的形式
        int nameLength = nameStr.length();
        // The nickname follows "回复 " at index 3, so it is coloured from 3 to 3 plus its length.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
        spanString.setSpan(colorSpan, 3, 3 + nameLength, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        LinkSpan authorSpan = new LinkSpan() {

            @Override
            public void onClick(View widget) {

                com.socks.library.KLog.d("tag", "点击的是 " + nameStr);
                Navigator.toUserInfo(mContext, blogDetail.getComment_uid());
            }
        };
        // Setting the name span is wrapped so that an out-of-range end does not stop the text from
        // being shown.
        try {
            spanString.setSpan(authorSpan, 3, 3 + nameLength, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {

        }


        content.setText(spanString);
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 寻找当前列表中是否已经存在该评论
     *
     * @param id
     * @return
     */
    private DainPingBean findCommentById(String id) {
        // Scans the main list for the first row with this id and writes its index into that row's
        // location_pos for a later notifyItemChanged. It returns null when no row matches.
        DainPingBean dpBean = null;
        for (int i = 0; i < firstCommentAdapter.getData().size(); i++) {

            if (id.equals(firstCommentAdapter.getData().get(i).getId())) {
                //找到了
                dpBean = firstCommentAdapter.getData().get(i);
                dpBean.setLocation_pos(i);
                break;
            }
        }
        return dpBean;
    }

    /**
     * 设置点评内容
     * @param blogDetail
     * @param activity
     * @param content
     */
    public void setContentWithLinks(CircleBean blogDetail, Activity activity, TextView content) {
        // Same marker scheme as the P_blog overload, but link taps go through Navigator.openLink.
        // This version has no try blocks around setSpan.
        List<Integer> postionList = new ArrayList<>();
        String nameStr = blogDetail.getComment_nickname();
        String oldStr = "回复 " + nameStr + ":" + blogDetail.getBlog();//将  网页网址  替换成固定字符长度的文字，保证长度始终为6
        if (blogDetail.getPcLinks().size() > 0) {
            for (int t = 0; t < blogDetail.getPcLinks().size(); t++) {
                oldStr = oldStr.replace(blogDetail.getPcLinks().get(t), "[icon]");
            }
        }
        //找到指定的[icon]
        int index = 0;
        for (int t = 0; t < blogDetail.getPcLinks().size(); t++) {
            index = oldStr.indexOf("[icon]", index);
            if (index == -1) {
                com.socks.library.KLog.d("tag", "没有");
                break;
            } else {
                postionList.add(index);
                index++;//当前位置向后移一位
            }
        }

        SpannableString spanString = new SpannableString(oldStr);
        for (int k = 0; k < blogDetail.getPcLinks().size(); k++) {
            int finalK = k;
            ClickableSpan span1 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    String link = blogDetail.getPcLinks().get(finalK);
                    Navigator.openLink(activity, link);
                }

            };


            IconSpan span = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_link_http, 2);//替换掉 [icon]字符
            //执行图片替换
            spanString.setSpan(span, postionList.get(k), postionList.get(k) + 6, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            //文字 链接替换
            spanString.setSpan(span1, postionList.get(k), postionList.get(k) + 6, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        //之后再将作者名字替换成可点击的形式
        int nameLength = nameStr.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
        spanString.setSpan(colorSpan, 3, 3 + nameLength, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        LinkSpan authorSpan = new LinkSpan() {

            @Override
            public void onClick(View widget) {

                com.socks.library.KLog.d("tag", "点击的是 " + nameStr);
                Navigator.toUserInfo(mContext, blogDetail.getComment_uid());
            }
        };

        spanString.setSpan(authorSpan, 3, 3 + nameLength, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spanString);
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Page 1 replaces the list and pages above it append. The caller decides which applies through
     * the page field.
     */
    private void updateFirstCommentList(List<DainPingBean> detailList) {

        if (1 == page) {
            if (ObjectUtils.isNotEmpty(detailList)) {
                cacheFirstPage(detailList);
                firstCommentAdapter.setNewData(commentList);
                // Fewer than 10 comments on the first page means there is nothing further to load.
                if (detailList.size() < 10) {
                    firstCommentAdapter.loadMoreEnd();
                }
                ll_empty.setVisibility(View.GONE);
                blogCommentsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // With no comments the list is hidden and the empty view gets its icon and
                // invitation text.
                blogCommentsRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                ImageView ivEmpty = ll_empty.findViewById(R.id.iv_empty);
                ivEmpty.setImageResource(R.mipmap.icon_empty_comment);
                TextView tvEmpty = ll_empty.findViewById(R.id.tv_empty);
                tvEmpty.setText("期待你的精彩评论，让更多人看到～");
            }
        } else {
            // An empty later page ends paging; a non-empty one is cached and appended.
            if (detailList != null && detailList.size() > 0) {
                //当前有效数据，缓存该页数据
                cacheFirstPage(detailList);
                firstCommentAdapter.loadMoreComplete();
                firstCommentAdapter.addData(tempCommentList);
            } else {
                firstCommentAdapter.loadMoreEnd();
            }

        }


    }

    /**
     * Only for logged-in users: shows AppConfig.unreadMessageCount in the badge. The margin
     * depends on whether the "99+" form is used.
     */
    private void showUnreadBadge(FrameLayout badgeLayout, TextView badgeText) {
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
        if (isLogin) {
            String badgeCount = AppConfig.unreadMessageCount;
            if (!TextUtils.isEmpty(badgeCount)) {
                try {
                    RelativeLayout.LayoutParams badgelayoutParams = (RelativeLayout.LayoutParams) badgeLayout.getLayoutParams();
                    badgeText.setVisibility(View.VISIBLE);
                    // Counts above 99 show "99+" with a 10dp left margin, for example 150. Up to
                    // 99 the number itself shows with 17dp. A non-numeric count throws in
                    // parseLong and is caught after the text view was made visible.
                    if (Long.parseLong(badgeCount) > 99L) {
                        badgeText.setText("99+");
                        badgelayoutParams.setMargins(SizeUtils.dp2px(10), 0, 0, 0);
                        badgeLayout.setLayoutParams(badgelayoutParams);
                    } else {
                        badgeText.setText(badgeCount);
                        badgelayoutParams.setMargins(SizeUtils.dp2px(17), 0, 0, 0);
                        badgeLayout.setLayoutParams(badgelayoutParams);
                    }

                } catch (Exception e) {

                }
            } else {
                // An empty count hides the badge; logged-out users leave it unchanged.
                badgeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示弹窗 ，含有举报与分享按钮 (1级圈子弹窗)
     *
     * @param bean
     * @param view
     */
    private void showCirclePopup(final CircleBean bean, View view) {
        // Same 80dp by 44dp popup as showReportPopup, but its report button calls reportCircle for
        // a CircleBean.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        PopupWindow popupWindow = new PopupWindow(contentView);
        TextView report = (TextView) contentView.findViewById(R.id.report);
        TextView share = (TextView) contentView.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80));
        popupWindow.setHeight(SizeUtils.dp2px(44));
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(53), SizeUtils.dp2px(8));
        }
        popupWindow.update();
        popupWindow.setOnDismissListener(() -> {
            if (mContext != null)
                AppUtils.setBackgroundAlpha((Activity) mContext, 1.0f);
        });
        report.setOnClickListener(clicked -> {
            popupWindow.dismiss();
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                reportCircle(bean);
            } else {
                Navigator.toLogin(mContext);
            }
        });
        share.setOnClickListener(clicked -> {
            //点击分享事件
            popupWindow.dismiss();
        });
    }

    /**
     * Unlike reportComment, this report sends only blog_id, with no type.
     */
    private void reportCircle(CircleBean bean) {
        Map<String, String> maps = new HashMap<>();
        maps.put("blog_id", bean.getId());
        final String data = ApiClient.buildParams(maps);
        ApiClient.getService().reportBlog(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("举报成功");
                    }
                });
    }

    /**
     * 绑定赞和评论数
     *
     * @param commentNum
     * @param zanImg
     * @param likeNum
     * @param is_like
     */
    private void bindLikeAndCount(TextView commentNum, final TextView zanImg, final LottieAnimationView lotView,
                                  String likeNum, int is_like, String comment_count) {
        // The DIN font is loaded from assets on each call and applied to both counters.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");
        zanImg.setTypeface(typeFace);//设置点赞字体样式
        commentNum.setTypeface(typeFace);//设置评论数字体样式

        //赞
        AppUtils.setCountText(100000, 10000, likeNum, zanImg, "");

        // The mode picks the animation file, and is_like sets its frame: 0 for not liked, 1.0 for
        // liked. Values other than 0 and 1 leave the view unchanged.
        if (AppUtils.isDarkMode()) {
            //黑天模式
            if ("0".equals("" + is_like)) {
                // A running animation is left alone, so rebinding right after a tap does not cut
                // the like animation short.
                if (lotView != null && !lotView.isAnimating()) {
                    lotView.setImageAssetsFolder("images");
                    lotView.setAnimation("images/zanlike.json");
                    lotView.setProgress(0);
                }
                zanImg.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));
            } else if ("1".equals("" + is_like)) {
                if (lotView != null && !lotView.isAnimating()) {
                    lotView.setImageAssetsFolder("images");
                    lotView.setAnimation("images/zanlike.json");
                    lotView.setProgress(1.0f);
                }
                zanImg.setTextColor(mContext.getResources().getColor(R.color.zan_select));
            }
        } else {
            //白天模式
            if ("0".equals("" + is_like)) {
                if (lotView != null && !lotView.isAnimating()) {
                    lotView.setImageAssetsFolder("images");
                    lotView.setAnimation("images/zanlike_1.json");
                    lotView.setProgress(0);
                }
                zanImg.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));
            } else if ("1".equals("" + is_like)) {
                if (lotView != null && !lotView.isAnimating()) {
                    lotView.setImageAssetsFolder("images");
                    lotView.setAnimation("images/zanlike_1.json");
                    lotView.setProgress(1.0f);
                }

                zanImg.setTextColor(mContext.getResources().getColor(R.color.zan_select));
            }
        }

        //评论数目
        if (AppUtils.isNotEmpty(comment_count)) {
            //评论数
            if ("0".equals(comment_count)) {
                // A count of "0" shows the word label instead of a number. Otherwise anything
                // above 99 is shown as "99", for example 150, and smaller counts as they are. An
                // empty count leaves the text unchanged.
                commentNum.setText("评论");
            } else {
                //大于99 显示99
                int commentCount = Integer.parseInt(comment_count);
                if (commentCount > 99) {
                    commentNum.setText("99");
                } else {
                    commentNum.setText(commentCount + "");
                }
            }
        }

    }

    /**
     * Same as bindLikeAndCount without the comment count, except that light mode uses a different
     * animation file.
     */
    private void bindLike(TextView zanImg, LottieAnimationView lotView, String likeNum, int is_like) {
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");
        zanImg.setTypeface(typeFace);//设置字体样式

        //赞
        AppUtils.setCountText(100000, 10000, likeNum, zanImg, "");

        if (AppUtils.isDarkMode()) {
            //黑天模式
            if ("0".equals("" + is_like)) {
                if (lotView != null && !lotView.isAnimating()) {
                    lotView.setImageAssetsFolder("images");
                    lotView.setAnimation("images/zanlike.json");
                    lotView.setProgress(0);
                }
                zanImg.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));
            } else if ("1".equals("" + is_like)) {
                if (lotView != null && !lotView.isAnimating()) {
                    lotView.setImageAssetsFolder("images");
                    lotView.setAnimation("images/zanlike.json");
                    lotView.setProgress(1.0f);
                }
                zanImg.setTextColor(mContext.getResources().getColor(R.color.zan_select));
            }
        } else {
            //白天模式
            if ("0".equals("" + is_like)) {
                if (lotView != null && !lotView.isAnimating()) {
                    lotView.setImageAssetsFolder("images");
                    lotView.setAnimation("images/new_like_28.json");
                    lotView.setProgress(0);
                }
                zanImg.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));
            } else if ("1".equals("" + is_like)) {
                if (lotView != null && !lotView.isAnimating()) {
                    lotView.setImageAssetsFolder("images");
                    lotView.setAnimation("images/new_like_28.json");
                    lotView.setProgress(1.0f);
                }

                zanImg.setTextColor(mContext.getResources().getColor(R.color.zan_select));
            }
        }
    }

    /**
     * 一级主评论 发起的回复 （回复主评论 弹窗）
     *
     * @param index
     * @param bean
     */
    private void showFirstReplyDialog(final int index, DainPingBean bean) {
        // Reply to a first-level comment in the main list, limited to 140 characters and sharing
        // the draft with the top-level dialog.
        ReplyDialog dialog = new ReplyDialog(this);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.hideCheckBox();//先隐藏 selectbox
        dialog.setIndex(index);
        dialog.setMaxLength(140);
        dialog.setDraft(draft);

        if ("0".equals(bean.getIs_ano())) {
            dialog.setReplyTo(bean.getNickname());
        }
        dialog.setHint("我来说几句");
        dialog.showNimingCheckBox();
        dialog.setNimingCallback(nimingFlag -> {
            if (nimingFlag) {
                anonymousFlag = 1 + "";
            } else {
                anonymousFlag = 0 + "";
            }

        });

        dialog.setDraftCallback(draft -> {
            this.draft = draft;
        });

        dialog.setSendCallback((int dialogIndex, String text) -> {
            pendingReplyText = text;
            // The first-level comment's id is sent both as comment_id and as second_comment_id.
            sendComment(bean.getId(), pendingReplyText, bean.getId());

        });

    }

    /**
     * 显示回复二级评论弹窗
     *
     * @param index
     */
    private void showSecondReplyDialog(final int index, String replyTo, String replyToId, String replyToName) {
        // No draft is restored or saved here. replyTo is the first-level comment id, while
        // replyToId and replyToName describe the comment being answered.
        ReplyDialog dialog = new ReplyDialog(this);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.hideCheckBox();//先隐藏 selectbox
        dialog.setIndex(index);
        dialog.setMaxLength(140);
        dialog.showNimingCheckBox();
        dialog.setNimingCallback(nimingFlag -> {
            if (nimingFlag) {
                //选中了匿名
                anonymousFlag = 1 + "";
            } else {
                anonymousFlag = 0 + "";
            }

        });

        // The named hint appears only when the first-level comment is in the main list and is not
        // anonymous.
        DainPingBean parentBean = findCommentById(replyTo);
        if (parentBean != null) {
            if ("0".equals(parentBean.getIs_ano()))
                dialog.setHint("回复 " + replyToName);
        }

        dialog.setSendCallback((int dialogIndex, String text) -> {
            pendingReplyText = text;
            // The answered comment's id is sent as comment_id, and the first-level id as
            // second_comment_id.
            sendComment(replyToId, pendingReplyText, replyTo);

        });

    }

    /**
     * 监听评论变化，重置列表数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentsChanged(CommentListResetEvent event) {
        // Only the paging state is reset; the next call to updateFirstCommentList then treats its
        // data as page 1.
        page = 1;
        commentList.clear();
    }


    /**
     * 是否展示更多按钮 有权限删除
     *
     * @param bean
     */
    private void bindMoreIcon(final DainPingBean bean) {
        // The author matches the current user only when the author id is non-empty and equal to
        // the logged-in uid. With both ids empty, the review counts as someone else's.
        boolean flag = false;

        String authorId = bean.getUid();
        String myid = "";
        if (AppUtils.getUserInfo() != null) {
            myid = AppUtils.getUserInfo().getUid();
        }
        //操作人是否是当前登录用户
        if (!TextUtils.isEmpty(authorId) && authorId.equals(myid)) {
            flag = true;
            icon_more.setImageResource(R.mipmap.icon_circle_remove);
            iv_right_1.setVisibility(View.GONE);
        } else {
            flag = false;
            icon_more.setImageResource(R.mipmap.icon_down11);
            icon_more.setVisibility(View.GONE);
        }
        final boolean finalFlag = flag;
        // The owner check is done once at bind time, and the result is captured so the click
        // chooses delete or report without reading the user again.
        icon_more.setOnClickListener(v -> {
            if (finalFlag) {
                showDeleteDialog(bean, -1);
            } else {
                showReportPopup(bean, icon_more);
                AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
            }
        });
    }

    /**
     * 删除评论
     *
     * @param item
     */
    private void deleteComment(final DainPingBean item, final int position) {
        // Deletes by id, and on success closes this page with finish().
        Map<String, String> maps = new HashMap<>();
        maps.put("id", item.getId());
        final String data = ApiClient.buildParams(maps);
        ApiClient.getService().deleteComment(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("删除成功");
                        //finish该页面
                        finish();
                    }
                });

    }

    /**
     * Uses the sheet views captured by the latest showSecondDialog call to switch to the empty
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondEmptyEvent(SecondCommentEmptyEvent event) {
        secondRecycler.setVisibility(View.GONE);
        lastReplyLayout.setVisibility(View.GONE);
        secondEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定频道信息
     *
     * @param channelInfo
     */
    private void bindChannelInfo(ChannelDetailBean.ChannelInfo channelInfo) {
        // The channel header shows the title, score, review count with the suffix "条CP点评", and the
        // logo.
        tvTitle1.setText(channelInfo.getTitle());
        tvPoint.setText(channelInfo.getCom_point());
        tvPointCount.setText(channelInfo.getCom_num() + "条CP点评");
        ImageLoader.loadImage(mContext, channelInfo.getLogo(), image1);

        // Old tag views are removed before the new adapter inflates one tag view per string in
        // tag_list.
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<String>(channelInfo.getTag_list()) {
            @Override
            public View getView(FlowLayout parent, int position, String tagBean) {
                LinearLayout tagRoot = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_company_good_layout, tagFlowLayout, false);
                TextView text = (TextView) tagRoot.findViewById(R.id.tag_name);
                text.setText(tagBean);
                return tagRoot;
            }
        });

    }

    /**
     * 发送评论
     *
     * @param commentId
     * @param content
     */
    private void sendComment(String commentId, String content, String second_comment_id) {
        //请求接口，发送评论信息
        Map<String, String> maps = new HashMap<>();
        // All values are sent as strings, and images and point are always empty. channel_id comes
        // from channelInfo, so a detail must have loaded first.
        maps.put("content", "" + content);
        maps.put("images", "");
        maps.put("channel_id", "" + channelInfo.getId());
        maps.put("comment_id", "" + commentId);
        maps.put("second_comment_id", "" + second_comment_id);
        maps.put("point", "");
        maps.put("is_ano", anonymousFlag);//是否匿名
        com.socks.library.KLog.i("tag", maps.toString());
        final String data = ApiClient.buildParams(maps);
        ApiClient.getService().zchnCreateComment(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void showToast(String code) {
                    }

                    @Override
                    public void onSuccess(ApiResponse returnBean) {

                        com.socks.library.KLog.i("tag", "请求成功,blogDetail刷新 ");
                        AppUtils.showToast("评论成功");//提示成功
                        //判断是否回复的二级评论
                        if (replyingToSecond) {
                            replyingToSecond = false;
                            secondPage = 1;
                            loadSecondComments(currentCommentId);
                        } else {
                            loadCommentDetail(blogId);
                        }

                        //清空当前的草稿
                        draft = "";
                        anonymousFlag = "0";
                    }
                });
    }


    @Override
    public void initData() {
        // The extras are read with getExtras() directly, so the intent must carry a bundle.
        clickPosition = getIntent().getExtras().getInt("clickPostion");
        blogId = getIntent().getExtras().getString("blog_id");
        openSecondOnLoad = getIntent().getExtras().getBoolean("isShowSecondDialog");
        // "blog_id" may carry two ids joined by "|": "123|456" gives blogId "123" and
        // targetCommentId "456". A value with three parts keeps the whole string as blogId.
        if (!TextUtils.isEmpty(blogId) && blogId.contains("|")) {
            String[] ids = blogId.split("\\|");
            if (ids.length == 2) {
                blogId = ids[0];
                targetCommentId = ids[1];
            }
        }
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.keySet().size() > 0) {
                // A non-empty "id" extra replaces blogId; a target id taken from the "|" form is
                // kept.
                String linkId = (String) bundle.getSerializable("id");
                if (!TextUtils.isEmpty(linkId)) {
                    blogId = linkId;
                    com.socks.library.KLog.i("tag", "魔链传递的id " + blogId);
                }
            }
        }

        // The request starts before the adapters are built. Its result is delivered through the
        // main-thread scheduler, so it cannot arrive before initData returns and the pic and
        // comment adapters exist.
        loadCommentDetail(blogId);
        initPicList();
        initRefresh();
        initCommentList();
    }

}
