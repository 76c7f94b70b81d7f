package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class CourseDownActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CourseDownActivity target;

  public View backView;

  @w0
  public CourseDownActivity_ViewBinding(CourseDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public CourseDownActivity_ViewBinding(final CourseDownActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = g_2.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = g_2.c(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = g_2.a(source, R.id.iv_back, "method 'functions'");
    backView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.functions(view);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
