/*
 * Shows a web page whose address comes from the intent's "link" extra, loading it through a
 * VasSonic session when one can be created and directly otherwise. initData sets up the shared
 * engine, opens the session, prepares the WebView and exposes a native bridge. It then either
 * hands the WebView to the session client or calls loadUrl. onDestroy ends the session held in
 * sonicSession.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bridge.NativeJsBridge;
import com.beltadex.niaogebiji.module.widget.sonic.SonicAndroidRuntime;
import com.beltadex.niaogebiji.module.widget.sonic.SonicSessionClientImpl;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

/**
 * 1.Initialize the configuration of SonicEngine.
 * 2.Tell webview which url should prefetch and show
 */
public class WebViewSonicActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    /**
     * Kept so onDestroy can destroy it; null when createSession returned null.
     */
    SonicSession sonicSession;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_1;
    }


    /**
     * Implemented by subclasses for related logic of initializing data
     */
    @Override
    protected void initData() {
        // Stays null unless a session is created, and that null later selects the plain loadUrl
        // path.
        SonicSessionClientImpl sonicSessionClient = null;
        url= getIntent().getStringExtra("link");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The engine is shared across the app, so it is created only when no instance exists yet;
        // later activities reuse it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicAndroidRuntime(getApplication()), new SonicConfig.Builder().build());
        }

        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        //创建或者获取sonic 的session ,然后通过拦截url获取缓存
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        if (null != sonicSession) {
            sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
        } else {
            Toast.makeText(this, "create sonic session fail!", Toast.LENGTH_LONG).show();
        }

        super.initWebSettings(webview);
/*注入H5代码*/
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        // Pages reach NativeJsBridge through the global name ngbjNative.
        webview.addJavascriptInterface(new NativeJsBridge(this, webview), "ngbjNative");
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(webview);
            // clientReady is called only after bindWebView, so the session client already has the
            // WebView when it is told it may proceed.
            sonicSessionClient.clientReady();
        } else { // default mode
            webview.loadUrl(url);
        }
        webview.setWebViewClient(new SonicWebViewClient(this));
    }

    @Override
    protected void onDestroy() {
        // Destroying the session before super.onDestroy ends its work while the activity still
        // exists; nulling it prevents a second destroy.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }

}
