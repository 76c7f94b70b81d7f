/*
 * Binds four views of WebViewWithLayoutOnlyActivityV2 onto its fields, on top of whatever
 * BaseActivity_ViewBinding binds, and clears them again. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches the given root and assigns each field
 * through Utils.findRequiredViewAsType, which throws if an id is missing or has another type.
 * unbind works only once: it nulls the stored activity so a second call throws, nulls the fields,
 * then lets the superclass release its own.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public class WebViewWithLayoutOnlyActivityV2_ViewBinding extends BaseActivity_ViewBinding {
  public WebViewWithLayoutOnlyActivityV2 activity;

  @UiThread
  public WebViewWithLayoutOnlyActivityV2_ViewBinding(WebViewWithLayoutOnlyActivityV2 activity) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WebViewWithLayoutOnlyActivityV2_ViewBinding(WebViewWithLayoutOnlyActivityV2 activity,
      View source) {
    // The superclass binds its views first, from the same root.
    super(activity, source);
    this.activity = activity;

    activity.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    activity.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    activity.rl_common_title = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rl_common_title'", RelativeLayout.class);
    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override public void unbind() {
    WebViewWithLayoutOnlyActivityV2 activity = this.activity;
    // A null activity means unbind already ran, so a second clear fails loudly instead of passing
    // silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.loading_dialog = null;
    activity.lottieAnimationView = null;
    activity.rl_common_title = null;
    activity.webview = null;

    // The superclass is released only after this class's own fields.
    super.unbind();
  }
}
