/*
 * Wires a FeatherItemFragment2 to its layout. The constructor looks up its view fields by id under
 * source and sends debounced clicks on to_exchange to the fragment's clicks method. unbind later
 * nulls those same fields and detaches the listener, and a binding can be unbound only once.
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

public class FeatherItemFragment2_ViewBinding implements Unbinder {
  public FeatherItemFragment2 target;

  public View viewToExchange;

  @UiThread
  public FeatherItemFragment2_ViewBinding(final FeatherItemFragment2 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type,
    // so the layout must contain every one of these ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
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
    FeatherItemFragment2 target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;

    // The listener captures target, so removing it stops the exchange view from keeping the
    // fragment reachable after unbinding.
    viewToExchange.setOnClickListener(null);
    viewToExchange = null;
  }
}
