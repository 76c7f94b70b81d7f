/*
 * Chrome client for NewsDetailActivityV2's web view that calls the activity's hideLoading whenever
 * a progress report reaches 100; because the check is ">= 100", any report of 100 triggers it, not
 * just the first.
 */
package com.beltadex.niaogebiji.module.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 正文加载进度到 100 时关掉加载动画 */
class WebChromeClientImpl extends WebChromeClient {
    private final NewsDetailActivityV2 activity;

    WebChromeClientImpl(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 100) {
            activity.hideLoading();
        }
    }
}
