/*
 * Tip dialog on the generic base dialog; it only supplies the default title text.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.content.Context;

/** 提示框（答题结果、直播结束等） */
public class TipDialog extends BaseTipDialog<TipDialog> {

    public TipDialog(Context context) {
        super(context);
    }

    @Override
    protected String defaultTitle() {
        return "提示";
    }
}
