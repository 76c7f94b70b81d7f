/*
 * Connects a TestResultFailActivity to its layout by looking up views by resource id under a root
 * view. The constructor stores the title, grade and right-icon views in the activity's fields. It
 * routes clicks from four views through Butter Knife's debouncing listener to the activity's
 * single clicks(View) method, which must tell them apart by the view it receives. unbind reverses
 * this and may run only once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestResultFailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestResultFailActivity target;

  public View ivRight;

  public View ivBack;

  public View toReTest;

  public View toLook;

  @UiThread
  public TestResultFailActivity_ViewBinding(TestResultFailActivity target) {
    // Defaults the lookup root to the window's decor view, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultFailActivity_ViewBinding(final TestResultFailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // iv_right is both a field and a click source, so one lookup feeds both the cast into
    // target.iv_right and the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'clicks'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // Views with listeners are kept in fields so unbind can detach their listeners later.
    ivRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    target.test_grade = Utils.findRequiredViewAsType(source, R.id.test_grade, "field 'test_grade'", TextView.class);
    // iv_back, toReTest and toLook only get listeners, so the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.toReTest, "method 'clicks'");
    toReTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLook, "method 'clicks'");
    toLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }

  @Override
  public void unbind() {
    TestResultFailActivity target = this.target;
    // A null target means unbind already ran; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.test_grade = null;

    // Clearing each listener drops the anonymous listener's hold on the activity.
    ivRight.setOnClickListener(null);
    ivRight = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    toReTest.setOnClickListener(null);
    toReTest = null;
    toLook.setOnClickListener(null);
    toLook = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
