/*
 * Connects a FeatherProductFragment to its layout. The constructor finds the scroll view, the list
 * and the empty-state container in the root view and stores them in the fragment. unbind sets
 * those fields back to null.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.widget.MyNestedScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class FeatherProductFragment_ViewBinding implements Unbinder {
  public FeatherProductFragment target;

  @UiThread
  public FeatherProductFragment_ViewBinding(FeatherProductFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatherProductFragment target = this.target;
    // The target is read into a local and the field is cleared first, so a second unbind throws at
    // once instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
