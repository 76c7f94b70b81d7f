/*
 * Connects FeatherProductItemAdapter's mRecyclerView field to the recycler1111 view inside a given
 * root view, and clears that field again on unbind.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;

public class FeatherProductItemAdapter_ViewBinding implements Unbinder {
    public FeatherProductItemAdapter target;

    @UiThread
    public FeatherProductItemAdapter_ViewBinding(FeatherProductItemAdapter target, View source) {
        this.target = target;

        // Fails when recycler1111 is missing or is not a RecyclerView, naming the field in the
        // error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler1111, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatherProductItemAdapter target = this.target;
        // The target is nulled on the first unbind, so a second call throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
