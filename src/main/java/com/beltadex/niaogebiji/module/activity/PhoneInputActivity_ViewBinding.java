/*
 * Binds PhoneInputActivity's code button and phone field, and sends taps on the code button, back
 * icon and toudesk view to the activity's single clicks method. Each tapped view is also kept in a
 * field here, so unbind can remove its listener. unbind works once: it nulls target, so a second
 * call throws IllegalStateException, then clears the activity fields and listeners before the base
 * class unbinds.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PhoneInputActivity target;

  /**
   * Held only so unbind can detach the listener; the back and toudesk views have no field in the
   * activity.
   */
  public View toGetVertifyCodeView;

  public View ivBackView;

  public View toudeskView;

  @UiThread
  public PhoneInputActivity_ViewBinding(PhoneInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    PhoneInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toGetVertifyCode = null;
    target.phone_et = null;

    // Removing the listeners leaves the views without handlers that still reference the activity.
    toGetVertifyCodeView.setOnClickListener(null);
    toGetVertifyCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toudeskView.setOnClickListener(null);
    toudeskView = null;

    super.unbind();
  }

  @UiThread
  public PhoneInputActivity_ViewBinding(PhoneInputActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.toGetVertifyCode, "field 'toGetVertifyCode' and method 'clicks'");
    target.toGetVertifyCode = Utils.castView(view, R.id.toGetVertifyCode, "field 'toGetVertifyCode'", TextView.class);
    toGetVertifyCodeView = view;
    // DebouncingOnClickListener ignores a tap that comes too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same clicks method and pass the tapped view as the argument.
        target.clicks(v);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toudesk, "method 'clicks'");
    toudeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }
}
