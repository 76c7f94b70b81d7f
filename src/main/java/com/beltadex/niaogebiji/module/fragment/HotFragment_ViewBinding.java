/*
 * Looks up HotFragment's tab layout, pager, radio group and two radio buttons by resource id in a
 * source view and assigns them to the fragment's fields. The constructor fills all five fields,
 * and unbind clears them again, which may happen only once per binding.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.tab.TabLayout;

public class HotFragment_ViewBinding implements Unbinder {
    public HotFragment target;

    @UiThread
    public HotFragment_ViewBinding(HotFragment target, View source) {
        // The target is kept so unbind can clear the same fragment's fields, and it is set to null
        // once unbound.
        this.target = target;

        // A missing id or a view of another type throws here, naming the field in the message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);

        target.radiogroup = Utils.findRequiredViewAsType(source,R.id.radiogroup,"field 'radiogroup'", RadioGroup.class);
        target.id_rewen = Utils.findRequiredViewAsType(source,R.id.id_rewen,"field 'id_rewen'", RadioButton.class);
        target.id_author = Utils.findRequiredViewAsType(source,R.id.id_author,"field 'id_author'", RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HotFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null means the fragment no longer refers to the views.
        target.mTabLayout = null;
        target.mViewPager = null;
        target.radiogroup = null;
        target.id_rewen = null;
        target.id_author = null;
    }
}
