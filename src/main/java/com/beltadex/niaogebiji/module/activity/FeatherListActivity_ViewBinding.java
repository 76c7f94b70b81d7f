/*
 * Connects a FeatherListActivity to its layout. The constructor stores the recycler and refresh
 * layout in the activity's fields. It also routes clicks on both the back view and the right-side
 * view to the same clicks method, which must tell them apart by the view it receives. unbind
 * clears those fields and both listeners, then defers to the base binding, and calling it twice
 * throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeatherListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FeatherListActivity target;

  public View view7f0902cc;

  public View view7f0902f2;

  @UiThread
  public FeatherListActivity_ViewBinding(FeatherListActivity target) {
    // The decor view is the lookup root here, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatherListActivity_ViewBinding(final FeatherListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view7f0902cc = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view7f0902cc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    // Both listeners capture the final target parameter rather than the field, so they keep the
    // activity reachable until unbind removes them.
    view7f0902f2 = Utils.findRequiredView(source, R.id.iv_right, "method 'clicks'");
    view7f0902f2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeatherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind reach the exception above.
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;

    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;

    super.unbind();
  }
}
