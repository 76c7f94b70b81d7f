/*
 * Binds the views of a file-picking screen into activity fields and routes taps on four views
 * (confirm, the two buttons and back) to one clicks method. That method gets the tapped view, so
 * it must tell them apart itself. Confirm and the two buttons are both fields and click targets.
 * Back is only a click target. The tab layout, pager and size text are plain fields. unbind clears
 * the fields first, then the four listeners, then the base binding, and it throws if called twice.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowFilePickActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RadioShowFilePickActivity activity;

  public View confirmView;

  public View commonButtonView;

  public View allButtonView;

  public View backView;

  @UiThread
  public RadioShowFilePickActivity_ViewBinding(RadioShowFilePickActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RadioShowFilePickActivity_ViewBinding(final RadioShowFilePickActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    // One local is reused for each lookup, so each found view is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'clicks'");
    // castView checks the view's type and fails with this description if it is not a TextView.
    activity.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clicks(p0);
      }
    });
    activity.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_common, "field 'btn_common' and method 'clicks'");
    activity.btn_common = Utils.castView(view, R.id.btn_common, "field 'btn_common'", Button.class);
    commonButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'clicks'");
    activity.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", Button.class);
    allButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clicks(p0);
      }
    });
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Back has no activity field, so only the listener and this binding's reference keep it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RadioShowFilePickActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.tv_confirm = null;
    target.tv_size = null;
    target.btn_common = null;
    target.btn_all = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The constructor sets all four of these views, so none is null here after a normal bind.
    confirmView.setOnClickListener(null);
    confirmView = null;
    commonButtonView.setOnClickListener(null);
    commonButtonView = null;
    allButtonView.setOnClickListener(null);
    allButtonView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base binding is cleared last, after this class's own references are gone.
    super.unbind();
  }
}
