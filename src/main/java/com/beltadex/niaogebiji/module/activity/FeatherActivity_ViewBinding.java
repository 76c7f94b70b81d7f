/*
 * Binds views from a FeatherActivity layout to the activity's fields, wires two views' clicks to
 * its clicks method, and reverses all of it on unbind. The constructor runs the base binding
 * first. It then looks up every required view under the given source root and keeps the two
 * clickable views in fields so unbind can detach their listeners. unbind works once per instance:
 * it clears target first, throws on a second call, and nulls every bound field before handing off
 * to the base unbind.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.widget.CustomScrollViewPager;
import com.beltadex.niaogebiji.module.widget.MyNestedScrollView;
import com.beltadex.niaogebiji.module.widget.ViewPagerTitleFeather;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeatherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks this binding as spent.
   */
  public FeatherActivity target;

  /**
   * Kept here because the activity holds no reference to this view, yet unbind must still remove
   * its listener.
   */
  public View ruleFeatherView;

  public View backView;

  @UiThread
  public FeatherActivity_ViewBinding(FeatherActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatherActivity_ViewBinding(FeatherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // text names the field in that error.
    target.horizontalScrollView2 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView2, "field 'horizontalScrollView2'", HorizontalScrollView.class);
    target.llco2 = Utils.findRequiredViewAsType(source, R.id.llco2, "field 'llco2'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.llco = Utils.findRequiredViewAsType(source, R.id.llco, "field 'llco'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.my_feather = Utils.findRequiredViewAsType(source, R.id.my_feather, "field 'my_feather'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomScrollViewPager.class);
    target.pager_title = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pager_title'", ViewPagerTitleFeather.class);
    target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.pager_title2 = Utils.findRequiredViewAsType(source, R.id.pager_title2, "field 'pager_title2'", ViewPagerTitleFeather.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    // Both click targets share one handler, so clicks must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.rule_feather, "method 'clicks'");
    ruleFeatherView = view;
    // The debouncing listener absorbs rapid repeated taps so that a burst reaches clicks only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeatherActivity target = this.target;
    // A second unbind is rejected here instead of failing later on the already-nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalScrollView2 = null;
    target.llco2 = null;
    target.horizontalScrollView = null;
    target.llco = null;
    target.smartRefreshLayout = null;
    target.my_feather = null;
    target.ll = null;
    target.scrollView = null;
    target.mViewPager = null;
    target.pager_title = null;
    target.ll_center = null;
    target.rl_top = null;
    target.titleLayout = null;
    target.pager_title2 = null;
    target.tv_title = null;
    target.mTabLayout = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, so the views
    // no longer keep it reachable.
    ruleFeatherView.setOnClickListener(null);
    ruleFeatherView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base class unbinds last, after this subclass's own fields and listeners are cleared.
    super.unbind();
  }
}
