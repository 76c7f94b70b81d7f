/*
 * Looks up seven required views of a BaiKeDetailActivity under a root view and stores them in the
 * activity's public fields. unbind later sets those fields back to null. No click listeners are
 * attached, so unbind has only fields to clear before handing off to the base class. The base
 * binding runs first in the constructor and last in unbind.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BaiKeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BaiKeDetailActivity target;

  @UiThread
  public BaiKeDetailActivity_ViewBinding(BaiKeDetailActivity target) {
    // Uses the window's decor view as the root, so IDs anywhere in the activity's layout are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiKeDetailActivity_ViewBinding(BaiKeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the quoted field, if the ID is absent. A field therefore
    // never silently stays null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The layout ID recycler maps to the field mRecyclerView, so the ID and the field name differ
    // here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaiKeDetailActivity target = this.target;
    // Guards against a double unbind; the first call has already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;

    super.unbind();
  }
}
