/*
 * Shows one web page, given by the "link" intent extra, in a WebView, with a looping Lottie
 * loading overlay that stays up until a page finishes loading. initView runs in a fixed order: it
 * shows the overlay, reveals the title bar and reads the link. It returns early on an empty link,
 * and only otherwise configures settings, attaches clients and loads the URL. The back key walks
 * the WebView's history before the default handling runs. onDestroy drops the WebView reference.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;

public class WebViewWithLayoutOnlyActivityV2 extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.rl_common_title)
    public RelativeLayout rl_common_title;
    public String link;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_only_layout;
    }

    @Override
    public void initView() {
        // The overlay is shown before the link is checked, so with an empty link it stays visible
        // because no page ever finishes.
        showLoading();
        rl_common_title.setVisibility(View.VISIBLE);
        link = getIntent().getStringExtra("link");
        if (TextUtils.isEmpty(link)) {
            return;
        }
        initWebSettings();
        // An empty chrome client keeps every chrome callback at its default behaviour.
        webview.setWebChromeClient(new WebChromeClient() {

        });
        // onPageFinished fires for each finished page, including later navigations. Hiding an
        // already hidden overlay changes nothing.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });


        webview.loadUrl(link);

    }

    @Override
    public void initData() {
    }

    /**
     * 初始化WebView配置
     */
    private void initWebSettings() {
        WebSettings webSettings = webview.getSettings();
        // With no settings object, every configuration step below is skipped.
        if (webSettings == null) {
            return;
        }
        //告诉WebView启用JavaScript执行。默认的是false。
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        // Pages are fetched from the network each time rather than from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // 允许访问内容提供者，禁止访问文件
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page contents is turned on only when the app is built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // At 100 percent, page text ignores the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);

        // Together with overview mode, the page's viewport is honoured and zoomed out to fit the
        // screen width.
        webSettings.setUseWideViewPort(true);// 关键点
        webSettings.setLoadWithOverviewMode(true);
        //提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.requestFocusFromTouch();
        webSettings.setPluginState(WebSettings.PluginState.ON);   //设置访问插件给js
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hardware layers are used on API 19 and above, and no layer below that.
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }



    public void hideLoading() {
        if (lottieAnimationView != null) {
            // Stops the looping animation as well as hiding it, so it does not keep running while
            // invisible.
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        // Lottie resolves image assets named in the JSON from the "images" assets folder. The
        // animation loops until hideLoading cancels it.
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Child views are removed and the field cleared after the base class has finished its
            // own destruction.
            webview.removeAllViews();
            webview = null;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Back with history goes one page back and consumes the event. Other keys, or back with no
        // history, fall through to the default, which for back leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) { // 表示按返回键时的操作
            webview.goBack(); // 后退
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
