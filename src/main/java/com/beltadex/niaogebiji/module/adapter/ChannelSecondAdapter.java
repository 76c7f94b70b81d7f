/*
 * Binds each reply in a second-level comment list to one row: the author's identity, a "回复 name:"
 * line with a coloured, clickable name, a relative time, the like state, and a remove or report
 * icon that depends on whether the logged-in user wrote the reply. Like, delete and report taps
 * call the API on an io thread, observe on the main thread, and are disposed with the lifecycle of
 * mContext, so mContext has to be an Activity that is also a LifecycleOwner. A successful like
 * changes the bean and refreshes one row. A successful delete removes the bean from mData,
 * refreshes the whole list and posts an event once the list is empty. replyBuilder and commentSpan
 * are shared by every bind, so binds have to run on one thread.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.DainPingBean;

import androidx.annotation.Nullable;

import androidx.lifecycle.LifecycleOwner;
import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import app.font.core.FontUtils;
import app.course.dialog.ConfirmDialog2;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.utils.LinkSpan;
import app.shared.core.module.event.SecondCommentEmptyEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级页面评论列表adapter
 */

public class ChannelSecondAdapter extends BaseQuickAdapter<DainPingBean, BaseViewHolder> {

    
    /**
     * The row layout is fixed here; data may be null.
     */
    public ChannelSecondAdapter(@Nullable List<DainPingBean> data) {
        super(R.layout.second_comment_item_channel, data);
    }


    /**
     * Overwritten on every bind, so it only ever holds the span of the most recently bound row.
     */
    public SpannableString commentSpan;
    /**
     * Reused for every row and cleared with setLength(0) before each build, so text from the
     * previous row does not leak into the next.
     */
    public StringBuilder replyBuilder = new StringBuilder();

