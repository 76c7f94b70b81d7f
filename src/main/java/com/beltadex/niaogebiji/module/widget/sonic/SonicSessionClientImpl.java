/*
 * Sonic session client that holds one WebView, set by bindWebView, and loads the URLs Sonic asks
 * for into it.
 */
package com.beltadex.niaogebiji.module.widget.sonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Sonic 会话客户端：把页面加载进绑定的 WebView
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // Before bindWebView runs, loads are dropped silently; extraData is not used, and only the
        // URL reaches the WebView.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
