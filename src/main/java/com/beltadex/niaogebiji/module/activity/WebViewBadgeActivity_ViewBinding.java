package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class WebViewBadgeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WebViewBadgeActivity target99;

  public View backButtonView;

  @w0
  public WebViewBadgeActivity_ViewBinding(WebViewBadgeActivity target99) {
    this(target99, target99.getWindow().getDecorView());
  }

  @w0
  public WebViewBadgeActivity_ViewBinding(final WebViewBadgeActivity target99, View view) {
    super(target99, view);
    this.target99 = target99;

    target99.tv_title = g_2.c(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target99.mLayout = g_2.c(view, R.id.ll_webview, "field 'mLayout'", LinearLayout.class);
    target99.mProgressBar = g_2.c(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target99.webview = g_2.c(view, R.id.webview, "field 'webview'", WebView.class);
    View backView = g_2.a(view, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target99.iv_back = g_2.a(backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backButtonView = backView;
    backView.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target99.clicks(view);
      }
    });
    target99.allpart = g_2.c(view, R.id.all_part, "field 'allpart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewBadgeActivity target99 = this.target99;
    if (target99 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target99 = null;

    target99.tv_title = null;
    target99.mLayout = null;
    target99.mProgressBar = null;
    target99.webview = null;
    target99.iv_back = null;
    target99.allpart = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;

    super.unbind();
  }
}
