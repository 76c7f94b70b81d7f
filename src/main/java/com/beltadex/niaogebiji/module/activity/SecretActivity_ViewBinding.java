package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.MyWebView;

import annotations.ui.UiThread;

import binding.internal.ViewClickListener;
import binder.internal.ViewFinder;

public class SecretActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SecretActivity target;

  public View ivBackView;

  @UiThread
  public SecretActivity_ViewBinding(SecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretActivity_ViewBinding(final SecretActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mMyWebView = ViewFinder.findViewAsType(source, R.id.webview, "field 'mMyWebView'", MyWebView.class);
    view = ViewFinder.findView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mMyWebView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
