/*
 * Binds the special-article activity's views: the constructor looks up each required view by id in
 * the source view and stores it, cast to its type, in a field of the activity. For seven of those
 * views it also attaches a debouncing click listener that forwards to `target.clicks(v)`, and it
 * keeps each of those seven views in a field of its own. `unbind` undoes this work. It nulls the
 * activity's fields, detaches the seven listeners and then runs the base class cleanup. It may run
 * only once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialActicleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by `unbind`, which then treats null as "already unbound".
   */
  public SpecialActicleActivity target;

  /**
   * Views that carry a listener are kept here, separate from the activity's fields, so that
   * `unbind` can still reach them to detach the listeners after it has nulled the activity's
   * references.
   */
  public View focusView;
  public View focusAlreadyView;
  public View partSmallFocusView;
  public View partSmallAlreadyFocusView;
  public View ivBackView;
  public View ivRightLoveView;
  public View ivRight1View;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set. If it is
   * not, each required lookup fails and throws.
   */
  @UiThread
  public SpecialActicleActivity_ViewBinding(SpecialActicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    // Taking a local copy and clearing `this.target` first makes a second `unbind` call throw
    // instead of nulling everything again.
    SpecialActicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding on to views after unbinding.
    target.focus = null;
    target.focus_aleady = null;
    target.part_small_focus = null;
    target.part_small_already_focus = null;
    target.id_auhtor_img = null;
    target.bg_img = null;
    target.small_head_icon = null;
    target.tv_title = null;
    target.author_type = null;
    target.author_desc = null;
    target.acticle_count = null;
    target.hint_num = null;
    target.author_name = null;
    target.part_small_head = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.appBar = null;
    target.special_love_num = null;
    target.special_acticle_num = null;
    target.special_learn_num = null;
    target.special_des = null;
    target.special_title = null;
    target.iv_back = null;
    target.iv_right_love = null;
    target.iv_right_1 = null;

    // These fields are dereferenced without null checks, so they rely on the constructor having
    // assigned all seven.
    focusView.setOnClickListener(null);
    focusView = null;
    focusAlreadyView.setOnClickListener(null);
    focusAlreadyView = null;
    partSmallFocusView.setOnClickListener(null);
    partSmallFocusView = null;
    partSmallAlreadyFocusView.setOnClickListener(null);
    partSmallAlreadyFocusView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightLoveView.setOnClickListener(null);
    ivRightLoveView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;

    // The base class cleanup runs last, which mirrors the constructor, where `super` binds first.
    super.unbind();
  }

  @UiThread
  public SpecialActicleActivity_ViewBinding(final SpecialActicleActivity target, View source) {
    // Base class bindings are made first. This subclass then fills in its own fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used in the error if the id is missing. `castView` then checks
    // that the view is a `TextView` before it is assigned.
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'clicks'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    focusView = view;
    // All seven listeners call the same `clicks(v)`, so that method must tell the views apart by
    // `v`. The debouncing listener drops a rapid repeat tap before `doClick` is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_aleady, "field 'focus_aleady' and method 'clicks'");
    target.focus_aleady = Utils.castView(view, R.id.focus_aleady, "field 'focus_aleady'", TextView.class);
    focusAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_small_focus, "field 'part_small_focus' and method 'clicks'");
    target.part_small_focus = Utils.castView(view, R.id.part_small_focus, "field 'part_small_focus'", TextView.class);
    partSmallFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_small_already_focus, "field 'part_small_already_focus' and method 'clicks'");
    target.part_small_already_focus = Utils.castView(view, R.id.part_small_already_focus, "field 'part_small_already_focus'", TextView.class);
    partSmallAlreadyFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Views without listeners use `findRequiredViewAsType`, which finds and casts in one call.
    // `unbind` only nulls these.
    target.id_auhtor_img = Utils.findRequiredViewAsType(source, R.id.id_auhtor_img, "field 'id_auhtor_img'", ImageView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    // This view must be a `CircleImageView` from the `hdodenhof` library, not a plain `ImageView`,
    // or the cast fails.
    target.small_head_icon = Utils.findRequiredViewAsType(source, R.id.small_head_icon, "field 'small_head_icon'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.author_type = Utils.findRequiredViewAsType(source, R.id.author_type, "field 'author_type'", ImageView.class);
    target.author_desc = Utils.findRequiredViewAsType(source, R.id.author_desc, "field 'author_desc'", TextView.class);
    target.acticle_count = Utils.findRequiredViewAsType(source, R.id.acticle_count, "field 'acticle_count'", TextView.class);
    target.hint_num = Utils.findRequiredViewAsType(source, R.id.hint_num, "field 'hint_num'", TextView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.part_small_head = Utils.findRequiredViewAsType(source, R.id.part_small_head, "field 'part_small_head'", LinearLayout.class);
    // The field name `mRecyclerView` differs from the layout id `recycler`, so renaming either one
    // requires a matching change here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.special_love_num = Utils.findRequiredViewAsType(source, R.id.special_love_num, "field 'special_love_num'", TextView.class);
    target.special_acticle_num = Utils.findRequiredViewAsType(source, R.id.special_acticle_num, "field 'special_acticle_num'", TextView.class);
    target.special_learn_num = Utils.findRequiredViewAsType(source, R.id.special_learn_num, "field 'special_learn_num'", TextView.class);
    target.special_des = Utils.findRequiredViewAsType(source, R.id.special_des, "field 'special_des'", TextView.class);
    target.special_title = Utils.findRequiredViewAsType(source, R.id.special_title, "field 'special_title'", TextView.class);
    // The three header icons follow the same find, cast and listen steps as the focus buttons, but
    // they are cast to `ImageView`.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_love, "field 'iv_right_love' and method 'clicks'");
    target.iv_right_love = Utils.castView(view, R.id.iv_right_love, "field 'iv_right_love'", ImageView.class);
    ivRightLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_1, "field 'iv_right_1' and method 'clicks'");
    target.iv_right_1 = Utils.castView(view, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }
}
