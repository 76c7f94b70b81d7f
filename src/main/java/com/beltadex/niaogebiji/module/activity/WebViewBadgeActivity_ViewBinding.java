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

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewBadgeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WebViewBadgeActivity target99;

  public View backButtonView;

  @UiThread
  public WebViewBadgeActivity_ViewBinding(WebViewBadgeActivity target99) {
    this(target99, target99.getWindow().getDecorView());
  }

  @UiThread
  public WebViewBadgeActivity_ViewBinding(final WebViewBadgeActivity target99, View view) {
    super(target99, view);
    this.target99 = target99;

    target99.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target99.mLayout = Utils.findRequiredViewAsType(view, R.id.ll_webview, "field 'mLayout'", LinearLayout.class);
    target99.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target99.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
    View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target99.iv_back = Utils.castView(backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backButtonView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target99.clicks(view);
      }
    });
    target99.allpart = Utils.findRequiredViewAsType(view, R.id.all_part, "field 'allpart'", RelativeLayout.class);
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
