/*
 * Tip dialog whose default title is 下载链接; all building and buttons come from BaseTipDialog.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.content.Context;

/** 显示下载链接并可复制的提示框 */
public class ActionSheetDialog extends BaseTipDialog<ActionSheetDialog> {

    public ActionSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected String defaultTitle() {
        return "下载链接";
    }
}
