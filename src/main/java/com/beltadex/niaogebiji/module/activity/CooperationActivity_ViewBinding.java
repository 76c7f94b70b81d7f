/*
 * Connects the activity's view fields and click handling to the views in a layout tree, and later
 * releases them. The constructor looks up each required view by id in the source tree and assigns
 * it to the activity's fields. Five views get debouncing click listeners that all forward to the
 * activity's clicks method, which must tell them apart by the clicked view. This binding keeps its
 * own references to those five views so unbind can detach the listeners. Unbind is expected once
 * after construction; a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CooperationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, and its being null is how a repeated unbind is detected.
   */
  public CooperationActivity target;

  /**
   * Kept only so unbind can remove the listener; space_view is both a target field and a click
   * source.
   */
  public View spaceClickView;

  public View backView;

  public View cooperateCloseView;

  public View toolView;

  public View toolDeleteView;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    // The superclass binds first, from the same source.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time rather than later as a null field.
    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mMyWebView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_tool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'll_tool'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    View view;
    // Looked up as a plain View first so the same object can be cast for the field and also kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.space_view, "field 'space_view' and method 'clicks'");
    target.space_view = Utils.castView(view, R.id.space_view, "field 'space_view'", TextView.class);
    spaceClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before a posted reset after the previous
    // click, so a quick double tap calls clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call this same method, passing the view that was tapped.
        target.clicks(clickedView);

      }
    });

    target.rl_xuanfu = Utils.findRequiredViewAsType(source, R.id.rl_xuanfu, "field 'rl_xuanfu'", RelativeLayout.class);
    target.xuanfu_ad_image = Utils.findRequiredViewAsType(source, R.id.xuanfu_ad_image, "field 'xuanfu_ad_image'", ImageView.class);
    target.xuanfu_close = Utils.findRequiredViewAsType(source, R.id.xuanfu_close, "field 'xuanfu_close'", ImageView.class);
    target.rl_tools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rl_tools'", RecyclerView.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    // The target has no field for iv_back, so backView is this binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.icon_cooperate_close, "method 'clicks'");
    cooperateCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.icon_tool, "method 'clicks'");
    toolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.icon_cooperate_tool_delete, "method 'clicks'");
    toolDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);

      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's fields are.
    CooperationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMyWebView = null;
    target.tv_title = null;
    target.ll_tool = null;
    target.rl_title = null;
    target.rl_all = null;
    target.space_view = null;
    target.rl_xuanfu = null;
    target.xuanfu_ad_image = null;
    target.xuanfu_close = null;
    target.rl_tools = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity through target.
    spaceClickView.setOnClickListener(null);
    spaceClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    cooperateCloseView.setOnClickListener(null);
    cooperateCloseView = null;
    toolView.setOnClickListener(null);
    toolView = null;
    toolDeleteView.setOnClickListener(null);
    toolDeleteView = null;

    // The superclass unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
