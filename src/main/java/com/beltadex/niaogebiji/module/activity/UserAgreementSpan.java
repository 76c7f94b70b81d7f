/*
 * Clickable span for the user-agreement link in the article notice, opening the agreement page in
 * the app's web view and drawing the link text in its own style.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;

/** 文章声明里的《用户协议书》链接 */
class UserAgreementSpan extends ClickableSpan {
    private final NewsDetailActivityV2 activity;

    UserAgreementSpan(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The page URL is built by AppUtils.getWebUrl from the relative path.
        Navigator.toWebView(activity, AppUtils.getWebUrl("html/useragreement.html"));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The color string is ARGB with a full alpha of FF, so the link is opaque; the underline
        // is removed so it reads as colored text only.
        ds.setColor(Color.parseColor("#FF5675A7"));
        ds.setUnderlineText(false);
    }
}
