/*
 * Binds the message detail screen's layout to MessageDetailActivity: three text views are copied
 * into the activity's fields, and the back view is routed to its clicks method. unbind may be
 * called only once; it clears those fields, removes the back listener and then lets the base
 * binding clean up.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity; null after unbind, which marks the binding as spent.
   */
  public MessageDetailActivity target;

  public View ivBackView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    // A required lookup throws if the id is absent from the layout, naming the field in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    // Repeated taps are debounced, so clicks runs only once per burst of taps on the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind throws rather than proceeding on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title = null;
    target.content = null;

    // Detaching the listener stops the back view from holding the activity through the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
