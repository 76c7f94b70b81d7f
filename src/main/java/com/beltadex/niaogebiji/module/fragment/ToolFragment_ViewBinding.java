/*
 * Binds a ToolFragment to views found under a source view. The constructor looks up the recycler
 * and the search icon, and routes the icon's clicks to the fragment's clicks method. Unbind clears
 * these links, and is meant to be called once after construction.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;

public class ToolFragment_ViewBinding implements Unbinder {
  public ToolFragment target;

  public View iconSearchView;

  @UiThread
  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing under source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_search, "method 'clicks'");
    iconSearchView = view;
    // Debouncing drops rapid repeat clicks before they reach target.clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener captures the target, so removing it releases the fragment from the view.
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;
  }
}
