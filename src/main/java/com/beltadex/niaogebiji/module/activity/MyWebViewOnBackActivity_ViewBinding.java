package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import d.a.w0;

import e.c.g_2;

public class MyWebViewOnBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MyWebViewOnBackActivity target;

  @w0
  public MyWebViewOnBackActivity_ViewBinding(MyWebViewOnBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public MyWebViewOnBackActivity_ViewBinding(MyWebViewOnBackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = g_2.c(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = g_2.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = g_2.c(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.progressBar = g_2.c(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_zengsong = g_2.c(source, R.id.tv_zengsong, "field 'tv_zengsong'", TextView.class);
  }

  // Releases the bound views.
  @Override
  public void a() {
    MyWebViewOnBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.iv_back = null;
    target.progressBar = null;
    target.tv_zengsong = null;

    super.a();
  }
}
