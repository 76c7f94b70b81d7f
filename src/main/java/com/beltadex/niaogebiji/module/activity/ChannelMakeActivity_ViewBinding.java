/*
 * Binds ChannelMakeActivity's editing screen to its fields and sends taps on thirteen views to its
 * one clicks method. The constructor resolves each id under a root view, either casting it
 * straight into an activity field or, for tappable views, also keeping it here and attaching a
 * debouncing listener. unbind reverses this: it nulls the activity's fields, detaches each
 * listener, then defers to the base unbind. Construction must finish before unbind, and unbind may
 * run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.StarBar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the base activity binding, so base lookups happen before these and base cleanup after
 * them.
 */
public class ChannelMakeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind, which nulls it and uses that null to reject a second unbind.
   */
  public ChannelMakeActivity target;

  /**
   * Each of these thirteen fields keeps a view whose listener was set in the constructor, so
   * unbind can remove it. Save and to_delete_link are kept only here.
   */
  public View viewCheckBox;

  public View viewCancel;

  public View viewSend;

  public View viewPart2222;

  public View viewMake;

  public View viewLink;

  public View viewTopicLayout;

  public View viewTopicDelete;

  public View viewTopic;

  public View viewArticlePart;

  public View viewCoursePart;

  public View viewSave;

  public View viewDeleteLink;

  @UiThread
  public ChannelMakeActivity_ViewBinding(ChannelMakeActivity target) {
    // The decor view is searched for every id, so the content layout must already be set or the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelMakeActivity_ViewBinding(final ChannelMakeActivity target, View source) {
    // Lets the base binding resolve its own views on the same root before any of the lookups
    // below.
    super(target, source);

    this.target = target;

    // Throws IllegalStateException, quoting field 'scrollView', if the id is absent or the view is
    // not a ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The same CheckBox serves as mCheckBox and as a click source. CompoundButton toggles its
    // checked state inside performClick before the listener runs, so clicks sees the new state.
    View view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'clicks'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    viewCheckBox = view;
    // The debouncing listener drops taps arriving before its posted re-enable runs, so a fast
    // second tap does not call clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same clicks, so the activity must branch on v's id to
        // know which view was tapped.
        target.clicks(v);
      }
    });
    target.starBar_text = Utils.findRequiredViewAsType(source, R.id.starBar_text, "field 'starBar_text'", TextView.class);
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'mStarBar'", StarBar.class);
    // The field name differs from the layout id et_input; renaming either side means updating this
    // line.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEditText'", EditText.class);
    target.listentext = Utils.findRequiredViewAsType(source, R.id.listentext, "field 'listentext'", TextView.class);
    // Same pattern as the check box: one lookup feeds both the cancel field and viewCancel.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'clicks'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'clicks'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The view is cast to LinearLayout for part2222, and a different type in the layout throws at
    // construction.
    view = Utils.findRequiredView(source, R.id.part2222, "field 'part2222' and method 'clicks'");
    target.part2222 = Utils.castView(view, R.id.part2222, "field 'part2222'", LinearLayout.class);
    viewPart2222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Display-only views get a field but no listener and no entry among the kept views.
    target.link_title = Utils.findRequiredViewAsType(source, R.id.link_title, "field 'link_title'", TextView.class);
    target.link_url = Utils.findRequiredViewAsType(source, R.id.link_url, "field 'link_url'", TextView.class);
    view = Utils.findRequiredView(source, R.id.make, "field 'make' and method 'clicks'");
    target.make = Utils.castView(view, R.id.make, "field 'make'", ImageView.class);
    viewMake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'clicks'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", ImageView.class);
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Bound from layout id recycler under the field name mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.part3333 = Utils.findRequiredViewAsType(source, R.id.part3333, "field 'part3333'", LinearLayout.class);
    // The ll_topic container and, below, topic_delete and topic each get their own listener, so a
    // tap on any of them reaches clicks with that view's id.
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'll_topic' and method 'clicks'");
    target.ll_topic = Utils.castView(view, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    viewTopicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.select_topic_text = Utils.findRequiredViewAsType(source, R.id.select_topic_text, "field 'select_topic_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_delete, "field 'topic_delete' and method 'clicks'");
    target.topic_delete = Utils.castView(view, R.id.topic_delete, "field 'topic_delete'", ImageView.class);
    viewTopicDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'clicks'");
    target.topic = Utils.castView(view, R.id.topic, "field 'topic'", ImageView.class);
    viewTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Layout id and field both use the spelling acticle_part, and the two must keep matching the
    // layout.
    view = Utils.findRequiredView(source, R.id.acticle_part, "field 'acticle_part' and method 'clicks'");
    target.acticle_part = Utils.castView(view, R.id.acticle_part, "field 'acticle_part'", LinearLayout.class);
    viewArticlePart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Image and title views for the article and course sections are bound here without listeners.
    target.acticle_img = Utils.findRequiredViewAsType(source, R.id.acticle_img, "field 'acticle_img'", ImageView.class);
    target.acticle_title = Utils.findRequiredViewAsType(source, R.id.acticle_title, "field 'acticle_title'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_part, "field 'course_part' and method 'clicks'");
    target.course_part = Utils.castView(view, R.id.course_part, "field 'course_part'", LinearLayout.class);
    viewCoursePart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.course_img = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'course_img'", ImageView.class);
    target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
    // Bound only for its click, with no activity field; viewSave is the only reference kept.
    view = Utils.findRequiredView(source, R.id.save, "method 'clicks'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Like save: the delete-link view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.to_delete_link, "method 'clicks'");
    viewDeleteLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  // Releases the bound views and their click listeners.
  @Override
  public void unbind() {
    ChannelMakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind fails at the check above rather than on views already
    // cleared.
    this.target = null;

    // Each of the 26 activity fields set by the constructor is nulled here, so the activity can no
    // longer reach the views after unbind.
    target.scrollView = null;
    target.mCheckBox = null;
    target.starBar_text = null;
    target.mStarBar = null;
    target.mEditText = null;
    target.listentext = null;
    target.cancel = null;
    target.send = null;
    target.part2222 = null;
    target.link_title = null;
    target.link_url = null;
    target.make = null;
    target.link = null;
    target.mRecyclerView = null;
    target.part3333 = null;
    target.ll_topic = null;
    target.select_topic_text = null;
    target.topic_delete = null;
    target.topic = null;
    target.acticle_part = null;
    target.acticle_img = null;
    target.acticle_title = null;
    target.title_tv = null;
    target.course_part = null;
    target.course_img = null;
    target.course_title = null;

    // The kept views are non-null here because the constructor throws on any failed lookup.
    // Removing the listeners drops the anonymous objects that capture the activity.
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewPart2222.setOnClickListener(null);
    viewPart2222 = null;
    viewMake.setOnClickListener(null);
    viewMake = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewTopicLayout.setOnClickListener(null);
    viewTopicLayout = null;
    viewTopicDelete.setOnClickListener(null);
    viewTopicDelete = null;
    viewTopic.setOnClickListener(null);
    viewTopic = null;
    viewArticlePart.setOnClickListener(null);
    viewArticlePart = null;
    viewCoursePart.setOnClickListener(null);
    viewCoursePart = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDeleteLink.setOnClickListener(null);
    viewDeleteLink = null;

    // Base cleanup runs last, reversing the constructor's order.
    super.unbind();
  }
}
