/*
 * Tip dialog whose default title is 羽毛不足; all building and buttons come from BaseTipDialog.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.content.Context;

/** 羽毛余额不足的提示框 */
public class InsufficientPointsDialog extends BaseTipDialog<InsufficientPointsDialog> {

    public InsufficientPointsDialog(Context context) {
        super(context);
    }

    @Override
    protected String defaultTitle() {
        return "羽毛不足";
    }
}
