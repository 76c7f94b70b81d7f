/*
 * Tip dialog whose default title is 下载资料; all building and buttons come from BaseTipDialog.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.content.Context;

/** 下载资料需消耗羽毛的确认框 */
public class DownloadCostDialog extends BaseTipDialog<DownloadCostDialog> {

    public DownloadCostDialog(Context context) {
        super(context);
    }

    @Override
    protected String defaultTitle() {
        return "下载资料";
    }
}
