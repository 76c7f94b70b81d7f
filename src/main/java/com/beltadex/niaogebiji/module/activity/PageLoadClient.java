/*
 * WebViewClient for NewsDetailActivityV2: when the article page finishes loading, it asks the
 * activity to apply its page styling and then hide the loading indicator.
 */
package com.beltadex.niaogebiji.module.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 正文加载完：设置页面样式、放出图片、关掉加载动画 */
class PageLoadClient extends WebViewClient {
    private final NewsDetailActivityV2 activity;

    PageLoadClient(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.applyWebStyle();
        activity.hideLoading();
    }
}
