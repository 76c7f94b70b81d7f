/*
 * Finds a search fragment's list, pull-to-refresh layout and empty-state container in an inflated
 * view and stores them in the fragment's fields, then nulls those fields on unbind. Create one
 * binding per view; unbind may run only once.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchSpecialItemFragment_ViewBinding implements Unbinder {
  public SearchSpecialItemFragment target;

  @UiThread
  public SearchSpecialItemFragment_ViewBinding(SearchSpecialItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, naming the quoted field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSpecialItemFragment target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_empty = null;
  }
}
