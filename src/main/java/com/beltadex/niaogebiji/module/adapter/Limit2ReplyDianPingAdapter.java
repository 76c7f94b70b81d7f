/*
 * Renders each reply of a comment as one line of tappable text in the `textlimit` view of
 * `item_limit2`, in the form "name 回复 replyName:content". When the status is "0" or "2", the text
 * "审核中" sits between the colon and the content and is given a `TagColorSpan`. `convert` builds the
 * line through `bindAnonymousReply`, which puts a `LinkSpan` on each name to open that user's
 * profile, and sets a click on the whole view that calls the registered `OnSecondClickListener`.
 * Both bind methods write into the shared `contentBuilder` and `replyText` fields, so each bind
 * first empties the builder.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.DainPingBean;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.utils.LinkSpan;
import app.client.core.ui.view.TagColorSpan;

import java.util.List;

public class Limit2ReplyDianPingAdapter extends BaseQuickAdapter<DainPingBean.ChnReplyList, BaseViewHolder> {
    /**
     * Holds the most recently bound line and is overwritten by every bind.
     */
    public SpannableString replyText;
    /**
     * Shared by every bind, so it must be emptied before each use or earlier items' text would
     * carry over.
     */
    public StringBuilder contentBuilder = new StringBuilder();

    public Limit2ReplyDianPingAdapter(List<DainPingBean.ChnReplyList> list) {
        super(R.layout.item_limit2, list);
    }

    // 定义接口
    public interface OnSecondClickListener {
        /**
         * Called when the whole reply view is tapped, outside the fast-click guard.
         */
        void onSecondClick();
    }

    // 保持对监听器的引用
    public OnSecondClickListener secondListener;

    // 设置监听器的方法
    public void setToSecondListener(OnSecondClickListener listener) {
        this.secondListener = listener;
    }

    /**
     * Builds the same line as `bindAnonymousReply` but always shows and links the real nickname
     * and reply username.
     */
    private void bindReplyText(BaseViewHolder holder, DainPingBean.ChnReplyList reply) {
        contentBuilder.setLength(0);

        // 状态处理（0/2/1）
      if ("0".equals(reply.getStatus())||"2".equals(reply.getStatus())) {
            // The 4 characters of " 回复 " and the 3-space gaps around "审核中" are fixed widths that
            // the span offsets below count on.
            contentBuilder.append(reply.getNickname())
                    .append(" 回复 ")
                    .append(reply.getReply_uname())
                    .append(":")
                    .append("   ")
                    .append("审核中")
                    .append("   ")
                    .append(reply.getContent());
        } else if ("1".equals(reply.getStatus())) {
            contentBuilder.append(reply.getNickname())
                    .append(" 回复 ").append(reply.getReply_uname()).append(":")
                    .append(reply.getContent());
        }


        // 回复用户跳转逻辑
        LinkSpan commentListener = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                Navigator.toUserInfo(mContext, reply.getUid());
            }
        };

        // 回复用户昵称跳转逻辑
        LinkSpan replynameListener = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                com.socks.library.KLog.d("tag",new Object[]{"widget2"});
                Navigator.toUserInfo(mContext, reply.getReply_uid());
            }
        };

        // If either name is empty, nothing is written to the view and no spans are set.
        if (!TextUtils.isEmpty(reply.getNickname()) && !TextUtils.isEmpty(reply.getReply_uname())) {
            // 回复用户跳转
            int cur_start = reply.getNickname().length();
            int cur_end = reply.getReply_uname().length();
            replyText = new SpannableString(contentBuilder.toString());

            // 设置特殊颜色
            if ("0".equals(reply.getStatus()) ||  "2".equals(reply.getStatus())) {
                // Offsets skip the name, " 回复 " (4), the reply name, ":" (1) and 3 spaces. For
                // "Tom" and "Ann" the span covers indices 14 to 17, which is exactly "审核中".
                replyText.setSpan(
                        new TagColorSpan(Color.parseColor("#FFFFFF"), Color.parseColor("#818386")),
                        cur_start + 4 + cur_end + 1 + 3,
                        cur_start + 4 + cur_end + 1 + 3 + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            replyText.setSpan(commentListener, 0, cur_start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The reply name starts after the nickname and the 4-character " 回复 ", so at index 7
            // for a 3-letter nickname.
            replyText.setSpan(replynameListener, cur_start + 4, cur_start + 4 + cur_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.textlimit, replyText);
            TextView replyTextView = holder.getView(R.id.textlimit);
            // `LinkMovementMethod` is what routes taps on clickable spans in the text to their
            // `onClick`.
            replyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    /**
     * Shows "匿名用户" in place of a name when its anonymity flag is "1". It uses the displayed names,
     * not the raw ones, to compute every offset.
     */
    private void bindAnonymousReply(BaseViewHolder holder, DainPingBean.ChnReplyList reply) {
        contentBuilder.setLength(0);
        String commentName;
        if ("1".equals(reply.getIs_ano())){
            commentName = "匿名用户";
        }else if ("0".equals(reply.getIs_ano())){
            commentName = reply.getNickname();
        } else {
            // A flag other than "0" or "1" yields an empty name, which later skips the whole text
            // binding.
            commentName = "";
        }

        String replyName;
        if ("1".equals(reply.getReply_ano())){
            replyName = "匿名用户";
        }else if ("0".equals(reply.getReply_ano())){
            replyName = reply.getReply_uname();
        } else {
            replyName = "";
        }


        // 状态处理（0/2/1）
        if ("0".equals(reply.getStatus()) || "2".equals(reply.getStatus())) {
            contentBuilder.append(commentName)
                    .append(" 回复 ")
                    .append(replyName)
                    .append(":")
                    .append("   ")
                    .append("审核中")
                    .append("   ")
                    .append(reply.getContent());
        } else if ("1".equals(reply.getStatus())) {
            contentBuilder.append(commentName)
                    .append(" 回复 ").append(replyName).append(":")
                    .append(reply.getContent());
        }

        // 回复用户跳转逻辑
        LinkSpan commentListener = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                // An anonymous commenter's label still carries the span, but tapping it opens
                // nothing.
                if ("0".equals(reply.getIs_ano())){

                    Navigator.toUserInfo(mContext, reply.getUid());
                } else {
                    return;
                }
            }
        };

        // 回复用户昵称跳转逻辑
        LinkSpan replynameListener = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                // The replied-to user's profile opens only when that user is not anonymous.
                if ("0".equals(reply.getReply_ano())){

                    Navigator.toUserInfo(mContext, reply.getReply_uid());
                } else {
                    return;
                }
            }
        };

        // Offsets come from `commentName` and `replyName`, so an anonymous label such as "匿名用户"
        // shifts the spans by its own 4-character length.
        if (!TextUtils.isEmpty(commentName) && !TextUtils.isEmpty(replyName)) {
            // 回复用户跳转
            int cur_start = commentName.length();
            int cur_end = replyName.length();
            replyText = new SpannableString(contentBuilder.toString());

            // 设置特殊颜色
            if ("0".equals(reply.getStatus()) ||  "2".equals(reply.getStatus())) {
                replyText.setSpan(
                        new TagColorSpan(Color.parseColor("#FFFFFF"), Color.parseColor("#818386")),
                        cur_start + 4 + cur_end + 1 + 3,
                        cur_start + 4 + cur_end + 1 + 3 + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            replyText.setSpan(commentListener, 0, cur_start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyText.setSpan(replynameListener, cur_start + 4, cur_start + 4 + cur_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.textlimit, replyText);
            TextView replyTextView = holder.getView(R.id.textlimit);
            replyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    @Override
    public void convert(BaseViewHolder limit2, DainPingBean.ChnReplyList reply_list) {
        // Only the anonymity-aware binding is used for items.
        bindAnonymousReply(limit2, reply_list);
        // 设置点击事件
        limit2.getView(R.id.textlimit).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }

            // 直接触发监听器
            if (secondListener != null) {
                secondListener.onSecondClick();
            }
        });
    }


}
