/*
 * Renders each item as a row holding a com.tencent.smtt.sdk WebView that loads the item's URL and
 * is then configured by configureSettings.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.os.Build;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.WebViewBean;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.Nullable;

import com.socks.library.KLog;

import java.util.List;

public class WebViewAdapter extends BaseQuickAdapter<WebViewBean, BaseViewHolder> {

    public WebViewAdapter(@Nullable List<WebViewBean> data) {
        super(R.layout.web_veiw_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WebViewBean item) {
        WebView wv = helper.getView(R.id.webView);
        KLog.i("tag", "getUrl " + item.getUrl());

        // The URL load is issued before configureSettings runs on the same view.
        wv.loadUrl(item.getUrl());
        configureSettings(wv);
    }

    /**
     * Returns without changes if the view has no settings object. Otherwise it turns on JavaScript
     * and content access, and turns off password saving, file access and access from file URLs to
     * other origins. Text zoom is fixed at 100, so the system font scale does not resize page
     * text.
     */
    public void configureSettings(WebView wv) {
        WebSettings settings = wv.getSettings();
        if (settings == null) {
            return;
        }
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(false);
        // KitKat and later render with a hardware layer; older versions use no layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wv.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(2);
        }

        // This static call is on the platform android.webkit.WebView and applies to every platform
        // WebView in the process, not just this one.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(false);
        }
    }

}
