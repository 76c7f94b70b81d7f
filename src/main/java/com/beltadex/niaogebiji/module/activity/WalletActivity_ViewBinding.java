/*
 * Connects WalletActivity's view fields to the views in its layout and clears them again. The
 * constructor lets BaseActivity_ViewBinding bind first, then looks up each of twelve ids under the
 * given root and assigns the result to the matching public field. unbind nulls the same twelve
 * fields, then lets the base class release its own. Fields and lookups here track the activity's
 * @BindView annotations one to one.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind knows which activity to clear; null once unbound.
   */
  public WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has a different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.text_remake1 = Utils.findRequiredViewAsType(source, R.id.text_remake1, "field 'text_remake1'", TextView.class);
    target.text_remake5 = Utils.findRequiredViewAsType(source, R.id.text_remake5, "field 'text_remake5'", TextView.class);
    target.blance_text_1 = Utils.findRequiredViewAsType(source, R.id.blance_text_1, "field 'blance_text_1'", TextView.class);
    target.blance_text = Utils.findRequiredViewAsType(source, R.id.blance_text, "field 'blance_text'", TextView.class);
    target.charge_text1 = Utils.findRequiredViewAsType(source, R.id.charge_text1, "field 'charge_text1'", TextView.class);
    target.pay_text1 = Utils.findRequiredViewAsType(source, R.id.pay_text1, "field 'pay_text1'", TextView.class);
    target.pay_text = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'pay_text'", TextView.class);
    target.pay_text2 = Utils.findRequiredViewAsType(source, R.id.pay_text2, "field 'pay_text2'", TextView.class);
    target.pay_confirm = Utils.findRequiredViewAsType(source, R.id.pay_confirm, "field 'pay_confirm'", LinearLayout.class);
    target.charge_recyclerView = Utils.findRequiredViewAsType(source, R.id.charge_recyclerView, "field 'charge_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.text_remake1 = null;
    target.text_remake5 = null;
    target.blance_text_1 = null;
    target.blance_text = null;
    target.charge_text1 = null;
    target.pay_text1 = null;
    target.pay_text = null;
    target.pay_text2 = null;
    target.pay_confirm = null;
    target.charge_recyclerView = null;

    // Base bindings are released last, after this class's fields.
    super.unbind();
  }
}
