/*
 * Connects TopicListActivity's views to its fields and to its click handler, and later undoes that
 * link. The constructor looks up each required view by id under the source view and stores it in a
 * field of the activity. It also attaches debounced listeners to the back, search-part and
 * search-cancel views, and all three forward to target.clicks. Those three views are kept in this
 * object so that unbind can detach their listeners. unbind runs once, after construction, and
 * clears the activity's fields before passing on to the base binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class TopicListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  public TopicListActivity target;

  /**
   * The activity has no field for this view, so it is kept here only so that unbind can remove its
   * listener.
   */
  public View ivBackView;

  public View searchPartView;

  public View searchCancleView;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    // Uses the window's decor view as the root so that any id in the activity's content can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    // The base binding runs first and fills the base-class fields before this subclass binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.tools_scrlllview, "field 'scrollView'", ScrollView.class);
    target.toolsLayout = Utils.findRequiredViewAsType(source, R.id.tools, "field 'toolsLayout'", LinearLayout.class);
    target.goods_pager = Utils.findRequiredViewAsType(source, R.id.goods_pager, "field 'goods_pager'", VerticalViewPager.class);
    target.search_first = Utils.findRequiredViewAsType(source, R.id.search_first, "field 'search_first'", EditText.class);
    target.ll_auto_results = Utils.findRequiredViewAsType(source, R.id.ll_auto_results, "field 'll_auto_results'", LinearLayout.class);
    target.ll_manual_result = Utils.findRequiredViewAsType(source, R.id.ll_manual_result, "field 'll_manual_result'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The description names only the method because no activity field takes this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    // Rapid repeated clicks are suppressed before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three listeners call the same clicks method, so it must tell the source apart by
        // view id.
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_part, "method 'clicks'");
    searchPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancle, "method 'clicks'");
    searchCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }

  @Override
  public void unbind() {
    TopicListActivity target = this.target;
    // A second unbind fails here instead of quietly clearing things again.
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

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchPartView.setOnClickListener(null);
    searchPartView = null;
    searchCancleView.setOnClickListener(null);
    searchCancleView = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
