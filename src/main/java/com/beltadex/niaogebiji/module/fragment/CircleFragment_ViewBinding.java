/*
 * Binds the views of a fragment's layout to that fragment's fields and routes taps on eight of
 * those views to the fragment's single clicks(View) handler. The constructor does all the lookups
 * and listener wiring in one pass over the given root view. It keeps a reference to each clickable
 * view so that unbind() can later detach the listeners. unbind() then clears every field it set,
 * and it may be called only once per binding.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.widget.MarqueeView;
import com.beltadex.niaogebiji.module.widget.tab1.ViewPagerTitle;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps the returned object and calls unbind()
 * when its views are torn down.
 */
public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until unbind(), which uses null
   * as its already-unbound marker.
   */
  public CircleFragment target;

  /**
   * Each of the eight View fields holds a clickable view only so that unbind() can remove its
   * listener. The fragment may have no field of its own for some of these views, such as
   * icon_send_msg or search_part.
   */
  public View iconSearchView;

  public View iconSendView;

  public View newMsgView2;

  public View sendMsgView;

  public View newMsgView;

  public View searchPartView;

  public View reSendView;

  public View sendCancelView;

  /**
   * Must run on the UI thread. The source is expected to be the fragment's inflated root, and
   * every id looked up must exist under it.
   */
  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which has to be found first, then cast, stored and given a
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent or the view is not of the given class. So a layout mismatch
    // fails here and not later as a null field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.pager_title = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pager_title'", ViewPagerTitle.class);
    target.ll_circle_send = Utils.findRequiredViewAsType(source, R.id.ll_circle_send, "field 'll_circle_send'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.part11 = Utils.findRequiredViewAsType(source, R.id.part11, "field 'part11'", RelativeLayout.class);
    target.part22 = Utils.findRequiredViewAsType(source, R.id.part22, "field 'part22'", RelativeLayout.class);
    target.part33 = Utils.findRequiredViewAsType(source, R.id.part33, "field 'part33'", RelativeLayout.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", FrameLayout.class);
    target.red_num = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'red_num'", TextView.class);
    target.search_first = Utils.findRequiredViewAsType(source, R.id.search_first, "field 'search_first'", TextView.class);
    target.send_num = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'send_num'", TextView.class);
    target.ll_3_part = Utils.findRequiredViewAsType(source, R.id.ll_3_part, "field 'll_3_part'", LinearLayout.class);
    // The description names both the field and the click method, so a missing view is reported as
    // breaking both.
    view = Utils.findRequiredView(source, R.id.icon_search, "field 'icon_search' and method 'clicks'");
    // castView checks the already-found view against ImageView and throws if it is a different
    // type.
    target.icon_search = Utils.castView(view, R.id.icon_search, "field 'icon_search'", ImageView.class);
    // Kept beside the fragment's own field because unbind() nulls the fragment field before it
    // detaches the listener.
    iconSearchView = view;
    // Every listener below forwards to target.clicks. The handler must tell the views apart by the
    // View passed in, for example by its id. DebouncingOnClickListener suppresses a rapid repeat
    // tap before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_send, "field 'icon_send' and method 'clicks'");
    target.icon_send = Utils.castView(view, R.id.icon_send, "field 'icon_send'", ImageView.class);
    iconSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_newmsg_2, "field 'rl_newmsg_2' and method 'clicks'");
    target.rl_newmsg_2 = Utils.castView(view, R.id.rl_newmsg_2, "field 'rl_newmsg_2'", RelativeLayout.class);
    newMsgView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.red_point_2 = Utils.findRequiredViewAsType(source, R.id.red_point_2, "field 'red_point_2'", FrameLayout.class);
    target.red_num_2 = Utils.findRequiredViewAsType(source, R.id.red_num_2, "field 'red_num_2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler00, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_topic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    // The three line views are bound as plain View with no type check, because findRequiredView
    // alone does no cast.
    target.one_line = Utils.findRequiredView(source, R.id.one_line, "field 'one_line'");
    target.two_line = Utils.findRequiredView(source, R.id.two_line, "field 'two_line'");
    target.third_line = Utils.findRequiredView(source, R.id.third_line, "field 'third_line'");
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", TextView.class);
    target.part_radio_show = Utils.findRequiredViewAsType(source, R.id.part_radio_show, "field 'part_radio_show'", RelativeLayout.class);
    target.show_radio_enter = Utils.findRequiredViewAsType(source, R.id.show_radio_enter, "field 'show_radio_enter'", LottieAnimationView.class);
    target.av1 = Utils.findRequiredViewAsType(source, R.id.av1, "field 'av1'", ImageView.class);
    target.av2 = Utils.findRequiredViewAsType(source, R.id.av2, "field 'av2'", ImageView.class);
    target.av3 = Utils.findRequiredViewAsType(source, R.id.av3, "field 'av3'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.part_radio_show_left = Utils.findRequiredViewAsType(source, R.id.part_radio_show_left, "field 'part_radio_show_left'", RelativeLayout.class);
    target.radio_show_text = Utils.findRequiredViewAsType(source, R.id.radio_show_text, "field 'radio_show_text'", TextView.class);
    target.radio_bg = Utils.findRequiredViewAsType(source, R.id.radio_bg, "field 'radio_bg'", ImageView.class);
    target.radio_history_viewflipper = Utils.findRequiredViewAsType(source, R.id.radio_history_viewflipper, "field 'radio_history_viewflipper'", ViewFlipper.class);
    target.backtop = Utils.findRequiredViewAsType(source, R.id.backtop, "field 'backtop'", ImageView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    // From here on, the views are bound for clicks only. The fragment gets no field for them, and
    // the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.icon_send_msg, "method 'clicks'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_newmsg, "method 'clicks'");
    newMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_part, "method 'clicks'");
    searchPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toReSend, "method 'clicks'");
    reSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_send_cancel, "method 'clicks'");
    sendCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    CircleFragment target = this.target;
    // A second call to unbind() ends up here and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call sees the bindings as already released.
    this.target = null;

    // Every fragment field assigned in the constructor is set back to null, so the fragment no
    // longer holds the old view hierarchy. Code in the fragment that runs after unbind must
    // therefore expect these fields to be null.
    target.mViewPager = null;
    target.pager_title = null;
    target.ll_circle_send = null;
    target.progressBar = null;
    target.part11 = null;
    target.part22 = null;
    target.part33 = null;
    target.red_point = null;
    target.red_num = null;
    target.search_first = null;
    target.send_num = null;
    target.ll_3_part = null;
    target.icon_search = null;
    target.icon_send = null;
    target.rl_newmsg_2 = null;
    target.red_point_2 = null;
    target.red_num_2 = null;
    target.mRecyclerView = null;
    target.ll_topic = null;
    target.one_line = null;
    target.two_line = null;
    target.third_line = null;
    target.one = null;
    target.two = null;
    target.third = null;
    target.part_radio_show = null;
    target.show_radio_enter = null;
    target.av1 = null;
    target.av2 = null;
    target.av3 = null;
    target.marqueeView = null;
    target.part_radio_show_left = null;
    target.radio_show_text = null;
    target.radio_bg = null;
    target.radio_history_viewflipper = null;
    target.backtop = null;
    target.appbarlayout = null;

    // Each listener is an anonymous class that captures the fragment. Removing it stops a view
    // that outlives this binding from keeping the fragment reachable, and stops it from calling
    // clicks after the unbind.
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;
    iconSendView.setOnClickListener(null);
    iconSendView = null;
    newMsgView2.setOnClickListener(null);
    newMsgView2 = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    newMsgView.setOnClickListener(null);
    newMsgView = null;
    searchPartView.setOnClickListener(null);
    searchPartView = null;
    reSendView.setOnClickListener(null);
    reSendView = null;
    // The local field is nulled only after its listener is removed. Reversing that order would
    // throw a NullPointerException on the setOnClickListener call.
    sendCancelView.setOnClickListener(null);
    sendCancelView = null;
  }
}
