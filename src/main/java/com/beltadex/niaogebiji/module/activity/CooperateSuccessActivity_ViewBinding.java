/*
 * Binds five views of the cooperate-success screen into the activity's fields after the base
 * binding has bound its own views, and clears those fields again in unbind. No listeners are
 * attached, so iv_back gets no click handling from this binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class CooperateSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CooperateSuccessActivity target;


  @UiThread
  public CooperateSuccessActivity_ViewBinding(CooperateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperateSuccessActivity_ViewBinding(CooperateSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_no_authen = Utils.findRequiredViewAsType(source, R.id.ll_no_authen, "field 'll_no_authen'", LinearLayout.class);
    target.ll_already_authen = Utils.findRequiredViewAsType(source, R.id.ll_already_authen, "field 'll_already_authen'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);

    // The field name differs from the layout id: the view is looked up by recycler and stored in
    // mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    CooperateSuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.ll_no_authen = null;
      target.ll_already_authen = null;
      target.iv_back = null;

      target.mRecyclerView = null;
      target.ll_empty = null;

      // Base fields are cleared after this class's own, in reverse of binding.
      super.unbind();
    }
  }
}
