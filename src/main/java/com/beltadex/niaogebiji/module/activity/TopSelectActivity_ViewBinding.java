/*
 * Binds TopSelectActivity's views: the constructor looks up eight required views by id and assigns
 * them into the activity's fields. It also attaches debouncing click listeners to the back,
 * search-entry and cancel views, each forwarding to target.clicks. The three clickable views are
 * kept in fields so unbind can detach their listeners after it clears the activity's references.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class TopSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TopSelectActivity target;

  public View viewIvBack;

  public View viewSearchPart;

  public View viewSearchCancle;

  @UiThread
  public TopSelectActivity_ViewBinding(TopSelectActivity target) {
    // Without a separate root view, ids are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopSelectActivity_ViewBinding(final TopSelectActivity target, View source) {
    super(target,source);
    this.target = target;

    View view;
    // Each lookup requires the id to exist and the view to have the given type; the quoted text
    // names the field in the failure message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.tools_scrlllview, "field 'scrollView'", ScrollView.class);
    target.toolsLayout = Utils.findRequiredViewAsType(source, R.id.tools, "field 'toolsLayout'", LinearLayout.class);
    target.goods_pager = Utils.findRequiredViewAsType(source, R.id.goods_pager, "field 'goods_pager'", VerticalViewPager.class);
    target.search_first = Utils.findRequiredViewAsType(source, R.id.search_first, "field 'search_first'", EditText.class);
    target.ll_auto_results = Utils.findRequiredViewAsType(source, R.id.ll_auto_results, "field 'll_auto_results'", LinearLayout.class);
    target.ll_manual_result = Utils.findRequiredViewAsType(source, R.id.ll_manual_result, "field 'll_manual_result'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The back, search-part and cancel views all go to the single clicks method, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_part, "method 'clicks'");
    viewSearchPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancle, "method 'clicks'");
    viewSearchCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopSelectActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.toolsLayout = null;
    target.goods_pager = null;
    target.search_first = null;
    target.ll_auto_results = null;
    target.ll_manual_result = null;
    target.mRecyclerView = null;
    target.ll_empty = null;

    // Listeners are removed so the views no longer point back to this activity through their click
    // handlers.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSearchPart.setOnClickListener(null);
    viewSearchPart = null;
    viewSearchCancle.setOnClickListener(null);
    viewSearchCancle = null;

    // The superclass unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
