/*
 * Connects MoreKnowYouActivity's twelve view fields to views found by id under a root view, and
 * routes clicks on five views to the activity's single clicks method, which receives the clicked
 * view as its argument. The constructor calls the base binding first, then resolves views in
 * statement order, so the first missing id stops binding there. unbind clears the same twelve
 * fields, detaches all five listeners and their references, and calls the base unbind last.
 * Calling unbind twice throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.igalata.bubblepicker.rendering.BubblePicker;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

public class MoreKnowYouActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind, and unbind treats null as already unbound.
   */
  public MoreKnowYouActivity target;

  /**
   * This and toNext2View refer to the same views as target.toNext and target.toNext2, kept so
   * their listeners can be detached after those fields are nulled.
   */
  public View toNextView;

  public View toNext2View;

  /**
   * toCancle, toCancle2 and toComplete have no activity fields, so these references are the only
   * way unbind reaches their listeners.
   */
  public View toCancleView;

  public View toCancle2View;

  public View toCompleteView;

  @UiThread
  public MoreKnowYouActivity_ViewBinding(MoreKnowYouActivity target) {
    // The decor view is the root, so all required ids must already exist in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    MoreKnowYouActivity target = this.target;
    // Guards against a repeated unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_progress = null;
    target.gif_pic = null;
    target.profession_picker = null;
    target.part11 = null;
    target.part22 = null;
    target.part_picker = null;
    target.complete_part = null;
    target.calcate_part = null;
    target.picker = null;
    target.toNext = null;
    target.toNext2 = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // detached activity.
    toNextView.setOnClickListener(null);
    toNextView = null;
    toNext2View.setOnClickListener(null);
    toNext2View = null;
    toCancleView.setOnClickListener(null);
    toCancleView = null;
    toCancle2View.setOnClickListener(null);
    toCancle2View = null;
    toCompleteView.setOnClickListener(null);
    toCompleteView = null;

    super.unbind();
  }

  @UiThread
  public MoreKnowYouActivity_ViewBinding(final MoreKnowYouActivity target, View source) {
    super(target, source);
    this.target = target;

    // Every required lookup throws if the id is missing or its view is not of the given class, and
    // the quoted text names the field in that message.
    target.text_progress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'text_progress'", TextView.class);
    target.gif_pic = Utils.findRequiredViewAsType(source, R.id.gif_pic, "field 'gif_pic'", SimpleDraweeView.class);
    target.profession_picker = Utils.findRequiredViewAsType(source, R.id.profession_picker, "field 'profession_picker'", FrameLayout.class);
    target.part11 = Utils.findRequiredViewAsType(source, R.id.part11, "field 'part11'", LinearLayout.class);
    target.part22 = Utils.findRequiredViewAsType(source, R.id.part22, "field 'part22'", LinearLayout.class);
    target.part_picker = Utils.findRequiredViewAsType(source, R.id.part_picker, "field 'part_picker'", FrameLayout.class);
    target.complete_part = Utils.findRequiredViewAsType(source, R.id.complete_part, "field 'complete_part'", RelativeLayout.class);
    target.calcate_part = Utils.findRequiredViewAsType(source, R.id.calcate_part, "field 'calcate_part'", LinearLayout.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", BubblePicker.class);
    View view;
    // One lookup serves both the field and the click listener, with a separate checked cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.toNext, "field 'toNext' and method 'clicks'");
    target.toNext = Utils.castView(view, R.id.toNext, "field 'toNext'", TextView.class);
    toNextView = view;
    // The Butter Knife debouncing listener drops a repeat click that arrives before its reset
    // runs, then forwards to target.clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toNext2, "field 'toNext2' and method 'clicks'");
    target.toNext2 = Utils.castView(view, R.id.toNext2, "field 'toNext2'", TextView.class);
    toNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The field name differs from the id: mRecyclerView is bound to R.id.recycler, and the message
    // text names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Bound only for its click, with no field assigned on the activity.
    view = Utils.findRequiredView(source, R.id.toCancle, "method 'clicks'");
    toCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toCancle2, "method 'clicks'");
    toCancle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // This last required lookup fails only after all earlier views have been bound and their
    // listeners attached.
    view = Utils.findRequiredView(source, R.id.toComplete, "method 'clicks'");
    toCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }
}
