/*
 * Wires a TestListActivity's title text, refresh layout and recycler view from a root view into
 * the activity's fields, and sends debounced clicks on the back view to the activity's clicks
 * method. The constructor binds everything, while unbind clears the fields and the listener once
 * and then hands off to the base binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestListActivity targetActivity;

  public View backView;

  @UiThread
  public TestListActivity_ViewBinding(TestListActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestListActivity_ViewBinding(final TestListActivity target, View source) {
    super(target, source);

    this.targetActivity = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestListActivity target = this.targetActivity;
    // A second unbind call fails here because the first one already set targetActivity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    backView.setOnClickListener(null);
    this.backView = null;

    super.unbind();
  }
}
