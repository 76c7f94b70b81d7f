/*
 * Binds the views of the home screen layout to fields of HomeActivityV2 and sends clicks on four
 * bottom tabs to its bottomClick method, then undoes this in unbind. The constructor looks up each
 * view by id under a root view, casts it to the declared widget type and stores it on the
 * activity. The four tab views also get a debouncing click listener and are kept in this object's
 * own fields, so unbind can detach those listeners after the activity's fields are cleared. unbind
 * may run only once per binding; a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the base binding, so the base class binds its views first in the constructor and
 * releases them last in unbind.
 */
public class HomeActivityV2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  public HomeActivityV2 target;

  /**
   * Same view as target.index_first, kept here so unbind can remove its listener after the
   * activity's field has been nulled; the next three fields do the same for the circle, my and
   * cooperate tabs.
   */
  public View indexFirstView;

  public View indexCircleView;

  public View indexMyView;

  public View indexCooperateView;

  @UiThread
  public HomeActivityV2_ViewBinding(HomeActivityV2 target) {
    // Uses the window's decor view as the root, so every id below must already be in the
    // activity's view tree, which means the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivityV2_ViewBinding(final HomeActivityV2 target, View source) {
    // The base bindings run before this class's lookups.
    super(target, source);

    this.target = target;

    // Reused as a temporary for each of the four clickable tabs, which need the raw View for their
    // listener.
    View view;
    // findRequiredViewAsType looks up the id and casts the result. A missing id or a view of
    // another type makes the constructor fail, and the quoted description is the text that error
    // shows.
    target.lottie_circle = Utils.findRequiredViewAsType(source, R.id.lottie_circle, "field 'lottie_circle'", LottieAnimationView.class);
    target.lottie_my = Utils.findRequiredViewAsType(source, R.id.lottie_my, "field 'lottie_my'", LottieAnimationView.class);
    target.lottie_index = Utils.findRequiredViewAsType(source, R.id.lottie_index, "field 'lottie_index'", LottieAnimationView.class);
    target.lottie_coo = Utils.findRequiredViewAsType(source, R.id.lottie_coo, "field 'lottie_coo'", LottieAnimationView.class);
    target.lottie_course = Utils.findRequiredViewAsType(source, R.id.lottie_course, "field 'lottie_course'", LottieAnimationView.class);
    target.index_first_icon = Utils.findRequiredViewAsType(source, R.id.index_first_icon, "field 'index_first_icon'", ImageView.class);
    target.index_first_text = Utils.findRequiredViewAsType(source, R.id.index_first_text, "field 'index_first_text'", TextView.class);
    target.index_school_icon = Utils.findRequiredViewAsType(source, R.id.index_school_icon, "field 'index_school_icon'", ImageView.class);
    target.index_school_text = Utils.findRequiredViewAsType(source, R.id.index_school_text, "field 'index_school_text'", TextView.class);
    target.index_flash_icon = Utils.findRequiredViewAsType(source, R.id.index_flash_icon, "field 'index_flash_icon'", ImageView.class);
    target.index_flash_text = Utils.findRequiredViewAsType(source, R.id.index_flash_text, "field 'index_flash_text'", TextView.class);
    target.index_activity_icon = Utils.findRequiredViewAsType(source, R.id.index_activity_icon, "field 'index_activity_icon'", ImageView.class);
    target.index_activity_text = Utils.findRequiredViewAsType(source, R.id.index_activity_text, "field 'index_activity_text'", TextView.class);
    target.index_my_icon = Utils.findRequiredViewAsType(source, R.id.index_my_icon, "field 'index_my_icon'", ImageView.class);
    target.index_my_text = Utils.findRequiredViewAsType(source, R.id.index_my_text, "field 'index_my_text'", TextView.class);
    target.index_tool = Utils.findRequiredViewAsType(source, R.id.index_tool, "field 'index_tool'", LinearLayout.class);
    // Lookup and cast are split so the uncast View can be stored and given a listener. The
    // description names both the field and the method, because both depend on this id.
    view = Utils.findRequiredView(source, R.id.index_first, "field 'index_first' and method 'bottomClick'");
    target.index_first = Utils.castView(view, R.id.index_first, "field 'index_first'", LinearLayout.class);
    indexFirstView = view;
    // The debouncing listener drops taps that arrive while an earlier debounced click is still
    // pending, so a quick double tap calls bottomClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four tab handlers call the same method with the tapped view, so bottomClick has to
        // tell the tabs apart from that view.
        target.bottomClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_circle, "field 'index_circle' and method 'bottomClick'");
    target.index_circle = Utils.castView(view, R.id.index_circle, "field 'index_circle'", LinearLayout.class);
    indexCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_my, "field 'index_my' and method 'bottomClick'");
    target.index_my = Utils.castView(view, R.id.index_my, "field 'index_my'", LinearLayout.class);
    indexMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick(clicked);
      }
    });
    // The guide and red-badge views are bound as fields only, with no listeners, so unbind only
    // has to null them.
    target.oldguide = Utils.findRequiredViewAsType(source, R.id.oldguide, "field 'oldguide'", LinearLayout.class);
    target.guide_img = Utils.findRequiredViewAsType(source, R.id.guide_img, "field 'guide_img'", ImageView.class);
    target.guide_text = Utils.findRequiredViewAsType(source, R.id.guide_text, "field 'guide_text'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.guide_num = Utils.findRequiredViewAsType(source, R.id.guide_num, "field 'guide_num'", TextView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", FrameLayout.class);
    target.red_num = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'red_num'", TextView.class);
    target.red_circle = Utils.findRequiredViewAsType(source, R.id.red_circle, "field 'red_circle'", TextView.class);
    // Bound in the same way as the other three tabs. Its place after the badge lookups has no
    // effect, because every lookup is independent.
    view = Utils.findRequiredView(source, R.id.index_cooperate, "field 'index_cooperate' and method 'bottomClick'");
    target.index_cooperate = Utils.castView(view, R.id.index_cooperate, "field 'index_cooperate'", LinearLayout.class);
    indexCooperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick(clicked);
      }
    });
    target.index_dynamic_icon = Utils.findRequiredViewAsType(source, R.id.index_dynamic_icon, "field 'index_dynamic_icon'", ImageView.class);
    target.index_dynamic_text = Utils.findRequiredViewAsType(source, R.id.index_dynamic_text, "field 'index_dynamic_text'", TextView.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.rl_ad_all = Utils.findRequiredViewAsType(source, R.id.rl_ad_all, "field 'rl_ad_all'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ad_close = Utils.findRequiredViewAsType(source, R.id.ad_close, "field 'ad_close'", ImageView.class);
    target.rl_xuanfu = Utils.findRequiredViewAsType(source, R.id.rl_xuanfu, "field 'rl_xuanfu'", RelativeLayout.class);
    target.xuanfu_ad_image = Utils.findRequiredViewAsType(source, R.id.xuanfu_ad_image, "field 'xuanfu_ad_image'", ImageView.class);
    target.xuanfu_close = Utils.findRequiredViewAsType(source, R.id.xuanfu_close, "field 'xuanfu_close'", ImageView.class);
    // The field name does not match the layout id: rl_sign_lottie is read from icon_qiandao_home,
    // so a change to that id in the layout must be made here too.
    target.rl_sign_lottie = Utils.findRequiredViewAsType(source, R.id.icon_qiandao_home, "field 'rl_sign_lottie'", LottieAnimationView.class);
    target.qiandao_part = Utils.findRequiredViewAsType(source, R.id.qiandao_part, "field 'qiandao_part'", RelativeLayout.class);
    target.qiandan_text = Utils.findRequiredViewAsType(source, R.id.qiandan_text, "field 'qiandan_text'", TextView.class);
    target.qiandan_feather = Utils.findRequiredViewAsType(source, R.id.qiandan_feather, "field 'qiandan_feather'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before any other work, so a second call
    // fails at the null check instead of touching views that were already released.
    HomeActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references to these views once
    // unbinding is done.
    target.lottie_circle = null;
    target.lottie_my = null;
    target.lottie_index = null;
    target.lottie_coo = null;
    target.lottie_course = null;
    target.index_first_icon = null;
    target.index_first_text = null;
    target.index_school_icon = null;
    target.index_school_text = null;
    target.index_flash_icon = null;
    target.index_flash_text = null;
    target.index_activity_icon = null;
    target.index_activity_text = null;
    target.index_my_icon = null;
    target.index_my_text = null;
    target.index_tool = null;
    target.index_first = null;
    target.index_circle = null;
    target.index_my = null;
    target.oldguide = null;
    target.guide_img = null;
    target.guide_text = null;
    target.skip = null;
    target.guide_num = null;
    target.red_point = null;
    target.red_num = null;
    target.red_circle = null;
    target.index_cooperate = null;
    target.index_dynamic_icon = null;
    target.index_dynamic_text = null;
    target.rl_image = null;
    target.rl_ad_all = null;
    target.image = null;
    target.ad_close = null;
    target.rl_xuanfu = null;
    target.xuanfu_ad_image = null;
    target.xuanfu_close = null;
    target.rl_sign_lottie = null;
    target.qiandao_part = null;
    target.qiandan_text = null;
    target.qiandan_feather = null;

    // Listeners are removed through this object's own fields because target.index_first and the
    // other tab fields are already null. This step expects the constructor to have finished, or
    // these fields would be null.
    indexFirstView.setOnClickListener(null);
    indexFirstView = null;
    indexCircleView.setOnClickListener(null);
    indexCircleView = null;
    indexMyView.setOnClickListener(null);
    indexMyView = null;
    indexCooperateView.setOnClickListener(null);
    indexCooperateView = null;

    // Base cleanup runs last, the reverse of the constructor, where the base class bound its views
    // first.
    super.unbind();
  }
}
