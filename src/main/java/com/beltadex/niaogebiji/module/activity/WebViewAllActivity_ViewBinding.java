/*
 * Binds the views of a WebViewAllActivity to its fields with ButterKnife's Utils lookups and
 * routes the taps on five of them to the activity's single clicks(View) method. A constructor
 * finds each required view by id and casts it to the field's type. For each clickable view it also
 * keeps its own reference, so unbind() can detach the listener after the activity fields have been
 * nulled. The parent binding is set up first in the constructor and released last in unbind().
 * unbind() may run only once.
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

public class WebViewAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind() sets it to null and uses that null as its "already cleared"
   * marker.
   */
  public WebViewAllActivity target;

  /**
   * The five view fields hold the clickable views apart from the activity, because unbind() still
   * needs them after the activity's fields are nulled.
   */
  public View viewTvCancle;

  public View viewTvDone;

  public View viewTvZengsong;

  public View viewTvRight;

  public View viewIvBack;

  @UiThread
  public WebViewAllActivity_ViewBinding(WebViewAllActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  // Looks up the required views and wires the clickable ones to clicks().
  @UiThread
  public WebViewAllActivity_ViewBinding(final WebViewAllActivity target, View source) {
    // Lets the base binding bind its own fields before this class binds its own.
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_canccle, "field 'tv_cancle' and method 'clicks'");
    target.tv_cancle = Utils.castView(view, R.id.tv_canccle, "field 'tv_cancle'", TextView.class);
    viewTvCancle = view;
    // ButterKnife's debouncing listener drops further clicks until its reset has run on the main
    // thread, so a rapid double tap calls clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so clicks() must tell the views apart by the
        // view it receives.
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'clicks'");
    target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zengsong, "field 'tv_zengsong' and method 'clicks'");
    target.tv_zengsong = Utils.castView(view, R.id.tv_zengsong, "field 'tv_zengsong'", TextView.class);
    viewTvZengsong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // These three views, like tv_title and allpart, are bound without a click listener.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'mLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'clicks'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.allpart = Utils.findRequiredViewAsType(source, R.id.all_part, "field 'allpart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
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
    WebViewAllActivity target = this.target;
    // A second call fails here instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cancle = null;
    target.tv_done = null;
    target.tv_zengsong = null;
    target.mLayout = null;
    target.mProgressBar = null;
    target.webview = null;
    target.tv_right = null;
    target.allpart = null;
    target.iv_back = null;

    // Listeners are removed through the retained references, since the activity's own fields were
    // just nulled.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewTvZengsong.setOnClickListener(null);
    viewTvZengsong = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The base bindings are released only after this class's views and listeners.
    super.unbind();
  }
}
