/*
 * Hosts a web page in a WebView with a title bar, back navigation that walks the page history
 * before leaving, and a long-press prompt to save images. initData reads the link and title from
 * the launch intent, sends PDF links to an outside app, otherwise installs the page client, the
 * progress client and the "ngbjNative" JavaScript bridge, then loads the page. Image saving goes
 * from the long-press listener to a dialog, then to a worker thread or inline Base64 decoding, and
 * ends in imageHandler, which writes pendingBitmap on the main thread. onResume and the
 * WebReloadEvent subscriber reload the page, and onResume also refetches user info when the shared
 * AppConfig.needRefreshWeb flag is set.
 */
package com.beltadex.niaogebiji.module.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import app.core.base.common.config.AppConfig;
import app.course.dialog.SaveImageDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.main.ui.event.WebReloadEvent;
import com.beltadex.niaogebiji.module.bridge.NativeJsBridge;
import app.ui.common.ProgressWebChromeClient;
import app.ui.common.StatusBarUtils;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小紫书WebViewOnBack带后退功能
 */
public class MyWebViewOnBackActivity_XiaoZiShu2 extends BaseActivity {


    @BindView(R.id.webview)
    public WebView webview;
    /**
     * Built in initData; stays null when a PDF link returns early, which is why onActivityResult
     * checks it.
     */
    public ProgressWebChromeClient chromeClient;
    public String pageLink;
    public String pageTitle;
    public Intent launchIntent;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.tv_zengsong)
    public TextView tv_zengsong;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_1;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initFirstData() {

    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this);
        // Uses the same rule as onKeyDown: go back in page history first, and only when none is
        // left close the screen, opening the main screen first if nothing sits beneath it.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    if (! hasPreviousActivity()) {
                        Navigator.toMain(MyWebViewOnBackActivity_XiaoZiShu2.this, 0);
                    }
                    finish();
                }
            }
        });

        /**
         * 长按图片时弹出保存图片的对话框
         */
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit-test result describes what was under the finger; for image hits getExtra
                // carries the image URL or data URI.
                WebView.HitTestResult result = webview.getHitTestResult();
                if (WebView.HitTestResult.IMAGE_TYPE == result.getType()
                        || WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE == result.getType()) {

                    handleImageLongPress(MyWebViewOnBackActivity_XiaoZiShu2.this, result.getExtra());
                    // Both branches return false, so the WebView's own long-press handling still
                    // runs after the dialog is opened.
                    return false;
                }
                return false;
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initData() {

        boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
        if (! isLogin) {
            finish();
        }

        pageTitle = getIntent().getStringExtra("title");
        pageLink = getIntent().getStringExtra("link");
        // Logging only; no step reads this message.
        com.socks.library.KLog.d("tag", new Object[] {"link " + pageLink + "  title " + pageTitle});


        // Settings are applied before any branch, including the PDF exit below.
        initWebSettings(webview);

        /**
         * 处理直接打开pdf的逻辑
         */
        if (!TextUtils.isEmpty(this.pageLink) && this.pageLink.contains(".pdf")) {
            // The method returns here, so the page client, chrome client and bridge are never set
            // up on this path.
            openInExternalApp(this.pageLink);
            return;
        }

        /**
         * 判断是魔链跳转过来的
         */
        launchIntent = getIntent();
        if (launchIntent != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.keySet().size() > 0) {
                // Reads the same "link" key as above; when it holds a non-empty String it replaces
                // pageLink with a URL-decoded copy, e.g. a value with "%2F" becomes one with "/".
                Serializable xiaozishu = extras.getSerializable("link");

                if (! TextUtils.isEmpty((String) xiaozishu)) {
                    pageLink = (String) xiaozishu;
                    pageLink = URLDecoder.decode(pageLink); // 一次解码
                    com.socks.library.KLog.i("tag", "魔链传递的小紫书link " + pageLink);
                }

            }
        }

        com.socks.library.KLog.i("tag", "加载的url " + pageLink);

        // The page client, chrome client and bridge are attached only after loadUrl, within this
        // same call.
        webview.loadUrl(pageLink);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webview != null) {
                    // Network images are blocked while a page loads and released in
                    // onPageFinished, so text renders before images are fetched.
                    webview.getSettings().setBlockNetworkImage(true);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (webview != null) {
                    webview.getSettings().setBlockNetworkImage(false);
                    // Image auto-loading is turned back on only if it is off, which avoids a
                    // needless settings write on every page.
                    if (!webview.getSettings().getLoadsImagesAutomatically()) {
                        webview.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load of any page whose certificate fails.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                com.socks.library.KLog.i("tag", "111路径是  " + url);
                if (url == null) {
                    return false;
                }

                try {
                    // 非http/https的url scheme交给其它app处理，http/https中的apk下载也加以拦截处理
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (url.endsWith(".apk")) {
                            Uri downloadUri = Uri.parse(url);
                            Intent downloadintent = new Intent(Intent.ACTION_VIEW, downloadUri);
                            startActivity(downloadintent);
                            return true;
                        }
                    } else {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    com.socks.library.KLog.i("tag", "ActivityNotFoundException: " + e.getLocalizedMessage());
                    // When no app handles the intent, startActivity throws; returning true keeps
                    // the WebView from trying to load the unknown scheme itself.
                    return true;
                }
            }
        });

        // With a title from the intent, the static title is shown and the chrome client gets null
        // instead of the title view; without one, tv_title is handed to the chrome client.
        if (!TextUtils.isEmpty(pageTitle)) {
            tv_title.setText(pageTitle);
            chromeClient = new ProgressWebChromeClient(this, null, progressBar);

        } else {
            chromeClient = new ProgressWebChromeClient(this, tv_title, progressBar);
        }

        webview.setWebChromeClient(chromeClient);

        /**
         * 添加JsBridge
         */
        webview.addJavascriptInterface(new NativeJsBridge(this, webview), "ngbjNative");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.socks.library.KLog.i("tag", "code " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                if (! hasPreviousActivity()) {
                    Navigator.toMain(MyWebViewOnBackActivity_XiaoZiShu2.this, 0);
                }
                finish();
            }
            // Returning true consumes the back key so the default finish does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openInExternalApp(String pdfURL) {

        Uri uri = Uri.parse(pdfURL);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        // Finishing right after the hand-off keeps an empty WebView screen from staying behind.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates, so granting the storage permission does not resume a pending save; the
        // user has to tap the dialog item again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.socks.library.KLog.i("tag", "相机或者图片选择后回调 ");
        if (chromeClient != null) {
            // Camera or picker results go to the chrome client before the base class sees them.
            this.chromeClient.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static void handleImageLongPress(
            MyWebViewOnBackActivity_XiaoZiShu2 myWebViewOnBackActivity_xiaoZiShu2, String extra) {
        myWebViewOnBackActivity_xiaoZiShu2.saveImage(extra);
    }

    private void saveImage(String extra) {
        showSaveImageDialog(extra);
    }

    /**
     * Replaced with a new two-thread pool every time the save dialog opens.
     */
    public ExecutorService executor;
    /**
     * Written by the worker thread or the dialog callback and read by imageHandler; it holds the
     * last decoded image.
     */
    public Bitmap pendingBitmap = null;

    // 在主线程中保存已取得的图片
    @SuppressLint("HandlerLeak")
    public Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (pendingBitmap != null) {
                AppUtils.saveBitmap(pendingBitmap, BaseApp.getInstance());
            }
        }
    };

    private void showSaveImageDialog(String strImgUrl) {
        executor = Executors.newFixedThreadPool(2);
        SaveImageDialog dialog = new SaveImageDialog(this).builder();
        dialog.setCancelable(true);
        dialog.setOnDialogItemClickListener(
                position -> {
                    com.socks.library.KLog.i("tag", "弹框保存图片");
                    // Network URLs are downloaded off the main thread; anything else is treated as
                    // Base64 image data and decoded right away on the main thread.
                    if (URLUtil.isValidUrl(strImgUrl)) {
                        // Taps that AppUtils.isFastClick reports as too quick are dropped.
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        if (ContextCompat.checkSelfPermission(
                                this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 is not matched anywhere in this class.
                            ActivityCompat.requestPermissions(
                                    this,
                                    new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                                    1);
                        } else {
                            executor.submit(
                                    () -> {
                                        // Downloads on the pool thread; the handler message sends
                                        // the save back to the main thread.
                                        pendingBitmap = AppUtils.loadBitmap(strImgUrl);
                                        if (pendingBitmap != null) {
                                            imageHandler.sendEmptyMessage(275);
                                        }
                                    });
                        }
                    } else {
                        com.socks.library.KLog.i("tag", "=  here =");
                        String imageBase64;
                        // A data URI like "header,payload" keeps only the text after the first
                        // comma; a string with no comma is decoded whole.
                        if (strImgUrl.contains(",")) {
                            imageBase64 = strImgUrl.split(",")[1];
                        } else {
                            imageBase64 = strImgUrl;
                        }
                        byte[] decode = Base64.decode(imageBase64, Base64.NO_WRAP);
                        // decodeByteArray yields null for bytes that are not an image, in which
                        // case nothing is saved.
                        pendingBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        if (pendingBitmap != null) {
                            imageHandler.sendEmptyMessage(275);
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared with other screens; clearing it after one reload and fetch
        // keeps later resumes from repeating them.
        if (AppConfig.needRefreshWeb) {

            webview.reload();
            loadUserInfo();

            AppConfig.needRefreshWeb = false;
        }
    }

    private void loadUserInfo() {
        // The request is built from an empty parameter map.
        HashMap<String, Object> parmsPasser = new HashMap<>();

        String json = ApiClient.buildParams(parmsPasser);
        ApiClient.getService()
                .getMyUserInfo(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                            @Override
                            public void showServerError(String error_code, String error_desc) {
                                // Only these two server error codes send the user to the login
                                // screen; other errors are ignored.
                                if ("2003".equals(error_code) || "1008".equals(error_code)) {
                                    Navigator.toLogin(BaseApp.getInstance());
                                }
                            }

                            @Override
                            public void onSuccess(
                                    ApiResponse<RegisterLoginBean.UserInfo> tt) {
                                RegisterLoginBean.UserInfo userInfo = tt.getReturn_data();
                                if (userInfo != null) {
                                    // A null payload leaves the stored user info unchanged.
                                    AppUtils.saveUserInfo(userInfo);
                                }
                            }
                        });
    }

    /**
     * Runs on the main thread whenever a WebReloadEvent is posted, reloading the current page with
     * no flag check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WebReloadEvent event) {
        webview.reload();
    }
}
