/*
 * Connects a FeatherCatListActivity to its layout. The constructor finds the title, refresh
 * layout, recycler and empty-state views in the source view and stores them in the activity's
 * fields. It also sends clicks on the back view to the activity's clicks method. unbind reverses
 * this by nulling those fields and removing the listener, and it can succeed only once per
 * binding. In both directions the base class binding runs through super.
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

public class FeatherCatListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FeatherCatListActivity target;

  public View view7f0902cc;

  @UiThread
  public FeatherCatListActivity_ViewBinding(FeatherCatListActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatherCatListActivity_ViewBinding(final FeatherCatListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view7f0902cc = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    // DebouncingOnClickListener drops rapid repeat clicks before handing the tapped view to
    // clicks.
    view7f0902cc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeatherCatListActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;

    // The view reference is kept so this listener, which captures the activity, can be detached.
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;

    super.unbind();
  }
}
