/*
 * Binds the views of a user profile screen to fields on the activity, and routes eleven clickable
 * views to the activity's clicks(View). The constructor resolves each id under a root view, casts
 * it to the declared widget type and stores it on the target. Views that take a listener are also
 * kept in this binding's own fields so unbind() can detach them. The tab layout and view pager are
 * only bound here; nothing in this class connects them. Binding runs on the UI thread, and
 * unbind() may be called once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shares the base binding's lifecycle: the base binds first in the constructor and is released
 * last in unbind().
 */
public class UserInfoV2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind(); a null value marks the binding as
   * released.
   */
  public UserInfoV2Activity target;

  /**
   * Each view* field mirrors a clickable view so its listener can still be removed after the
   * matching target field is null.
   */
  public View viewIvRight;

  public View viewIvRight1;

  public View viewToUserModifyText;

  public View viewIvText;

  public View viewNoFocus;

  public View viewAlreadFocus;

  public View viewFocus;

  public View viewAlreadyFocus;

  /**
   * iv_back, self_right_2 and self_right_1 have no field on the activity, so these are the only
   * references the binding holds to them.
   */
  public View viewIvBack;

  public View viewSelfRight2;

  public View viewSelfRight1;

  @UiThread
  public UserInfoV2Activity_ViewBinding(UserInfoV2Activity target) {
    // The decor view covers the whole window, so lookups can find any id the activity has
    // inflated; the content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoV2Activity_ViewBinding(final UserInfoV2Activity target, View source) {
    super(target, source);

    // Stored before any lookup so unbind() can later reach the fields this constructor fills.
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming part3333, so every id here must exist in
    // the layout the activity inflates.
    target.part3333 = Utils.findRequiredViewAsType(source, R.id.part3333, "field 'part3333'", LinearLayout.class);
    // The field name differs from the id: R.id.tabLayout fills mTabLayout and R.id.viewpager fills
    // mViewPager, and the error text uses the field name.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // iv_right is both stored on the activity and given a listener, so it is found once, cast, and
    // then recorded in viewIvRight.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'clicks'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    // Taps that arrive while the debouncing listener is still disabled from a previous tap are
    // dropped before they reach clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        // All eleven clickable views share this handler, so clicks must branch on the view it
        // receives.
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_1, "field 'iv_right_1' and method 'clicks'");
    target.iv_right_1 = Utils.castView(view, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    viewIvRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    // other_view and self_view are both required ids, so the layout must contain both; neither
    // takes a listener.
    target.other_view = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'other_view'", RelativeLayout.class);
    target.self_view = Utils.findRequiredViewAsType(source, R.id.self_view, "field 'self_view'", RelativeLayout.class);
    target.fans_text = Utils.findRequiredViewAsType(source, R.id.fans_text, "field 'fans_text'", TextView.class);
    target.follow_text = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'follow_text'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.toUserModify_text, "field 'toUserModify_text' and method 'clicks'");
    target.toUserModify_text = Utils.castView(view, R.id.toUserModify_text, "field 'toUserModify_text'", TextView.class);
    viewToUserModifyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text, "field 'iv_text' and method 'clicks'");
    target.iv_text = Utils.castView(view, R.id.iv_text, "field 'iv_text'", TextView.class);
    viewIvText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    target.name_author_tag = Utils.findRequiredViewAsType(source, R.id.name_author_tag, "field 'name_author_tag'", TextView.class);
    target.sender_name = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'sender_name'", TextView.class);
    target.user_des = Utils.findRequiredViewAsType(source, R.id.user_des, "field 'user_des'", TextView.class);
    target.medal_count = Utils.findRequiredViewAsType(source, R.id.medal_count, "field 'medal_count'", TextView.class);
    target.ll_badge = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'll_badge'", LinearLayout.class);
    target.part1111_1 = Utils.findRequiredViewAsType(source, R.id.part1111_1, "field 'part1111_1'", LinearLayout.class);
    target.part2222_2 = Utils.findRequiredViewAsType(source, R.id.part2222_2, "field 'part2222_2'", LinearLayout.class);
    target.sender_not_verticity = Utils.findRequiredViewAsType(source, R.id.sender_not_verticity, "field 'sender_not_verticity'", TextView.class);
    // noFocus, alreadFocus, focus and already_focus are four separate ids, each with its own field
    // and listener; none of them shares a view.
    view = Utils.findRequiredView(source, R.id.noFocus, "field 'noFocus' and method 'clicks'");
    target.noFocus = Utils.castView(view, R.id.noFocus, "field 'noFocus'", TextView.class);
    viewNoFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.alreadFocus, "field 'alreadFocus' and method 'clicks'");
    target.alreadFocus = Utils.castView(view, R.id.alreadFocus, "field 'alreadFocus'", TextView.class);
    viewAlreadFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    target.himcloseme = Utils.findRequiredViewAsType(source, R.id.himcloseme, "field 'himcloseme'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // small_head_icon is a plain ImageView while head_icon and head_author_icon are
    // CircleImageView, so swapping widget types in the layout breaks the cast check.
    target.small_head_icon = Utils.findRequiredViewAsType(source, R.id.small_head_icon, "field 'small_head_icon'", ImageView.class);
    target.part_small_head = Utils.findRequiredViewAsType(source, R.id.part_small_head, "field 'part_small_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'clicks'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_focus, "field 'already_focus' and method 'clicks'");
    target.already_focus = Utils.castView(view, R.id.already_focus, "field 'already_focus'", TextView.class);
    viewAlreadyFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    target.fans_num = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fans_num'", TextView.class);
    target.rl_author = Utils.findRequiredViewAsType(source, R.id.rl_author, "field 'rl_author'", LinearLayout.class);
    target.head_author_icon = Utils.findRequiredViewAsType(source, R.id.head_author_icon, "field 'head_author_icon'", CircleImageView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.author_desc = Utils.findRequiredViewAsType(source, R.id.author_desc, "field 'author_desc'", TextView.class);
    target.hint_num = Utils.findRequiredViewAsType(source, R.id.hint_num, "field 'hint_num'", TextView.class);
    target.author_type = Utils.findRequiredViewAsType(source, R.id.author_type, "field 'author_type'", ImageView.class);
    target.name_vertify = Utils.findRequiredViewAsType(source, R.id.name_vertify, "field 'name_vertify'", TextView.class);
    target.guanjian = Utils.findRequiredViewAsType(source, R.id.guanjian, "field 'guanjian'", ImageView.class);
    // Bound by id only for its listener; the description omits a field because the activity
    // declares none for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_right_2, "method 'clicks'");
    viewSelfRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_right_1, "method 'clicks'");
    viewSelfRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
  }

  /**
   * Undoes the constructor: clears target, nulls all thirty-seven activity fields, detaches the
   * eleven listeners, then lets the base binding clean up.
   */
  @Override
  public void unbind() {
    UserInfoV2Activity target = this.target;
    // Calling unbind() twice throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy because this.target is already null.
    target.part3333 = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.iv_right = null;
    target.iv_right_1 = null;
    target.other_view = null;
    target.self_view = null;
    target.fans_text = null;
    target.follow_text = null;
    target.head_icon = null;
    target.toUserModify_text = null;
    target.iv_text = null;
    target.name_author_tag = null;
    target.sender_name = null;
    target.user_des = null;
    target.medal_count = null;
    target.ll_badge = null;
    target.part1111_1 = null;
    target.part2222_2 = null;
    target.sender_not_verticity = null;
    target.noFocus = null;
    target.alreadFocus = null;
    target.himcloseme = null;
    target.tv_title = null;
    target.small_head_icon = null;
    target.part_small_head = null;
    target.focus = null;
    target.already_focus = null;
    target.fans_num = null;
    target.rl_author = null;
    target.head_author_icon = null;
    target.author_name = null;
    target.author_desc = null;
    target.hint_num = null;
    target.author_type = null;
    target.name_vertify = null;
    target.guanjian = null;

    // Listeners hold the activity through the captured target, so detaching them keeps the views
    // from pinning it in memory.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvRight1.setOnClickListener(null);
    viewIvRight1 = null;
    viewToUserModifyText.setOnClickListener(null);
    viewToUserModifyText = null;
    viewIvText.setOnClickListener(null);
    viewIvText = null;
    viewNoFocus.setOnClickListener(null);
    viewNoFocus = null;
    viewAlreadFocus.setOnClickListener(null);
    viewAlreadFocus = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
    viewAlreadyFocus.setOnClickListener(null);
    viewAlreadyFocus = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSelfRight2.setOnClickListener(null);
    viewSelfRight2 = null;
    viewSelfRight1.setOnClickListener(null);
    viewSelfRight1 = null;

    // The base binding is released after this class, mirroring the constructor, where it ran
    // first.
    super.unbind();
  }
}
