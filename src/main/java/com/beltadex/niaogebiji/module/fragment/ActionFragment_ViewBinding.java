package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.i_2;
import d.a.w0;

import e.c.g_2;

public class ActionFragment_ViewBinding implements Unbinder {
  public ActionFragment target;

  @w0
  public ActionFragment_ViewBinding(ActionFragment target, View source) {
    this.target = target;

    target.ll_empty = g_2.c(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = g_2.c(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = g_2.c(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = g_2.c(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loading_dialog = g_2.c(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = g_2.c(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @i_2
  public void unbind() {
    ActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;
  }
}
