/*
 * Binds the views of WebViewBadgeActivity by resource id into its fields, wires a debounced click
 * on the back image to the activity's clicks method, and undoes both in unbind. The one-argument
 * constructor searches the activity's window, and the two-argument constructor searches any given
 * root view. unbind clears the target first, so a second call throws instead of running twice.
 */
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
  public WebViewBadgeActivity target;

  public View backButtonView;

  @UiThread
  public WebViewBadgeActivity_ViewBinding(WebViewBadgeActivity target) {
    // The activity window's decor view becomes the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewBadgeActivity_ViewBinding(final WebViewBadgeActivity target, View view) {
    super(target, view);
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(view, R.id.ll_webview, "field 'mLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
    // Required lookups throw if the id is absent from the layout. The raw view is kept in
    // backButtonView so unbind can detach its listener later.
    View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target.iv_back = Utils.castView(backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backButtonView = backView;
    // The debouncing listener ignores further clicks until the current one has been handled.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    target.allpart = Utils.findRequiredViewAsType(view, R.id.all_part, "field 'allpart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran. The local copy lets the fields be cleared after
    // this.target is nulled.
    WebViewBadgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mLayout = null;
    target.mProgressBar = null;
    target.webview = null;
    target.iv_back = null;
    target.allpart = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    super.unbind();
  }
}
