package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class TestLauchActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestLauchActivity target;

  public View viewIvBack;

  public View viewToNext;

  public View viewToSubmit;

  public View viewToNextbyUser;

  @w0
  public TestLauchActivity_ViewBinding(TestLauchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public TestLauchActivity_ViewBinding(final TestLauchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = g_2.a(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target.iv_back = g_2.a(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.current_page = g_2.c(source, R.id.current_page, "field 'current_page'", TextView.class);
    target.total = g_2.c(source, R.id.total, "field 'total'", TextView.class);
    target.progressBar = g_2.c(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = g_2.a(source, R.id.toNext, "field 'toNext' and method 'clicks'");
    target.toNext = g_2.a(view, R.id.toNext, "field 'toNext'", TextView.class);
    viewToNext = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = g_2.a(source, R.id.toSubmit, "field 'toSubmit' and method 'clicks'");
    target.toSubmit = g_2.a(view, R.id.toSubmit, "field 'toSubmit'", TextView.class);
    viewToSubmit = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.test_title = g_2.c(source, R.id.test_title, "field 'test_title'", TextView.class);
    target.tv_title = g_2.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_conent = g_2.c(source, R.id.ll_conent, "field 'll_conent'", LinearLayout.class);
    target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.toNextbyAnim = g_2.c(source, R.id.toNextbyAnim, "field 'toNextbyAnim'", TextView.class);
    view = g_2.a(source, R.id.toNextbyUser, "field 'toNextbyUser' and method 'clicks'");
    target.toNextbyUser = g_2.a(view, R.id.toNextbyUser, "field 'toNextbyUser'", TextView.class);
    viewToNextbyUser = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void a() {
    TestLauchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.current_page = null;
    target.total = null;
    target.progressBar = null;
    target.toNext = null;
    target.toSubmit = null;
    target.test_title = null;
    target.tv_title = null;
    target.ll_conent = null;
    target.mRecyclerView = null;
    target.toNextbyAnim = null;
    target.toNextbyUser = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewToNext.setOnClickListener(null);
    viewToNext = null;
    viewToSubmit.setOnClickListener(null);
    viewToSubmit = null;
    viewToNextbyUser.setOnClickListener(null);
    viewToNextbyUser = null;

    super.a();
  }
}
