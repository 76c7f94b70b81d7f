/*
 * Binds views in a CooperateFilterDialog's layout to its fields and sends taps on four views to
 * its clicks method, under ButterKnife's Unbinder contract. The constructor finds each view by id
 * under the source view, casts the ones the dialog stores, and keeps each tappable view here so
 * unbind can later clear both sides. Unbind works only once.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CooperateFilterDialog_ViewBinding implements Unbinder {
  public CooperateFilterDialog target;

  public View viewCheckIndustry;

  public View viewCheckArea;

  public View viewCheckOk;

  public View viewCheckReset;

  @UiThread
  public CooperateFilterDialog_ViewBinding(final CooperateFilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.check_industry, "field 'check_industry' and method 'clicks'");
    target.check_industry = Utils.castView(view, R.id.check_industry, "field 'check_industry'", ImageView.class);
    viewCheckIndustry = view;
    // The debouncing listener drops rapid repeat taps, so clicks runs once per tap burst; all four
    // tappable views share this handler and clicks tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_area, "field 'check_area' and method 'clicks'");
    target.check_area = Utils.castView(view, R.id.check_area, "field 'check_area'", ImageView.class);
    viewCheckArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.select_location = Utils.findRequiredViewAsType(source, R.id.select_location, "field 'select_location'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView_Area = Utils.findRequiredViewAsType(source, R.id.recycler_area, "field 'mRecyclerView_Area'", RecyclerView.class);
    target.recycler_sort = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'recycler_sort'", RecyclerView.class);
    // check_ok and check_reset get no dialog field, so this reference is the only handle unbind
    // has for removing their listeners.
    view = Utils.findRequiredView(source, R.id.check_ok, "method 'clicks'");
    viewCheckOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_reset, "method 'clicks'");
    viewCheckReset = view;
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
    CooperateFilterDialog target = this.target;
    // A second call throws here instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_industry = null;
    target.check_area = null;
    target.select_location = null;
    target.mRecyclerView = null;
    target.mRecyclerView_Area = null;
    target.recycler_sort = null;

    // Detaching each listener drops the anonymous listener's captured target, so the dialog is no
    // longer held by its views.
    viewCheckIndustry.setOnClickListener(null);
    viewCheckIndustry = null;
    viewCheckArea.setOnClickListener(null);
    viewCheckArea = null;
    viewCheckOk.setOnClickListener(null);
    viewCheckOk = null;
    viewCheckReset.setOnClickListener(null);
    viewCheckReset = null;
  }
}
