package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import d.a.i_2;
import d.a.w0;

import e.c.g_2;

public class BaiKeFragment_ViewBinding implements Unbinder {
  public BaiKeFragment target;

  @w0
  public BaiKeFragment_ViewBinding(BaiKeFragment target, View source) {
    this.target = target;

    target.top_llco = g_2.c(source, R.id.top_llco, "field 'top_llco'", LinearLayout.class);
    target.mViewPager = g_2.c(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @i_2
  public void unbind() {
    BaiKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_llco = null;
    target.mViewPager = null;
  }
}
