/*
 * Connects a SearchActivity to the views in its layout. The constructor looks up nine views by
 * resource id and stores each in the matching activity field. It then attaches debounced click
 * listeners to the cancel and delete_history views, and both forward to the activity's functions
 * method. The views that carry listeners are kept in this object so unbind can detach them. unbind
 * may run only once; after it, the bound activity fields are null and no click reaches the
 * activity.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  public SearchActivity target;

  public View cancelView;

  public View deleteHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so each id must be found somewhere under
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.part1111 = Utils.findRequiredViewAsType(source, R.id.part1111, "field 'part1111'", LinearLayout.class);
    target.part2222 = Utils.findRequiredViewAsType(source, R.id.part2222, "field 'part2222'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.flowlayout_history = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayout_history'", TagFlowLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.llco = Utils.findRequiredViewAsType(source, R.id.llco, "field 'llco'", LinearLayout.class);
    // Cancel and delete_history have no field on the activity and share one handler, so functions
    // must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'functions'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.functions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_history, "method 'functions'");
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.functions(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here, before any nulled view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.part1111 = null;
    target.part2222 = null;
    target.mViewPager = null;
    target.et_input = null;
    target.ll_history = null;
    target.flowlayout_history = null;
    target.mTagFlowLayout = null;
    target.horizontalScrollView = null;
    target.llco = null;

    // The anonymous listener captured the activity, so it is detached to stop the view keeping the
    // activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;

    super.unbind();
  }
}
