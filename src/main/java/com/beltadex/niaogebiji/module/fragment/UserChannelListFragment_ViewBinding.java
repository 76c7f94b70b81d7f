package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.i_2;
import d.a.w0;

import e.c.g_2;

public class UserChannelListFragment_ViewBinding implements Unbinder {
  public UserChannelListFragment target;

  @w0
  public UserChannelListFragment_ViewBinding(UserChannelListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = g_2.c(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = g_2.c(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    UserChannelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
