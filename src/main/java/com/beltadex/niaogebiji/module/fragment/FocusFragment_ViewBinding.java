/*
 * Connects a fragment's view fields to the views of an inflated layout and later releases them.
 * The constructor finds each view by resource id inside the given root, checks its type, and
 * stores it in the matching field of the fragment. unbind then sets those same fields back to null
 * and can succeed only once per binding.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FocusFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs. A null value here means the bindings have
     * already been cleared.
     */
    public FocusFragment target;

    @UiThread
    public FocusFragment_ViewBinding(FocusFragment target, View source) {
        this.target = target;

        // Each lookup needs the view to exist in source with the named type. The quoted field name
        // is only used to build the error message when it does not.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.login_part = Utils.findRequiredViewAsType(source, R.id.login_part, "field 'login_part'", LinearLayout.class);
        target.toLogin = Utils.findRequiredViewAsType(source, R.id.toLogin, "field 'toLogin'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The id and the field name differ here, so renaming the layout id means editing this
        // line.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FocusFragment target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields means the fragment no longer keeps these views reachable after
        // unbinding.
        target.nestedScrollView = null;
        target.login_part = null;
        target.toLogin = null;
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.loading_dialog = null;
        target.lottieAnimationView = null;
    }
}
