/*
 * Connects a CircleMakeAddLinkActivity's view fields and click handlers to views found in a layout
 * tree, and later disconnects them. The constructor looks up each required view by id, stores it
 * in the activity's fields, and sends clicks on the cancel, add-link and paste views to the
 * activity's clicks method. It keeps those three views in its own fields so unbind can remove
 * their listeners. unbind works once; a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CircleMakeAddLinkActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CircleMakeAddLinkActivity target;

  public View viewCancel;

  public View viewAddLink;

  public View viewToPaste;

  @UiThread
  public CircleMakeAddLinkActivity_ViewBinding(CircleMakeAddLinkActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMakeAddLinkActivity_ViewBinding(final CircleMakeAddLinkActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEditText'", EditText.class);
    target.listentext = Utils.findRequiredViewAsType(source, R.id.listentext, "field 'listentext'", TextView.class);
    // A single lookup serves both the field and the listener, and the description names both so a
    // missing id reports which member needed it.
    View view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'clicks'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    viewCancel = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not call clicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addLink, "field 'addLink' and method 'clicks'");
    target.addLink = Utils.castView(view, R.id.addLink, "field 'addLink'", TextView.class);
    viewAddLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.link_content = Utils.findRequiredViewAsType(source, R.id.link_content, "field 'link_content'", TextView.class);
    target.part2222 = Utils.findRequiredViewAsType(source, R.id.part2222, "field 'part2222'", LinearLayout.class);
    // This view has no field in the activity and is kept only here so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.to_paste, "method 'clicks'");
    viewToPaste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CircleMakeAddLinkActivity target = this.target;
    // A null target marks an unbind that has already run, so a repeat call fails instead of
    // clearing the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.listentext = null;
    target.cancel = null;
    target.addLink = null;
    target.link_content = null;
    target.part2222 = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAddLink.setOnClickListener(null);
    viewAddLink = null;
    viewToPaste.setOnClickListener(null);
    viewToPaste = null;

    super.unbind();
  }
}
