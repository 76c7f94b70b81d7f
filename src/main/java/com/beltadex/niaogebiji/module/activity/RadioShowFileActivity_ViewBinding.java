/*
 * Binds RadioShowFileActivity's ll_empty, mRecyclerView and smartRefreshLayout fields, and wires
 * the iv_back, my_file_text and search_part views to the activity's clicks(View) method. Each
 * clickable view is kept in a field of this binding so unbind can detach its listener after
 * nulling the activity's fields. unbind may run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RadioShowFileActivity activity;

  /**
   * These three view fields exist only so unbind can remove their listeners; the activity gets no
   * field for them.
   */
  public View ivBackView;

  public View myFileTextView;

  public View searchPartView;

  @UiThread
  public RadioShowFileActivity_ViewBinding(RadioShowFileActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RadioShowFileActivity_ViewBinding(RadioShowFileActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    activity.ll_empty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The field name differs from the id: mRecyclerView is looked up under R.id.recycler.
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View target;
    target = Utils.findRequiredView(view, R.id.iv_back, "method 'clicks'");
    ivBackView = target;
    // DebouncingOnClickListener ignores further clicks until a task it posts re-enables clicking,
    // so a quick double tap calls clicks only once.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same method, so clicks must tell them apart from v, for example
        // by its id.
        activity.clicks(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.my_file_text, "method 'clicks'");
    myFileTextView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clicks(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.search_part, "method 'clicks'");
    searchPartView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    RadioShowFileActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ll_empty = null;
    activity.mRecyclerView = null;
    activity.smartRefreshLayout = null;

    // Removing the listeners cuts the link from these views to the activity captured by each
    // anonymous listener; the three fields must be non-null here, which holds once the constructor
    // has completed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    myFileTextView.setOnClickListener(null);
    myFileTextView = null;
    searchPartView.setOnClickListener(null);
    searchPartView = null;

    super.unbind();
  }
}
