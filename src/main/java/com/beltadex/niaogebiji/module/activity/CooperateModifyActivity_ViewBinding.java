/*
 * Binds CooperateModifyActivity's views and click handlers in the ButterKnife style. The
 * constructor looks up each view under the given root, assigns it to the matching activity field,
 * and routes submit, back and location clicks to clicks(View). unbind reverses this by nulling the
 * view fields and detaching the three listeners, and it may run once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CooperateModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  public CooperateModifyActivity activity;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  public View viewSubmit;

  public View viewBack;

  public View viewLocation;

  @UiThread
  public CooperateModifyActivity_ViewBinding(CooperateModifyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperateModifyActivity_ViewBinding(CooperateModifyActivity target, View source) {
    // The base binding handles its own views first.
    super(target, source);

    this.activity = target;

    // Each lookup throws with the field name in the message if the id is absent or the view has
    // another type.
    target.brand_hint_text = Utils.findRequiredViewAsType(source, R.id.brand_hint_text, "field 'brand_hint_text'", TextView.class);
    target.brand_part = Utils.findRequiredViewAsType(source, R.id.brand_part, "field 'brand_part'", LinearLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.main_radiobutton_company = Utils.findRequiredViewAsType(source, R.id.main_radiobutton_company, "field 'main_radiobutton_company'", RadioButton.class);
    target.main_radiobutton_self = Utils.findRequiredViewAsType(source, R.id.main_radiobutton_self, "field 'main_radiobutton_self'", RadioButton.class);
    target.main_radiobutton_agent = Utils.findRequiredViewAsType(source, R.id.main_radiobutton_agent, "field 'main_radiobutton_agent'", RadioButton.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'", TextView.class);
    View view;
    // Submit is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'clicks'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // Back and location have no field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_part, "method 'clicks'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CooperateModifyActivity target = this.activity;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.brand_hint_text = null;
    target.brand_part = null;
    target.mRadioGroup = null;
    target.main_radiobutton_company = null;
    target.main_radiobutton_self = null;
    target.main_radiobutton_agent = null;
    target.et_input = null;
    target.mRecyclerView = null;
    target.location_name = null;
    target.submit = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding it.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
