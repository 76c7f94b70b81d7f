/*
 * Wires a DataInfomationActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners to three views that
 * all forward to the activity's clicks method. The three clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind may run only once, after
 * construction; it nulls the activity's view fields, removes the listeners, and then lets the base
 * binding release its own state.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.MyWebView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataInfomationActivity_ViewBinding extends BaseActivity_ViewBinding {
  public DataInfomationActivity target;

  public View bottomReadyBuyPartView;

  public View downResView;

  public View ivBackView;

  @UiThread
  public DataInfomationActivity_ViewBinding(DataInfomationActivity target) {
    // Uses the window's decor view as the search root, so every id below is resolved across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataInfomationActivity_ViewBinding(final DataInfomationActivity target, View view) {
    super(target, view);
    this.target = target;

    View foundView;
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.num_feather = Utils.findRequiredViewAsType(view, R.id.num_feather, "field 'num_feather'", TextView.class);
    target.bottom_no_buy_part = Utils.findRequiredViewAsType(view, R.id.bottom_no_buy_part, "field 'bottom_no_buy_part'", LinearLayout.class);
    // bottom_releady_buy_part is both a field and a click source, so the view is fetched untyped
    // once and then cast, rather than looked up twice.
    foundView = Utils.findRequiredView(view, R.id.bottom_releady_buy_part, "field 'bottom_releady_buy_part' and method 'clicks'");
    target.bottom_releady_buy_part = Utils.castView(foundView, R.id.bottom_releady_buy_part, "field 'bottom_releady_buy_part'", LinearLayout.class);
    bottomReadyBuyPartView = foundView;
    foundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.mMyWebView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mMyWebView'", MyWebView.class);
    target.loading_dialog = Utils.findRequiredViewAsType(view, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(view, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    // down_res and iv_back are bound only for clicks; the activity keeps no field for them.
    foundView = Utils.findRequiredView(view, R.id.down_res, "method 'clicks'");
    downResView = foundView;
    foundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    foundView = Utils.findRequiredView(view, R.id.iv_back, "method 'clicks'");
    ivBackView = foundView;
    foundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DataInfomationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the rest means a second unbind call hits the null check above and
    // throws.
    this.target = null;

    target.tv_title = null;
    target.num_feather = null;
    target.bottom_no_buy_part = null;
    target.bottom_releady_buy_part = null;
    target.mMyWebView = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;

    // Each anonymous listener captures the activity, so it is removed before the view reference is
    // dropped, letting the activity be released.
    bottomReadyBuyPartView.setOnClickListener(null);
    bottomReadyBuyPartView = null;
    downResView.setOnClickListener(null);
    downResView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
