/*
 * Generic web page screen. initData reads the link and title extras, sets up the web view,
 * installs a progress chrome client and a JavaScript bridge named ngbjNative, then loads the link.
 * The back icon and the hardware back key both go through goBack, which steps back through the
 * page history before it closes the activity.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bridge.NativeJsBridge;

import app.ui.common.ProgressWebChromeClient;

/**
 * 通用网页页（读取 link、title）：标题栏带返回，网页内可后退
 */
public class WebViewAllActivity extends BaseActivity {

    public TextView tv_title;
    public TextView tv_cancle;
    public TextView tv_done;
    public TextView tv_zengsong;
    public LinearLayout mLayout;
    public ProgressBar mProgressBar;
    public WebView webview;
    public TextView tv_right;
    public RelativeLayout allpart;
    public ImageView iv_back;

    /**
     * Filled from intent extras in initData; either one is null when its extra is absent.
     */
    public String link;
    public String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_all;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData() {
        link = getIntent().getStringExtra("link");
        title = getIntent().getStringExtra("title");
        initWebSettings(webview);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        webview.setWebViewClient(new WebViewClient());
        // When a title is given it is set once, and the chrome client gets null instead of
        // tv_title. With no title the client gets tv_title, so only then can it write to the title
        // view.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            webview.setWebChromeClient(new ProgressWebChromeClient(this, null, mProgressBar));
        } else {
            webview.setWebChromeClient(new ProgressWebChromeClient(this, tv_title, mProgressBar));
        }
        // Registered before loadUrl, so scripts on the first loaded page can reach NativeJsBridge
        // as ngbjNative.
        webview.addJavascriptInterface(new NativeJsBridge(this, webview), "ngbjNative");
        // An empty or missing link leaves the web view blank.
        if (!TextUtils.isEmpty(link)) {
            webview.loadUrl(link);
        }
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            // This case closes the screen at once and skips the web history.
            case R.id.tv_canccle:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the back icon and the back key. It goes back one page while the web view has
     * history; otherwise it finishes the activity.
     */
    private void goBack() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the system never finishes the activity
        // directly. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
