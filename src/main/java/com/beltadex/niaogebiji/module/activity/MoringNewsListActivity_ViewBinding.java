package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class MoringNewsListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MoringNewsListActivity activity;
    public View backView;

    @w0
    public MoringNewsListActivity_ViewBinding(MoringNewsListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @w0
    public MoringNewsListActivity_ViewBinding(final MoringNewsListActivity activity, View source) {
        super(activity,source);
        this.activity = activity;
        activity.text = g_2.c(source, R.id.text, "field 'text'", TextView.class);
        activity.ll_empty = g_2.c(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        activity.part111 = g_2.c(source, R.id.part111, "field 'part111'", LinearLayout.class);
        activity.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        backView = g_2.a(source, R.id.iv_back, "method 'clicks'");
        backView.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                activity.clicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        MoringNewsListActivity target = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.text = null;
        target.ll_empty = null;
        target.part111 = null;
        target.mRecyclerView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        super.unbind();
    }
}
