/*
 * Binds CourseAllFragment's ten view fields by looking up each id in the source view and casting
 * the result to the field's type. Butterknife's findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind nulls the same ten fields and drops the target reference, so a
 * second unbind throws IllegalStateException.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.widget.tab5.ViewPagerTitleV5;

public class CourseAllFragment_ViewBinding implements Unbinder {
    public CourseAllFragment target;

    @UiThread
    public CourseAllFragment_ViewBinding(CourseAllFragment target, View source) {
        this.target = target;

        target.top_horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.top_horizontalScrollView, "field 'top_horizontalScrollView'", HorizontalScrollView.class);
        target.top_llco = Utils.findRequiredViewAsType(source, R.id.top_llco, "field 'top_llco'", LinearLayout.class);
        target.to_kaike = Utils.findRequiredViewAsType(source, R.id.to_kaike, "field 'to_kaike'", TextView.class);
        target.part_show_sercial = Utils.findRequiredViewAsType(source, R.id.part_show_sercial, "field 'part_show_sercial'", RelativeLayout.class);
        target.show_sercial_text = Utils.findRequiredViewAsType(source, R.id.show_sercial_text, "field 'show_sercial_text'", TextView.class);
        target.icon_course_small_close = Utils.findRequiredViewAsType(source, R.id.icon_course_small_close, "field 'icon_course_small_close'", ImageView.class);
        target.pager_title = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pager_title'", ViewPagerTitleV5.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.couser_top_img = Utils.findRequiredViewAsType(source, R.id.couser_top_img, "field 'couser_top_img'", ImageView.class);
        target.icon_course_search = Utils.findRequiredViewAsType(source, R.id.icon_course_search, "field 'icon_course_search'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind fails at the
        // check above instead of touching the fragment again.
        this.target = null;

        // After unbinding, the fragment's view fields are null. This is the case that the
        // fragment's null checks on part_show_sercial and to_kaike guard against.
        target.top_horizontalScrollView = null;
        target.top_llco = null;
        target.to_kaike = null;
        target.part_show_sercial = null;
        target.show_sercial_text = null;
        target.icon_course_small_close = null;
        target.pager_title = null;
        target.mViewPager = null;
        target.couser_top_img = null;
        target.icon_course_search = null;
    }
}
