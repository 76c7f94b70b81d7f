/*
 * Binds a FirstFragmentNew's top horizontal tab strip, the LinearLayout inside it, the pager and
 * the search icon from a root view into the fragment's fields, and unbind nulls them again. No
 * click listeners are attached here, so unbinding only clears fields.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class FirstFragmentNew_ViewBinding implements Unbinder {
  public FirstFragmentNew target;

  @UiThread
  public FirstFragmentNew_ViewBinding(FirstFragmentNew target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // is not of the requested class, so the layout must contain all four views.
    target.top_horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.top_horizontalScrollView, "field 'top_horizontalScrollView'", HorizontalScrollView.class);
    target.top_llco = Utils.findRequiredViewAsType(source, R.id.top_llco, "field 'top_llco'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.icon_search = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'icon_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first is what makes any later unbind call fail on the null check
    // above.
    this.target = null;

    target.top_horizontalScrollView = null;
    target.top_llco = null;
    target.mViewPager = null;
    target.icon_search = null;
  }
}
