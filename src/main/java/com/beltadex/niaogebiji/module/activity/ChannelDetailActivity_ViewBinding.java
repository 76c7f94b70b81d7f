/*
 * Wires ChannelDetailActivity's views to its fields and sends taps on seven views to its clicks
 * method, then undoes that wiring on unbind. The constructor looks up each view by layout id under
 * a root view and casts it into the activity's field. For tappable views it also installs a
 * debouncing listener and keeps the view in a field of this binding. unbind must run once, after
 * construction: it clears the activity's fields, then detaches the listeners, then calls the base
 * unbind.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the base activity binding. Its constructor runs before any lookup here, and its unbind
 * runs after all clearing here.
 */
public class ChannelDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call
   * and throw.
   */
  public ChannelDetailActivity target;

  /**
   * Each view kept in these fields gets a listener in the constructor. unbind needs the reference
   * to remove that listener, including for views like the back button that have no activity field.
   */
  public View viewLove;

  public View viewBottom;

  public View viewSortTextSmall;

  public View viewBack;

  public View viewRight1;

  public View viewJoinSmall;

  public View viewSortSmall;

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set. Otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity target, View source) {
    // The base binding does its own lookups first, on the same root.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType finds the view and casts it. A missing id or wrong type throws
    // IllegalStateException whose message quotes the description string, e.g. field
    // 'tv_comment_small'.
    target.tv_comment_small = Utils.findRequiredViewAsType(source, R.id.tv_comment_small, "field 'tv_comment_small'", TextView.class);
    // Looked up once and used both for the love field and for the click listener, so target.love
    // and viewLove refer to the same view.
    View view = Utils.findRequiredView(source, R.id.iv_love, "field 'love' and method 'clicks'");
    target.love = Utils.castView(view, R.id.iv_love, "field 'love'", ImageView.class);
    viewLove = view;
    // DebouncingOnClickListener drops a tap that arrives before its posted re-enable runs on the
    // main thread, so a quick double tap reaches clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same clicks method with the tapped view, so the activity
        // must tell the seven views apart by v's id.
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'clicks'");
    target.rl_bottom = Utils.castView(view, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.relative_part = Utils.findRequiredViewAsType(source, R.id.relative_part, "field 'relative_part'", RelativeLayout.class);
    target.dianping_part = Utils.findRequiredViewAsType(source, R.id.dianping_part, "field 'dianping_part'", RelativeLayout.class);
    target.relative_small_part = Utils.findRequiredViewAsType(source, R.id.relative_small_part, "field 'relative_small_part'", RelativeLayout.class);
    target.dianping_small_part = Utils.findRequiredViewAsType(source, R.id.dianping_small_part, "field 'dianping_small_part'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sort_text_small, "field 'iv_sort_text_small' and method 'clicks'");
    target.iv_sort_text_small = Utils.castView(view, R.id.iv_sort_text_small, "field 'iv_sort_text_small'", TextView.class);
    viewSortTextSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Bound only for its click: no activity field receives it, and viewBack is the only reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_1, "method 'clicks'");
    viewRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_small, "method 'clicks'");
    viewJoinSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort_small, "method 'clicks'");
    viewSortSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  // Releases the bound views and their click listeners.
  @Override
  public void unbind() {
    ChannelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated unbind throws at the check above instead of
    // dereferencing views already set to null.
    this.target = null;

    target.tv_comment_small = null;
    target.love = null;
    target.rl_bottom = null;
    target.smartRefreshLayout = null;
    target.rv_comment = null;
    target.relative_part = null;
    target.dianping_part = null;
    target.relative_small_part = null;
    target.dianping_small_part = null;
    target.iv_sort_text_small = null;

    // These fields are non-null here because the constructor throws if any lookup fails. Detaching
    // the listeners lets the views drop the listener objects, which capture the activity.
    viewLove.setOnClickListener(null);
    viewLove = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewSortTextSmall.setOnClickListener(null);
    viewSortTextSmall = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight1.setOnClickListener(null);
    viewRight1 = null;
    viewJoinSmall.setOnClickListener(null);
    viewJoinSmall = null;
    viewSortSmall.setOnClickListener(null);
    viewSortSmall = null;

    // Base views are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
