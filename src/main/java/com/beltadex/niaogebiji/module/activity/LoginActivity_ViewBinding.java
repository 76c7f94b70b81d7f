/*
 * Binds the login screen's layout to LoginActivity: the constructor copies five required views
 * into the activity's fields and wires three clickable views to its login method, and unbind
 * undoes all of it. Construction must happen after the activity's content view is set, since every
 * lookup requires its view to exist. unbind may run once per binding; it clears the activity's
 * fields, detaches the listeners and then hands off to the base binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set for the life of the binding; unbind nulls it, which is how a second unbind call is
   * detected.
   */
  public LoginActivity target;

  /**
   * Only the clicked views are kept here, so unbind can remove their listeners; plain field views
   * need no such handle.
   */
  public View weixinLoginView;

  public View ivBackView;

  public View toudeskView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, and the quoted text names
    // the member in that error message.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.user_text = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'user_text'", TextView.class);
    target.phoneLogin = Utils.findRequiredViewAsType(source, R.id.phoneLogin, "field 'phoneLogin'", LinearLayout.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.checkText, "field 'checkText'", TextView.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.shanyan_dmeo_my_dialog_layout, "field 'loading_view'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.weixinLogin, "method 'login'");
    weixinLoginView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // released, so login is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(v);
      }
    });
    // All three clickable views call the same login method; it receives the pressed view so it can
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'login'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toudesk, "method 'login'");
    toudeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast here rather than nulling fields on an activity that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.user_text = null;
    target.phoneLogin = null;
    target.checkText = null;
    target.loading_view = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding does not keep the activity alive.
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toudeskView.setOnClickListener(null);
    toudeskView = null;

    super.unbind();
  }
}
