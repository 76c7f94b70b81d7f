/*
 * Renders first-level comments in a comment-detail list, one row per DainPingBean, and handles
 * each row's like, delete and report actions. Each action is sent through ApiClient on the io
 * scheduler and delivered on the main thread. convert drives the binding, and measureLines must
 * run before bindContent: it stores on the bean the capped line count that bindContent reads to
 * decide whether to truncate. Up to two replies are shown in a nested list. Network callbacks are
 * bound through AutoDispose to the lifecycle of mContext, so the hosting context has to be both a
 * LifecycleOwner and an Activity.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.utils.LinkSpan;
import app.course.dialog.ConfirmDialog2;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.font.core.FontUtils;

public class DianPingDetailFirstCommentAdapter extends BaseQuickAdapter<DainPingBean, BaseViewHolder> {
    /**
     * Overwritten on every bind with the bound row's first two replies, or its whole list when it
     * has two or fewer. After scrolling it therefore reflects the last row bound, not any
     * particular one.
     */
    public List<DainPingBean.ChnReplyList> limitedReplies;
    public int position;
    /**
     * Also replaced on each bind, so it holds the nested adapter of the most recently bound row.
     */
    public Limit2ReplyDianPingAdapter replyAdapter;

    public DianPingDetailFirstCommentAdapter(@Nullable List<DainPingBean> data) {
        super(R.layout.first_channel_comment_item, data);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void convert(BaseViewHolder helper, final DainPingBean bean) {
        // Registering these child ids routes taps on them to the item-child click listener that
        // the host sets on this adapter, rather than handling them here.
        helper.addOnClickListener(R.id.toFirstComment).addOnClickListener(R.id.ll_has_second_comment);
        // Status "0" or "2" shows the checking marker, and any other value, including "1" and
        // null, hides it. Each branch sets visibility explicitly because the holder may be
        // recycled from a row where the marker was shown.
        if ("0".equals(bean.getStatus()) || "2".equals(bean.getStatus())) {
            helper.setVisible(R.id.checking, true);
        } else if ("1".equals(bean.getStatus())) {
            helper.setVisible(R.id.checking, false);
        } else {
            helper.setVisible(R.id.checking, false);
        }
        bindUserInfo(helper, bean);
        bindReplies(helper, bean);
        bindPlaceholder(helper, bean);
        bindMoreIcon(helper, bean);
        TextView mTextView = helper.getView(R.id.comment_text);
        measureLines(mTextView, bean.getContent(), bean);
        bindContent(mTextView, bean.getContent(), bean, helper.getAdapterPosition());
        if (AppUtils.isNotEmpty(bean.getCreated_at())) {
            // created_at is in seconds, and multiplying by 1000 gives milliseconds, so "60"
            // becomes 60000. A non-numeric value throws NumberFormatException here.
            helper.setText(R.id.time, DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(bean.getCreated_at()) * 1000));
        } else {
            helper.setText(R.id.time, "");
        }
        bindLike(helper, bean);
    }

    /**
     * Asks for confirmation before deleting. The negative button only closes the dialog, and
     * setCancelable(false) keeps back presses or outside taps from dismissing it without a choice.
     */
    private void showDeleteDialog(final DainPingBean item, final int position) {
        ConfirmDialog2 commonDialog = new ConfirmDialog2(mContext).create();
        commonDialog.setPositiveButton("删除", v -> {
            deleteComment(item, position);
        }).setNegativeButton("取消", v -> {
        }).setMessage("确认删除这条评论？").setCancelable(false);
        commonDialog.show();
    }

    private void bindMoreIcon(BaseViewHolder helper, final DainPingBean item) {
        ImageView iv = helper.getView(R.id.icon_more);
        String uid = item.getUid();
        String ownerId = AppUtils.getUserInfo() != null ? AppUtils.getUserInfo().getUid() : "";
        // The comment counts as the user's own only when its uid is non-empty and equals the
        // logged-in uid. With no user info the owner id is "", so no comment matches.
        boolean isOwner = !TextUtils.isEmpty(uid) && uid.equals(ownerId);
        if (isOwner) {
            iv.setImageResource(R.mipmap.icon_comment_delete);
        } else {
            iv.setImageResource(R.mipmap.icon_down11);
        }
        // isOwner is captured at bind time, so the tap branch always matches the icon drawn for
        // this binding.
        helper.getView(R.id.icon_more).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (isOwner) {
                // The adapter position is read at click time rather than at bind time, so it
                // reflects any insertions or removals made since.
                showDeleteDialog(item, helper.getAdapterPosition());
            } else {
                showReportPopup(item, helper.getView(R.id.icon_more));
                // The background is dimmed to 0.6 while the report popup is open, and the popup's
                // dismiss listener restores it to 1.0.
                AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);

            }
        });
    }

    private void showReportPopup(final DainPingBean item, View view) {
        View vv = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        PopupWindow popupWindow = new PopupWindow(vv);
        TextView report = vv.findViewById(R.id.report);
        TextView share = vv.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80));
        popupWindow.setHeight(SizeUtils.dp2px(44));
        popupWindow.setFocusable(true);
        // The popup is anchored and shown only on API 19 and above. It is offset 64dp to the left
        // of and 10dp below the anchor's bottom-left corner.
        if (Build.VERSION.SDK_INT >= 19) {
            int xOffset = -SizeUtils.dp2px(64);// 调整弹出框的位置
            int yOffset = SizeUtils.dp2px(10);// 调整弹出框的位置
            popupWindow.showAsDropDown(view, xOffset, yOffset);
        }
        popupWindow.update();
        // Undoes the dimming applied in bindMoreIcon on any dismissal, including the one that
        // follows a report tap.
        popupWindow.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1.0f);
            }
        });
        report.setOnClickListener(v -> {
            // Login state comes from the "is_login" flag in SharedPreferences. Logged-out users
            // are sent to login instead of reporting, and the popup closes either way.
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                reportComment(item);
            } else {
                Navigator.toLogin(mContext);
            }
            popupWindow.dismiss();
        });
    }

    /**
     * Truncates long content to five lines ending in a blue "...全文". The trigger uses the line
     * count that measureLines stored, which is capped at 5, so lines >= 5 means five or more
     * estimated lines.
     */
    private void bindContent(TextView mTextView, String content, DainPingBean bean, int position) {
        if (mTextView == null || TextUtils.isEmpty(content)) {
            return;
        }
        int line = bean.getLines();
        if (content.length() > 140 && line >= 5) {
            // The real line breaks come from a StaticLayout built with the TextView's paint at
            // screen width minus 72dp, so the cut follows how the text wraps at that width.
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(72f);
            StaticLayout layout = new StaticLayout(
                    content,
                    mTextView.getPaint(),
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false
            );
            // Lines are zero-based, so getLineEnd(4) is the character offset just past the fifth
            // line.
            int charLength4 = layout.getLineEnd(4);
            String text1 = content.substring(0, charLength4);
            com.socks.library.KLog.d("tag", new Object[]{"text1111  " + text1});
            // Dropping the last three characters makes room for the suffix. For example, if the
            // fifth line ends at offset 150, text keeps 147 characters and becomes 152 long after
            // "...全文" is appended.
            String text = text1.substring(0, text1.length() - 3) + "...全文";
            com.socks.library.KLog.d("tag", new Object[]{"text  " + text});
            SpannableString styledString = new SpannableString(text);
            // 写法一修改部分字段颜色
            styledString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue)),
                    text.length() - 2 < 0 ? 0 : text.length() - 2,
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span and the link span both cover the last two characters, "全文", which
            // are offsets 150 to 152 in that example. Clamping the start to 0 covers texts shorter
            // than two characters, and this override's onClick has an empty body.
            styledString.setSpan(new LinkSpan() {
                @Override
                public void onClick(View widget) {
                }
            }, text.length() - 2 >= 0 ? text.length() - 2 : 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTextView.setText(styledString);
            // LinkMovementMethod is what lets the TextView pass taps to its clickable spans.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Short content is set as-is, which also replaces any truncated span text left from a
            // recycled holder.
            mTextView.setText(content);
        }
    }

    //计算内容行数
    private void measureLines(TextView view, String content, DainPingBean beanInfo) {
        // Estimates wrapped lines by dividing the single-line pixel width of the whole text by
        // screen width minus 32dp and rounding up, so explicit newlines and word-wrap breaks are
        // not counted. For example, 2500px of text at a 1000px width gives ceil(2.5) = 3.
        if (view == null || TextUtils.isEmpty(content)) {
            return;
        }
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f);
        //这里的"TextView"可以替换成你需要计算行数的TextView
        float textWidth = view.getPaint().measureText(content);
        //算出文本共占多少行
        int lines = (int) Math.ceil(textWidth / width);
        beanInfo.setLines(lines);
        // These debug logs fire only above five lines and report the count and the average number
        // of characters per line.
        if (content.length() > 140 && lines > 5) {
            com.socks.library.KLog.d("tag", new Object[]{"行数大于5行   " + "行数是 " + lines});
            com.socks.library.KLog.d("tag", new Object[]{"每行显示的字数是 " + (int) (content.length() / (lines * 1.0f))});
        }

        // Stores 5 when the content is over 140 characters and spans at least five estimated
        // lines, otherwise the raw estimate. bindContent truncates only in the first case.
        if (content.length() > 140 && lines >= 5) {
            beanInfo.setLines(5);
        } else {
            beanInfo.setLines(lines);
        }

    }

    private void bindPlaceholder(BaseViewHolder helper, final DainPingBean item) {

    }

    /**
     * Shows at most two replies inline, plus a "查看全部N条回复" label with the full count when there are
     * more. With 5 replies the nested list shows 2 and the label reads 查看全部5条回复. With 2, both are
     * shown and the label is hidden, and with none or a null list the whole reply block is hidden.
     */
    private void bindReplies(BaseViewHolder helper, final DainPingBean item) {
        /**
         *  绑定回复
         */
        List<DainPingBean.ChnReplyList> replyList = item.getReply_list();

        limitedReplies = replyList;
        if (limitedReplies != null && limitedReplies.size() > 2) {
            // subList returns a view backed by the bean's list, so changes to that list show
            // through in the nested adapter.
            limitedReplies = replyList.subList(0, 2);
        }
        // A fresh layout manager and nested adapter are attached to the holder's RecyclerView each
        // time the row is bound.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView mRecyclerView = helper.getView(R.id.show_limit_2_reply);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        replyAdapter = new Limit2ReplyDianPingAdapter(limitedReplies);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(replyAdapter);
        int commentSize = replyList == null ? 0 : replyList.size();
        if (commentSize != 0) {
            helper.setVisible(R.id.ll_has_second_comment, true);
            if (commentSize > 2) {
                helper.setVisible(R.id.all_comment, true);
                helper.setText(R.id.all_comment, "查看全部" + commentSize + "条回复");
            } else {
                helper.setVisible(R.id.all_comment, false);

            }
        } else {
            helper.setVisible(R.id.ll_has_second_comment, false);
        }

    }


    /**
     * Sends the like toggle and flips the local state only after the server responds with success.
     * The type parameter is 1 when is_like is "0", 2 when it is "1", and 0 otherwise. Because of
     * the concatenation with "", a null is_like becomes "null" and maps to 0.
     */
    private void toggleLike(DainPingBean item, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("type", (("0".equals(item.getIs_like() + "")) ? 1 : (("1".equals(item.getIs_like() + "")) ? 2 : 0)) + "");
        String ss = ApiClient.buildParams(map);
        ApiClient.getService().likeComment(ss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        // On success, "0" becomes "1" and like_num goes up by one, while any other
                        // value becomes "0" and like_num goes down by one; like_num must parse as
                        // an integer. notifyItemChanged then rebinds this row so that bindLike
                        // redraws the count and state.
                        if ("0".equals(item.getIs_like())) {
                            item.setIs_like("1");
                            item.setLike_num((Integer.parseInt(item.getLike_num()) + 1) + "");
                        } else {
                            item.setIs_like("0");
                            item.setLike_num((Integer.parseInt(item.getLike_num()) - 1) + "");
                        }
                        notifyItemChanged(position);
                    }
                });
    }

    /**
     * Both the anonymous and named branches set or reset every view they touch because holders are
     * recycled between rows.
     */
    private void bindUserInfo(BaseViewHolder helper, final DainPingBean item) {
        TextView company = helper.getView(R.id.name_tag);
        ImageView avatarIcon = helper.getView(R.id.head_icon);
        TextView nickname = helper.getView(R.id.nickname);
        ImageView guanfan = helper.getView(R.id.icon_guanfan);

        if ("1".equals(item.getIs_from_chn())) {
            guanfan.setVisibility(View.VISIBLE);

        } else {
            guanfan.setVisibility(View.GONE);
        }
        if ("1".equals(item.getIs_ano())) {
            // Anonymous rows get a fixed avatar with no click handler and the title typeface. The
            // named branch sets the typeface back to null to undo this.
            avatarIcon.setImageResource(R.mipmap.icon_niming);
            avatarIcon.setOnClickListener(null);
            company.setVisibility(View.GONE);
            nickname.setTypeface(FontUtils.getTitleTypeface(mContext));
            nickname.setText("匿名用户");
        } else if ("0".equals(item.getIs_ano())) {
            nickname.setTypeface(null);
            company.setVisibility(View.VISIBLE);
            helper.setText(R.id.nickname, item.getNickname());
            // The company badge is drawn on the right when either the email or the card
            // authentication status is "1". setBounds is needed because setCompoundDrawables uses
            // the drawable's bounds as they are.
            if ("1".equals(item.getAuth_email_status()) || "1".equals(item.getAuth_card_status())) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                company.setCompoundDrawablePadding(SizeUtils.sp2px(4));
                company.setCompoundDrawables(null, null, drawable, null);
            } else {
                company.setCompoundDrawables(null, null, null, null);
                company.setText("");
            }
            // The text is "company position", the company alone, or the position alone, so company
            // "A" and position "B" give "A B". When both are empty the fallback "TA 还未职业认证" is
            // shown.
            if (AppUtils.isNotEmpty(item.getCompany_name()) || AppUtils.isNotEmpty(item.getPosition())) {
                company.setText((TextUtils.isEmpty(item.getCompany_name()) ? "" : item.getCompany_name() + " ") + (TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition()));
            } else {
                company.setText("TA 还未职业认证");
            }
            ImageLoader.loadHeadImage(mContext, item.getAvatar(), helper.getView(R.id.head_icon));
            avatarIcon.setOnClickListener(v -> Navigator.toUserInfo(mContext, item.getUid()));
        }
    }

    /**
     * Once the server confirms, removes the bean from mData by object rather than by index and
     * refreshes the whole list.
     */
    private void deleteComment(DainPingBean item, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", item.getId());
        String ss = ApiClient.buildParams(map);
        ApiClient.getService().deleteComment(ss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        mData.remove(item);
                        notifyDataSetChanged();
                        AppUtils.showToast("删除成功");
                    }
                });
    }

    private void reportComment(DainPingBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", bean.getId());
        // The report sends the comment id as blog_id, with a fixed type of "3".
        map.put("type", "3");
        com.socks.library.KLog.i("tag", map.toString());
        String ss = ApiClient.buildParams(map);
        ApiClient.getService().reportBlog(ss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        AppUtils.showToast("举报成功");
                    }
                });
    }

    private void bindLike(BaseViewHolder helper, final DainPingBean item) {
        TextView numTV = (TextView) helper.getView(R.id.zan_num);
        LottieAnimationView animationView = helper.getView(R.id.lottieAnimationView);
        // is_like is parsed as an int for display, so it must hold a number, while like_num is
        // passed through as a string.
        AppUtils.showLikeState(numTV, animationView, item.getLike_num(), Integer.parseInt(item.getIs_like()));
        helper.getView(R.id.circle_priase).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            // Taps made while offline stop here with a toast. When connected, the async
            // availability check only shows a toast if it fails, and the like request below is
            // sent regardless.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("无网络连接");
                return;
            } else {
                NetworkUtils.isAvailableAsync(isAvailable -> {
                    if (isAvailable) {

                    } else {
                        ToastUtils.showShort("当前网络不可用");
                    }
                });
            }
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                Analytics.onEvent("channel_commentdetail_replylike_2_8_0");
                if ("0".equals(item.getIs_like() + "")) {
                    // The animation plays right away only when the row is not yet liked. The
                    // stored state and count change later, when toggleLike succeeds.
                    AppUtils.playLikeAnimation((LottieAnimationView) helper.getView(R.id.lottieAnimationView));
                }
                toggleLike(item, helper.getAdapterPosition());
            } else {
                Navigator.toLogin(mContext);
            }
        });
    }
}
