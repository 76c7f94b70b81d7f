/*
 * Wires ToolSearchActivity's views: the constructor looks up the input field and list by id and
 * assigns them into the activity. It also routes cancel clicks through a debouncing listener to
 * target.clicks. unbind reverses this and must run at most once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ToolSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ToolSearchActivity target;

  public View viewCancel;

  @UiThread
  public ToolSearchActivity_ViewBinding(ToolSearchActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolSearchActivity_ViewBinding(final ToolSearchActivity target, View source) {
    super(target,source);
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clicks'");
    viewCancel = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // reaching clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolSearchActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.mRecyclerView = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
