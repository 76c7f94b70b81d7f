/*
 * WebViewClient for the article body in Sonic mode that calls the activity's applyWebStyle each
 * time a page finishes loading.
 */
package com.beltadex.niaogebiji.module.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Sonic 模式下的正文 WebViewClient：页面加载完同样设置样式 */
class SonicWebViewClient2 extends WebViewClient {
    private final NewsDetailActivityV2 activity;

    SonicWebViewClient2(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after the default handling, so the style is applied to the fully loaded page, and
        // again for every later page load.
        activity.applyWebStyle();
    }
}