    @Override
    public void convert(BaseViewHolder helper, final DainPingBean bean) {
        helper.addOnClickListener(R.id.toSecondComment);

        // Status "0" or "2" shows the checking marker; "1" and any other value hide it.
        if ("0".equals(bean.getStatus()) || "2".equals(bean.getStatus())) {
            helper.setVisible(R.id.checking, true);
        } else if ("1".equals(bean.getStatus())) {
            helper.setVisible(R.id.checking, false);
        } else {
            helper.setVisible(R.id.checking, false);
        }

        bindAuthorInfo(helper, bean);

        // Runs after bindAuthorInfo, so it replaces whatever bindAuthorInfo put into comment_text.
        bindReplyText(helper, bean);

        // created_at holds seconds and is scaled to milliseconds, e.g. "1700000000" becomes
        // 1700000000000L; a value that is not a number throws NumberFormatException.
        if (AppUtils.isNotEmpty(bean.getCreated_at())) {
            helper.setText(R.id.time, DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(bean.getCreated_at()) * 1000L));
        } else {
            helper.setText(R.id.time, "");
        }
        final TextView zanNum = helper.getView(R.id.zan_num);
        final LottieAnimationView lottieAnimationView = helper.getView(R.id.lottieAnimationView);
        // is_like is parsed as an int here, so it must be numeric or the bind throws.
        AppUtils.showLikeState(zanNum,lottieAnimationView,bean.getLike_num(), Integer.parseInt(bean.getIs_like()));
        //评论点赞
        helper.getView(R.id.circle_priase).setOnClickListener((v) -> {

            // A user who is not logged in is sent to login and no request is made.
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                //去登录
                Navigator.toLogin(mContext);
                return;
            }

            // The animation plays only on the way from not-liked to liked; appending "" turns a
            // null into "null" rather than throwing. The counter itself changes only after the
            // server succeeds in toggleLike.
            if ("0".equals(bean.getIs_like() + "")) {
                AppUtils.playLikeAnimation(lottieAnimationView);
            }

            // The position is read at tap time rather than bind time, so it reflects rows inserted
            // or removed since the bind.
            toggleLike(bean, helper.getAdapterPosition());
        });


        // Clicks on toSecondComment are passed to the adapter's child-click listener for the host
        // to handle.
        helper.setVisible(R.id.toSecondComment, true);
        helper.addOnClickListener(R.id.toSecondComment);

        //设置该评论归属用户可见更多操作按钮
        bindMoreIcon(helper, bean);

        helper.getView(R.id.head_icon).setOnClickListener(v -> {
            // Ignores repeated taps that arrive within AppUtils' fast-click window.
            if (AppUtils.isFastClick()) return;

            // Anonymous authors have no profile to open, so only "0" navigates.
            if ("0".equals(bean.getIs_ano())) { //非匿名用户才可点击
                Navigator.toUserInfo(mContext,bean.getUid());
            }

        });


    }

    /**
     * "1" shows a fixed avatar and label with the title typeface and no badge. "0" shows the
     * nickname with company and position. Any other value leaves the views as they were, so a
     * recycled row keeps its previous author.
     */
    private void bindAuthorInfo(BaseViewHolder helper, DainPingBean bean) {

        TextView name = helper.getView(R.id.nickname);
        ImageView headIcon = helper.getView(R.id.head_icon);

        // "1" 匿名
        if ("1".equals(bean.getIs_ano())) {
            headIcon.setImageResource(R.mipmap.icon_niming);
            name.setTypeface(FontUtils.getTitleTypeface(mContext));
            name.setText("匿名用户");
            name.setCompoundDrawables(null, null, null, null);
        }
        // 非匿名
        else if ("0".equals(bean.getIs_ano())) {
            // These texts are replaced right after by name.setText and later by bindReplyText.
            helper.setText(R.id.comment_text, bean.getContent());
            helper.setText(R.id.nickname, bean.getNickname());

            name.setTypeface(null);
            // With both fields empty the suffix " TA 还未职业认证" is shown. Otherwise, with company "A"
            // and no position, the text is nickname + " A ".
            if (!AppUtils.isNotEmpty(bean.getCompany_name()) && !AppUtils.isNotEmpty(bean.getPosition())) {
                name.setText(bean.getNickname() + " TA " + "还未职业认证");
            } else {
                name.setText( bean.getNickname() +" " +
                        (AppUtils.isNotEmpty(bean.getCompany_name()) ? bean.getCompany_name() + " " : "") + // 公司
                        (!TextUtils.isEmpty(bean.getPosition()) ? bean.getPosition() : "") //职位

                );
            }
            // 职业认证标识
            if ("1".equals(bean.getAuth_email_status()) || "1".equals(bean.getAuth_card_status())) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                name.setCompoundDrawablePadding(SizeUtils.dp2px(4));
                name.setCompoundDrawables(null, null, drawable, null);
            } else {
                name.setCompoundDrawables(null, null, null, null);
            }

            // Avatars are loaded only for non-anonymous authors; anonymous rows keep the fixed
            // icon.
            ImageLoader.loadHeadImage(mContext, bean.getAvatar(), (ImageView) helper.getView(R.id.head_icon));

        }

    }

    /**
     * isSelf needs a non-empty comment uid equal to the logged-in uid. With no logged-in user the
     * uid is "", so no comment counts as the user's own. Own comments get the remove icon; others
     * get the report icon, kept hidden.
     */
    private void bindMoreIcon(final BaseViewHolder helper, final DainPingBean bean) {
        final String commentUid = bean.getUid();
        final String loginUid = AppUtils.getUserInfo() != null ? AppUtils.getUserInfo().getUid() : "";
        final boolean isSelf = !TextUtils.isEmpty(commentUid) && commentUid.equals(loginUid);//登录用户id和直达评论者id一致

        if (isSelf) { //是登录用户评论，可见更多icon，可点击删除评论
            helper.setVisible(R.id.icon_more, true);
            helper.setImageResource(R.id.icon_more, R.mipmap.icon_circle_remove);
        } else {
            helper.setVisible(R.id.icon_more, false); //不是登录用户评论，隐藏更多icon
            helper.setImageResource(R.id.icon_more, R.mipmap.icon_down11);
        }

        helper.getView(R.id.icon_more).setOnClickListener(v -> {

            if (isSelf) { // 登录用户与发圈人一致，可以点击删除
                showDeleteDialog(bean, helper.getAdapterPosition());
            } else { // 不是自己的评论, 是举报

                showReportPopup(bean, helper.getView(R.id.icon_more));

                // Dims the window to 0.6 alpha; the popup's dismiss listener restores it to 1.0.
                AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);

            }
        });
    }

    /**
     * Shows an 80×44 dp popup offset 64 dp left of and 10 dp below the anchor. It only appears on
     * API 19 or higher.
     */
    private void showReportPopup(final DainPingBean bean, View anchorView) {

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        final PopupWindow popupWindow = new PopupWindow(popupView);
        TextView report = (TextView) popupView.findViewById(R.id.report);
        TextView share = (TextView) popupView.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80));
        popupWindow.setHeight(SizeUtils.dp2px(44));

        // Focusable lets outside taps dismiss the popup, which fires the dismiss listener that
        // restores the window alpha.
        popupWindow.setFocusable(true);//点击屏幕和滑动其他控件消失,设置了这个才能触发OnDismisslistener ，设置其他点击无效。

        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(anchorView, -SizeUtils.dp2px(64), SizeUtils.dp2px(10));
        }

        popupWindow.update();

        popupWindow.setOnDismissListener(() -> {
            if (mContext != null) AppUtils.setBackgroundAlpha((Activity) mContext, 1.0f);
        });
        //举报
        report.setOnClickListener(v -> {
            // Reporting needs a login; the popup is dismissed on either path.
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                reportComment(bean);
            } else {
                Navigator.toLogin(mContext);
            }

            popupWindow.dismiss();
        });


    }

    /**
     * 删除自己的评论
     */
    private void showDeleteDialog(DainPingBean bean, int position) {
        // Not cancelable, so the user has to choose a button; "取消" just closes the dialog.
        ConfirmDialog2 commonDialog = new ConfirmDialog2(mContext).create();
        commonDialog.setPositiveButton("删除", v -> deleteComment(bean, position))
                .setNegativeButton("取消", v -> {
                })
                .setMessage("确认删除这条评论？")
                .setCancelable(false);
        commonDialog.show();
    }



    /**
     * Builds "回复 " + name + ":" + trimmed content. The name is the literal anonymous label for
     * "1", reply_uname for "0", and empty otherwise.
     */
    private void bindReplyText(BaseViewHolder helper, DainPingBean bean) {
        replyBuilder.setLength(0);
        String replyName = "";
        if ("1".equals(bean.getReply_ano())) { //匿名用户
            replyName = "匿名用户";
        } else if ("0".equals(bean.getReply_ano())) { //非匿名
            replyName = bean.getReply_uname();
        }


        replyBuilder.append("回复 ").append(replyName)
                .append(":").append(bean.getContent().trim());
        // 3 is the length of "回复 " (two characters plus a space). A name "abc" therefore spans 3
        // to 6; an empty name gives an empty range at 3.
        int start = 3;
        int end = start + replyName.length();

        // The leading "回" is not whitespace, so trim cannot shift the span offsets.
        commentSpan = new SpannableString(replyBuilder.toString().trim());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
        commentSpan.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Tapping the coloured name opens the replied-to user's profile, but only when that user
        // is not anonymous.
        LinkSpan linkSpan = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                com.socks.library.KLog.d("tag", "点击的是 " + bean.getNickname());

                if ("0".equals(bean.getReply_ano())) { //非匿名可点击
                    Navigator.toUserInfo(mContext,bean.getReply_uid());
                }

            }
        };

        commentSpan.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.comment_text, commentSpan);

        TextView comment_text = helper.getView(R.id.comment_text);
        // Without LinkMovementMethod the TextView would not pass taps to the LinkSpan.
        comment_text.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Sends type 1 to like and 2 to unlike; a value other than "0" or "1" sends 0. The bean
     * changes only after the server succeeds.
     */
    private void toggleLike(final DainPingBean bean, final int position) {
        Map<String, String> params = new HashMap<>();

        params.put("id", bean.getId());
        // 未赞时type为1，已赞时为2
        params.put("type", "" + ("0".equals(bean.getIs_like() + "") ? 1 :
                "1".equals(bean.getIs_like() + "") ? 2 : 0));

        com.socks.library.KLog.i("tag", params.toString());

        String paramArr = ApiClient.buildParams(params);
        ApiClient.getService().likeComment(paramArr)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        // Flips the flag and adjusts the count by one, e.g. like_num "5" becomes
                        // "6" on a like and "4" on an unlike.
                        if ("0".equals(bean.getIs_like())) { // 原先没赞
                            bean.setIs_like("1");
                            bean.setLike_num("" + (Integer.parseInt(bean.getLike_num()) + 1));
                        } else { //原先已赞了
                            bean.setIs_like("0");
                            bean.setLike_num("" + (Integer.parseInt(bean.getLike_num()) - 1));
                        }

                        // Uses the position captured when the tap happened.
                        notifyItemChanged(position);
                    }
                });

    }

    /**
     * Same layout as bindReplyText, but the coloured, clickable part is the comment author's own
     * nickname, and it opens bean.getUid() without checking anonymity.
     */
    private void bindNicknameReply(BaseViewHolder helper, DainPingBean bean) {

        replyBuilder.setLength(0);

        String replyName = "";
        if ("1".equals(bean.getReply_ano())) { //匿名用户
        } else if ("0".equals(bean.getReply_ano())) { //非匿名
            replyName = bean.getReply_uname();
        }


        replyBuilder.append("回复 ").append(bean.getNickname())
                .append(":").append(bean.getContent().trim());
        int start = 3;
        int end = start + bean.getNickname().length();

        commentSpan = new SpannableString(replyBuilder.toString().trim());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
        commentSpan.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        LinkSpan linkSpan = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                com.socks.library.KLog.d("tag", "点击的是 " + bean.getNickname());

                Navigator.toUserInfo(mContext,bean.getUid());
            }
        };

        commentSpan.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.comment_text, commentSpan);


        TextView comment_text = helper.getView(R.id.comment_text);
        comment_text.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Sends the comment id as blog_id with type "3" and shows a toast only on success.
     */
    private void reportComment(DainPingBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", bean.getId());
        params.put("type", "3");

        String paramArr = ApiClient.buildParams(params);
        ApiClient.getService().reportBlog(paramArr)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        AppUtils.showToast("举报成功");
                    }
                });

    }

    /**
     * Removes the bean object itself from mData rather than the index, then redraws every row.
     * When the list becomes empty it posts SecondCommentEmptyEvent so listeners can react.
     */
    private void deleteComment(DainPingBean bean, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());

        com.socks.library.KLog.i("tag",params.toString());

        String paramArr = ApiClient.buildParams(params);
        ApiClient.getService().deleteComment(paramArr)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        mData.remove(bean);
                        notifyDataSetChanged();
                        AppUtils.showToast("删除成功");
                        //列表为空时发送通知
                        if (mData.isEmpty()) {
                            com.socks.library.KLog.i("tag","为空");
                            org.greenrobot.eventbus.EventBus.getDefault().post(new SecondCommentEmptyEvent());
                        }
                    }
                });

    }

}
