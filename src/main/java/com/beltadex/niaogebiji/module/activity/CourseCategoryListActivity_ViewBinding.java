/*
 * Binds a CourseCategoryListActivity to its views and click handlers through ButterKnife's
 * helpers, then releases them. The constructor finds eight required views by id and assigns them
 * to the activity's fields. It then gives three more views debouncing click listeners that all
 * forward to the activity's clicks method. unbind clears those fields and listeners once, then
 * hands off to the base binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class CourseCategoryListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CourseCategoryListActivity target;

  /**
   * Held so unbind can detach this view's listener; set to null there.
   */
  public View backView;

  public View searchPartView;

  public View searchCancelView;

  @UiThread
  public CourseCategoryListActivity_ViewBinding(CourseCategoryListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCategoryListActivity_ViewBinding(CourseCategoryListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.tools_scrlllview, "field 'scrollView'", ScrollView.class);
    target.toolsLayout = Utils.findRequiredViewAsType(source, R.id.tools, "field 'toolsLayout'", LinearLayout.class);
    target.goods_pager = Utils.findRequiredViewAsType(source, R.id.goods_pager, "field 'goods_pager'", VerticalViewPager.class);
    target.search_first = Utils.findRequiredViewAsType(source, R.id.search_first, "field 'search_first'", EditText.class);
    target.ll_auto_results = Utils.findRequiredViewAsType(source, R.id.ll_auto_results, "field 'll_auto_results'", LinearLayout.class);
    target.ll_manual_result = Utils.findRequiredViewAsType(source, R.id.ll_manual_result, "field 'll_manual_result'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    backView = view;
    // Debouncing drops rapid repeat clicks instead of running clicks for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_part, "method 'clicks'");
    searchPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancle, "method 'clicks'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCategoryListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the work below so any later call fails the check above.
    this.target = null;

    target.scrollView = null;
    target.toolsLayout = null;
    target.goods_pager = null;
    target.search_first = null;
    target.ll_auto_results = null;
    target.ll_manual_result = null;
    target.mRecyclerView = null;
    target.ll_empty = null;

    // Removing the listener drops its reference to target, so a view that outlives the activity
    // does not keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    searchPartView.setOnClickListener(null);
    searchPartView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;

    // Called last, so the base binding's cleanup runs after this class's fields and listeners are
    // cleared.
    super.unbind();
  }
}
