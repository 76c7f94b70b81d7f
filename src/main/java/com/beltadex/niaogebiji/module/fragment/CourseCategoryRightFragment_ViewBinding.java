/*
 * Binds a CourseCategoryRightFragment's empty-state layout, recycler list, loading overlay and
 * Lottie animation to views found by id under a given root, and later clears them. The constructor
 * must run before those fields are read, and unbind works only once.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CourseCategoryRightFragment_ViewBinding implements Unbinder {
  public CourseCategoryRightFragment target;

  @UiThread
  public CourseCategoryRightFragment_ViewBinding(CourseCategoryRightFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks that id or the view has another type,
    // so a layout change shows up at bind time.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after they are gone.
    target.ll_empty = null;
    target.mRecyclerView = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;
  }
}
