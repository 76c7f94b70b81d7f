/*
 * Binds the filter dialog's views and click handlers. The constructor looks up each required view
 * in the source hierarchy, assigns the dialog's fields, and sends clicks on the industry, ok and
 * reset views to the dialog's clicks method. It keeps those three clickable views so unbind can
 * detach their listeners. A second unbind call throws.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CooperateChannelFilterDialog_ViewBinding implements Unbinder {
  public CooperateChannelFilterDialog target;

  public View industryView;

  public View okView;

  public View resetView;

  @UiThread
  public CooperateChannelFilterDialog_ViewBinding(CooperateChannelFilterDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check_industry, "field 'check_industry' and method 'clicks'");
    target.check_industry = Utils.castView(view, R.id.check_industry, "field 'check_industry'", ImageView.class);
    // Kept so unbind can remove this listener later.
    industryView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.recycler_sort = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'recycler_sort'", RecyclerView.class);
    // The ok view is bound only for its click and sets no field on the dialog.
    view = Utils.findRequiredView(source, R.id.check_ok, "method 'clicks'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_reset, "method 'clicks'");
    resetView = view;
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
    CooperateChannelFilterDialog target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_industry = null;
    target.mRecyclerView = null;
    target.recycler_sort = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog.
    industryView.setOnClickListener(null);
    industryView = null;
    okView.setOnClickListener(null);
    okView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
