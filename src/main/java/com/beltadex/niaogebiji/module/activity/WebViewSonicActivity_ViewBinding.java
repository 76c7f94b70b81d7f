/*
 * Binds the WebView with id webview into WebViewSonicActivity and clears it on unbind. The base
 * binding runs before this work in the constructor and after it in unbind.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

public class WebViewSonicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewSonicActivity target;

  @UiThread
  public WebViewSonicActivity_ViewBinding(WebViewSonicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewSonicActivity_ViewBinding(WebViewSonicActivity target, View source) {
    super(target, source);
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewSonicActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
