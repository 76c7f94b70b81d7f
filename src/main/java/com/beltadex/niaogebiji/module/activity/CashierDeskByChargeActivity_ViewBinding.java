/*
 * Binds the cashier activity's annotated view fields to views in its layout and clears them again.
 * The one-argument constructor uses the activity's window decor view as the search root; the
 * two-argument one first calls the parent binder, then looks up each view by id and checks its
 * type. unbind works once: it nulls every field, then lets the parent clear its own bindings.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

public class CashierDeskByChargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CashierDeskByChargeActivity target;

  @UiThread
  public CashierDeskByChargeActivity_ViewBinding(CashierDeskByChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierDeskByChargeActivity_ViewBinding(CashierDeskByChargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view has another class, so every id here must exist in the layout with a matching type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.order_money_text = Utils.findRequiredViewAsType(source, R.id.order_money_text, "field 'order_money_text'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.num_money = Utils.findRequiredViewAsType(source, R.id.num_money, "field 'num_money'", TextView.class);
    target.one_img_imgs = Utils.findRequiredViewAsType(source, R.id.one_img_imgs, "field 'one_img_imgs'", ImageView.class);
    target.buy_by_money = Utils.findRequiredViewAsType(source, R.id.buy_by_money, "field 'buy_by_money'", TextView.class);
    target.one_img_imgs_rl = Utils.findRequiredViewAsType(source, R.id.one_img_imgs_rl, "field 'one_img_imgs_rl'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierDeskByChargeActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.order_money_text = null;
    target.order_money = null;
    target.order_name = null;
    target.num_money = null;
    target.one_img_imgs = null;
    target.buy_by_money = null;
    target.one_img_imgs_rl = null;
    target.recycler = null;
    target.order_type = null;

    // The parent's unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
