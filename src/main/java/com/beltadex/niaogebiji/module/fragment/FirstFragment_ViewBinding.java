/*
 * Connects a FirstFragment to its layout. The constructor finds 24 views in the root view and
 * stores them in the fragment's fields. It also sends taps on eight views to the fragment's single
 * clicks(View) handler, which receives the tapped view and so must tell the sources apart itself.
 * The binding keeps its own references to those eight views in its fields. unbind first nulls the
 * fragment's fields, then uses these references to remove the listeners. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class FirstFragment_ViewBinding implements Unbinder {
  public FirstFragment target;

  /**
   * Held only so unbind can remove this view's click listener. The other View fields of this class
   * serve the same purpose for their own views.
   */
  public View moringContentView;

  public View searchPartView;

  public View toVipView;

  public View toMoreMoringView;

  public View iconCatogoryView;

  public View listenMoringView;

  public View rlSignView;

  public View llMoringView;

  /**
   * target is final because every anonymous listener below captures it and calls clicks on it
   * directly, not through this.target.
   */
  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. The raw View is found once, cast for the fragment
    // field if there is one, kept for unbinding, and given its listener.
    View view;
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.llco = Utils.findRequiredViewAsType(source, R.id.llco, "field 'llco'", LinearLayout.class);
    target.backtop = Utils.findRequiredViewAsType(source, R.id.backtop, "field 'backtop'", ImageView.class);
    target.part4444 = Utils.findRequiredViewAsType(source, R.id.part4444, "field 'part4444'", ShadowLayout.class);
    target.merge_text = Utils.findRequiredViewAsType(source, R.id.merge_text, "field 'merge_text'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.first_part1 = Utils.findRequiredViewAsType(source, R.id.first_part1, "field 'first_part1'", LinearLayout.class);
    // When a view is both a field and a click target, it is looked up untyped and then cast. The
    // description names both uses, so an error for a missing id or wrong type says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.moring_content, "field 'moring_content' and method 'clicks'");
    target.moring_content = Utils.castView(view, R.id.moring_content, "field 'moring_content'", TextView.class);
    moringContentView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it has just
    // handled, so a fast double tap normally reaches clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.moring_time = Utils.findRequiredViewAsType(source, R.id.moring_time, "field 'moring_time'", TextView.class);
    target.first_search = Utils.findRequiredViewAsType(source, R.id.first_search, "field 'first_search'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.search_part, "field 'search_part' and method 'clicks'");
    target.search_part = Utils.castView(view, R.id.search_part, "field 'search_part'", LinearLayout.class);
    searchPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.tool_recycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'tool_recycler'", RecyclerView.class);
    target.tool_part = Utils.findRequiredViewAsType(source, R.id.tool_part, "field 'tool_part'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toVip, "field 'toVip' and method 'clicks'");
    target.toVip = Utils.castView(view, R.id.toVip, "field 'toVip'", LinearLayout.class);
    toVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.gif_pic = Utils.findRequiredViewAsType(source, R.id.gif_pic, "field 'gif_pic'", GifImageView.class);
    target.rl_sign_lottie = Utils.findRequiredViewAsType(source, R.id.rl_sign_lottie, "field 'rl_sign_lottie'", LottieAnimationView.class);
    target.icon_sign = Utils.findRequiredViewAsType(source, R.id.icon_sign, "field 'icon_sign'", ImageView.class);
    // one_line and two_line are stored as plain View, so no type check is applied to them.
    target.one_line = Utils.findRequiredView(source, R.id.one_line, "field 'one_line'");
    target.two_line = Utils.findRequiredView(source, R.id.two_line, "field 'two_line'");
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", ImageView.class);
    // This view and the three after it are click targets only, with no fragment field. Their only
    // references are the fields of this binding, which unbind needs to detach the listeners.
    view = Utils.findRequiredView(source, R.id.toMoreMoring, "method 'clicks'");
    toMoreMoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_catogory, "method 'clicks'");
    iconCatogoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.listenMoring, "method 'clicks'");
    listenMoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // rl_sign is the clickable container, while rl_sign_lottie and icon_sign above are bound
    // separately as fields without listeners.
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'clicks'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moring, "method 'clicks'");
    llMoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the work below means a repeated call throws, instead of calling
    // setOnClickListener on view fields that are already null.
    this.target = null;

    target.horizontalScrollView = null;
    target.llco = null;
    target.backtop = null;
    target.part4444 = null;
    target.merge_text = null;
    target.mViewPager = null;
    target.first_part1 = null;
    target.moring_content = null;
    target.moring_time = null;
    target.first_search = null;
    target.coordinator = null;
    target.search_part = null;
    target.tool_recycler = null;
    target.tool_part = null;
    target.toVip = null;
    target.appbarlayout = null;
    target.gif_pic = null;
    target.rl_sign_lottie = null;
    target.icon_sign = null;
    target.one_line = null;
    target.two_line = null;
    target.one = null;
    target.two = null;
    target.third = null;

    // The fragment's fields are already null at this point, so listener removal relies on the
    // binding's own view references. Removing each listener stops the view from holding an
    // anonymous class that still captures the fragment.
    moringContentView.setOnClickListener(null);
    moringContentView = null;
    searchPartView.setOnClickListener(null);
    searchPartView = null;
    toVipView.setOnClickListener(null);
    toVipView = null;
    toMoreMoringView.setOnClickListener(null);
    toMoreMoringView = null;
    iconCatogoryView.setOnClickListener(null);
    iconCatogoryView = null;
    listenMoringView.setOnClickListener(null);
    listenMoringView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    llMoringView.setOnClickListener(null);
    llMoringView = null;
  }
}
