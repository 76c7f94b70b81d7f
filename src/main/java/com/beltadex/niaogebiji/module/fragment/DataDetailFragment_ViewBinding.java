/*
 * Connects a DataDetailFragment to its layout: two clickable rows, a com.tencent.smtt WebView and
 * an empty-state container. Both rows send their clicks, through a debouncing listener, to the
 * fragment's clicks method. Their views are kept here so unbind can detach those listeners as well
 * as clear the four fields.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.tencent.smtt.sdk.WebView;

public class DataDetailFragment_ViewBinding implements Unbinder {
  public DataDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View rankView;

  public View buyKwonView;

  @UiThread
  public DataDetailFragment_ViewBinding(DataDetailFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View so the same object can be cast into the field, remembered for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rank_ll, "field 'rank_ll' and method 'clicks'");
    target.rank_ll = Utils.castView(view, R.id.rank_ll, "field 'rank_ll'", LinearLayout.class);
    rankView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method with the clicked view, so clicks has to tell them apart
        // by that argument.
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_kwon_ll, "field 'buy_kwon_ll' and method 'clicks'");
    target.buy_kwon_ll = Utils.castView(view, R.id.buy_kwon_ll, "field 'buy_kwon_ll'", LinearLayout.class);
    buyKwonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank_ll = null;
    target.buy_kwon_ll = null;
    target.webView = null;
    target.ll_empty = null;

    // Removing the listeners stops the anonymous classes, which capture the fragment, from calling
    // clicks after unbind; the two view fields are then nulled so the binding holds no views.
    rankView.setOnClickListener(null);
    rankView = null;
    buyKwonView.setOnClickListener(null);
    buyKwonView = null;
  }
}
