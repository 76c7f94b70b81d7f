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

public class WebViewAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WebViewAllActivity target;

  public View viewTvCancle;

  public View viewTvDone;

  public View viewTvZengsong;

  public View viewTvRight;

  public View viewIvBack;

  @w0
  public WebViewAllActivity_ViewBinding(WebViewAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  // Looks up the required views and wires the clickable ones to clicks().
  @w0
  public WebViewAllActivity_ViewBinding(final WebViewAllActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = g_2.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = g_2.a(source, R.id.tv_canccle, "field 'tv_cancle' and method 'clicks'");
    target.tv_cancle = g_2.a(view, R.id.tv_canccle, "field 'tv_cancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.clicks(p0);
      }
    });
    view = g_2.a(source, R.id.tv_done, "field 'tv_done' and method 'clicks'");
    target.tv_done = g_2.a(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    viewTvDone = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.clicks(p0);
      }
    });
    view = g_2.a(source, R.id.tv_zengsong, "field 'tv_zengsong' and method 'clicks'");
    target.tv_zengsong = g_2.a(view, R.id.tv_zengsong, "field 'tv_zengsong'", TextView.class);
    viewTvZengsong = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.clicks(p0);
      }
    });
    target.mLayout = g_2.c(source, R.id.ll_webview, "field 'mLayout'", LinearLayout.class);
    target.mProgressBar = g_2.c(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.webview = g_2.c(source, R.id.webview, "field 'webview'", WebView.class);
    view = g_2.a(source, R.id.tv_right, "field 'tv_right' and method 'clicks'");
    target.tv_right = g_2.a(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.clicks(p0);
      }
    });
    target.allpart = g_2.c(source, R.id.all_part, "field 'allpart'", RelativeLayout.class);
    view = g_2.a(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target.iv_back = g_2.a(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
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
    WebViewAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cancle = null;
    target.tv_done = null;
    target.tv_zengsong = null;
    target.mLayout = null;
    target.mProgressBar = null;
    target.webview = null;
    target.tv_right = null;
    target.allpart = null;
    target.iv_back = null;

    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewTvZengsong.setOnClickListener(null);
    viewTvZengsong = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.a();
  }
}
