package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import d.a.UiThread;

import e.c.DebouncingOnClickListener;
import e.c.Utils;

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

    View view;
    view = Utils.a(source, R.id.tv_confirm, "field 'tv_confirm' and method 'clicks'");
    activity.tv_confirm = Utils.a(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        activity.clicks(p0);
      }
    });
    activity.tv_size = Utils.c(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    view = Utils.a(source, R.id.btn_common, "field 'btn_common' and method 'clicks'");
    activity.btn_common = Utils.a(view, R.id.btn_common, "field 'btn_common'", Button.class);
    commonButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        activity.clicks(p0);
      }
    });
    view = Utils.a(source, R.id.btn_all, "field 'btn_all' and method 'clicks'");
    activity.btn_all = Utils.a(view, R.id.btn_all, "field 'btn_all'", Button.class);
    allButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        activity.clicks(p0);
      }
    });
    activity.mTabLayout = Utils.c(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    activity.mViewPager = Utils.c(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.a(source, R.id.iv_back, "method 'clicks'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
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

    confirmView.setOnClickListener(null);
    confirmView = null;
    commonButtonView.setOnClickListener(null);
    commonButtonView = null;
    allButtonView.setOnClickListener(null);
    allButtonView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
