/*
 * Binds RadioShowMyFileActivity's views and clicks. The two-argument constructor looks up four
 * views by resource id into the activity's fields, and it routes clicks on three more views to
 * target.clicks through debouncing listeners. The one-argument constructor uses the window's decor
 * view as the lookup root. unbind undoes all of this and may run only once, since a second call
 * finds target already null and throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowMyFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; it is null once unbind has run.
   */
  public RadioShowMyFileActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  public View ivBackView;

  public View myFileUploadView;

  public View searchPartView;

  @UiThread
  public RadioShowMyFileActivity_ViewBinding(RadioShowMyFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioShowMyFileActivity_ViewBinding(final RadioShowMyFileActivity target, View source) {
    // The base class binding runs first, against the same source view.
    super(target, source);

    this.target = target;

    // If a required id is not found, the lookup fails here and the error names the field given in
    // the quoted text.
    target.ll_auto_result = Utils.findRequiredViewAsType(source, R.id.ll_auto_result, "field 'll_auto_result'", LinearLayout.class);
    target.ll_manual_result = Utils.findRequiredViewAsType(source, R.id.ll_manual_result, "field 'll_manual_result'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    // The debouncing listener stops quick repeated taps from each reaching clicks.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    myFileUploadView = Utils.findRequiredView(source, R.id.my_file_upload, "method 'clicks'");
    myFileUploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    searchPartView = Utils.findRequiredView(source, R.id.search_part, "method 'clicks'");
    searchPartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    RadioShowMyFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call to unbind hits the guard above.
    this.target = null;

    target.ll_auto_result = null;
    target.ll_manual_result = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    myFileUploadView.setOnClickListener(null);
    myFileUploadView = null;
    searchPartView.setOnClickListener(null);
    searchPartView = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
