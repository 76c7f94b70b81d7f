/*
 * Tip dialog whose default title is 回答错误; all building and buttons come from BaseTipDialog.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.content.Context;

/** 答错后的提示框，可查看正确答案 */
public class AnswerDialog extends BaseTipDialog<AnswerDialog> {

    public AnswerDialog(Context context) {
        super(context);
    }

    @Override
    protected String defaultTitle() {
        return "回答错误";
    }
}
