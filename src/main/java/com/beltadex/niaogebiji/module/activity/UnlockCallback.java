/*
 * Handles a successful unlock of the article's download with feathers: it marks the download as
 * unlocked on the cached detail and opens the download dialog.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import app.reply.net.ResponseSubscriber;

/** 用羽毛解锁资料下载的返回：显示下载链接 */
class UnlockCallback extends ResponseSubscriber<ApiResponse> {
    private final NewsDetailActivityV2 activity;

    UnlockCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (activity.newsDetail != null) {
            // Set before the dialog opens, so anything checking is_dl treats the download as
            // unlocked from now on.
            activity.newsDetail.is_dl = "1";
        }
        activity.showDownloadDialog();
    }
}
