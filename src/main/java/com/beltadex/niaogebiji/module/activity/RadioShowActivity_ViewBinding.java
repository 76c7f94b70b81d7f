/*
 * Binds the radio show screen's views into fields of RadioShowActivity, attaches click listeners,
 * and releases both on unbind. The constructor looks up each id under a root view, casts it to the
 * field's widget type and stores it on the activity. For clickable views it also keeps the view in
 * a private field of this binding, so that unbind can detach the listener later. Construction must
 * happen before the activity uses any of these fields. unbind may run only once: a second call
 * finds target null and throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.ExtendTextView;
import com.beltadex.niaogebiji.module.widget.MyViewFlipper;

public class RadioShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind uses the
   * null value to detect a repeated call.
   */
  private RadioShowActivity target;

  /**
   * This field and the ten below hold the views that got a click listener in the constructor, kept
   * only so unbind can call setOnClickListener(null) on each.
   */
  private View llRadioShare;

  private View llRadioReport;

  private View show_program_status;

  private View icon_who_at_you;

  private View icon_new_chat_msg;

  private View text_chat_content;

  private View rl_pic_upload;

  private View icon_small_close;

  private View ll_upload;

  private View group_leader;

  private View ll_close;

  @UiThread
  public RadioShowActivity_ViewBinding(RadioShowActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioShowActivity_ViewBinding(final RadioShowActivity target, View source) {
    // Calls the base binding first; unbind mirrors this by calling super.unbind() last.
    super(target, source);
    this.target = target;

    // Reused holder for views that need both a field and a listener: the untyped lookup is done
    // once, then cast for the field and reused for the listener.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing under
    // source or the view is not of the given class; the quoted text names the field in that
    // message.
    target.show_status_pic = Utils.findRequiredViewAsType(source, R.id.show_status_pic, "field 'show_status_pic'", ImageView.class);
    target.show_status = Utils.findRequiredViewAsType(source, R.id.show_status, "field 'show_status'", TextView.class);
    target.living_now_people = Utils.findRequiredViewAsType(source, R.id.living_now_people, "field 'living_now_people'", TextView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    // The two-step pattern, traced for share: the view is found as a plain View, cast to
    // LinearLayout for the activity field, stored in llRadioShare, then given a listener that
    // holds both this binding and the activity.
    view = Utils.findRequiredView(source, R.id.ll_radio_share, "field 'll_radio_share' and method 'clicks'");
    target.ll_radio_share = Utils.castView(view, R.id.ll_radio_share, "field 'll_radio_share'", LinearLayout.class);
    llRadioShare = view;
    view.setOnClickListener(new ShareClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.ll_radio_report, "field 'll_radio_report' and method 'clicks'");
    target.ll_radio_report = Utils.castView(view, R.id.ll_radio_report, "field 'll_radio_report'", RelativeLayout.class);
    llRadioReport = view;
    view.setOnClickListener(new ReportClickListener(this,target));
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.show_name = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'show_name'", TextView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", FrameLayout.class);
    target.part_shows = Utils.findRequiredViewAsType(source, R.id.part_shows, "field 'part_shows'", LinearLayout.class);
    target.radio_show_bg = Utils.findRequiredViewAsType(source, R.id.radio_show_bg, "field 'radio_show_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_who_at_you, "field 'icon_who_at_you' and method 'clicks'");
    target.icon_who_at_you = Utils.castView(view, R.id.icon_who_at_you, "field 'icon_who_at_you'", ImageView.class);
    icon_who_at_you = view;
    view.setOnClickListener(new WhoAtYouClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.icon_new_chat_msg, "field 'icon_new_chat_msg' and method 'clicks'");
    target.icon_new_chat_msg = Utils.castView(view, R.id.icon_new_chat_msg, "field 'icon_new_chat_msg'", ImageView.class);
    icon_new_chat_msg = view;
    view.setOnClickListener(new NewChatMsgClickListener(this,target));
    target.lv_chat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lv_chat'", RecyclerView.class);
    target.default_bottom = Utils.findRequiredViewAsType(source, R.id.default_bottom, "field 'default_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'clicks'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", RelativeLayout.class);
    ll_close = view;
    view.setOnClickListener(new CloseClickListener(this,target));
    target.gonggao = Utils.findRequiredViewAsType(source, R.id.gonggao, "field 'gonggao'", RelativeLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", ExtendTextView.class);
    target.part_top = Utils.findRequiredViewAsType(source, R.id.part_top, "field 'part_top'", RelativeLayout.class);
    target.viewflipper = Utils.findRequiredViewAsType(source, R.id.viewflipper, "field 'viewflipper'", MyViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.show_program_status, "field 'show_program_status' and method 'clicks'");
    // A LottieAnimationView is both stored on the activity and made clickable here, so unbind must
    // clear the field and also detach its listener.
    target.show_program_status = Utils.castView(view, R.id.show_program_status, "field 'show_program_status'", LottieAnimationView.class);
    show_program_status = view;
    view.setOnClickListener(new ProgramStatusClickListener(this,target));
    target.live_dynamic = Utils.findRequiredViewAsType(source, R.id.live_dynamic, "field 'live_dynamic'", LottieAnimationView.class);
    target.listentext = Utils.findRequiredViewAsType(source, R.id.listentext, "field 'listentext'", TextView.class);
    target.listentext2 = Utils.findRequiredViewAsType(source, R.id.listentext2, "field 'listentext2'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.passivereply_part = Utils.findRequiredViewAsType(source, R.id.passivereply_part, "field 'passivereply_part'", RelativeLayout.class);
    target.passivereplyconetnt = Utils.findRequiredViewAsType(source, R.id.passivereplyconetnt, "field 'passivereplyconetnt'", TextView.class);
    target.icon_reply_delete = Utils.findRequiredViewAsType(source, R.id.icon_reply_delete, "field 'icon_reply_delete'", ImageView.class);
    target.ll_view_text = Utils.findRequiredViewAsType(source, R.id.ll_view_text, "field 'll_view_text'", LinearLayout.class);
    target.ll_view_text_content = Utils.findRequiredViewAsType(source, R.id.ll_view_text_content, "field 'll_view_text_content'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.radio_show_chat_input = Utils.findRequiredViewAsType(source, R.id.radio_show_chat_input, "field 'radio_show_chat_input'", LinearLayout.class);
    target.chat_view = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chat_view'", LinearLayout.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
    // The field mSurfaceView differs from the id surfaceView; the id passed, not the field name,
    // decides which view is found.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.text_chat_content, "field 'text_chat_content' and method 'clicks'");
    target.text_chat_content = Utils.castView(view, R.id.text_chat_content, "field 'text_chat_content'", TextView.class);
    text_chat_content = view;
    view.setOnClickListener(new TextChatContentClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_pic_upload, "field 'rl_pic_upload' and method 'clicks'");
    target.rl_pic_upload = Utils.castView(view, R.id.rl_pic_upload, "field 'rl_pic_upload'", RelativeLayout.class);
    rl_pic_upload = view;
    view.setOnClickListener(new PicUploadClickListener(this,target));
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    // These last three ids only get listeners and no activity field receives them, so unbind
    // detaches their listeners without clearing anything on target.
    view = Utils.findRequiredView(source, R.id.icon_small_close, "method 'clicks'");
    icon_small_close = view;
    view.setOnClickListener(new SmallCloseClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'clicks'");
    ll_upload = view;
    view.setOnClickListener(new UploadClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.group_leader, "method 'clicks'");
    group_leader = view;
    view.setOnClickListener(new GroupLeaderClickListener(this,target));
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the member, so the field resets below still have
    // the activity to write to.
    RadioShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, so the activity no longer references
    // these views after unbinding.
    target.show_status_pic = null;
    target.show_status = null;
    target.living_now_people = null;
    target.bg_img = null;
    target.ll_radio_share = null;
    target.ll_radio_report = null;
    target.head_icon = null;
    target.show_name = null;
    target.red_point = null;
    target.part_shows = null;
    target.radio_show_bg = null;
    target.icon_who_at_you = null;
    target.icon_new_chat_msg = null;
    target.lv_chat = null;
    target.default_bottom = null;
    target.ll_close = null;
    target.gonggao = null;
    target.tv_notice = null;
    target.part_top = null;
    target.viewflipper = null;
    target.show_program_status = null;
    target.live_dynamic = null;
    target.listentext = null;
    target.listentext2 = null;
    target.send = null;
    target.passivereply_part = null;
    target.passivereplyconetnt = null;
    target.icon_reply_delete = null;
    target.ll_view_text = null;
    target.ll_view_text_content = null;
    target.et_input = null;
    target.radio_show_chat_input = null;
    target.chat_view = null;
    target.jz_video = null;
    target.mSurfaceView = null;
    target.text_chat_content = null;
    target.rl_pic_upload = null;
    target.rl_container = null;

    // Detaches each listener before dropping the reference; the listeners hold this binding and
    // the activity, so leaving them on the views would keep both reachable from the view tree.
    llRadioShare.setOnClickListener(null);
    llRadioShare = null;
    llRadioReport.setOnClickListener(null);
    llRadioReport = null;
    icon_who_at_you.setOnClickListener(null);
    icon_who_at_you = null;
    icon_new_chat_msg.setOnClickListener(null);
    icon_new_chat_msg = null;
    ll_close.setOnClickListener(null);
    ll_close = null;
    show_program_status.setOnClickListener(null);
    show_program_status = null;
    text_chat_content.setOnClickListener(null);
    text_chat_content = null;
    rl_pic_upload.setOnClickListener(null);
    rl_pic_upload = null;
    icon_small_close.setOnClickListener(null);
    icon_small_close = null;
    ll_upload.setOnClickListener(null);
    ll_upload = null;
    group_leader.setOnClickListener(null);
    group_leader = null;

    // Base bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
