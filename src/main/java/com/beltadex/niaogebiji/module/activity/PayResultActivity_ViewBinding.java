/*
 * Binds PayResultActivity's seven view fields to views found by ID under a root view, and clears
 * them again. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each view with findRequiredViewAsType, which throws if the ID
 * is missing or the view has the wrong type. unbind works once: it nulls target first so a second
 * call throws IllegalStateException, then nulls every field before the base class unbinds its own.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PayResultActivity target;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Using the decor view lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.pay_type = null;
    target.order_name = null;
    target.pay_money_tag = null;
    target.pay_money = null;
    target.pay_complete = null;
    target.pay_fail_part = null;
    target.pay_success_part = null;

    super.unbind();
  }

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    // The base binding is set up first, so base-class fields are ready before this class's fields.
    super(target, source);

    this.target = target;

    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.pay_money_tag = Utils.findRequiredViewAsType(source, R.id.pay_money_tag, "field 'pay_money_tag'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.pay_complete = Utils.findRequiredViewAsType(source, R.id.pay_complete, "field 'pay_complete'", LinearLayout.class);
    target.pay_fail_part = Utils.findRequiredViewAsType(source, R.id.pay_fail_part, "field 'pay_fail_part'", LinearLayout.class);
    target.pay_success_part = Utils.findRequiredViewAsType(source, R.id.pay_success_part, "field 'pay_success_part'", LinearLayout.class);
  }
}
