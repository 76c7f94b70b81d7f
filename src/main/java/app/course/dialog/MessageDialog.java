/*
 * Shows a full-width sheet at the bottom of the screen whose body is HTML rendered in a WebView,
 * under a bold notice title with a close icon. build() inflates the layout and configures the
 * WebView. A loadContent() call made before build() finds no WebView and does nothing.
 * setOutsideCancelable, setCancelable and show() also need build() first, since they use the
 * dialog. show() binds the close handler right before displaying, and outside touches start
 * disabled.
 */
package app.course.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.widget.LollipopFixedWebView;

import com.beltadex.niaogebiji.common.utils.AppUtils;

public class MessageDialog {

    public Context context;
    public Dialog dialog;
    public Display display;
    public TextView noticeText;
    public ImageView closeIcon;
    public LollipopFixedWebView webView;

    @SuppressWarnings("deprecation")
    public MessageDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    private void bindClickListeners() {

        // When AppUtils.isFastClick() returns true the tap is ignored and the dialog stays open.
        closeIcon.setOnClickListener(view -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            dialog.dismiss();
        });


    }


    private void initialize() {
        prepare();

        bindClickListeners();
    }


    public MessageDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_googgao, null);
        closeIcon = view.findViewById(R.id.icon_delete);
        noticeText = view.findViewById(R.id.text_goog);
        webView = view.findViewById(R.id.webView);

        configureWebView(webView);

        noticeText.getPaint().setFakeBoldText(true);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window spans the full display width; the 1.0f factor and int cast leave that width
        // unchanged.
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.gravity = Gravity.BOTTOM;
        // The animation is stored in the same attributes object, so the setAttributes call below
        // applies it together with width and gravity.
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public MessageDialog setOutsideCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {

        initialize();
        dialog.show();
    }

    /**
     * Null or empty content is skipped and leaves whatever the WebView already shows. With a null
     * base URL, relative links in the HTML have no base to resolve against.
     */
    public MessageDialog loadContent(String content) {
        if (webView != null) {
            if (!TextUtils.isEmpty(content)) {

                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }

        }

        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        if (settings == null) return;

        //是否保存表单数据
        settings.setSavePassword(false);

        //是否支持js脚本
        settings.setJavaScriptEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");

        settings.setAllowContentAccess(true);

        settings.setAllowFileAccess(false);

        // Remote debugging is turned on only when the app's ApplicationInfo carries
        // FLAG_DEBUGGABLE. The call is static, so it applies to every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                    (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Text zoom is pinned at 100 percent, so the system font scale doesn't resize the HTML.
        settings.setTextZoom(100);
        //设置是否支持js调用window.open方法
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否支持获取禁用文件读取

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        //是否支持执行应用数据库功能
        settings.setDatabaseEnabled(true);
        //是否支持加载 JavaScript 存储对象
        settings.setDomStorageEnabled(true);
        //设置应用是否支持 AppCaChe 功能(离线存储)
        settings.setAppCacheEnabled(true);
        //是否支持定位
        settings.setGeolocationEnabled(true);

        settings.setUseWideViewPort(false);// 关闭webview中HTML的viewport属性的支持
        settings.setLoadWithOverviewMode(true);// 自适应屏幕

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        webView.requestFocusFromTouch();

        settings.setPluginState(WebSettings.PluginState.ON);//支持插件

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //开启硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Below KitKat the view gets no offscreen layer at all.
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    private void prepare() {
    }
}
