/*
 * Decides for each link clicked in WebViewSonicActivity's page whether the WebView loads it itself
 * or hands it to another app through a system ACTION_VIEW intent.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewSonicActivity 的 WebViewClient：http(s) 链接留在页面内打开，其它 scheme 交给系统
 */
class SonicWebViewClient extends WebViewClient {

    private final WebViewSonicActivity activity;

    SonicWebViewClient(WebViewSonicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself, and a null URL takes this path
        // too.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            // A link with any other scheme, such as tel:, goes to whichever app handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // When no app handles the scheme, startActivity throws; the error is only logged and
            // the page stays as it is.
            com.socks.library.KLog.i("tag", "ActivityNotFoundException: " + e.getLocalizedMessage());
        }
        // True stops the WebView from trying to load a scheme it cannot display.
        return true;
    }
}
