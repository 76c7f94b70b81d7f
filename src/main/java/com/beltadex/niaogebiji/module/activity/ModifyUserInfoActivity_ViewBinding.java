/*
 * Connects ModifyUserInfoActivity's view fields to views found by id under a root view, and sends
 * clicks on the submit and back views to the activity's clicks method. The constructor calls the
 * base binding first, then looks up each view and attaches the listeners. unbind undoes this in
 * reverse: it clears the activity's fields, detaches both listeners, and calls the base unbind
 * last.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

public class ModifyUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which nulls it so that a second unbind call can be
   * detected.
   */
  public ModifyUserInfoActivity target;

  /**
   * Refers to the same view as target.submit, kept here so unbind can still detach its listener
   * after the activity field is cleared.
   */
  public View submitView;

  /**
   * The back view has no activity field, so this is the only reference unbind can use to detach
   * its listener.
   */
  public View backView;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // Uses the window's decor view as the root, so every required id must already be present in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_input = null;
    target.part_profile = null;
    target.et_input_profile = null;
    target.submit = null;
    target.listentext = null;
    target.listentext2 = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.part_profile = Utils.findRequiredViewAsType(source, R.id.part_profile, "field 'part_profile'", LinearLayout.class);
    target.et_input_profile = Utils.findRequiredViewAsType(source, R.id.et_input_profile, "field 'et_input_profile'", EditText.class);
    View view;
    // A single lookup serves both the field and the listener, and the cast to TextView is checked
    // separately.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'clicks'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.listentext = Utils.findRequiredViewAsType(source, R.id.listentext, "field 'listentext'", TextView.class);
    target.listentext2 = Utils.findRequiredViewAsType(source, R.id.listentext2, "field 'listentext2'", TextView.class);
    // Bound only for its click, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }
}
