/*
 * Fills five view fields of a CourseAllActivity with views looked up by id in a layout, and sets
 * them back to null in unbind. No click listeners are attached here, so this class keeps no view
 * references of its own.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.CourseTabLayout;

import butterknife.internal.Utils;

public class CourseAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CourseAllActivity target;

  @UiThread
  public CourseAllActivity_ViewBinding(CourseAllActivity activity) {
    // The window's decor view serves as the search root, so the content view must be set before
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CourseAllActivity_ViewBinding(CourseAllActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so the layout must
    // contain all five ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTestTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTestTabLayout'", CourseTabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.get_or_not_get = Utils.findRequiredViewAsType(source, R.id.get_or_not_get, "field 'get_or_not_get'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAllActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any repeated unbind throw.
    this.target = null;

    target.mViewPager = null;
    target.mTestTabLayout = null;
    target.tv_title = null;
    target.iv_back = null;
    target.get_or_not_get = null;

    // The base binding is cleared after this class's fields.
    super.unbind();
  }
}
