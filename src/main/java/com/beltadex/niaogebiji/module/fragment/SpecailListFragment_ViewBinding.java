/*
 * Wires fourteen views from the fragment's layout into fields of SpecailListFragment and later
 * clears them. The constructor looks up every view by resource id under the given root and assigns
 * it to its field on the target. unbind releases the same fields and must come after construction,
 * at most once per binding object.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecailListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields are filled; set to null by unbind, which also marks the
     * binding as used up.
     */
    public SpecailListFragment target;

    /**
     * Needs a source view that already contains every listed id; a missing view or one of the
     * wrong class makes ButterKnife throw, so binding stops at the first failure.
     */
    @UiThread
    public SpecailListFragment_ViewBinding(SpecailListFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the error message if this lookup fails.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ll_circle_solid = Utils.findRequiredViewAsType(source, R.id.ll_circle_solid, "field 'll_circle_solid'", LinearLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
        target.top_horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.top_horizontalScrollView, "field 'top_horizontalScrollView'", HorizontalScrollView.class);
        target.top_llco = Utils.findRequiredViewAsType(source, R.id.top_llco, "field 'top_llco'", LinearLayout.class);
        // The field name and the id differ here: mTabLayout comes from R.id.tabLayout and
        // mRecyclerView from R.id.recycler, so renaming an id must be matched in these lookups.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.part_dots = Utils.findRequiredViewAsType(source, R.id.part_dots, "field 'part_dots'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecailListFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the view tree.
        target.smartRefreshLayout = null;
        target.ll_circle_solid = null;
        target.coordinatorLayout = null;
        target.appbarlayout = null;
        target.top_horizontalScrollView = null;
        target.top_llco = null;
        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.loading_dialog = null;
        target.lottieAnimationView = null;
        target.banner = null;
        target.viewPager = null;
        target.part_dots = null;
    }
}
