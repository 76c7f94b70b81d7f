/*
 * Wires a SerialCourseWatchActivity to its layout. The constructor resolves each required view by
 * id and assigns it to the matching activity field. It also hangs a debounced click listener on
 * ten views, and all ten forward to the activity's single clicks method. Five of those ten are
 * also stored on the activity; the other five are reachable only through this binding's fields.
 * unbind undoes this work: it nulls each activity field assigned here, detaches all ten listeners,
 * then lets the base binding release its part. The constructor needs a fully inflated layout, and
 * unbind may run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.live.DanmuView;
import com.beltadex.niaogebiji.module.widget.ExtendTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SerialCourseWatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and the first unbind; unbind reads it into a local and clears it
   * before doing anything else.
   */
  public SerialCourseWatchActivity target;

  /**
   * This and the following nine fields hold the views given click listeners, so unbind can remove
   * those listeners even for views the activity never stores.
   */
  public View liveChatToFullscreenView;

  public View liveToPausePlaybackView;

  public View clickRtmpOrientationPlaybackView;

  public View clickRtmpOrientationOutsideView;

  public View liveToPauseOutsideView;

  public View clickRtmpOrientationView;

  public View liveToPauseView;

  public View courseContentView;

  public View ivRight1View;

  public View imgSpreadPartView;

  /**
   * Convenience form that searches from the window's decor view, so the activity's content must
   * already be set when this runs or the first required lookup fails.
   */
  @UiThread
  public SerialCourseWatchActivity_ViewBinding(SerialCourseWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root; each id below must exist under source, and a missing one
   * aborts construction with an IllegalStateException naming the quoted description.
   */
  @UiThread
  public SerialCourseWatchActivity_ViewBinding(final SerialCourseWatchActivity target,
      View source) {
    // The base binding receives the same target and root before any view here is looked up.
    super(target, source);

    this.target = target;

    // Scratch slot reused for each clickable view between lookup, storage in a field and listener
    // attachment.
    View view;
    // findRequiredViewAsType combines lookup and cast; if R.id.create_blog were present but not an
    // ImageView, construction fails instead of leaving a mistyped field.
    target.create_blog = Utils.findRequiredViewAsType(source, R.id.create_blog, "field 'create_blog'", ImageView.class);
    target.icon_true_gonggao = Utils.findRequiredViewAsType(source, R.id.icon_true_gonggao, "field 'icon_true_gonggao'", ImageView.class);
    target.icon_small_close = Utils.findRequiredViewAsType(source, R.id.icon_small_close, "field 'icon_small_close'", ImageView.class);
    target.icon_new_chat_msg = Utils.findRequiredViewAsType(source, R.id.icon_new_chat_msg, "field 'icon_new_chat_msg'", ImageView.class);
    target.gonggao = Utils.findRequiredViewAsType(source, R.id.gonggao, "field 'gonggao'", RelativeLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", ExtendTextView.class);
    target.iv_love = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'iv_love'", ImageView.class);
    target.icon_back = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'icon_back'", ImageView.class);
    target.rl_common_title = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rl_common_title'", RelativeLayout.class);
    target.part11 = Utils.findRequiredViewAsType(source, R.id.part11, "field 'part11'", RelativeLayout.class);
    target.part22 = Utils.findRequiredViewAsType(source, R.id.part22, "field 'part22'", RelativeLayout.class);
    target.rl_container_22 = Utils.findRequiredViewAsType(source, R.id.rl_container_22, "field 'rl_container_22'", RelativeLayout.class);
    target.part_outSide = Utils.findRequiredViewAsType(source, R.id.part_outSide, "field 'part_outSide'", RelativeLayout.class);
    target.live_people_num = Utils.findRequiredViewAsType(source, R.id.live_people_num, "field 'live_people_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.beisu = Utils.findRequiredViewAsType(source, R.id.beisu, "field 'beisu'", TextView.class);
    target.beisu_ll = Utils.findRequiredViewAsType(source, R.id.beisu_ll, "field 'beisu_ll'", LinearLayout.class);
    target.hengping_beisu = Utils.findRequiredViewAsType(source, R.id.hengping_beisu, "field 'hengping_beisu'", LinearLayout.class);
    target.beisu_recyler = Utils.findRequiredViewAsType(source, R.id.beisu_recyler, "field 'beisu_recyler'", RecyclerView.class);
    target.beisu_recyler_hengping = Utils.findRequiredViewAsType(source, R.id.beisu_recyler_hengping, "field 'beisu_recyler_hengping'", RecyclerView.class);
    target.oldguide = Utils.findRequiredViewAsType(source, R.id.oldguide, "field 'oldguide'", RelativeLayout.class);
    target.num_attend = Utils.findRequiredViewAsType(source, R.id.num_attend, "field 'num_attend'", TextView.class);
    target.seekbar_parent = Utils.findRequiredViewAsType(source, R.id.seekbar_parent, "field 'seekbar_parent'", RelativeLayout.class);
    target.text_chat_content = Utils.findRequiredViewAsType(source, R.id.text_chat_content, "field 'text_chat_content'", TextView.class);
    target.ask_ll = Utils.findRequiredViewAsType(source, R.id.ask_ll, "field 'ask_ll'", LinearLayout.class);
    target.ask_icon = Utils.findRequiredViewAsType(source, R.id.ask_icon, "field 'ask_icon'", ImageView.class);
    target.tanmu_ll = Utils.findRequiredViewAsType(source, R.id.tanmu_ll, "field 'tanmu_ll'", LinearLayout.class);
    target.tanmu_icon = Utils.findRequiredViewAsType(source, R.id.tanmu_icon, "field 'tanmu_icon'", ImageView.class);
    target.part_options = Utils.findRequiredViewAsType(source, R.id.part_options, "field 'part_options'", LinearLayout.class);
    target.checkbox_tanmu = Utils.findRequiredViewAsType(source, R.id.checkbox_tanmu, "field 'checkbox_tanmu'", CheckBox.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.lv_chat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lv_chat'", RecyclerView.class);
    target.live_chat_to_fullscreen_img = Utils.findRequiredViewAsType(source, R.id.live_chat_to_fullscreen_img, "field 'live_chat_to_fullscreen_img'", ImageView.class);
    // Lookup and cast are split here because the same view is both an activity field and a click
    // source. findRequiredView returns the plain View for the listener, and castView checks that
    // it is a LinearLayout for the field. The description names both uses, so a failure message
    // points at either.
    view = Utils.findRequiredView(source, R.id.live_chat_to_fullscreen, "field 'live_chat_to_fullscreen' and method 'clicks'");
    target.live_chat_to_fullscreen = Utils.castView(view, R.id.live_chat_to_fullscreen, "field 'live_chat_to_fullscreen'", LinearLayout.class);
    liveChatToFullscreenView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until it re-enables itself on the next pass of the main thread. The listener captures
    // the final target parameter, not this.target, so nulling this.target alone would not stop
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.first_product_title = Utils.findRequiredViewAsType(source, R.id.first_product_title, "field 'first_product_title'", TextView.class);
    target.img_spread = Utils.findRequiredViewAsType(source, R.id.img_spread, "field 'img_spread'", ImageView.class);
    target.part_close = Utils.findRequiredViewAsType(source, R.id.part_close, "field 'part_close'", RelativeLayout.class);
    target.part_spread = Utils.findRequiredViewAsType(source, R.id.part_spread, "field 'part_spread'", RelativeLayout.class);
    target.products = Utils.findRequiredViewAsType(source, R.id.products, "field 'products'", RecyclerView.class);
    // mRecyclerView is bound from R.id.recycler, so field name and id differ; renaming either side
    // means changing this line.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_playback = Utils.findRequiredViewAsType(source, R.id.rl_playback, "field 'rl_playback'", LinearLayout.class);
    target.chat_view = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chat_view'", LinearLayout.class);
    target.playback_part = Utils.findRequiredViewAsType(source, R.id.playback_part, "field 'playback_part'", LinearLayout.class);
    target.part11_playback = Utils.findRequiredViewAsType(source, R.id.part11_playback, "field 'part11_playback'", RelativeLayout.class);
    target.part22_playback = Utils.findRequiredViewAsType(source, R.id.part22_playback, "field 'part22_playback'", RelativeLayout.class);
    target.rl_doc_container_playback = Utils.findRequiredViewAsType(source, R.id.rl_doc_container_playback, "field 'rl_doc_container_playback'", LinearLayout.class);
    target.rl_doc_container_playback_parent = Utils.findRequiredViewAsType(source, R.id.rl_doc_container_playback_parent, "field 'rl_doc_container_playback_parent'", RelativeLayout.class);
    target.live_time_playback = Utils.findRequiredViewAsType(source, R.id.live_time_playback, "field 'live_time_playback'", TextView.class);
    target.surface_view = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surface_view'", SurfaceView.class);
    target.surface_view_22 = Utils.findRequiredViewAsType(source, R.id.surface_view_22, "field 'surface_view_22'", SurfaceView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.progressbar_22_playback = Utils.findRequiredViewAsType(source, R.id.progressbar_22_playback, "field 'progressbar_22_playback'", ProgressBar.class);
    target.progressbar_playback = Utils.findRequiredViewAsType(source, R.id.progressbar_playback, "field 'progressbar_playback'", ProgressBar.class);
    // Same split lookup as live_chat_to_fullscreen, this time cast to ImageView;
    // live_to_pause_playback shares the clicks handler with every other listener-bearing view.
    view = Utils.findRequiredView(source, R.id.live_to_pause_playback, "field 'live_to_pause_playback' and method 'clicks'");
    target.live_to_pause_playback = Utils.castView(view, R.id.live_to_pause_playback, "field 'live_to_pause_playback'", ImageView.class);
    liveToPausePlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Because all ten listeners call clicks(v), the handler must branch on v.getId() to tell this
    // view from click_rtmp_orientation and click_rtmp_orientation_outside.
    view = Utils.findRequiredView(source, R.id.click_rtmp_orientation_playback, "field 'click_rtmp_orientation_playback' and method 'clicks'");
    target.click_rtmp_orientation_playback = Utils.castView(view, R.id.click_rtmp_orientation_playback, "field 'click_rtmp_orientation_playback'", ImageView.class);
    clickRtmpOrientationPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The DanmuView comes from R.id.sv_danmaku into mDanmakuView, another place where id and field
    // name differ.
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.sv_danmaku, "field 'mDanmakuView'", DanmuView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressbar_22 = Utils.findRequiredViewAsType(source, R.id.progressbar_22, "field 'progressbar_22'", ProgressBar.class);
    // click_rtmp_orientation_outside and live_to_pause_outside repeat the field-plus-listener
    // pattern; each is cast to ImageView, so changing either widget type in the layout fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.click_rtmp_orientation_outside, "field 'click_rtmp_orientation_outside' and method 'clicks'");
    target.click_rtmp_orientation_outside = Utils.castView(view, R.id.click_rtmp_orientation_outside, "field 'click_rtmp_orientation_outside'", ImageView.class);
    clickRtmpOrientationOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_to_pause_outside, "field 'live_to_pause_outside' and method 'clicks'");
    target.live_to_pause_outside = Utils.castView(view, R.id.live_to_pause_outside, "field 'live_to_pause_outside'", ImageView.class);
    liveToPauseOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Remaining plain fields; no listeners are attached to them, and smartRefreshLayout is the
    // last view the activity receives.
    target.part_one = Utils.findRequiredViewAsType(source, R.id.part_one, "field 'part_one'", RelativeLayout.class);
    target.part_two = Utils.findRequiredViewAsType(source, R.id.part_two, "field 'part_two'", RelativeLayout.class);
    target.living_now = Utils.findRequiredViewAsType(source, R.id.living_now, "field 'living_now'", TextView.class);
    target.live_dynamic = Utils.findRequiredViewAsType(source, R.id.live_dynamic, "field 'live_dynamic'", LottieAnimationView.class);
    target.rl_live = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rl_live'", LinearLayout.class);
    target.live_part = Utils.findRequiredViewAsType(source, R.id.live_part, "field 'live_part'", LinearLayout.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.recycler_course_note = Utils.findRequiredViewAsType(source, R.id.recycler_course_note, "field 'recycler_course_note'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // From here on the views are looked up only as click sources; the activity gets no field for
    // them, so besides the layout only this binding's fields hold them.
    view = Utils.findRequiredView(source, R.id.click_rtmp_orientation, "method 'clicks'");
    clickRtmpOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Unlike live_to_pause_playback and live_to_pause_outside, live_to_pause is not stored on the
    // activity; it is reachable only through liveToPauseView.
    view = Utils.findRequiredView(source, R.id.live_to_pause, "method 'clicks'");
    liveToPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // course_content is matched as a plain View with no cast, so any widget type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.course_content, "method 'clicks'");
    courseContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_1, "method 'clicks'");
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // img_spread_part is the clickable view, while img_spread, bound earlier, is a separate
    // ImageView field with no listener; the two ids must not be swapped.
    view = Utils.findRequiredView(source, R.id.img_spread_part, "method 'clicks'");
    imgSpreadPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    SerialCourseWatchActivity target = this.target;
    // A second call throws here, before any field is touched, instead of failing later on a null
    // listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled so the activity stops referencing views
    // after unbind; a field added to the constructor needs a matching line here.
    target.create_blog = null;
    target.icon_true_gonggao = null;
    target.icon_small_close = null;
    target.icon_new_chat_msg = null;
    target.gonggao = null;
    target.tv_notice = null;
    target.iv_love = null;
    target.icon_back = null;
    target.rl_common_title = null;
    target.part11 = null;
    target.part22 = null;
    target.rl_container_22 = null;
    target.part_outSide = null;
    target.live_people_num = null;
    target.tv_title = null;
    target.beisu = null;
    target.beisu_ll = null;
    target.hengping_beisu = null;
    target.beisu_recyler = null;
    target.beisu_recyler_hengping = null;
    target.oldguide = null;
    target.num_attend = null;
    target.seekbar_parent = null;
    target.text_chat_content = null;
    target.ask_ll = null;
    target.ask_icon = null;
    target.tanmu_ll = null;
    target.tanmu_icon = null;
    target.part_options = null;
    target.checkbox_tanmu = null;
    target.checkbox = null;
    target.lv_chat = null;
    target.live_chat_to_fullscreen_img = null;
    target.live_chat_to_fullscreen = null;
    target.head_icon = null;
    target.first_product_title = null;
    target.img_spread = null;
    target.part_close = null;
    target.part_spread = null;
    target.products = null;
    target.mRecyclerView = null;
    target.rl_playback = null;
    target.chat_view = null;
    target.playback_part = null;
    target.part11_playback = null;
    target.part22_playback = null;
    target.rl_doc_container_playback = null;
    target.rl_doc_container_playback_parent = null;
    target.live_time_playback = null;
    target.surface_view = null;
    target.surface_view_22 = null;
    target.seekbar = null;
    target.progressbar_22_playback = null;
    target.progressbar_playback = null;
    target.live_to_pause_playback = null;
    target.click_rtmp_orientation_playback = null;
    target.mDanmakuView = null;
    target.progressbar = null;
    target.progressbar_22 = null;
    target.click_rtmp_orientation_outside = null;
    target.live_to_pause_outside = null;
    target.part_one = null;
    target.part_two = null;
    target.living_now = null;
    target.live_dynamic = null;
    target.rl_live = null;
    target.live_part = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;
    target.recycler_course_note = null;
    target.ll_empty = null;
    target.smartRefreshLayout = null;

    // Each listener captured the activity, so without this step a view outliving the activity
    // would keep it reachable and could still call clicks on it.
    liveChatToFullscreenView.setOnClickListener(null);
    liveChatToFullscreenView = null;
    liveToPausePlaybackView.setOnClickListener(null);
    liveToPausePlaybackView = null;
    clickRtmpOrientationPlaybackView.setOnClickListener(null);
    clickRtmpOrientationPlaybackView = null;
    clickRtmpOrientationOutsideView.setOnClickListener(null);
    clickRtmpOrientationOutsideView = null;
    liveToPauseOutsideView.setOnClickListener(null);
    liveToPauseOutsideView = null;
    clickRtmpOrientationView.setOnClickListener(null);
    clickRtmpOrientationView = null;
    liveToPauseView.setOnClickListener(null);
    liveToPauseView = null;
    courseContentView.setOnClickListener(null);
    courseContentView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    imgSpreadPartView.setOnClickListener(null);
    imgSpreadPartView = null;

    // The base binding is released last, mirroring the constructor where it was bound first.
    super.unbind();
  }
}
