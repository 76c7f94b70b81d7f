package com.beltadex.niaogebiji.module.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import d.a.i_2;
import d.a.w0;

import e.c.g_2;

public class FeatherProductItemNewAdapter_ViewBinding implements Unbinder {
    public FeatherProductItemNewAdapter target;

    @w0
    public FeatherProductItemNewAdapter_ViewBinding(FeatherProductItemNewAdapter target, View source) {
        this.target = target;

        target.mRecyclerView = g_2.c(source, R.id.recycler1111, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @i_2
    public void unbind() {
        FeatherProductItemNewAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
