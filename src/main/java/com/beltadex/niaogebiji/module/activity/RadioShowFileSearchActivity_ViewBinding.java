package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class RadioShowFileSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RadioShowFileSearchActivity target;

    private View cancelView;

    @w0
    public RadioShowFileSearchActivity_ViewBinding(RadioShowFileSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @w0
    public RadioShowFileSearchActivity_ViewBinding(final RadioShowFileSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = g_2.c(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.et_input = g_2.c(source, R.id.et_input, "field 'et_input'", EditText.class);

        cancelView = g_2.a(source, R.id.cancel, "method 'clicks'");
        cancelView.setOnClickListener(new c_2() {
            @Override
            public void a(View clickedView) {
                target.clicks(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RadioShowFileSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.ll_empty = null;
        target.et_input = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
