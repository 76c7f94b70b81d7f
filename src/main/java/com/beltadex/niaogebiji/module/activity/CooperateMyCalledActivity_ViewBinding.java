/*
 * Fills the view fields of a CooperateMyCalledActivity from its layout and clears them again. The
 * constructor runs the base binding first, then looks up the title, back icon, tab layout and view
 * pager under the given root and stores each on the activity. unbind reverses this and may be
 * called once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

public class CooperateMyCalledActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CooperateMyCalledActivity target;

    @UiThread
    public CooperateMyCalledActivity_ViewBinding(CooperateMyCalledActivity target) {
        // Searches from the window's decor view, so the ids are looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CooperateMyCalledActivity target = this.target;
        if (target == null) {
            // A repeated unbind ends here, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_title = null;
            target.iv_back = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            super.unbind();
        }
    }

    @UiThread
    public CooperateMyCalledActivity_ViewBinding(CooperateMyCalledActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup fails at once if the id is absent or the view is not of the named class; the
        // quoted field name appears in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }
}
