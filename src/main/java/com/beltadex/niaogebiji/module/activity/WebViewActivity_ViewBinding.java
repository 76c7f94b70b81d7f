/*
 * Butter Knife binding that fills the activity's title, web-view container and progress-bar fields
 * from its layout and routes back-icon taps to clicks(). Base class views are bound first and
 * released last. unbind() clears the fields and the listener, and a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WebViewActivity target;

  public View viewIvBack;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Binding against the decor view means each id is looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  // Looks up the required views and wires the back button to clicks().
  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'mLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    // Debouncing keeps rapid repeated taps from triggering clicks() more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  // Releases the bound views and click listeners.
  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() call throw instead of clearing twice.
    this.target = null;

    target.tv_title = null;
    target.mLayout = null;
    target.mProgressBar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The base binding is released only after this class's fields and listener.
    super.unbind();
  }
}
