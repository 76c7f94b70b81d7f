package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;

import d.a.i_2;
import d.a.w0;

import e.c.g_2;

public class CourseCategoryRightFragment_ViewBinding implements Unbinder {
  public CourseCategoryRightFragment target;

  @w0
  public CourseCategoryRightFragment_ViewBinding(CourseCategoryRightFragment target,
      View source) {
    this.target = target;

    target.ll_empty = g_2.c(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.loading_dialog = g_2.c(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = g_2.c(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @i_2
  public void unbind() {
    CourseCategoryRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.mRecyclerView = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;
  }
}
