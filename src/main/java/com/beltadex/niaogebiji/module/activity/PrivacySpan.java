/*
 * Span that opens the privacy page, resolved from "html/privacy.html" by AppUtils.getWebUrl, in
 * the in-app web view on tap, using the activity given to the constructor as context.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;

/** 文章声明里的《隐私政策与声明》链接 */
class PrivacySpan extends ClickableSpan {
    private final NewsDetailActivityV2 activity;

    PrivacySpan(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Navigator.toWebView(activity, AppUtils.getWebUrl("html/privacy.html"));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Sets a fixed link colour and drops the default underline for this span.
        ds.setColor(Color.parseColor("#FF5675A7"));
        ds.setUnderlineText(false);
    }
}
