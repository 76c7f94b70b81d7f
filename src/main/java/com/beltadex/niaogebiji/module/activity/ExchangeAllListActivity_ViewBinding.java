/*
 * Binds an ExchangeAllListActivity's title, list, pull-to-refresh layout and empty-state views
 * into the activity's fields by id, and routes debounced back-button clicks to the activity's
 * clicks method. Only iv_back is kept in this object, since it is the one view whose listener
 * unbind must remove; unbind may run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeAllListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ExchangeAllListActivity target;

  public View ivBackView;

  @UiThread
  public ExchangeAllListActivity_ViewBinding(ExchangeAllListActivity target) {
    // Searches the activity's whole window, starting from its decor view, for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeAllListActivity_ViewBinding(final ExchangeAllListActivity target, View view) {
    super(target, view);
    this.target = target;

    View foundView;
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The layout id recycler maps to the field mRecyclerView; the id and field names differ here.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    foundView = Utils.findRequiredView(view, R.id.iv_back, "method 'clicks'");
    ivBackView = foundView;
    foundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeAllListActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Base cleanup runs last, after this subclass's fields and listeners are cleared.
    super.unbind();
  }
}
