/*
 * Binds a FirstItemFragment to its layout. The constructor finds seven views, including the
 * refresh container, the list, a loading panel and a Lottie animation, and stores them in the
 * fragment. It also routes taps on two more views to the fragment's clicks(View) handler. Those
 * two views have no fragment field and are kept only in this binding, so unbind can detach their
 * listeners after it nulls the seven fields. unbind works only once.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstItemFragment_ViewBinding implements Unbinder {
  public FirstItemFragment target;

  /**
   * The only reference to the to_tomorow view, kept so unbind can clear its listener.
   * toMoreLoveYouView below does the same for its view.
   */
  public View toTomorowView;

  public View toMoreLoveYouView;

  /**
   * target is final so the anonymous listeners can capture it and forward each debounced tap to
   * target.clicks(v).
   */
  @UiThread
  public FirstItemFragment_ViewBinding(final FirstItemFragment target, View source) {
    this.target = target;

    View view;
    target.part3333 = Utils.findRequiredViewAsType(source, R.id.part3333, "field 'part3333'", RelativeLayout.class);
    target.radioshow = Utils.findRequiredViewAsType(source, R.id.radioshow, "field 'radioshow'", ImageView.class);
    target.backtop = Utils.findRequiredViewAsType(source, R.id.backtop, "field 'backtop'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    // The description mentions only the method, because to_tomorow is a click target with no
    // field. A missing id therefore produces an error about the clicks binding.
    view = Utils.findRequiredView(source, R.id.to_tomorow, "method 'clicks'");
    toTomorowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toMoreLoveYou, "method 'clicks'");
    toMoreLoveYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.part3333 = null;
    target.radioshow = null;
    target.backtop = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;

    // These views are not fragment fields, so setting target's fields to null does not remove
    // their listeners. The listeners hold the fragment, and they must be removed here.
    toTomorowView.setOnClickListener(null);
    toTomorowView = null;
    toMoreLoveYouView.setOnClickListener(null);
    toMoreLoveYouView = null;
  }
}
