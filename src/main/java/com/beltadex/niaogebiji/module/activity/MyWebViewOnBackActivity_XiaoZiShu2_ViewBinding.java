/*
 * Butter Knife view binding that looks up five views in the given root, stores them in the
 * activity's fields, and clears them on unbind. Each lookup is required: a missing id or a view of
 * the wrong type throws while the binding is built, and the message names the quoted field.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public class MyWebViewOnBackActivity_XiaoZiShu2_ViewBinding extends BaseActivity_ViewBinding {
  public MyWebViewOnBackActivity_XiaoZiShu2 activity;

  @UiThread
  public MyWebViewOnBackActivity_XiaoZiShu2_ViewBinding(MyWebViewOnBackActivity_XiaoZiShu2 activity) {
    // Without an explicit root, the window's decor view is searched, so any view in the window can
    // be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewOnBackActivity_XiaoZiShu2_ViewBinding(MyWebViewOnBackActivity_XiaoZiShu2 activity,
      View source) {
    super(activity, source);
    this.activity = activity;

    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    activity.tv_zengsong = Utils.findRequiredViewAsType(source, R.id.tv_zengsong, "field 'tv_zengsong'", TextView.class);
  }

  @Override public void unbind() {
    MyWebViewOnBackActivity_XiaoZiShu2 activity = this.activity;
    // Nulling the reference first makes a second unbind fail here instead of doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Each activity field is cleared so the activity no longer holds these views after unbinding.
    activity.webview = null;
    activity.tv_title = null;
    activity.iv_back = null;
    activity.progressBar = null;
    activity.tv_zengsong = null;

    // The base class releases its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
