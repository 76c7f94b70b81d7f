/*
 * Looks up views by id in a root view, stores them in fields of a VertifyCodeActivity, and sends
 * clicks on three of them to its clicks(View) method through debouncing listeners. unbind undoes
 * this: it clears the activity's fields, detaches the listeners, drops the held views, then lets
 * the parent binding clean up.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.SecurityCodeView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VertifyCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind sets it to null so a second call fails.
   */
  public VertifyCodeActivity target;

  /**
   * Held only so unbind can detach the click listener later.
   */
  public View viewNogetCode;

  public View viewBack;

  public View viewToudesk;

  @UiThread
  public VertifyCodeActivity_ViewBinding(VertifyCodeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VertifyCodeActivity_ViewBinding(final VertifyCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    View view;
    // Throws if the id is absent; the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.noget_code, "field 'noget_code' and method 'clicks'");
    target.noget_code = Utils.castView(view, R.id.noget_code, "field 'noget_code'", TextView.class);
    viewNogetCode = view;
    // Rapid repeated clicks are ignored instead of calling clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.reget_code = Utils.findRequiredViewAsType(source, R.id.reget_code, "field 'reget_code'", TextView.class);
    target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_security_code, "field 'editText'", SecurityCodeView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toudesk, "method 'clicks'");
    viewToudesk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    VertifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.noget_code = null;
    target.reget_code = null;
    target.phone_text = null;
    target.editText = null;

    // Removing listeners stops these views from keeping a reference to the activity.
    viewNogetCode.setOnClickListener(null);
    viewNogetCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToudesk.setOnClickListener(null);
    viewToudesk = null;

    super.unbind();
  }
}
