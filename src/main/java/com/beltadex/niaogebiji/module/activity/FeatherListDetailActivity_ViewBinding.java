/*
 * Wires a FeatherListDetailActivity to its layout. The constructor looks up six views by id,
 * stores them in the activity's fields, and gives the back and buy views debounced click listeners
 * that both call the activity's clicks method. unbind undoes this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeatherListDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FeatherListDetailActivity target;

  /**
   * Kept only so unbind can detach the listener, since the back view is not stored on the
   * activity.
   */
  public View ivBackView;

  public View buyView;

  @UiThread
  public FeatherListDetailActivity_ViewBinding(FeatherListDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatherListDetailActivity_ViewBinding(final FeatherListDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // missing any of these fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.num_feather = Utils.findRequiredViewAsType(source, R.id.num_feather, "field 'num_feather'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.part_feather = Utils.findRequiredViewAsType(source, R.id.part_feather, "field 'part_feather'", RelativeLayout.class);
    target.part_money = Utils.findRequiredViewAsType(source, R.id.part_money, "field 'part_money'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'clicks'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeatherListDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of reaching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.num_feather = null;
    target.image = null;
    target.part_feather = null;
    target.part_money = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    // The base cleanup runs after this class releases its own views.
    super.unbind();
  }
}
