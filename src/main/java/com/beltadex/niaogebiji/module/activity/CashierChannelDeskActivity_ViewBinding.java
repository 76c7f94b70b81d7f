/*
 * Binds ten views of the cashier screen's layout to fields of the activity, and releases them
 * again later. The one-argument constructor searches the window's decor view and hands off to the
 * two-argument constructor. That constructor lets the base binding run first, keeps the target,
 * then fills each field. unbind is meant to run once, after construction.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CashierChannelDeskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  public CashierChannelDeskActivity target4;

  @UiThread
  public CashierChannelDeskActivity_ViewBinding(CashierChannelDeskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierChannelDeskActivity_ViewBinding(CashierChannelDeskActivity target, View source) {
    super(target, source);
    this.target4 = target;
    
    // Each lookup fails if the id is absent from the source or has another view type; the quoted
    // text names the field in that failure.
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
  }

  @Override
  public void unbind() {
    CashierChannelDeskActivity target = this.target4;
    // A second call to unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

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

    // The base class releases its own bindings last, after this class has nulled its fields.
    super.unbind();
  }
}
