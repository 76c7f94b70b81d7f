/*
 * Binds the market calendar screen's layout to MartketCalendarActivity: the constructor fills
 * fifteen view fields on the activity and routes five clickable views to its clicks method. Two
 * views, show_month and iv_back, are both a field and a click target, so each is looked up once
 * and then cast. unbind reverses the work in three phases: it clears the activity's fields,
 * detaches every listener and finally calls the base class's unbind. The base binding runs first
 * in the constructor and last in unbind, so its own bindings wrap this class's.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.haibin.calendarview.CalendarView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MartketCalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind reads it, clears it, and throws if it was already cleared.
   */
  public MartketCalendarActivity target;

  /**
   * Handles for the five click targets, kept only so unbind can remove their listeners.
   */
  public View showMonthView;

  public View ivBackView;

  public View categoryBarView;

  public View calendarRightView;

  public View calendarLeftView;

  @UiThread
  public MartketCalendarActivity_ViewBinding(MartketCalendarActivity target) {
    // Convenience form that searches the whole window from its decor view; the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MartketCalendarActivity_ViewBinding(final MartketCalendarActivity target, View source) {
    // The base binding's views are bound before this class touches its own.
    super(target, source);
    this.target = target;

    // Every lookup here is required: a missing id throws, and the quoted text identifies the field
    // in the message.
    target.last_holiday_text = Utils.findRequiredViewAsType(source, R.id.last_holiday_text, "field 'last_holiday_text'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    View view;
    // One lookup serves both roles: the raw view gets the listener, while castView checks that it
    // really is a LinearLayout before the activity field is set.
    view = Utils.findRequiredView(source, R.id.show_month, "field 'show_month' and method 'clicks'");
    target.show_month = Utils.castView(view, R.id.show_month, "field 'show_month'", LinearLayout.class);
    showMonthView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so clicks is not entered twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Lookups may be interleaved with listener wiring; order does not matter, because each lookup
    // depends only on the source view.
    target.select_month = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'select_month'", LinearLayout.class);
    // iv_back is the second view that is both a field and a click target, so it follows the same
    // lookup-then-cast path as show_month.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.today_time = Utils.findRequiredViewAsType(source, R.id.today_time, "field 'today_time'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.select_month_text = Utils.findRequiredViewAsType(source, R.id.select_month_text, "field 'select_month_text'", TextView.class);
    target.first_11 = Utils.findRequiredViewAsType(source, R.id.first_11, "field 'first_11'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    // These three views are click targets only, so the activity holds no field for them; clicks
    // receives the pressed view to tell which one fired.
    view = Utils.findRequiredView(source, R.id.category_bar, "method 'clicks'");
    categoryBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_calendar_right, "method 'clicks'");
    calendarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_calendar_left, "method 'clicks'");
    calendarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    MartketCalendarActivity target = this.target;
    // Fails fast on a repeated unbind instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a view the activity still uses after
    // unbind will throw a NullPointerException.
    target.last_holiday_text = null;
    target.appBar = null;
    target.collapsingLayout = null;
    target.show_month = null;
    target.select_month = null;
    target.iv_back = null;
    target.bg_img = null;
    target.tv_title = null;
    target.iv_right = null;
    target.today_time = null;
    target.mCalendarView = null;
    target.select_month_text = null;
    target.first_11 = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Clearing each listener breaks the view-to-activity reference held by the anonymous listener
    // before the handle itself is dropped.
    showMonthView.setOnClickListener(null);
    showMonthView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    categoryBarView.setOnClickListener(null);
    categoryBarView = null;
    calendarRightView.setOnClickListener(null);
    calendarRightView = null;
    calendarLeftView.setOnClickListener(null);
    calendarLeftView = null;

    // The base class is unbound last, mirroring the constructor, which binds it first.
    super.unbind();
  }
}
