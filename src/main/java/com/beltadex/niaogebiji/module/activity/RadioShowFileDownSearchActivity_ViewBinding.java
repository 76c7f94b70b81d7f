/*
 * Binds the views of a search screen's layout into fields of the activity and sends taps on the
 * cancel view to the activity's clicks method. Construction finds each required view by id under
 * the given root, and ButterKnife's helpers throw if an id is missing. unbind reverses this: it
 * nulls the fields, detaches the listener and then runs the base unbind. A second unbind throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowFileDownSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RadioShowFileDownSearchActivity activity;

  public View cancelView;

  @UiThread
  public RadioShowFileDownSearchActivity_ViewBinding(RadioShowFileDownSearchActivity activity) {
    // The root is the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RadioShowFileDownSearchActivity_ViewBinding(final RadioShowFileDownSearchActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    activity.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    activity.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.cancel, "method 'clicks'");
    // This view is kept only here, not on the activity, so unbind can still reach it to detach its
    // listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RadioShowFileDownSearchActivity target = activity;
    // A null activity means unbind has already run, so a repeated call fails loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.et_input = null;

    // Removing the listener drops the anonymous class that holds a reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
