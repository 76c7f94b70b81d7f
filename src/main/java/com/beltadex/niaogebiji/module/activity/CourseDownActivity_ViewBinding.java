/*
 * Looks up a title text view, a refresh layout and a recycler view and assigns them to the target
 * activity's fields. Taps on the back icon are routed to the activity's functions method. Unbind
 * may run once; it clears those fields, detaches the back listener and then lets the superclass
 * clean up.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseDownActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CourseDownActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View backView;

  @UiThread
  public CourseDownActivity_ViewBinding(CourseDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDownActivity_ViewBinding(final CourseDownActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // A missing back icon makes this lookup throw, so the listener below always has a view to
    // attach to.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'functions'");
    backView = view;
    // The debouncing listener filters rapid repeated taps before calling functions with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.functions(view);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;

    // The listener holds the target, so it is removed before the reference is dropped.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
