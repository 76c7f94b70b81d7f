/*
 * Binds the special-article list activity's title, right icon, search input, empty-state layout,
 * refresh layout and recycler into the activity's fields. It also gives the back button a
 * debouncing listener that forwards to `clicks(v)`. `unbind` nulls those fields, detaches the
 * listener and then calls the base cleanup; a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialActicleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SpecialActicleListActivity target;

  /**
   * This is the only view with a listener. The activity has no field for it, so this reference is
   * the only way `unbind` can reach it.
   */
  public View ivBackView;

  @UiThread
  public SpecialActicleListActivity_ViewBinding(SpecialActicleListActivity target) {
    // The layout must already be set on the window before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SpecialActicleListActivity target = this.target;
    // A null target means `unbind` already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right_1 = null;
    target.et_input = null;
    target.ll_empty = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the back button's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }

  @UiThread
  public SpecialActicleListActivity_ViewBinding(final SpecialActicleListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right_1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Field `mRecyclerView` is bound to layout id `recycler`.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // No cast is made here because `iv_back` is not stored on the activity. The description names
    // only the method, which keeps the error message accurate if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }
}
