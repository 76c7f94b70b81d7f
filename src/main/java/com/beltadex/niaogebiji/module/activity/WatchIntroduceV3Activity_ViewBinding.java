/*
 * Binds the views of WatchIntroduceV3Activity's layout to the activity's fields, routes taps on
 * eight of them to the activity's clicks method, and undoes all of it on unbind. The constructor
 * first lets BaseActivity_ViewBinding do its binding. It then looks up each view by resource id
 * under the given root, casts it to the field's declared type, and keeps the eight clickable views
 * in this object so their listeners can be removed later. unbind may run once, after construction;
 * it clears every field it set, detaches the listeners and finally hands off to the superclass.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.widget.MyNestedScrollView;

/**
 * Extends the base binding so the base activity's part is bound and released together with this
 * class's; the constructor and unbind both call super.
 */
public class WatchIntroduceV3Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. unbind sets this to null and treats that null as the sign
   * that bindings are already cleared, so a second unbind call throws.
   */
  public WatchIntroduceV3Activity target;

  /**
   * Holds the live_remind view so unbind can remove its click listener after the activity's own
   * field has been nulled. The seven fields below do the same for the other clickable views.
   */
  public View liveRemindView;

  public View enablePlayingView;

  public View enablePlayingByFeatherView;

  public View enableAttendByFeatherView;

  public View enablePlayingByVipView;

  public View enableAttendByVipView;

  public View enableAttendByMoneyView;

  public View enablePlayingByMoneyView;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's view hierarchy. Call on the UI thread once the content view is set; before that the
   * lookups find nothing and the required lookups throw.
   */
  @UiThread
  public WatchIntroduceV3Activity_ViewBinding(WatchIntroduceV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so only ids inside that subtree are found.
   */
  @UiThread
  public WatchIntroduceV3Activity_ViewBinding(WatchIntroduceV3Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id under source and casts it. A missing id or a
    // view of an incompatible class throws IllegalStateException naming the field from the
    // description string, so layout and field types must stay in step. Binding stops at the first
    // failure, leaving earlier fields set and later ones unassigned.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.top_22 = Utils.findRequiredViewAsType(source, R.id.top_22, "field 'top_22'", RelativeLayout.class);
    target.rl_common_title = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rl_common_title'", RelativeLayout.class);
    target.top_1 = Utils.findRequiredViewAsType(source, R.id.top_1, "field 'top_1'", RelativeLayout.class);
    target.create_blog = Utils.findRequiredViewAsType(source, R.id.create_blog, "field 'create_blog'", ImageView.class);
    target.refresh_blog = Utils.findRequiredViewAsType(source, R.id.refresh_blog, "field 'refresh_blog'", ImageView.class);
    target.icon_true_gonggao = Utils.findRequiredViewAsType(source, R.id.icon_true_gonggao, "field 'icon_true_gonggao'", ImageView.class);
    target.iv_right_1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    target.num_attend = Utils.findRequiredViewAsType(source, R.id.num_attend, "field 'num_attend'", TextView.class);
    target.buy_feather = Utils.findRequiredViewAsType(source, R.id.buy_feather, "field 'buy_feather'", TextView.class);
    target.attend_feather = Utils.findRequiredViewAsType(source, R.id.attend_feather, "field 'attend_feather'", TextView.class);
    target.no_live_image = Utils.findRequiredViewAsType(source, R.id.no_live_image, "field 'no_live_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_love = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'iv_love'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.live_title = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'live_title'", TextView.class);
    target.sponsor = Utils.findRequiredViewAsType(source, R.id.sponsor, "field 'sponsor'", TextView.class);
    target.bottom_wh_status = Utils.findRequiredViewAsType(source, R.id.bottom_wh_status, "field 'bottom_wh_status'", RelativeLayout.class);
    // The field is old_menoy but the id is old_money; an error message here names the field,
    // old_menoy, not the id.
    target.old_menoy = Utils.findRequiredViewAsType(source, R.id.old_money, "field 'old_menoy'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view, with a
    // description that mentions method 'clicks' so a failure names both uses, then castView checks
    // its type for the field.
    view = Utils.findRequiredView(source, R.id.live_remind, "field 'live_remind' and method 'clicks'");
    target.live_remind = Utils.castView(view, R.id.live_remind, "field 'live_remind'", TextView.class);
    // Kept here because unbind nulls target.live_remind before it removes the listeners, and this
    // is then the only remaining reference to the view.
    liveRemindView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before its shared enabled
    // flag has been reset on the main thread. A quick double tap, even across two of these views,
    // therefore yields one clicks call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call this one handler; the activity receives the tapped view
        // as p0 and has to tell the views apart by it, for example by its id.
        target.clicks(p0);
      }
    });
    target.no_live_count_down = Utils.findRequiredViewAsType(source, R.id.no_live_count_down, "field 'no_live_count_down'", TextView.class);
    target.living_now = Utils.findRequiredViewAsType(source, R.id.living_now, "field 'living_now'", TextView.class);
    target.living_now_text = Utils.findRequiredViewAsType(source, R.id.living_now_text, "field 'living_now_text'", TextView.class);
    target.live_dynamic = Utils.findRequiredViewAsType(source, R.id.live_dynamic, "field 'live_dynamic'", LottieAnimationView.class);
    target.live_part = Utils.findRequiredViewAsType(source, R.id.live_part, "field 'live_part'", LinearLayout.class);
    target.play_part = Utils.findRequiredViewAsType(source, R.id.play_part, "field 'play_part'", LinearLayout.class);
    target.live_playback = Utils.findRequiredViewAsType(source, R.id.live_playback, "field 'live_playback'", TextView.class);
    target.live_playback_text = Utils.findRequiredViewAsType(source, R.id.live_playback_text, "field 'live_playback_text'", TextView.class);
    target.num_feather = Utils.findRequiredViewAsType(source, R.id.num_feather, "field 'num_feather'", TextView.class);
    target.feather_text = Utils.findRequiredViewAsType(source, R.id.feather_text, "field 'feather_text'", TextView.class);
    target.tosharell = Utils.findRequiredViewAsType(source, R.id.tosharell, "field 'tosharell'", LinearLayout.class);
    target.waitfor_playing = Utils.findRequiredViewAsType(source, R.id.waitfor_playing, "field 'waitfor_playing'", LinearLayout.class);
    // Same pattern as live_remind: enable_playing is cast to LinearLayout, kept in
    // enablePlayingView, and wired to clicks.
    view = Utils.findRequiredView(source, R.id.enable_playing, "field 'enable_playing' and method 'clicks'");
    target.enable_playing = Utils.castView(view, R.id.enable_playing, "field 'enable_playing'", LinearLayout.class);
    enablePlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_playing_by_feather, "field 'enable_playing_by_feather' and method 'clicks'");
    target.enable_playing_by_feather = Utils.castView(view, R.id.enable_playing_by_feather, "field 'enable_playing_by_feather'", LinearLayout.class);
    enablePlayingByFeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_attend_by_feather, "field 'enable_attend_by_feather' and method 'clicks'");
    target.enable_attend_by_feather = Utils.castView(view, R.id.enable_attend_by_feather, "field 'enable_attend_by_feather'", LinearLayout.class);
    enableAttendByFeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // enable_playing_by_vip and enable_attend_by_vip are cast to RelativeLayout, while the feather
    // and money variants are LinearLayout; changing a root tag in the layout without changing the
    // field type makes castView throw here.
    view = Utils.findRequiredView(source, R.id.enable_playing_by_vip, "field 'enable_playing_by_vip' and method 'clicks'");
    target.enable_playing_by_vip = Utils.castView(view, R.id.enable_playing_by_vip, "field 'enable_playing_by_vip'", RelativeLayout.class);
    enablePlayingByVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_attend_by_vip, "field 'enable_attend_by_vip' and method 'clicks'");
    target.enable_attend_by_vip = Utils.castView(view, R.id.enable_attend_by_vip, "field 'enable_attend_by_vip'", RelativeLayout.class);
    enableAttendByVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_attend_by_money, "field 'enable_attend_by_money' and method 'clicks'");
    target.enable_attend_by_money = Utils.castView(view, R.id.enable_attend_by_money, "field 'enable_attend_by_money'", LinearLayout.class);
    enableAttendByMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_playing_by_money, "field 'enable_playing_by_money' and method 'clicks'");
    target.enable_playing_by_money = Utils.castView(view, R.id.enable_playing_by_money, "field 'enable_playing_by_money'", LinearLayout.class);
    enablePlayingByMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.num_money = Utils.findRequiredViewAsType(source, R.id.num_money, "field 'num_money'", TextView.class);
    target.attend_money = Utils.findRequiredViewAsType(source, R.id.attend_money, "field 'attend_money'", TextView.class);
    target.share_text = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'share_text'", TextView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", FrameLayout.class);
    target.red_point2 = Utils.findRequiredViewAsType(source, R.id.red_point2, "field 'red_point2'", FrameLayout.class);
    target.first_part = Utils.findRequiredViewAsType(source, R.id.first_part, "field 'first_part'", RelativeLayout.class);
    target.second_part = Utils.findRequiredViewAsType(source, R.id.second_part, "field 'second_part'", RelativeLayout.class);
    target.third_part = Utils.findRequiredViewAsType(source, R.id.third_part, "field 'third_part'", RelativeLayout.class);
    target.third_part2 = Utils.findRequiredViewAsType(source, R.id.third_part2, "field 'third_part2'", RelativeLayout.class);
    // nsv must be a MyNestedScrollView, while c_nsv only needs to be an androidx NestedScrollView;
    // the cast accepts the named class or a subclass of it.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MyNestedScrollView.class);
    target.c_nsv = Utils.findRequiredViewAsType(source, R.id.c_nsv, "field 'c_nsv'", NestedScrollView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // These line views are stored as plain View, so only the presence of the id is checked and no
    // cast is done.
    target.four_line = Utils.findRequiredView(source, R.id.four_line, "field 'four_line'");
    target.one_line = Utils.findRequiredView(source, R.id.one_line, "field 'one_line'");
    target.two_line = Utils.findRequiredView(source, R.id.two_line, "field 'two_line'");
    target.third_line = Utils.findRequiredView(source, R.id.third_line, "field 'third_line'");
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", TextView.class);
    target.one_line2 = Utils.findRequiredView(source, R.id.one_line2, "field 'one_line2'");
    target.two_line2 = Utils.findRequiredView(source, R.id.two_line2, "field 'two_line2'");
    target.third_line2 = Utils.findRequiredView(source, R.id.third_line2, "field 'third_line2'");
    target.one2 = Utils.findRequiredViewAsType(source, R.id.one2, "field 'one2'", TextView.class);
    target.two2 = Utils.findRequiredViewAsType(source, R.id.two2, "field 'two2'", TextView.class);
    target.third2 = Utils.findRequiredViewAsType(source, R.id.third2, "field 'third2'", TextView.class);
    // loading_dialog and lottieAnimationView are part of the same layout rather than a separate
    // dialog window, so they are bound like any other view and must be present in the layout.
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.feather_ll = Utils.findRequiredViewAsType(source, R.id.feather_ll, "field 'feather_ll'", LinearLayout.class);
    target.money_ll = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'money_ll'", LinearLayout.class);
    target.showPrice = Utils.findRequiredViewAsType(source, R.id.showPrice, "field 'showPrice'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.money_tag = Utils.findRequiredViewAsType(source, R.id.money_tag, "field 'money_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity's fields.
    WatchIntroduceV3Activity target = this.target;
    // A second call finds target null and throws, so each binding instance can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, so the activity no longer holds
    // references to the layout's views after unbinding.
    target.mTabLayout = null;
    target.top_22 = null;
    target.rl_common_title = null;
    target.top_1 = null;
    target.create_blog = null;
    target.refresh_blog = null;
    target.icon_true_gonggao = null;
    target.iv_right_1 = null;
    target.num_attend = null;
    target.buy_feather = null;
    target.attend_feather = null;
    target.no_live_image = null;
    target.tv_title = null;
    target.iv_love = null;
    target.iv_back = null;
    target.content = null;
    target.live_title = null;
    target.sponsor = null;
    target.bottom_wh_status = null;
    target.old_menoy = null;
    target.live_remind = null;
    target.no_live_count_down = null;
    target.living_now = null;
    target.living_now_text = null;
    target.live_dynamic = null;
    target.live_part = null;
    target.play_part = null;
    target.live_playback = null;
    target.live_playback_text = null;
    target.num_feather = null;
    target.feather_text = null;
    target.tosharell = null;
    target.waitfor_playing = null;
    target.enable_playing = null;
    target.enable_playing_by_feather = null;
    target.enable_attend_by_feather = null;
    target.enable_playing_by_vip = null;
    target.enable_attend_by_vip = null;
    target.enable_attend_by_money = null;
    target.enable_playing_by_money = null;
    target.num_money = null;
    target.attend_money = null;
    target.share_text = null;
    target.red_point = null;
    target.red_point2 = null;
    target.first_part = null;
    target.second_part = null;
    target.third_part = null;
    target.third_part2 = null;
    target.nsv = null;
    target.c_nsv = null;
    target.appbarlayout = null;
    target.mViewPager = null;
    target.four_line = null;
    target.one_line = null;
    target.two_line = null;
    target.third_line = null;
    target.four = null;
    target.one = null;
    target.two = null;
    target.third = null;
    target.one_line2 = null;
    target.two_line2 = null;
    target.third_line2 = null;
    target.one2 = null;
    target.two2 = null;
    target.third2 = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;
    target.feather_ll = null;
    target.money_ll = null;
    target.showPrice = null;
    target.money = null;
    target.money_tag = null;

    // Listeners are removed through this object's own references, because the activity's matching
    // fields are already null. Setting each listener to null also drops the anonymous listener,
    // which holds both target and this binding.
    liveRemindView.setOnClickListener(null);
    liveRemindView = null;
    enablePlayingView.setOnClickListener(null);
    enablePlayingView = null;
    enablePlayingByFeatherView.setOnClickListener(null);
    enablePlayingByFeatherView = null;
    enableAttendByFeatherView.setOnClickListener(null);
    enableAttendByFeatherView = null;
    enablePlayingByVipView.setOnClickListener(null);
    enablePlayingByVipView = null;
    enableAttendByVipView.setOnClickListener(null);
    enableAttendByVipView = null;
    enableAttendByMoneyView.setOnClickListener(null);
    enableAttendByMoneyView = null;
    enablePlayingByMoneyView.setOnClickListener(null);
    enablePlayingByMoneyView = null;

    // The superclass releases its part last, the reverse of the constructor, where super ran
    // first.
    super.unbind();
  }
}
