/*
 * Wires BaiKeFragment's layout to its fields: the constructor finds the top LinearLayout and the
 * ViewPager in the source view and assigns them, and unbind later clears both and drops the
 * target.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BaiKeFragment_ViewBinding implements Unbinder {
  public BaiKeFragment target;

  @UiThread
  public BaiKeFragment_ViewBinding(BaiKeFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is absent or the view has another type.
    target.top_llco = Utils.findRequiredViewAsType(source, R.id.top_llco, "field 'top_llco'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a second unbind call fail at the check above.
    this.target = null;

    target.top_llco = null;
    target.mViewPager = null;
  }
}
