/*
 * Binds views from the invite screen's layout to fields of InviteActivity and sends clicks on
 * seven views to its clicks method, then releases it all in unbind. The constructor looks up each
 * view under the given root by id and throws if a required one is missing. Each clickable view is
 * also kept in a field of this binding so unbind can detach its listener. unbind may run once per
 * binding, since a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  public InviteActivity target;

  public View ivTextView;

  public View backButton;

  public View shareWxButton;

  public View shareCircleButton;

  public View shareQqButton;

  public View shareSaveButton;

  public View shareLinkButton;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole content
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    // The base binding handles the views of the parent activity class before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_text, "field 'iv_text' and method 'clicks'");
    target.iv_text = Utils.castView(view, R.id.iv_text, "field 'iv_text'", TextView.class);
    ivTextView = view;
    // Butterknife's debouncing listener ignores clicks that follow another click too closely;
    // every listener here passes the clicked view, so clicks can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mMyWebView'", WebView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", LinearLayout.class);
    // This view has no activity field and is held only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'clicks'");
    shareWxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'clicks'");
    shareCircleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'clicks'");
    shareQqButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save, "method 'clicks'");
    shareSaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_link, "method 'clicks'");
    shareLinkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check instead of working on
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_text = null;
    target.viewpager = null;
    target.mMyWebView = null;
    target.dot = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // keeps the activity reachable through the captured target.
    ivTextView.setOnClickListener(null);
    ivTextView = null;
    backButton.setOnClickListener(null);
    backButton = null;
    shareWxButton.setOnClickListener(null);
    shareWxButton = null;
    shareCircleButton.setOnClickListener(null);
    shareCircleButton = null;
    shareQqButton.setOnClickListener(null);
    shareQqButton = null;
    shareSaveButton.setOnClickListener(null);
    shareSaveButton = null;
    shareLinkButton.setOnClickListener(null);
    shareLinkButton = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
