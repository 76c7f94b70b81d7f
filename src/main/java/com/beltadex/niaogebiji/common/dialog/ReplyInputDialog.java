/*
 * Reply editor built on the bottom input dialog; setReplyName sets the title to "回复 " plus the
 * name, or clears it when the name is null or empty.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.content.Context;
import android.text.TextUtils;

/**
 * 回复评论的输入框：标题显示被回复的人
 */
public class ReplyInputDialog extends CommentInputDialog {

    public ReplyInputDialog(Context context) {
        super(context);
    }

    public void setReplyName(String name) {
        setTitleText(TextUtils.isEmpty(name) ? "" : "回复 " + name);
    }
}
