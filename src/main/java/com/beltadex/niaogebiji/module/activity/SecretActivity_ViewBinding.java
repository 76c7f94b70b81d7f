/*
 * Binds a SecretActivity to its title text, its MyWebView and a back button whose debounced clicks
 * call the activity's clicks method; unbind reverses this once, nulling the two fields and
 * detaching the listener, and throws if called again.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.MyWebView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mMyWebView'", MyWebView.class);
    // iv_back gets no activity field; only this binding holds it, which is why ivBackView is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    // The anonymous listener captures the activity, so leaving it on the view would keep the
    // activity reachable through the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
