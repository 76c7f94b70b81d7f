/*
 * Copies a view pager and a tab layout out of a view hierarchy into the target activity's fields,
 * and nulls them again on unbind after the superclass has bound its own views.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CourseDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CourseDialogActivity target;

  @UiThread
  public CourseDialogActivity_ViewBinding(CourseDialogActivity target) {
    // With no source given, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDialogActivity_ViewBinding(CourseDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CourseDialogActivity target = this.target;
    // Unbind works only once: a second call fails here rather than silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    super.unbind();
  }
}
