/*
 * Wires the refresh layout and recycler list of an ArcitleCollectionListFragment from its inflated
 * view, and unbind clears both fields so the fragment stops referencing them.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ArcitleCollectionListFragment_ViewBinding implements Unbinder {
  public ArcitleCollectionListFragment target;

  @UiThread
  public ArcitleCollectionListFragment_ViewBinding(ArcitleCollectionListFragment target,
      View source) {
    this.target = target;

    // Both lookups use the same source view; a missing or mistyped id fails here during
    // construction, before the fragment can touch either field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArcitleCollectionListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
