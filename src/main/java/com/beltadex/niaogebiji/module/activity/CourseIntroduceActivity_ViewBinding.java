/*
 * Binds the course detail screen's views and click handlers to a CourseIntroduceActivity, and
 * releases them again. The constructor looks up each required view by resource id inside a source
 * view, casts it to the declared widget type and stores it in a field of the activity. Nine
 * clickable views also get a debouncing listener that forwards every click to the activity's
 * single clicks(View) method. This object keeps its own references to those clickable views so
 * unbind can detach their listeners later. unbind may run only once after binding: it clears the
 * activity fields before handing off to the base binding's unbind.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 课详情页VIewBinding
 */
public class CourseIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * target 针对此特定类的View控件或实例注解定义
   */
  public CourseIntroduceActivity target;
  /**
   * 提醒我
   */
  public View view1;
  /**
   * view2 through view8 each hold one play or attend entry assigned in the constructor; they are
   * null before binding and again after unbind.
   */
  public View view2;
  public View view3;
  public View view4;
  public View view5;
  public View view6;
  public View view7;
  public View view8;
  public View toDeskView;

  /**
   * Binds against the activity's window decor view, so every id below is searched across the whole
   * window content; call it only after the layout has been set, or the required lookups below find
   * nothing and throw.
   */
  @UiThread
  public CourseIntroduceActivity_ViewBinding(CourseIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual binding from source: the base binding is built first, then this.target is
   * stored so unbind can later tell whether the binding is still live.
   */
  @UiThread
  public CourseIntroduceActivity_ViewBinding(final CourseIntroduceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts it to the given class;
    // if the view is absent or of another type it throws IllegalStateException, and the quoted
    // string names the field in that message. A layout missing any one of these ids therefore
    // aborts the whole binding.
    target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'main_collapsing'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewflipper = Utils.findRequiredViewAsType(source, R.id.viewflipper, "field 'viewflipper'", ViewFlipper.class);
    target.top_1 = Utils.findRequiredViewAsType(source, R.id.top_1, "field 'top_1'", RelativeLayout.class);
    target.create_blog = Utils.findRequiredViewAsType(source, R.id.create_blog, "field 'create_blog'", ImageView.class);
    target.refresh_blog = Utils.findRequiredViewAsType(source, R.id.refresh_blog, "field 'refresh_blog'", ImageView.class);
    target.icon_true_gonggao = Utils.findRequiredViewAsType(source, R.id.icon_true_gonggao, "field 'icon_true_gonggao'", ImageView.class);
    target.iv_right_1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    target.share_img_2 = Utils.findRequiredViewAsType(source, R.id.share_img_2, "field 'share_img_2'", ImageView.class);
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
    target.old_menoy = Utils.findRequiredViewAsType(source, R.id.old_money, "field 'old_menoy'", TextView.class);
    // Clickable views are found with findRequiredView and kept in view1..view8 as well as on the
    // activity, so unbind can still reach them to remove listeners after the activity fields are
    // nulled; castView then checks the type, here TextView.
    view1 = Utils.findRequiredView(source, R.id.live_remind, "field 'live_remind' and method 'clicks'");
    target.live_remind = Utils.castView(view1, R.id.live_remind, "field 'live_remind'",TextView.class);
    // DebouncingOnClickListener filters out a click that follows another too closely, then calls
    // doClick; the anonymous class captures the final target parameter, which is why unbind
    // removes it.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so clicks must tell them apart from v alone,
        // for example by its id, since nothing else is passed.
        target.clicks(v);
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
    target.live_playback_part = Utils.findRequiredViewAsType(source, R.id.live_playback_part, "field 'live_playback_part'", LinearLayout.class);
    target.num_feather = Utils.findRequiredViewAsType(source, R.id.num_feather, "field 'num_feather'", TextView.class);
    target.feather_text = Utils.findRequiredViewAsType(source, R.id.feather_text, "field 'feather_text'", TextView.class);
    target.tosharell = Utils.findRequiredViewAsType(source, R.id.tosharell, "field 'tosharell'", LinearLayout.class);
    target.waitfor_playing = Utils.findRequiredViewAsType(source, R.id.waitfor_playing, "field 'waitfor_playing'", LinearLayout.class);
    // Same pattern as view1: view2 is the plain play entry, cast to LinearLayout.
    view2 = Utils.findRequiredView(source, R.id.enable_playing, "field 'enable_playing' and method 'clicks'");
    target.enable_playing = Utils.castView(view2, R.id.enable_playing, "field 'enable_playing'", LinearLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // view3 and view4 are the feather-based play and attend entries; both forward to clicks.
    view3 = Utils.findRequiredView(source, R.id.enable_playing_by_feather, "field 'enable_playing_by_feather' and method 'clicks'");
    target.enable_playing_by_feather = Utils.castView(view3, R.id.enable_playing_by_feather, "field 'enable_playing_by_feather'", LinearLayout.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.enable_attend_by_feather, "field 'enable_attend_by_feather' and method 'clicks'");
    target.enable_attend_by_feather = Utils.castView(view4, R.id.enable_attend_by_feather, "field 'enable_attend_by_feather'", LinearLayout.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // view5 and view6 are the VIP entries and are cast to RelativeLayout, unlike the other
    // entries, which are LinearLayout, so changing the widget type in the layout here makes
    // castView throw.
    view5 = Utils.findRequiredView(source, R.id.enable_playing_by_vip, "field 'enable_playing_by_vip' and method 'clicks'");
    target.enable_playing_by_vip = Utils.castView(view5, R.id.enable_playing_by_vip, "field 'enable_playing_by_vip'", RelativeLayout.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view6 = Utils.findRequiredView(source, R.id.enable_attend_by_vip, "field 'enable_attend_by_vip' and method 'clicks'");
    target.enable_attend_by_vip = Utils.castView(view6, R.id.enable_attend_by_vip, "field 'enable_attend_by_vip'", RelativeLayout.class);
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // view7 and view8 are the money-based attend and play entries.
    view7 = Utils.findRequiredView(source, R.id.enable_attend_by_money, "field 'enable_attend_by_money' and method 'clicks'");
    target.enable_attend_by_money = Utils.castView(view7, R.id.enable_attend_by_money, "field 'enable_attend_by_money'", LinearLayout.class);
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view8 = Utils.findRequiredView(source, R.id.enable_playing_by_money, "field 'enable_playing_by_money' and method 'clicks'");
    target.enable_playing_by_money = Utils.castView(view8, R.id.enable_playing_by_money, "field 'enable_playing_by_money'", LinearLayout.class);
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The remaining views are plain required lookups; their order only decides which missing id is
    // reported first.
    target.num_money = Utils.findRequiredViewAsType(source, R.id.num_money, "field 'num_money'", TextView.class);
    target.attend_money = Utils.findRequiredViewAsType(source, R.id.attend_money, "field 'attend_money'", TextView.class);
    target.share_text = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'share_text'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", ImageView.class);
    target.share_1 = Utils.findRequiredViewAsType(source, R.id.share_1, "field 'share_1'", TextView.class);
    target.icon_back = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'icon_back'", ImageView.class);
    target.share_small = Utils.findRequiredViewAsType(source, R.id.share_small, "field 'share_small'", RelativeLayout.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.feather_ll = Utils.findRequiredViewAsType(source, R.id.feather_ll, "field 'feather_ll'", LinearLayout.class);
    target.money_ll = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'money_ll'", LinearLayout.class);
    target.showPrice = Utils.findRequiredViewAsType(source, R.id.showPrice, "field 'showPrice'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.money_tag = Utils.findRequiredViewAsType(source, R.id.money_tag, "field 'money_tag'", TextView.class);
    // to_desk only gets a click listener and no activity field, so toDeskView is the only
    // reference the binding keeps to it.
    toDeskView = Utils.findRequiredView(source, R.id.to_desk, "method 'clicks'");
    toDeskView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  /**
   * Reverses the constructor: it fails fast on a second call, detaches and nulls everything, and
   * lets the base binding clean up last.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest runs; a second unbind then
    // sees null and throws instead of clearing the fields twice.
    CourseIntroduceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the views are no longer
    // reachable through it; any code that reads these fields afterwards gets null.
    target.main_collapsing = null;
    target.mTabLayout = null;
    target.viewflipper = null;
    target.top_1 = null;
    target.create_blog = null;
    target.refresh_blog = null;
    target.icon_true_gonggao = null;
    target.iv_right_1 = null;
    target.share_img_2 = null;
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
    target.live_playback_part = null;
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
    target.appBar = null;
    target.toolbar = null;
    target.share_img = null;
    target.share_1 = null;
    target.icon_back = null;
    target.share_small = null;
    target.title_text = null;
    target.mViewPager = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;
    target.feather_ll = null;
    target.money_ll = null;
    target.showPrice = null;
    target.money = null;
    target.money_tag = null;

    // Removing the listeners breaks the link from each view to the anonymous listener that holds
    // the activity, and then the view references are dropped. All nine are non-null here, because
    // the required lookups in the constructor throw instead of returning null.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    toDeskView.setOnClickListener(null);
    toDeskView = null;

    // The base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
