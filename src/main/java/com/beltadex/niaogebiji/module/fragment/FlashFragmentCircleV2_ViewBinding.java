/*
 * Copies views found by id in a root view into a FlashFragmentCircleV2's fields, and later clears
 * them. The constructor fills every field at once; unbind nulls the same fields and may run only
 * once per binding, since it clears the stored target.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class FlashFragmentCircleV2_ViewBinding implements Unbinder {
  public FlashFragmentCircleV2 target;

  @UiThread
  public FlashFragmentCircleV2_ViewBinding(final FlashFragmentCircleV2 target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType fails if the id is missing or the view
    // has a different type, and the quoted field name goes into that error.
    target.sticky_header = Utils.findRequiredViewAsType(source, R.id.sticky_header, "field 'sticky_header'", RelativeLayout.class);
    target.header_textview = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'header_textview'", TextView.class);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    FlashFragmentCircleV2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first is what makes any repeated unbind fail.
    this.target = null;
    // Nulling each field drops the fragment's references to these views.
    target.sticky_header = null;
    target.header_textview = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.smartRefreshLayout = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;


  }
}
