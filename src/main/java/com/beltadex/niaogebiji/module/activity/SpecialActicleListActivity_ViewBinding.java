package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class SpecialActicleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SpecialActicleListActivity target;

  public View ivBackView;

  @w0
  public SpecialActicleListActivity_ViewBinding(SpecialActicleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SpecialActicleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right_1 = null;
    target.et_input = null;
    target.ll_empty = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }

  @w0
  public SpecialActicleListActivity_ViewBinding(final SpecialActicleListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = g_2.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right_1 = g_2.c(source, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    target.et_input = g_2.c(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.ll_empty = g_2.c(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.smartRefreshLayout = g_2.c(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = g_2.a(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
  }
}
