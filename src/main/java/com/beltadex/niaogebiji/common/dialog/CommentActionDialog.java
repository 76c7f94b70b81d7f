/*
 * Reply box built on the bottom comment input dialog; it labels both the title and the hint with
 * the name being replied to.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.content.Context;

/**
 * 点评论后弹出的回复框
 */
public class CommentActionDialog extends CommentInputDialog {

    public CommentActionDialog(Context context) {
        super(context);
    }

    @Override
    public CommentActionDialog builder() {
        return this;
    }

    public void setName(String name) {
        setTitleText("回复 " + name);
        setHint("回复 " + name);
    }
}
