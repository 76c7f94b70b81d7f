/*
 * Finds seven views by resource id inside a fragment's inflated root view, assigns them to the
 * fragment's fields, and later clears those fields in unbind. unbind works once only: the second
 * call finds target null and throws.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchPeopleItemFragment_ViewBinding implements Unbinder {
  /**
   * Remembers which fragment to clear; null after unbind marks this binding as spent.
   */
  public SearchPeopleItemFragment target;

  @UiThread
  public SearchPeopleItemFragment_ViewBinding(SearchPeopleItemFragment target, View source) {
    this.target = target;

    // Each lookup needs the id present in source with the given view type; the quoted field name
    // labels the failure if not.
    target.toLogin = Utils.findRequiredViewAsType(source, R.id.toLogin, "field 'toLogin'", TextView.class);
    target.no_login_auther = Utils.findRequiredViewAsType(source, R.id.no_login_auther, "field 'no_login_auther'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.no_vip_auther = Utils.findRequiredViewAsType(source, R.id.no_vip_auther, "field 'no_vip_auther'", RelativeLayout.class);
    target.icon_no_vip = Utils.findRequiredViewAsType(source, R.id.icon_no_vip, "field 'icon_no_vip'", ImageView.class);
    target.icon_no_vip_people = Utils.findRequiredViewAsType(source, R.id.icon_no_vip_people, "field 'icon_no_vip_people'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPeopleItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call stops at the check above.
    this.target = null;

    // The fragment stops referencing the old view hierarchy.
    target.toLogin = null;
    target.no_login_auther = null;
    target.mRecyclerView = null;
    target.no_vip_auther = null;
    target.icon_no_vip = null;
    target.icon_no_vip_people = null;
    target.smartRefreshLayout = null;
  }
}
