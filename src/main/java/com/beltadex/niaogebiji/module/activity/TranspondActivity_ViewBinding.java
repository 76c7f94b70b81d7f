/*
 * Connects TranspondActivity's views to its fields and to its single click handler, and reverses
 * that on unbind. The constructor finds each required view under the source view, assigns the
 * field views, and gives six views debounced listeners that all forward to target.clicks. Three of
 * those views (send, acticle_part, ll_topic) serve as both a field and a click target. The other
 * three (cancel, topic_delete, topic) are bound only for clicks. Every view that has a listener is
 * also kept in this object, so unbind can detach each listener after clearing the activity's
 * fields. unbind may be called once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

public class TranspondActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks cleared bindings.
   */
  public TranspondActivity target;

  /**
   * These six View fields exist only so that unbind can reach each view that has a listener.
   */
  public View sendView;

  public View acticlePartView;

  public View llTopicView;

  public View cancelView;

  public View topicDeleteView;

  public View topicView;

  @UiThread
  public TranspondActivity_ViewBinding(TranspondActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranspondActivity_ViewBinding(final TranspondActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a CheckBox; the quoted text names the field in
    // that error.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEditText'", EditText.class);
    // One lookup serves both the field and the listener, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'clicks'");
    // castView checks that the view already found is a TextView and throws with the field name if
    // it is not.
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // Debounced, so a burst of taps on send does not reach clicks repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All six listeners call the same clicks method, which must branch on the view id.
        target.clicks(view);
      }
    });
    target.listentext = Utils.findRequiredViewAsType(source, R.id.listentext, "field 'listentext'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.acticle_title = Utils.findRequiredViewAsType(source, R.id.acticle_title, "field 'acticle_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acticle_part, "field 'acticle_part' and method 'clicks'");
    target.acticle_part = Utils.castView(view, R.id.acticle_part, "field 'acticle_part'", LinearLayout.class);
    acticlePartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'll_topic' and method 'clicks'");
    target.ll_topic = Utils.castView(view, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    target.select_topic_text = Utils.findRequiredViewAsType(source, R.id.select_topic_text, "field 'select_topic_text'", TextView.class);
    // No activity field takes cancel, so only the method appears in the description and the view
    // is kept solely in cancelView.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clicks'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_delete, "method 'clicks'");
    topicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic, "method 'clicks'");
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }

  @Override
  public void unbind() {
    TranspondActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.mCheckbox = null;
    target.mEditText = null;
    target.send = null;
    target.listentext = null;
    target.logo = null;
    target.acticle_title = null;
    target.acticle_part = null;
    target.ll_topic = null;
    target.select_topic_text = null;

    // Each listener must be removed before its view reference is dropped; otherwise the listeners'
    // hold on the activity would stay reachable from the views.
    sendView.setOnClickListener(null);
    sendView = null;
    acticlePartView.setOnClickListener(null);
    acticlePartView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    topicDeleteView.setOnClickListener(null);
    topicDeleteView = null;
    topicView.setOnClickListener(null);
    topicView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
