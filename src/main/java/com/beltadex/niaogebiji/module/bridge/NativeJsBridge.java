/*
 * Receives share calls from JavaScript in a WebView and turns each one into a ShareBean. Both
 * exposed methods pass a share type to share. share stores the bean in shareImage, then works on
 * the UI thread: with no image address it shares at once through AppUtils.share. Otherwise it
 * loads the image with Glide into a moments or friends target, which receives this bridge to
 * finish the share.
 */
package com.beltadex.niaogebiji.module.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.bumptech.glide.Glide;

import app.share.ShareFriendsImageTarget;
import app.share.ShareMomentsImageTarget;

/**
 * H5 页面通过 window.ngbjNative 调用的原生方法：分享到微信好友 / 朋友圈（先加载分享图作缩略图）
 */
public class NativeJsBridge {

    public final Activity context;
    public final WebView webView;
    /** 正在分享的内容，图片加载完成后由 ShareFriendsImageTarget / ShareMomentsImageTarget 发出 */
    public ShareBean shareImage;

    public NativeJsBridge(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Methods called from JavaScript run off the UI thread, which is why share posts its work with
     * runOnUiThread.
     */
    @JavascriptInterface
    public void shareToFriends(String title, String content, String link, String img) {
        share("weixin_link", title, content, link, img);
    }

    @JavascriptInterface
    public void shareToMoments(String title, String content, String link, String img) {
        share("circle_link", title, content, link, img);
    }

    private void share(String shareType, String title, String content, String link, String img) {
        ShareBean bean = new ShareBean();
        bean.setShareType(shareType);
        bean.setTitle(title);
        bean.setContent(content);
        bean.setLink(link);
        bean.setImg(img);
        // The bean is stored before the image load starts so the target, which is handed this
        // bridge, can reach it. A second call replaces it even while an earlier load is still
        // running.
        shareImage = bean;
        context.runOnUiThread(() -> {
            // A null or empty img skips Glide and shares straight away without a thumbnail.
            if (img == null || img.isEmpty()) {
                AppUtils.share(context, bean);
            } else if ("circle_link".equals(shareType)) {
                Glide.with(context).load(img).into(new ShareMomentsImageTarget(this));
            } else {
                Glide.with(context).load(img).into(new ShareFriendsImageTarget(this));
            }
        });
    }
}
