/*
 * Wires RadioShowMemberActivity's four view fields to its layout: first_search, the empty view,
 * the recycler and the SmartRefreshLayout. It also wires two click targets, the back icon and the
 * search area. Both clicks go through debounced listeners to the same target.clicks method, which
 * tells them apart by view id. unbind clears the fields, detaches both listeners and releases the
 * parent binding last. A second unbind throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RadioShowMemberActivity target;

  /**
   * Back icon, kept so unbind can remove its listener.
   */
  public View view7f0902cc;

  /**
   * Search area, kept for the same reason.
   */
  public View view7f0905f5;

  @UiThread
  public RadioShowMemberActivity_ViewBinding(RadioShowMemberActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioShowMemberActivity_ViewBinding(final RadioShowMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.first_search = Utils.findRequiredViewAsType(source, R.id.first_search, "field 'first_search'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Each view must exist and match the requested class, or the lookup throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The local view is reused for the second click target after the first one's reference has
    // been stored.
    view = Utils.findRequiredView(source, R.id.search_part, "method 'clicks'");
    view7f0905f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RadioShowMemberActivity target = this.target;
    // Guards against unbinding twice. target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_search = null;
    target.ll_empty = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0905f5.setOnClickListener(null);
    view7f0905f5 = null;

    super.unbind();
  }
}
