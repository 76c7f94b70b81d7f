/*
 * Binds the views of the user-info editing screen to fields on the activity, and wires thirteen
 * clickable views to its single clicks(View) handler. The constructor looks up each view by id
 * under a root view and stores the typed result on the target. Each clickable view is also kept in
 * its own field of this binding, so unbind() can detach the listeners and null every reference
 * later. Binding runs on the UI thread after the layout is in place, and unbind() may run only
 * once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends the base binding so the base activity's own views are bound and released through the
 * same constructor and unbind() calls.
 */
public class UserInfoModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is null after unbind(), which is how a second unbind() call is
   * detected.
   */
  public UserInfoModifyActivity target;

  /**
   * Holds the clicked view apart from target.submit because unbind() nulls the target's fields
   * before it detaches listeners, and it still needs this reference to do that.
   */
  public View viewSubmit;

  public View viewProfessionStatus;

  public View viewProfessionNameNow;

  public View viewCompanyNameOld;

  public View viewProfessionNameOld;

  public View viewProfessionOther;

  /**
   * For iv_back, tv_back, change_head, change_nickname, profile_info, company_name_now and
   * school_name the activity has no field, so these binding fields are the only references kept to
   * those views.
   */
  public View viewIvBack;

  public View viewTvBack;

  public View viewChangeHead;

  public View viewChangeNickname;

  public View viewProfileInfo;

  public View viewCompanyNameNow;

  public View viewSchoolName;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the first required lookup fails.
   */
  @UiThread
  public UserInfoModifyActivity_ViewBinding(UserInfoModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoModifyActivity_ViewBinding(final UserInfoModifyActivity target, View source) {
    // The base binding runs first and binds its own views from the same root before this class
    // fills the subclass fields.
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a field and a listener, so each listener is attached
    // to the view just found.
    View view;
    // findRequiredView throws an IllegalStateException if the id is missing under source. The
    // description string only names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'clicks'");
    // castView checks the type and throws if submit is not a TextView, so changing the widget type
    // in the layout fails at bind time rather than at first use.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores a further click that arrives before it re-enables itself, so
    // a fast double tap reaches clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        // Every listener in this class forwards to the same method, so clicks must tell the views
        // apart, for example by view.getId().
        target.clicks(view);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. Views bound this way get no
    // listener and so need no binding field.
    target.bind_phone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bind_phone'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.profile_info_text = Utils.findRequiredViewAsType(source, R.id.profile_info_text, "field 'profile_info_text'", TextView.class);
    // A LinearLayout row is the click target here; profession_name below is bound for display only
    // and takes no listener.
    view = Utils.findRequiredView(source, R.id.profession_status, "field 'profession_status' and method 'clicks'");
    target.profession_status = Utils.castView(view, R.id.profession_status, "field 'profession_status'", LinearLayout.class);
    viewProfessionStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    target.profession_name = Utils.findRequiredViewAsType(source, R.id.profession_name, "field 'profession_name'", TextView.class);
    target.profession_name_now_text = Utils.findRequiredViewAsType(source, R.id.profession_name_now_text, "field 'profession_name_now_text'", TextView.class);
    target.company_name_now_text = Utils.findRequiredViewAsType(source, R.id.company_name_now_text, "field 'company_name_now_text'", TextView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profession_name_now, "field 'profession_name_now' and method 'clicks'");
    target.profession_name_now = Utils.castView(view, R.id.profession_name_now, "field 'profession_name_now'", LinearLayout.class);
    viewProfessionNameNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    target.profession_name_old_text = Utils.findRequiredViewAsType(source, R.id.profession_name_old_text, "field 'profession_name_old_text'", TextView.class);
    target.company_name_old_text = Utils.findRequiredViewAsType(source, R.id.company_name_old_text, "field 'company_name_old_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_name_old, "field 'company_name_old' and method 'clicks'");
    target.company_name_old = Utils.castView(view, R.id.company_name_old, "field 'company_name_old'", LinearLayout.class);
    viewCompanyNameOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    // Each binding looks up its own id, so the order of these steps does not change the result; it
    // only decides which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.profession_name_old, "field 'profession_name_old' and method 'clicks'");
    target.profession_name_old = Utils.castView(view, R.id.profession_name_old, "field 'profession_name_old'", LinearLayout.class);
    viewProfessionNameOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    // profession_other is cast to RelativeLayout, unlike the LinearLayout rows around it, so its
    // layout element must keep that type.
    view = Utils.findRequiredView(source, R.id.profession_other, "field 'profession_other' and method 'clicks'");
    target.profession_other = Utils.castView(view, R.id.profession_other, "field 'profession_other'", RelativeLayout.class);
    viewProfessionOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    target.ll_school = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'll_school'", LinearLayout.class);
    target.profession_ohter_name = Utils.findRequiredViewAsType(source, R.id.profession_ohter_name, "field 'profession_ohter_name'", TextView.class);
    target.school_text = Utils.findRequiredViewAsType(source, R.id.school_text, "field 'school_text'", TextView.class);
    target.checking_head = Utils.findRequiredViewAsType(source, R.id.checking_head, "field 'checking_head'", TextView.class);
    target.checking_nickname = Utils.findRequiredViewAsType(source, R.id.checking_nickname, "field 'checking_nickname'", TextView.class);
    target.checking_profile = Utils.findRequiredViewAsType(source, R.id.checking_profile, "field 'checking_profile'", TextView.class);
    target.checking_zaizhi_company = Utils.findRequiredViewAsType(source, R.id.checking_zaizhi_company, "field 'checking_zaizhi_company'", TextView.class);
    target.checking_zaizhi_position = Utils.findRequiredViewAsType(source, R.id.checking_zaizhi_position, "field 'checking_zaizhi_position'", TextView.class);
    target.checking_qian_company = Utils.findRequiredViewAsType(source, R.id.checking_qian_company, "field 'checking_qian_company'", TextView.class);
    target.checking_qian_position = Utils.findRequiredViewAsType(source, R.id.checking_qian_position, "field 'checking_qian_position'", TextView.class);
    target.checking_ziyou = Utils.findRequiredViewAsType(source, R.id.checking_ziyou, "field 'checking_ziyou'", TextView.class);
    target.checking_xuexiao = Utils.findRequiredViewAsType(source, R.id.checking_xuexiao, "field 'checking_xuexiao'", TextView.class);
    // The description names only the method because no field receives this view; viewIvBack is
    // then the only way to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clicks'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_head, "method 'clicks'");
    viewChangeHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_nickname, "method 'clicks'");
    viewChangeNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_info, "method 'clicks'");
    viewProfileInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_name_now, "method 'clicks'");
    viewCompanyNameNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_name, "method 'clicks'");
    viewSchoolName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.clicks(view);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: the target reference, the target's view fields, the
   * listeners, then the base class.
   */
  @Override
  public void unbind() {
    UserInfoModifyActivity target = this.target;
    // A second call finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding stops referencing the activity even if a later
    // step throws.
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view tree.
    target.submit = null;
    target.bind_phone = null;
    target.tv_title = null;
    target.head_icon = null;
    target.nickname = null;
    target.profile_info_text = null;
    target.profession_status = null;
    target.profession_name = null;
    target.profession_name_now_text = null;
    target.company_name_now_text = null;
    target.ll_company = null;
    target.profession_name_now = null;
    target.profession_name_old_text = null;
    target.company_name_old_text = null;
    target.company_name_old = null;
    target.profession_name_old = null;
    target.profession_other = null;
    target.ll_school = null;
    target.profession_ohter_name = null;
    target.school_text = null;
    target.checking_head = null;
    target.checking_nickname = null;
    target.checking_profile = null;
    target.checking_zaizhi_company = null;
    target.checking_zaizhi_position = null;
    target.checking_qian_company = null;
    target.checking_qian_position = null;
    target.checking_ziyou = null;
    target.checking_xuexiao = null;

    // Each anonymous listener captures the activity as target, so removing it breaks the path from
    // the view back to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewProfessionStatus.setOnClickListener(null);
    viewProfessionStatus = null;
    viewProfessionNameNow.setOnClickListener(null);
    viewProfessionNameNow = null;
    viewCompanyNameOld.setOnClickListener(null);
    viewCompanyNameOld = null;
    viewProfessionNameOld.setOnClickListener(null);
    viewProfessionNameOld = null;
    viewProfessionOther.setOnClickListener(null);
    viewProfessionOther = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewChangeHead.setOnClickListener(null);
    viewChangeHead = null;
    viewChangeNickname.setOnClickListener(null);
    viewChangeNickname = null;
    viewProfileInfo.setOnClickListener(null);
    viewProfileInfo = null;
    viewCompanyNameNow.setOnClickListener(null);
    viewCompanyNameNow = null;
    viewSchoolName.setOnClickListener(null);
    viewSchoolName = null;

    // Called last so the base binding releases its own views after this subclass has finished with
    // its fields.
    super.unbind();
  }
}
