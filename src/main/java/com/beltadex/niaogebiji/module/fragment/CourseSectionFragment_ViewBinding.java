/*
 * Connects a CourseSectionFragment to the views of its inflated layout and later lets go of them.
 * The constructor looks up fourteen views by resource id inside the source view and stores each
 * one in a field of the fragment. unbind clears those same fields. The constructor must run before
 * unbind, and unbind may run only once for each binding.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;

public class CourseSectionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is caught.
   */
  public CourseSectionFragment target;

  @UiThread
  public CourseSectionFragment_ViewBinding(CourseSectionFragment target, View source) {
    this.target = target;

    target.section1 = Utils.findRequiredViewAsType(source, R.id.section1, "field 'section1'", LinearLayout.class);
    target.section_all_play = Utils.findRequiredViewAsType(source, R.id.section_all_play, "field 'section_all_play'", TextView.class);
    target.section_suaixuan = Utils.findRequiredViewAsType(source, R.id.section_suaixuan, "field 'section_suaixuan'", TextView.class);
    target.section_part = Utils.findRequiredViewAsType(source, R.id.section_part, "field 'section_part'", LinearLayout.class);
    target.num_attend = Utils.findRequiredViewAsType(source, R.id.num_attend, "field 'num_attend'", TextView.class);
    target.recyclerdaoxu = Utils.findRequiredViewAsType(source, R.id.recyclerdaoxu, "field 'recyclerdaoxu'", RecyclerView.class);
    target.section1_select_part = Utils.findRequiredViewAsType(source, R.id.section1_select_part, "field 'section1_select_part'", RelativeLayout.class);
    // Only this view is stored as a plain View, so no class check is made on it.
    target.mGrayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'mGrayLayout'");
    target.icon_section_on = Utils.findRequiredViewAsType(source, R.id.icon_section_on, "field 'icon_section_on'", ImageView.class);
    target.tip_close = Utils.findRequiredViewAsType(source, R.id.tip_close, "field 'tip_close'", ImageView.class);
    target.tip_part = Utils.findRequiredViewAsType(source, R.id.tip_part, "field 'tip_part'", RelativeLayout.class);
    target.tip_text = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tip_text'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after the binding drops its
    // own reference.
    CourseSectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws rather than
    // doing nothing.
    this.target = null;

    // After unbind, the fragment no longer holds any of these views, and code that reads these
    // fields sees null.
    target.section1 = null;
    target.section_all_play = null;
    target.section_suaixuan = null;
    target.section_part = null;
    target.num_attend = null;
    target.recyclerdaoxu = null;
    target.section1_select_part = null;
    target.mGrayLayout = null;
    target.icon_section_on = null;
    target.tip_close = null;
    target.tip_part = null;
    target.tip_text = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
