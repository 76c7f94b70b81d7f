/*
 * Binds an AuthorListActivity's title, refresh layout and list from a root view into the
 * activity's fields, and routes back-button clicks to the activity's clicks method. The
 * constructor sets up the base binding first, and unbind tears it down last. unbind clears the
 * fields and the listener, and it may run only once.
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

public class AuthorListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AuthorListActivity target;

  public View viewIvBack;

  @UiThread
  public AuthorListActivity_ViewBinding(AuthorListActivity target) {
    // Uses the decor view as the root, so IDs anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorListActivity_ViewBinding(final AuthorListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The back view is kept in a field only so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach target.clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorListActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}
