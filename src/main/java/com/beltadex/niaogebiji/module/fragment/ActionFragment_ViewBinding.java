/*
 * Wires the views of an ActionFragment's inflated layout into the fragment's fields, and releases
 * them again. The constructor must run on the UI thread with the root view: it fills the
 * empty-state views, the list, the refresh layout and the loading overlay with its animation.
 * unbind hands back the target, clears the stored reference, then nulls every field it set, so the
 * fragment no longer holds those views.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ActionFragment_ViewBinding implements Unbinder {
  public ActionFragment target;

  @UiThread
  public ActionFragment_ViewBinding(ActionFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // string names the field in the error raised when the view is missing or of another type.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionFragment target = this.target;
    // The stored target doubles as the bound flag: clearing it before the fields means a second
    // unbind throws here instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;
  }
}
