/*
 * Connects TestViewActivity to its layout: the constructor looks up each view in source, stores it
 * in the activity's public fields, and routes taps on the three labels and the animation trigger
 * to the activity's clicks method through debouncing listeners. unbind reverses this, clearing the
 * fields and listeners, and may run only once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.MyScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public TestViewActivity target;

  public View oneView;

  public View twoView;

  public View thirdView;

  public View toLottieView;

  /**
   * Without an explicit root, views are searched in the activity window's decor view.
   */
  @UiThread
  public TestViewActivity_ViewBinding(TestViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestViewActivity_ViewBinding(final TestViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the given description when the id is missing from
    // source.
    target.one_line = Utils.findRequiredView(source, R.id.one_line, "field 'one_line'");
    target.two_line = Utils.findRequiredView(source, R.id.two_line, "field 'two_line'");
    target.third_line = Utils.findRequiredView(source, R.id.third_line, "field 'third_line'");
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'clicks'");
    // The same view serves as the typed field and as the click source, and is kept in oneView so
    // unbind can remove its listener.
    target.one = Utils.castView(view, R.id.one, "field 'one'", TextView.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'clicks'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", TextView.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "field 'third' and method 'clicks'");
    target.third = Utils.castView(view, R.id.third, "field 'third'", TextView.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", MyScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The animation trigger has no field in the activity; only its listener is bound, and
    // toLottieView keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.toLottie, "method 'clicks'");
    toLottieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestViewActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_line = null;
    target.two_line = null;
    target.third_line = null;
    target.one = null;
    target.two = null;
    target.third = null;
    target.mMyScrollView = null;
    target.mViewPager = null;

    // Removing the listeners drops their references to the activity.
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    toLottieView.setOnClickListener(null);
    toLottieView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
