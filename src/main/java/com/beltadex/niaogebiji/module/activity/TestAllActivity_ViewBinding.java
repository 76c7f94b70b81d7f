/*
 * Binds the test screen's pager, tab layout, title text and back icon from a view tree into a
 * TestAllActivity's fields, and nulls them again on unbind. The order matches the base binding:
 * superclass lookups run first, and these fields are cleared before the superclass's.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TestTabLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class TestAllActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TestAllActivity target;

    @UiThread
    public TestAllActivity_ViewBinding(TestAllActivity target) {
        // The decor view root requires the content view to be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        TestAllActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mTestTabLayout = null;
        target.tv_title = null;
        target.iv_back = null;

        super.unbind();
    }

    @UiThread
    public TestAllActivity_ViewBinding(TestAllActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // The view with id tabLayout must be a TestTabLayout, or the lookup fails.
        target.mTestTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTestTabLayout'", TestTabLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }
}
