/*
 * Copies the fragment's refresh layout, recycler, empty-state, loading panel and Lottie view from
 * an inflated view tree into its fields, and nulls them on unbind. Construct first; unbind works
 * once, then throws.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaiKeListFragment_ViewBinding implements Unbinder {
    public BaiKeListFragment target;

    @UiThread
    public BaiKeListFragment_ViewBinding(BaiKeListFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'"
                , LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiKeListFragment target = this.target;
        // Clearing the target first is what makes a second unbind call throw instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views stops the fragment from holding its old view hierarchy after
        // unbinding.
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.loading_dialog = null;
        target.lottieAnimationView =null;
    }
}
