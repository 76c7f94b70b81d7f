/*
 * Wires a FeatherItemFragment3 to its layout, covering a name tag, head icon and rank list as well
 * as the empty-state views. The constructor fills the fragment's view fields from source and
 * routes debounced clicks on to_exchange to clicks. unbind clears every field it set and detaches
 * the listener, and a second unbind throws.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.widget.MyNestedScrollView;

public class FeatherItemFragment3_ViewBinding implements Unbinder {
  public FeatherItemFragment3 target;

  public View viewToExchange;

  @UiThread
  public FeatherItemFragment3_ViewBinding(final FeatherItemFragment3 target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.name_tag = Utils.findRequiredViewAsType(source, R.id.name_tag, "field 'name_tag'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.rank_recycler = Utils.findRequiredViewAsType(source, R.id.rank_recycler, "field 'rank_recycler'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // Looked up untyped because only a View is needed to attach the listener; a missing id still
    // throws here.
    viewToExchange = Utils.findRequiredView(source, R.id.to_exchange, "method 'clicks'");
    viewToExchange.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatherItemFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as spent, while the local copy lets the field
    // nulling below finish.
    this.target = null;

    target.scrollView = null;
    target.name_tag = null;
    target.head_icon = null;
    target.rank_recycler = null;
    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;

    // Detaching before dropping the reference stops the captured fragment from being reached
    // through the view.
    viewToExchange.setOnClickListener(null);
    viewToExchange = null;
  }
}
