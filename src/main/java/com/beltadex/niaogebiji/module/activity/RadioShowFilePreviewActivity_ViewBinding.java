/*
 * Connects a RadioShowFilePreviewActivity to its layout with ButterKnife: the constructor finds
 * eight views by resource id, stores them in the activity's fields, and sends clicks on six of
 * them to the activity's single clicks method. Each clickable view is also kept here so unbind can
 * detach its listener. unbind reverses the binding once, clearing the activity's fields, then the
 * listeners, then the base class's bindings.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.CircleProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowFilePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which nulls it and later treats null as a sign of a second call.
   */
  public RadioShowFilePreviewActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners; iv_back has no activity
   * field, so viewIvBack is its only handle.
   */
  public View viewIvRight;

  public View viewFileOpenOther;

  public View viewFileDown;

  public View viewFileDownContinue;

  public View viewCpProgress;

  public View viewIvBack;

  @UiThread
  public RadioShowFilePreviewActivity_ViewBinding(RadioShowFilePreviewActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioShowFilePreviewActivity_ViewBinding(final RadioShowFilePreviewActivity target,
      View source) {
    // The base binding runs first, so its views are bound before this subclass's.
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing from source or has the wrong type, and the
    // quoted string names the field in that error.
    target.file_img = Utils.findRequiredViewAsType(source, R.id.file_img, "field 'file_img'",
        ImageView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'",
        TextView.class);
    target.file_size = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'file_size'",
        TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'clicks'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    // The debouncing listener ignores further clicks until the next main-thread frame, so a quick
    // double tap calls clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same clicks method, so it must tell the views apart by the id
        // of v.
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_open_other, "field 'file_open_other' and method 'clicks'");
    target.file_open_other = Utils.castView(view, R.id.file_open_other, "field 'file_open_other'", TextView.class);
    viewFileOpenOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_down, "field 'file_down' and method 'clicks'");
    target.file_down = Utils.castView(view, R.id.file_down, "field 'file_down'", TextView.class);
    viewFileDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_down_continue, "field 'file_down_continue' and method 'clicks'");
    target.file_down_continue = Utils.castView(view, R.id.file_down_continue, "field 'file_down_continue'", TextView.class);
    viewFileDownContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_progress, "field 'cpProgress' and method 'clicks'");
    target.cpProgress = Utils.castView(view, R.id.cp_progress, "field 'cpProgress'", CircleProgressBar.class);
    viewCpProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    RadioShowFilePreviewActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.file_img = null;
    target.file_name = null;
    target.file_size = null;
    target.iv_right = null;
    target.file_open_other = null;
    target.file_down = null;
    target.file_down_continue = null;
    target.cpProgress = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listener classes.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewFileOpenOther.setOnClickListener(null);
    viewFileOpenOther = null;
    viewFileDown.setOnClickListener(null);
    viewFileDown = null;
    viewFileDownContinue.setOnClickListener(null);
    viewFileDownContinue = null;
    viewCpProgress.setOnClickListener(null);
    viewCpProgress = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}
