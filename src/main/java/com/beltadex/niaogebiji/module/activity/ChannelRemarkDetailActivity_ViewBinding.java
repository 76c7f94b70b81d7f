/*
 * Binds ChannelRemarkDetailActivity's detail screen to its fields and forwards taps on seven views
 * to its clicks method. The constructor resolves every id under one root view: most views only
 * fill an activity field, while tappable ones also get a debouncing listener and are kept in this
 * binding so unbind can detach it. unbind nulls all activity fields set here, removes those
 * listeners, then calls the base unbind. It must follow construction and may run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.StarBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the base activity binding; the base constructor binds first and the base unbind runs
 * after this class's cleanup.
 */
public class ChannelRemarkDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set for the binding's lifetime. unbind nulls it and treats an already-null value as a second
   * call, throwing IllegalStateException.
   */
  public ChannelRemarkDetailActivity target;

  /**
   * These seven fields hold the views that got listeners. toBlogComment, iv_back, part1111 and
   * channel_part are referenced only here, with no activity field.
   */
  public View viewRight1;

  public View viewCircleComment;

  public View viewOnePicPart;

  public View viewToBlogComment;

  public View viewBack;

  public View viewPart1111;

  public View viewChannelPart;

  @UiThread
  public ChannelRemarkDetailActivity_ViewBinding(ChannelRemarkDetailActivity target) {
    // Looks up ids across the whole window, so the content layout must be set first or a required
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelRemarkDetailActivity_ViewBinding(final ChannelRemarkDetailActivity target,
      View source) {
    // The base binding resolves its views on the same root before any lookup below.
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws IllegalStateException whose message quotes the
    // description string, e.g. field 'icon_channel_jingxuan'.
    target.icon_channel_jingxuan = Utils.findRequiredViewAsType(source, R.id.icon_channel_jingxuan, "field 'icon_channel_jingxuan'", ImageView.class);
    target.starBar_text = Utils.findRequiredViewAsType(source, R.id.starBar_text, "field 'starBar_text'", TextView.class);
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'mStarBar'", StarBar.class);
    target.starBar_part = Utils.findRequiredViewAsType(source, R.id.starBar_part, "field 'starBar_part'", RelativeLayout.class);
    // One lookup serves both the iv_right_1 field and its click listener, so both refer to the
    // same view.
    View view = Utils.findRequiredView(source, R.id.iv_right_1, "field 'iv_right_1' and method 'clicks'");
    target.iv_right_1 = Utils.castView(view, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    viewRight1 = view;
    // The debouncing listener ignores taps until its posted re-enable runs on the main thread, so
    // a double tap calls clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same clicks method, so the activity must tell the seven
        // views apart by v's id.
        target.clicks(v);
      }
    });
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    // Field and id names differ here: tv_title1 becomes tvTitle1, and tv_point and tv_point_count
    // follow the same pattern.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // The layout id img_1 is bound under the field name image1.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'image1'", ImageView.class);
    target.who_talk = Utils.findRequiredViewAsType(source, R.id.who_talk, "field 'who_talk'", TextView.class);
    target.partbottom = Utils.findRequiredViewAsType(source, R.id.partbottom, "field 'partbottom'", LinearLayout.class);
    // circle_comment is both a field and a click source, so changing its layout type away from
    // LinearLayout breaks construction.
    view = Utils.findRequiredView(source, R.id.circle_comment, "field 'circle_comment' and method 'clicks'");
    target.circle_comment = Utils.castView(view, R.id.circle_comment, "field 'circle_comment'", LinearLayout.class);
    viewCircleComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The layout id checking fills the field circleChecking.
    target.circleChecking = Utils.findRequiredViewAsType(source, R.id.checking, "field 'circleChecking'", TextView.class);
    target.shenheing = Utils.findRequiredViewAsType(source, R.id.shenheing, "field 'shenheing'", RelativeLayout.class);
    target.shenheing_text = Utils.findRequiredViewAsType(source, R.id.shenheing_text, "field 'shenheing_text'", TextView.class);
    target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.sender_name = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'sender_name'", TextView.class);
    target.sender_tag = Utils.findRequiredViewAsType(source, R.id.sender_tag, "field 'sender_tag'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.update_time_1 = Utils.findRequiredViewAsType(source, R.id.update_time_1, "field 'update_time_1'", TextView.class);
    target.user_head_icon = Utils.findRequiredViewAsType(source, R.id.user_head_icon, "field 'user_head_icon'", ImageView.class);
    target.ll_badge = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'll_badge'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.image_circle_priase = Utils.findRequiredViewAsType(source, R.id.image_circle_priase, "field 'image_circle_priase'", ImageView.class);
    // The field must hold a LottieAnimationView. A plain view with this id makes the cast throw at
    // construction.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.circle_priase = Utils.findRequiredViewAsType(source, R.id.circle_priase, "field 'circle_priase'", LinearLayout.class);
    target.ll_have_first_comment = Utils.findRequiredViewAsType(source, R.id.ll_have_first_comment, "field 'll_have_first_comment'", LinearLayout.class);
    target.first_comment_num = Utils.findRequiredViewAsType(source, R.id.first_comment_num, "field 'first_comment_num'", TextView.class);
    // The layout id more_comment_recycler is bound as blogCommentsRecyclerView. The screen binds
    // two RecyclerViews, this one and pic_recyler below.
    target.blogCommentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_comment_recycler, "field 'blogCommentsRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.one_pic = Utils.findRequiredViewAsType(source, R.id.one_pic, "field 'one_pic'", ImageView.class);
    // The single-picture container takes taps, while its inner one_pic image above does not; taps
    // on the image are routed through the part_yc_one_pic container.
    view = Utils.findRequiredView(source, R.id.part_yc_one_pic, "field 'part_yc_one_pic' and method 'clicks'");
    target.part_yc_one_pic = Utils.castView(view, R.id.part_yc_one_pic, "field 'part_yc_one_pic'", RelativeLayout.class);
    viewOnePicPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Display-only containers and the picture list get fields but no listeners.
    target.part_yc_pic = Utils.findRequiredViewAsType(source, R.id.part_yc_pic, "field 'part_yc_pic'", LinearLayout.class);
    target.pic_recyler = Utils.findRequiredViewAsType(source, R.id.pic_recyler, "field 'pic_recyler'", RecyclerView.class);
    target.all_part_empty = Utils.findRequiredViewAsType(source, R.id.all_part_empty, "field 'all_part_empty'", LinearLayout.class);
    // Bound only for its click and kept in viewToBlogComment, which is its sole reference.
    view = Utils.findRequiredView(source, R.id.toBlogComment, "method 'clicks'");
    viewToBlogComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The back view has no field either; viewBack exists so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // part1111 and channel_part are also click-only views, each kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.part1111, "method 'clicks'");
    viewPart1111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_part, "method 'clicks'");
    viewChannelPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  // Releases the bound views and their click listeners.
  @Override
  public void unbind() {
    ChannelRemarkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated unbind fails at the check above instead of on
    // views already cleared.
    this.target = null;

    // Each of the 40 activity fields set by the constructor is nulled here, so the activity stops
    // holding the views after unbind.
    target.icon_channel_jingxuan = null;
    target.starBar_text = null;
    target.mStarBar = null;
    target.starBar_part = null;
    target.iv_right_1 = null;
    target.icon_more = null;
    target.tvTitle1 = null;
    target.tvPoint = null;
    target.tvPointCount = null;
    target.tagFlowLayout = null;
    target.image1 = null;
    target.who_talk = null;
    target.partbottom = null;
    target.circle_comment = null;
    target.circleChecking = null;
    target.shenheing = null;
    target.shenheing_text = null;
    target.txt_reason = null;
    target.smartRefreshLayout = null;
    target.sender_name = null;
    target.sender_tag = null;
    target.content = null;
    target.head_icon = null;
    target.update_time_1 = null;
    target.user_head_icon = null;
    target.ll_badge = null;
    target.comment = null;
    target.zan_num = null;
    target.image_circle_priase = null;
    target.lottieAnimationView = null;
    target.circle_priase = null;
    target.ll_have_first_comment = null;
    target.first_comment_num = null;
    target.blogCommentsRecyclerView = null;
    target.ll_empty = null;
    target.one_pic = null;
    target.part_yc_one_pic = null;
    target.part_yc_pic = null;
    target.pic_recyler = null;
    target.all_part_empty = null;

    // Safe to dereference here because the constructor throws if any of these lookups fails.
    // Clearing each listener drops the anonymous objects that capture the activity.
    viewRight1.setOnClickListener(null);
    viewRight1 = null;
    viewCircleComment.setOnClickListener(null);
    viewCircleComment = null;
    viewOnePicPart.setOnClickListener(null);
    viewOnePicPart = null;
    viewToBlogComment.setOnClickListener(null);
    viewToBlogComment = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPart1111.setOnClickListener(null);
    viewPart1111 = null;
    viewChannelPart.setOnClickListener(null);
    viewChannelPart = null;

    // Base cleanup runs last, mirroring the constructor calling super first.
    super.unbind();
  }
}
