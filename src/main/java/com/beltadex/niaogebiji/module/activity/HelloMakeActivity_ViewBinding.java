/*
 * Binds a HelloMakeActivity to its layout. The input field and the listen text are looked up and
 * stored on the activity. The cancel and send views are also stored on it and get debounced click
 * listeners that call its clicks method. unbind nulls all four fields and detaches both listeners
 * before the base cleanup.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelloMakeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public HelloMakeActivity target;

  /**
   * Held apart from target.cancel so unbind can still reach the view after the activity field is
   * nulled.
   */
  public View cancelView;

  public View sendView;

  @UiThread
  public HelloMakeActivity_ViewBinding(HelloMakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelloMakeActivity_ViewBinding(final HelloMakeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEditText'", EditText.class);
    target.listentext = Utils.findRequiredViewAsType(source, R.id.listentext, "field 'listentext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'clicks'");
    // One lookup serves both as the field and as the click source, and castView throws if the view
    // is not a TextView.
    target.cancel =Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'clicks'");
    target.send =Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelloMakeActivity target = this.target;
    // A second call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.listentext = null;
    target.cancel = null;
    target.send = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}
