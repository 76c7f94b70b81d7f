/*
 * Binds six views of WebViewWithLayoutOnlyActivity, including its title text and back icon, after
 * WebViewAllActivity_ViewBinding has bound its own views from the same root. The one-argument
 * constructor uses the window's decor view as the root. Each field is filled through
 * Utils.findRequiredViewAsType, so a layout missing any of these ids, or using another view type
 * for one, throws during binding. unbind clears the stored activity first, so a second call
 * throws, then nulls all six fields before delegating upward.
 */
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

import androidx.annotation.UiThread;

public class WebViewWithLayoutOnlyActivity_ViewBinding extends WebViewAllActivity_ViewBinding {
  public WebViewWithLayoutOnlyActivity activity;

  @UiThread
  public WebViewWithLayoutOnlyActivity_ViewBinding(WebViewWithLayoutOnlyActivity activity) {
    // The activity's layout must already be inflated into the window, or the lookups below throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WebViewWithLayoutOnlyActivity_ViewBinding(WebViewWithLayoutOnlyActivity activity,
      View source) {
    // The parent binding runs before these lookups.
    super(activity, source);
    this.activity = activity;

    activity.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    activity.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    activity.rl_common_title = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rl_common_title'", RelativeLayout.class);
    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The title and back views are what this binding adds beyond the four it shares with the V2
    // binding.
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override public void unbind() {
    WebViewWithLayoutOnlyActivity activity = this.activity;
    // Throws on a repeated unbind instead of nulling twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.loading_dialog = null;
    activity.lottieAnimationView = null;
    activity.rl_common_title = null;
    activity.webview = null;
    activity.tv_title = null;
    activity.iv_back = null;

    // The parent's views are released last, after this class's fields.
    super.unbind();
  }
}
