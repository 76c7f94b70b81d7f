/*
 * Connects a CompanyGoodFilterActivity to its layout: it fills the activity's two RecyclerView
 * fields and routes taps on the confirm and reset views to the activity's clicks method. The
 * constructor does the wiring, and unbind undoes it; unbind may run only once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;

public class CompanyGoodFilterActivity_ViewBinding implements Unbinder {
  public CompanyGoodFilterActivity target;

  public View viewCheckOk;

  public View viewCheckReset;

  @UiThread
  public CompanyGoodFilterActivity_ViewBinding(CompanyGoodFilterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyGoodFilterActivity_ViewBinding(final CompanyGoodFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.recycler_sort = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'recycler_sort'", RecyclerView.class);
    // Both views call the same clicks method, so that method must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.check_ok, "method 'clicks'");
    viewCheckOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_reset, "method 'clicks'");
    viewCheckReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyGoodFilterActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.recycler_sort = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewCheckOk.setOnClickListener(null);
    viewCheckOk = null;
    viewCheckReset.setOnClickListener(null);
    viewCheckReset = null;
  }
}
