/*
 * Binds PreViewFileActivity.mLlRoot to the ll_root view, on top of the base binding, and clears
 * that field again in unbind.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PreViewFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PreViewFileActivity activity;

  @UiThread
  public PreViewFileActivity_ViewBinding(PreViewFileActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PreViewFileActivity_ViewBinding(PreViewFileActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    // Throws IllegalStateException if ll_root is missing or is not a LinearLayoutCompat, so
    // initData always gets a container to add the reader into.
    activity.mLlRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'mLlRoot'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds this.activity null and throws; this.activity is cleared before mLlRoot
    // so the binding lets go of the activity.
    PreViewFileActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mLlRoot = null;

    super.unbind();
  }
}
