/*
 * Binds the settings screen's views and click handlers onto a SettingActivity, building on the
 * fields the base binding already sets up. The constructor looks up each required view in the
 * source tree, stores some in the activity's fields, and routes taps on nine views to the
 * activity's single clicks(View) method through debouncing listeners. Each clickable view is kept
 * in a field here so that unbind() can detach its listener later. unbind() must run exactly once,
 * after binding, and it clears this class's fields before handing off to the base class.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that receives the views and clicks; it is set to null by unbind(), and that null is
   * how a second unbind() is detected.
   */
  public SettingActivity target;

  /**
   * This field and the other view fields below keep each clickable view so that unbind() can
   * remove its listener; the activity itself only keeps some of them as fields.
   */
  public View viewChangeNickname;

  public View viewChangeHead;

  public View viewChangeIcon;

  public View viewResetData;

  public View viewExit;

  public View viewChangeCache;

  public View viewBack;

  public View viewOpenPush;

  public View viewProfileInfo;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding runs first, so its bindings are in place before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is missing or has the wrong
    // type, and puts the quoted description into that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.profile_info_text = Utils.findRequiredViewAsType(source, R.id.profile_info_text, "field 'profile_info_text'", TextView.class);
    // open_push is fetched once and used twice, both as the ImageView field and as a click source,
    // so the description names both uses.
    view = Utils.findRequiredView(source, R.id.open_push, "field 'open_push' and method 'clicks'");
    target.open_push = Utils.castView(view, R.id.open_push, "field 'open_push'", ImageView.class);
    viewOpenPush = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap calls
    // clicks() only once; the activity tells views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.exit_txt = Utils.findRequiredViewAsType(source, R.id.exit_txt, "field 'exit_txt'", TextView.class);
    target.push_tx = Utils.findRequiredViewAsType(source, R.id.push_tx, "field 'push_tx'", TextView.class);
    target.clean_text = Utils.findRequiredViewAsType(source, R.id.clean_text, "field 'clean_text'", TextView.class);
    // The back arrow is only a click source and gets no activity field, so it lives only in
    // viewBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_head, "method 'clicks'");
    viewChangeHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_ll, "method 'clicks'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_cache, "method 'clicks'");
    viewChangeCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_resetData, "method 'clicks'");
    viewResetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_nickname, "method 'clicks'");
    viewChangeNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info, "method 'clicks'");
    viewProfileInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_icon, "method 'clicks'");
    viewChangeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind(), which would otherwise call methods on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.head_icon = null;
    target.nickname = null;
    target.profile_info_text = null;
    target.open_push = null;
    target.exit_txt = null;
    target.push_tx = null;
    target.clean_text = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it alive.
    viewOpenPush.setOnClickListener(null);
    viewOpenPush = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChangeHead.setOnClickListener(null);
    viewChangeHead = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewChangeCache.setOnClickListener(null);
    viewChangeCache = null;
    viewResetData.setOnClickListener(null);
    viewResetData = null;
    viewChangeNickname.setOnClickListener(null);
    viewChangeNickname = null;
    viewProfileInfo.setOnClickListener(null);
    viewProfileInfo = null;
    viewChangeIcon.setOnClickListener(null);
    viewChangeIcon = null;

    // The base class clears its own bindings last, after this class's fields are gone.
    super.unbind();
  }
}
