/*
 * Wires RadioShowJinYanRecordSearchActivity's bound fields and its cancel click to views in its
 * layout, and removes them on unbind. The constructor finds the recycler, the empty view and the
 * input by id, and sends debounced cancel clicks to target.clicks. unbind clears the fields and
 * the listener and can run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowJinYanRecordSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RadioShowJinYanRecordSearchActivity target;

  /**
   * Holds the cancel view so unbind can detach its click listener.
   */
  public View view7f0900e7;

  @UiThread
  public RadioShowJinYanRecordSearchActivity_ViewBinding(RadioShowJinYanRecordSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioShowJinYanRecordSearchActivity_ViewBinding(final RadioShowJinYanRecordSearchActivity target,
      View source) {
    // The parent binding is set up before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // A view missing for any of these ids makes the lookup throw instead of leaving the field
    // null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clicks'");
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RadioShowJinYanRecordSearchActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.et_input = null;

    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;

    // The parent's bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
