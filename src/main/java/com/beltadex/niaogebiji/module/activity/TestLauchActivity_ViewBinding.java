/*
 * Connects the views in TestLauchActivity's layout to the activity's fields and sends clicks on
 * four of them to its clicks method, using Butter Knife's runtime helpers. The constructor finds
 * each view by id under the source view, casts it to the field's type, and keeps the clickable
 * ones here. unbind later uses those to detach the listeners. unbind nulls each field the
 * constructor set, removes those listeners, and then calls the base unbind. It may run only once
 * per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestLauchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  public TestLauchActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them after
   * it clears the activity's fields.
   */
  public View viewIvBack;

  public View viewToNext;

  public View viewToSubmit;

  public View viewToNextbyUser;

  @UiThread
  public TestLauchActivity_ViewBinding(TestLauchActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestLauchActivity_ViewBinding(final TestLauchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the main loop re-enables it, so a quick
    // double tap reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views share clicks, which has to tell them apart by the clicked
        // view's id.
        target.clicks(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.current_page = Utils.findRequiredViewAsType(source, R.id.current_page, "field 'current_page'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toNext, "field 'toNext' and method 'clicks'");
    target.toNext = Utils.castView(view, R.id.toNext, "field 'toNext'", TextView.class);
    viewToNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSubmit, "field 'toSubmit' and method 'clicks'");
    target.toSubmit = Utils.castView(view, R.id.toSubmit, "field 'toSubmit'", TextView.class);
    viewToSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.test_title = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'test_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_conent = Utils.findRequiredViewAsType(source, R.id.ll_conent, "field 'll_conent'", LinearLayout.class);
    // The field name differs from its layout id, recycler.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.toNextbyAnim = Utils.findRequiredViewAsType(source, R.id.toNextbyAnim, "field 'toNextbyAnim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toNextbyUser, "field 'toNextbyUser' and method 'clicks'");
    target.toNextbyUser = Utils.castView(view, R.id.toNextbyUser, "field 'toNextbyUser'", TextView.class);
    viewToNextbyUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TestLauchActivity target = this.target;
    // A second unbind fails here instead of working on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.current_page = null;
    target.total = null;
    target.progressBar = null;
    target.toNext = null;
    target.toSubmit = null;
    target.test_title = null;
    target.tv_title = null;
    target.ll_conent = null;
    target.mRecyclerView = null;
    target.toNextbyAnim = null;
    target.toNextbyUser = null;

    // The anonymous listeners capture the activity. Removing them stops these views from keeping a
    // reference to it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewToNext.setOnClickListener(null);
    viewToNext = null;
    viewToSubmit.setOnClickListener(null);
    viewToSubmit = null;
    viewToNextbyUser.setOnClickListener(null);
    viewToNextbyUser = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
