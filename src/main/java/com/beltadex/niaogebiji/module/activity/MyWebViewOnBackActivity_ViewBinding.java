/*
 * Binds five views from the activity's layout into fields of MyWebViewOnBackActivity after the
 * base class binds its own, and clears them again on unbind.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MyWebViewOnBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MyWebViewOnBackActivity target;

  @UiThread
  public MyWebViewOnBackActivity_ViewBinding(MyWebViewOnBackActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewOnBackActivity_ViewBinding(MyWebViewOnBackActivity target, View source) {
    // The base binding runs first and binds the views that belong to the parent activity.
    super(target, source);

    // A non-null target marks the binding as live, and unbind relies on it.
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not the requested type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_zengsong = Utils.findRequiredViewAsType(source, R.id.tv_zengsong, "field 'tv_zengsong'", TextView.class);
  }

  // Releases the bound views.
  @Override
  public void unbind() {
    MyWebViewOnBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first means a second unbind hits the check above.
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.iv_back = null;
    target.progressBar = null;
    target.tv_zengsong = null;

    // The parent's views are released only after this class's own fields.
    super.unbind();
  }
}
