/*
 * Fills the adapter's mRecyclerView field from a given view by looking up recycler1111, and clears
 * it again on unbind.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class FeatherProductItemNewAdapter_ViewBinding implements Unbinder {
    public FeatherProductItemNewAdapter target;

    @UiThread
    public FeatherProductItemNewAdapter_ViewBinding(FeatherProductItemNewAdapter target, View source) {
        this.target = target;

        // The lookup is required, so binding fails if the view has no recycler1111 child.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler1111, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatherProductItemNewAdapter target = this.target;
        // Nulling target makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
