package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WebViewActivity target;

  public View viewIvBack;

  @w0
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  // Looks up the required views and wires the back button to clicks().
  @w0
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = g_2.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mLayout = g_2.c(source, R.id.ll_webview, "field 'mLayout'", LinearLayout.class);
    target.mProgressBar = g_2.c(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = g_2.a(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.clicks(p0);
      }
    });
  }

  // Releases the bound views and click listeners.
  @Override
  public void a() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mLayout = null;
    target.mProgressBar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.a();
  }
}
