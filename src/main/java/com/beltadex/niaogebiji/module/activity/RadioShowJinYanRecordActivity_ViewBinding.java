package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class RadioShowJinYanRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RadioShowJinYanRecordActivity target;

    private View ivBackView;
    private View searchPartView;

    @w0
    public RadioShowJinYanRecordActivity_ViewBinding(RadioShowJinYanRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @w0
    public RadioShowJinYanRecordActivity_ViewBinding(final RadioShowJinYanRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ll_empty = g_2.c(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = g_2.c(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        ivBackView = g_2.a(source, R.id.iv_back, "method 'clicks'");
        ivBackView.setOnClickListener(new c_2() {
            @Override
            public void a(View clickedView) {
                target.clicks(clickedView);
            }
        });

        searchPartView = g_2.a(source, R.id.search_part, "method 'clicks'");
        searchPartView.setOnClickListener(new c_2() {
            @Override
            public void a(View clickedView) {
                target.clicks(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RadioShowJinYanRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ll_empty = null;
        target.mRecyclerView = null;
        target.smartRefreshLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        searchPartView.setOnClickListener(null);
        searchPartView = null;

        super.unbind();
    }
}
