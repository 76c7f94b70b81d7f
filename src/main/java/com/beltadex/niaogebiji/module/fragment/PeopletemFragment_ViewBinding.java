/*
 * Finds three required views in the fragment's layout and assigns them to its fields, then nulls
 * them on unbind, which may run only once.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PeopletemFragment_ViewBinding implements Unbinder {
  public PeopletemFragment target;

  @UiThread
  public PeopletemFragment_ViewBinding(PeopletemFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type; the field name
    // goes into the error message.
    target.text_vip = Utils.findRequiredViewAsType(source, R.id.text_vip, "field 'text_vip'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopletemFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding no longer holds the fragment.
    this.target = null;

    target.text_vip = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
