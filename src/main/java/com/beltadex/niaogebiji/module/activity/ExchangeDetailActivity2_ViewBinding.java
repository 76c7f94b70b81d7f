/*
 * Connects an ExchangeDetailActivity2 to its layout: required views for two parts, part1111 and
 * part2222, with their images and titles, plus a message and text views named name, phone,
 * location and remark, are stored into the activity's fields by id. Three views, copy_link,
 * copy_link_new and iv_back, get debounced click listeners that all call the activity's clicks
 * method, which receives the clicked view. Those three are also held here so unbind can detach
 * them; unbind clears the activity fields and listeners, then delegates to the base binding, and
 * throws if called a second time.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeDetailActivity2_ViewBinding extends BaseActivity_ViewBinding {
  public ExchangeDetailActivity2 target;

  public View copyLinkView;

  public View copyLinkNewView;

  public View ivBackView;

  @UiThread
  public ExchangeDetailActivity2_ViewBinding(ExchangeDetailActivity2 target) {
    // With only the activity given, views are searched from the window's decor view downward.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeDetailActivity2_ViewBinding(final ExchangeDetailActivity2 target, View view) {
    super(target, view);
    this.target = target;

    View foundView;
    // The error text names both the field and the method, so a missing copy_link view is reported
    // against both uses.
    foundView = Utils.findRequiredView(view, R.id.copy_link, "field 'copy_link' and method 'clicks'");
    target.copy_link = Utils.castView(foundView, R.id.copy_link, "field 'copy_link'", TextView.class);
    copyLinkView = foundView;
    // Debouncing keeps a rapid double tap on copy_link from calling clicks twice in a row.
    foundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.part1111 = Utils.findRequiredViewAsType(view, R.id.part1111, "field 'part1111'", LinearLayout.class);
    target.part2222 = Utils.findRequiredViewAsType(view, R.id.part2222, "field 'part2222'", LinearLayout.class);
    target.image11 = Utils.findRequiredViewAsType(view, R.id.image11, "field 'image11'", ImageView.class);
    target.image22 = Utils.findRequiredViewAsType(view, R.id.image22, "field 'image22'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_title_22 = Utils.findRequiredViewAsType(view, R.id.txt_title_22, "field 'txt_title_22'", TextView.class);
    target.txt_msg = Utils.findRequiredViewAsType(view, R.id.txt_msg, "field 'txt_msg'", TextView.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
    target.location = Utils.findRequiredViewAsType(view, R.id.location, "field 'location'", TextView.class);
    // copy_link_new follows the same find-then-cast pattern as copy_link, binding one view to both
    // a field and the click handler.
    foundView = Utils.findRequiredView(view, R.id.copy_link_new, "field 'copy_link_new' and method 'clicks'");
    target.copy_link_new = Utils.castView(foundView, R.id.copy_link_new, "field 'copy_link_new'", TextView.class);
    copyLinkNewView = foundView;
    foundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.remark = Utils.findRequiredViewAsType(view, R.id.remark, "field 'remark'", TextView.class);
    // iv_back has no activity field; only its listener is bound.
    foundView = Utils.findRequiredView(view, R.id.iv_back, "method 'clicks'");
    ivBackView = foundView;
    foundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeDetailActivity2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind fail the null check above.
    this.target = null;

    target.copy_link = null;
    target.tv_title = null;
    target.part1111 = null;
    target.part2222 = null;
    target.image11 = null;
    target.image22 = null;
    target.txt_title = null;
    target.txt_title_22 = null;
    target.txt_msg = null;
    target.name = null;
    target.phone = null;
    target.location = null;
    target.copy_link_new = null;
    target.remark = null;

    // Each listener is detached before its reference is dropped, since the listener captured the
    // activity.
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    copyLinkNewView.setOnClickListener(null);
    copyLinkNewView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
