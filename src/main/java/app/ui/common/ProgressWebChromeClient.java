/*
 * Drives a WebView's progress bar and optional title view, and passes the page's file-input
 * requests to a system image picker. onShowFileChooser keeps the page's callback in
 * filePathCallback and starts a chooser with REQUEST_FILE_CHOOSER. The hosting Activity must pass
 * its onActivityResult arguments to handleActivityResult, which hands the picked Uri back to the
 * page and clears the field. Only one pending callback is kept at a time.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网页加载进度条；titleView 不为空时用网页标题作页面标题；网页里的文件选择交给系统选图，结果经 handleActivityResult 传回
 */
public class ProgressWebChromeClient extends WebChromeClient {

    /**
     * handleActivityResult ignores results with any other request code, so this value must not
     * clash with the host's other request codes.
     */
    public static final int REQUEST_FILE_CHOOSER = 10001;

    private final Activity activity;
    private final TextView titleView;
    private final ProgressBar progressBar;
    /**
     * Callback of the chooser that is open, or null when none is open. It is set in
     * onShowFileChooser and cleared once a value has been sent back.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public ProgressWebChromeClient(Activity activity, TextView titleView, ProgressBar progressBar) {
        this.activity = activity;
        this.titleView = titleView;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // The bar hides once loading reaches 100 and shows again when a new load reports lower
            // progress.
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title starting with "http" is a URL rather than a page title, so it is not shown and
        // the current text stays.
        if (titleView != null && title != null && !title.startsWith("http")) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A request that is still pending is answered with null before it is replaced, so the
        // earlier page callback is not left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_FILE_CHOOSER);
        } catch (Exception e) {
            // If no activity can start the chooser, the callback is dropped and false tells the
            // WebView the request was not handled.
            filePathCallback = null;
            return false;
        }
        return true;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // A cancelled pick or missing result data gives null, which tells the page that nothing
        // was chosen.
        Uri uri = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        filePathCallback = null;
    }
}
