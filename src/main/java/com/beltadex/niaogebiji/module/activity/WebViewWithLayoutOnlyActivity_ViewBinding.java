package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;

import butterknife.internal.Utils;

import d.a.w0;

public class WebViewWithLayoutOnlyActivity_ViewBinding extends WebViewAllActivity_ViewBinding {
  public WebViewWithLayoutOnlyActivity activity;

  @w0
  public WebViewWithLayoutOnlyActivity_ViewBinding(WebViewWithLayoutOnlyActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @w0
  public WebViewWithLayoutOnlyActivity_ViewBinding(WebViewWithLayoutOnlyActivity activity,
      View source) {
    super(activity, source);
    this.activity = activity;

    activity.loading_dialog = Utils.c(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    activity.lottieAnimationView = Utils.c(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    activity.rl_common_title = Utils.c(source, R.id.rl_common_title, "field 'rl_common_title'", RelativeLayout.class);
    activity.webview = Utils.c(source, R.id.webview, "field 'webview'", WebView.class);
    activity.tv_title = Utils.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.iv_back = Utils.c(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override public void unbind() {
    WebViewWithLayoutOnlyActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.loading_dialog = null;
    activity.lottieAnimationView = null;
    activity.rl_common_title = null;
    activity.webview = null;
    activity.tv_title = null;
    activity.iv_back = null;

    super.unbind();
  }
}
