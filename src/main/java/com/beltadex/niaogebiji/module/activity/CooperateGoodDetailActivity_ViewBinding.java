/*
 * Finds views in the detail activity's layout, stores them in the activity's fields, and sends
 * clicks on four views to the activity's clicks method through debouncing listeners. The
 * constructors run once per activity, and unbind undoes the work and may run only once. The four
 * view fields keep the clickable views so that unbind can remove their listeners.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CooperateGoodDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays set until unbind. A null value means the bindings have already been cleared.
   */
  public CooperateGoodDetailActivity target;

  public View loveView;

  public View backView;

  public View rightMoreView;

  public View bottomPartView;

  @UiThread
  public CooperateGoodDetailActivity_ViewBinding(CooperateGoodDetailActivity target) {
    // Uses the window's decor view as the search root. The activity's content must already be set,
    // or the required lookups will fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    CooperateGoodDetailActivity target = this.target;
    // A second call to unbind throws instead of doing nothing, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webView_part = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.love = null;
    target.tvPrice = null;
    target.tvSummary = null;
    target.tagFlowLayout = null;
    target.rvNeed = null;
    target.vp = null;
    target.tvCount = null;
    target.part_banner = null;
    target.you_need_ll = null;

    // Removes each listener before dropping its view reference. After this, a click can no longer
    // call into the released activity.
    loveView.setOnClickListener(null);
    loveView = null;

    backView.setOnClickListener(null);
    backView = null;

    rightMoreView.setOnClickListener(null);
    rightMoreView = null;

    bottomPartView.setOnClickListener(null);
    bottomPartView = null;

    // The base class bindings are cleared after this class's own bindings, which is the reverse of
    // the order used in the constructor.
    super.unbind();
  }

  @UiThread
  public CooperateGoodDetailActivity_ViewBinding(final CooperateGoodDetailActivity target,
      View view) {
    // The base class binds its own fields first, before this class adds the detail-specific views.
    super(target, view);
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    target.webView_part = Utils.findRequiredViewAsType(view, R.id.webView_part, "field 'webView_part'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // The love icon is looked up once and used twice: it is cast to ImageView for the field, and
    // it also gets a click listener.
    View clickView = Utils.findRequiredView(view, R.id.iv_love, "field 'love' and method 'clicks'");
    target.love = Utils.castView(clickView, R.id.iv_love, "field 'love'", ImageView.class);
    loveView = clickView;
    // The debouncing listener drops rapid repeated taps, so clicks does not run twice for one
    // gesture.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed along, so the single clicks method can tell which of the four
        // views fired.
        target.clicks(view);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(view, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(view, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.rvNeed = Utils.findRequiredViewAsType(view, R.id.rv_need, "field 'rvNeed'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.part_banner = Utils.findRequiredViewAsType(view, R.id.part_banner, "field 'part_banner'", RelativeLayout.class);
    target.you_need_ll = Utils.findRequiredViewAsType(view, R.id.you_need_ll, "field 'you_need_ll'", LinearLayout.class);
    // The back, right-more and bottom views get click handling only. No activity field holds them.
    clickView = Utils.findRequiredView(view, R.id.iv_back, "method 'clicks'");
    backView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.iv_right_1, "method 'clicks'");
    rightMoreView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.bottom_part, "method 'clicks'");
    bottomPartView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }
}
