/*
 * Connects the layout of a cooperation detail screen to a CooperateDetailActivity and sends its
 * taps to one handler. The constructor looks up each required view by resource id under a source
 * view, casts it to the widget type of the matching activity field and stores it there. Fifteen
 * views get a debouncing listener that calls target.clicks with the tapped view, and each of those
 * views is also kept in a field of this object. unbind reverses the work: it nulls every activity
 * field, detaches every listener and then lets the base binding clean up. It may run once per
 * instance; a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one activity from construction until unbind. The view fields below exist
 * only so unbind can reach the views whose listeners it must detach.
 */
public class CooperateDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. A null here is how unbind tells that the
   * bindings were already cleared.
   */
  public CooperateDetailActivity target;

  /**
   * Holds the raw view for this id, not the cast field on the activity, so unbind can detach its
   * listener. The fourteen View fields that follow serve the same purpose for their own ids.
   */
  public View viewNotTimeGetcallThisCoo;

  public View viewIvRightCollect;

  public View viewHeadIcon;

  public View viewLimitTimeGetcall;

  public View viewNotLimitTimeGetcall;

  public View viewGetcallFeather;

  public View viewGetcallMoney;

  public View viewIvBack;

  public View viewIvRight1;

  public View viewCopyPhone;

  public View viewCopyQq;

  public View viewCopyWeixin;

  public View viewCopyEmail;

  public View viewCooRule;

  public View viewNotTimeGetcallThisCooTimeText;

  /**
   * Binds against the window's decor view, so every id looked up below must exist somewhere in the
   * activity's window. The window is normally only populated after setContentView, so call this
   * after that.
   */
  @UiThread
  public CooperateDetailActivity_ViewBinding(CooperateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All the lookups search below source. If any id is missing or has the wrong widget type,
   * construction fails with an exception, and some target fields may already have been assigned by
   * then.
   */
  @UiThread
  public CooperateDetailActivity_ViewBinding(final CooperateDetailActivity target, View source) {
    // The base binding gets the same target and source before any field of this subclass is
    // assigned.
    super(target, source);

    this.target = target;

    // One local is reused for every view that gets a click listener. Each value is copied into its
    // own field before the local is overwritten.
    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not the
    // given class. The quoted description names the field in that error message, so a layout
    // change shows up at once as a clear failure rather than a later NullPointerException.
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.alread_renzheng = Utils.findRequiredViewAsType(source, R.id.alread_renzheng, "field 'alread_renzheng'", LinearLayout.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
    target.no_renzheng = Utils.findRequiredViewAsType(source, R.id.no_renzheng, "field 'no_renzheng'", LinearLayout.class);
    target.not_time_getcall_this_coo_time = Utils.findRequiredViewAsType(source, R.id.not_time_getcall_this_coo_time, "field 'not_time_getcall_this_coo_time'", LinearLayout.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.icon_coo_time = Utils.findRequiredViewAsType(source, R.id.icon_coo_time, "field 'icon_coo_time'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.below_image_part = Utils.findRequiredViewAsType(source, R.id.below_image_part, "field 'below_image_part'", LinearLayout.class);
    target.shenheing = Utils.findRequiredViewAsType(source, R.id.shenheing, "field 'shenheing'", RelativeLayout.class);
    target.shenheing_text = Utils.findRequiredViewAsType(source, R.id.shenheing_text, "field 'shenheing_text'", TextView.class);
    target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", TextView.class);
    target.bottom_part = Utils.findRequiredViewAsType(source, R.id.bottom_part, "field 'bottom_part'", LinearLayout.class);
    target.no_buy_part = Utils.findRequiredViewAsType(source, R.id.no_buy_part, "field 'no_buy_part'", RelativeLayout.class);
    target.already_getcall = Utils.findRequiredViewAsType(source, R.id.already_getcall, "field 'already_getcall'", LinearLayout.class);
    // Views that need both a field and a click handler are looked up once and used twice. The
    // untyped view is kept for the listener, and castView checks that it is a LinearLayout before
    // it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.not_time_getcall_this_coo, "field 'not_time_getcall_this_coo' and method 'clicks'");
    target.not_time_getcall_this_coo = Utils.castView(view, R.id.not_time_getcall_this_coo, "field 'not_time_getcall_this_coo'", LinearLayout.class);
    viewNotTimeGetcallThisCoo = view;
    // Each listener passes the tapped view to the single clicks method, so clicks must tell its
    // sources apart, typically by the view's id. Because of the debouncing base class, a second
    // tap that arrives before the first is re-enabled is dropped instead of reaching clicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Follows the same find, cast, keep and listen pattern as above, here for an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_right_collect, "field 'iv_right_collect' and method 'clicks'");
    target.iv_right_collect = Utils.castView(view, R.id.iv_right_collect, "field 'iv_right_collect'", ImageView.class);
    viewIvRightCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.provider_text = Utils.findRequiredViewAsType(source, R.id.provider_text, "field 'provider_text'", TextView.class);
    target.needer_text = Utils.findRequiredViewAsType(source, R.id.needer_text, "field 'needer_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'head_icon' and method 'clicks'");
    target.head_icon = Utils.castView(view, R.id.head_icon, "field 'head_icon'", ImageView.class);
    viewHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // These plain lookups only fill activity fields. No handler is attached, so these views do
    // nothing when tapped unless the activity adds behaviour itself.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.update_time = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'update_time'", TextView.class);
    target.view_num = Utils.findRequiredViewAsType(source, R.id.view_num, "field 'view_num'", TextView.class);
    target.head_icon_buy = Utils.findRequiredViewAsType(source, R.id.head_icon_buy, "field 'head_icon_buy'", ImageView.class);
    target.nickname_buy = Utils.findRequiredViewAsType(source, R.id.nickname_buy, "field 'nickname_buy'", TextView.class);
    target.postion_buy = Utils.findRequiredViewAsType(source, R.id.postion_buy, "field 'postion_buy'", TextView.class);
    target.update_time_buy = Utils.findRequiredViewAsType(source, R.id.update_time_buy, "field 'update_time_buy'", TextView.class);
    target.view_num_buy = Utils.findRequiredViewAsType(source, R.id.view_num_buy, "field 'view_num_buy'", TextView.class);
    target.icon_cooperate_offline = Utils.findRequiredViewAsType(source, R.id.icon_cooperate_offline, "field 'icon_cooperate_offline'", ImageView.class);
    target.show_inport_remark = Utils.findRequiredViewAsType(source, R.id.show_inport_remark, "field 'show_inport_remark'", TextView.class);
    target.brand_part = Utils.findRequiredViewAsType(source, R.id.brand_part, "field 'brand_part'", RelativeLayout.class);
    target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", TextView.class);
    target.weixin_text = Utils.findRequiredViewAsType(source, R.id.weixin_text, "field 'weixin_text'", TextView.class);
    target.qq_text = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qq_text'", TextView.class);
    target.email_text = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'email_text'", TextView.class);
    target.qq_part = Utils.findRequiredViewAsType(source, R.id.qq_part, "field 'qq_part'", RelativeLayout.class);
    target.email_part = Utils.findRequiredViewAsType(source, R.id.email_part, "field 'email_part'", RelativeLayout.class);
    target.weixin_part = Utils.findRequiredViewAsType(source, R.id.weixin_part, "field 'weixin_part'", RelativeLayout.class);
    target.phone_part = Utils.findRequiredViewAsType(source, R.id.phone_part, "field 'phone_part'", RelativeLayout.class);
    target.needer_part = Utils.findRequiredViewAsType(source, R.id.needer_part, "field 'needer_part'", LinearLayout.class);
    target.provider_part = Utils.findRequiredViewAsType(source, R.id.provider_part, "field 'provider_part'", LinearLayout.class);
    // The limited-time and unlimited-time get-call containers both report to clicks. Which one was
    // tapped can only be learned from the view argument.
    view = Utils.findRequiredView(source, R.id.limit_time_getcall, "field 'limit_time_getcall' and method 'clicks'");
    target.limit_time_getcall = Utils.castView(view, R.id.limit_time_getcall, "field 'limit_time_getcall'", LinearLayout.class);
    viewLimitTimeGetcall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_limit_time_getcall, "field 'not_limit_time_getcall' and method 'clicks'");
    target.not_limit_time_getcall = Utils.castView(view, R.id.not_limit_time_getcall, "field 'not_limit_time_getcall'", LinearLayout.class);
    viewNotLimitTimeGetcall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The money text for the limited-time option is bound as a field only, while the two get-call
    // TextViews below are also clickable.
    target.limit_time_getcall_money = Utils.findRequiredViewAsType(source, R.id.limit_time_getcall_money, "field 'limit_time_getcall_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getcall_feather, "field 'getcall_feather' and method 'clicks'");
    target.getcall_feather = Utils.castView(view, R.id.getcall_feather, "field 'getcall_feather'", TextView.class);
    viewGetcallFeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getcall_money, "field 'getcall_money' and method 'clicks'");
    target.getcall_money = Utils.castView(view, R.id.getcall_money, "field 'getcall_money'", TextView.class);
    viewGetcallMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.icon_type = Utils.findRequiredViewAsType(source, R.id.icon_type, "field 'icon_type'", TextView.class);
    target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
    target.icon_location = Utils.findRequiredViewAsType(source, R.id.icon_location, "field 'icon_location'", TextView.class);
    // Only the two RecyclerView instances are bound here. Their layout managers and adapters have
    // to be set by the activity before they show anything.
    target.provider_pic_recycler = Utils.findRequiredViewAsType(source, R.id.provider_pic_recycler, "field 'provider_pic_recycler'", RecyclerView.class);
    target.needer_pic_recycler = Utils.findRequiredViewAsType(source, R.id.needer_pic_recycler, "field 'needer_pic_recycler'", RecyclerView.class);
    // From here on, views are bound for their click only. They have no activity field, so the
    // lookup uses findRequiredView without a cast, and the saved View field is the only reference
    // to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_1, "method 'clicks'");
    viewIvRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The four copy views each forward to the same clicks method. The phone, QQ, WeChat and email
    // texts they relate to were bound earlier as separate TextView fields.
    view = Utils.findRequiredView(source, R.id.copy_phone, "method 'clicks'");
    viewCopyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_qq, "method 'clicks'");
    viewCopyQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_weixin, "method 'clicks'");
    viewCopyWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_email, "method 'clicks'");
    viewCopyEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coo_rule, "method 'clicks'");
    viewCooRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // This text view is clickable on its own. The not_time_getcall_this_coo_time layout bound
    // earlier has no listener of its own.
    view = Utils.findRequiredView(source, R.id.not_time_getcall_this_coo_time_text, "method 'clicks'");
    viewNotTimeGetcallThisCooTimeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  /**
   * Reverses the constructor so the activity and its views can be collected once the screen is
   * gone. It is meant to be called once, typically from the activity's teardown.
   */
  @Override
  public void unbind() {
    CooperateDetailActivity target = this.target;
    // Guards against a double unbind. Without it, the second call would fail later on a null view
    // field with a less clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field nulling, so an unbind that throws midway still counts
    // as done.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, in the same order. After this,
    // any code in the activity that touches these views gets a NullPointerException.
    target.text11 = null;
    target.alread_renzheng = null;
    target.text22 = null;
    target.no_renzheng = null;
    target.not_time_getcall_this_coo_time = null;
    target.times = null;
    target.icon_coo_time = null;
    target.image = null;
    target.below_image_part = null;
    target.shenheing = null;
    target.shenheing_text = null;
    target.txt_reason = null;
    target.bottom_part = null;
    target.no_buy_part = null;
    target.already_getcall = null;
    target.not_time_getcall_this_coo = null;
    target.tv_title = null;
    target.title = null;
    target.iv_right_collect = null;
    target.provider_text = null;
    target.needer_text = null;
    target.head_icon = null;
    target.nickname = null;
    target.position = null;
    target.update_time = null;
    target.view_num = null;
    target.head_icon_buy = null;
    target.nickname_buy = null;
    target.postion_buy = null;
    target.update_time_buy = null;
    target.view_num_buy = null;
    target.icon_cooperate_offline = null;
    target.show_inport_remark = null;
    target.brand_part = null;
    target.phone_text = null;
    target.weixin_text = null;
    target.qq_text = null;
    target.email_text = null;
    target.qq_part = null;
    target.email_part = null;
    target.weixin_part = null;
    target.phone_part = null;
    target.needer_part = null;
    target.provider_part = null;
    target.limit_time_getcall = null;
    target.not_limit_time_getcall = null;
    target.limit_time_getcall_money = null;
    target.getcall_feather = null;
    target.getcall_money = null;
    target.brand = null;
    target.icon_type = null;
    target.icon_time = null;
    target.icon_location = null;
    target.provider_pic_recycler = null;
    target.needer_pic_recycler = null;

    // Each anonymous listener captures the final target parameter, so a view left with its
    // listener would still keep the activity reachable. Detaching the listener and then dropping
    // the stored view breaks both links.
    viewNotTimeGetcallThisCoo.setOnClickListener(null);
    viewNotTimeGetcallThisCoo = null;
    viewIvRightCollect.setOnClickListener(null);
    viewIvRightCollect = null;
    viewHeadIcon.setOnClickListener(null);
    viewHeadIcon = null;
    viewLimitTimeGetcall.setOnClickListener(null);
    viewLimitTimeGetcall = null;
    viewNotLimitTimeGetcall.setOnClickListener(null);
    viewNotLimitTimeGetcall = null;
    viewGetcallFeather.setOnClickListener(null);
    viewGetcallFeather = null;
    viewGetcallMoney.setOnClickListener(null);
    viewGetcallMoney = null;
    // The click-only views are released just like the others. Their stored fields are the only
    // handle this class has for detaching them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight1.setOnClickListener(null);
    viewIvRight1 = null;
    viewCopyPhone.setOnClickListener(null);
    viewCopyPhone = null;
    viewCopyQq.setOnClickListener(null);
    viewCopyQq = null;
    viewCopyWeixin.setOnClickListener(null);
    viewCopyWeixin = null;
    viewCopyEmail.setOnClickListener(null);
    viewCopyEmail = null;
    viewCooRule.setOnClickListener(null);
    viewCooRule = null;
    viewNotTimeGetcallThisCooTimeText.setOnClickListener(null);
    viewNotTimeGetcallThisCooTimeText = null;

    // The base binding is cleaned up last, mirroring the constructor where super ran first.
    super.unbind();
  }
}
