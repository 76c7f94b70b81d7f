/*
 * Connects the views in PhoneInputV2Activity's layout to its fields and sends clicks on three of
 * them to its clicks method. unbind later undoes that wiring. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set when it runs.
 * Each lookup throws if its id is missing from the layout.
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

public class PhoneInputV2Activity_ViewBinding extends BaseActivity_ViewBinding {
  public PhoneInputV2Activity target;

  /**
   * Holds the view only so unbind can detach its listener later.
   */
  public View viewToGetVertifyCode;

  public View viewChangePhone;

  public View viewIvBack;

  @UiThread
  public PhoneInputV2Activity_ViewBinding(PhoneInputV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneInputV2Activity_ViewBinding(final PhoneInputV2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toGetVertifyCode, "field 'toGetVertifyCode' and method 'clicks'");
    target.toGetVertifyCode = Utils.castView(view, R.id.toGetVertifyCode, "field 'toGetVertifyCode'", TextView.class);
    viewToGetVertifyCode = view;
    // The debouncing listener ignores a click that comes before it re-enables itself, so a fast
    // double tap calls clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePhone, "field 'changePhone' and method 'clicks'");
    target.changePhone = Utils.castView(view, R.id.changePhone, "field 'changePhone'", TextView.class);
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // iv_back sets no field on the target, so viewIvBack is the only reference to it.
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
    PhoneInputV2Activity target = this.target;
    // A second unbind throws here instead of failing on the view references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toGetVertifyCode = null;
    target.phone_et = null;
    target.phone_tv = null;
    target.changePhone = null;

    viewToGetVertifyCode.setOnClickListener(null);
    viewToGetVertifyCode = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The base class releases its own bindings after this level's are cleared.
    super.unbind();
  }
}
