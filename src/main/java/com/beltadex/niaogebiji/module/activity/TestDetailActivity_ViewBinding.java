/*
 * Binds the views of a test-detail screen onto fields of TestDetailActivity and wires click
 * handling, in the ButterKnife style. The constructor looks up each view by id in the source view,
 * stores it in the activity's field, and attaches debounced listeners that forward clicks to the
 * activity's clicks method. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null until unbind runs, so it marks whether the bindings are still live.
   */
  public TestDetailActivity target;

  /**
   * These views are kept so unbind can detach their listeners; toTest has no field on the
   * activity, so this is its only reference.
   */
  public View ivBackView;

  public View ivRightView;

  public View toTestView;

  @UiThread
  public TestDetailActivity_ViewBinding(TestDetailActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDetailActivity_ViewBinding(final TestDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the description names the field
    // in that error.
    target.chuti_name = Utils.findRequiredViewAsType(source, R.id.chuti_name, "field 'chuti_name'", TextView.class);
    target.chuti_des = Utils.findRequiredViewAsType(source, R.id.chuti_des, "field 'chuti_des'", TextView.class);
    target.chuti_head_icon = Utils.findRequiredViewAsType(source, R.id.chuti_head_icon, "field 'chuti_head_icon'", ImageView.class);
    target.chuti_person = Utils.findRequiredViewAsType(source, R.id.chuti_person, "field 'chuti_person'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // One lookup serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Rapid repeat taps are dropped. All three listeners call the same clicks method, which has to
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'clicks'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.test_grade = Utils.findRequiredViewAsType(source, R.id.test_grade, "field 'test_grade'", ImageView.class);
    target.test_name = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'test_name'", TextView.class);
    target.test_des = Utils.findRequiredViewAsType(source, R.id.test_des, "field 'test_des'", TextView.class);
    target.test_count = Utils.findRequiredViewAsType(source, R.id.test_count, "field 'test_count'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.part1111 = Utils.findRequiredViewAsType(source, R.id.part1111, "field 'part1111'", RelativeLayout.class);
    // Only a listener is attached here, with no field assignment.
    view = Utils.findRequiredView(source, R.id.toTest, "method 'clicks'");
    toTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestDetailActivity target = this.target;
    // A second unbind fails rather than running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chuti_name = null;
    target.chuti_des = null;
    target.chuti_head_icon = null;
    target.chuti_person = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_right = null;
    target.test_grade = null;
    target.test_name = null;
    target.test_des = null;
    target.test_count = null;
    target.summary = null;
    target.part1111 = null;

    // The anonymous listeners capture target, so clearing them releases the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    toTestView.setOnClickListener(null);
    toTestView = null;

    super.unbind();
  }
}
