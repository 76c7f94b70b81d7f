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

import d.a.w0;

import e.c.c_2;
import e.c.g_2;

public class ChannelMakeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChannelMakeActivity target;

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

  @w0
  public ChannelMakeActivity_ViewBinding(ChannelMakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public ChannelMakeActivity_ViewBinding(final ChannelMakeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.scrollView = g_2.c(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view = g_2.a(source, R.id.checkbox, "field 'mCheckBox' and method 'clicks'");
    target.mCheckBox = g_2.a(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    viewCheckBox = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    target.starBar_text = g_2.c(source, R.id.starBar_text, "field 'starBar_text'", TextView.class);
    target.mStarBar = g_2.c(source, R.id.starBar, "field 'mStarBar'", StarBar.class);
    target.mEditText = g_2.c(source, R.id.et_input, "field 'mEditText'", EditText.class);
    target.listentext = g_2.c(source, R.id.listentext, "field 'listentext'", TextView.class);
    view = g_2.a(source, R.id.cancel, "field 'cancel' and method 'clicks'");
    target.cancel = g_2.a(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    view = g_2.a(source, R.id.send, "field 'send' and method 'clicks'");
    target.send = g_2.a(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    view = g_2.a(source, R.id.part2222, "field 'part2222' and method 'clicks'");
    target.part2222 = g_2.a(view, R.id.part2222, "field 'part2222'", LinearLayout.class);
    viewPart2222 = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    target.link_title = g_2.c(source, R.id.link_title, "field 'link_title'", TextView.class);
    target.link_url = g_2.c(source, R.id.link_url, "field 'link_url'", TextView.class);
    view = g_2.a(source, R.id.make, "field 'make' and method 'clicks'");
    target.make = g_2.a(view, R.id.make, "field 'make'", ImageView.class);
    viewMake = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    view = g_2.a(source, R.id.link, "field 'link' and method 'clicks'");
    target.link = g_2.a(view, R.id.link, "field 'link'", ImageView.class);
    viewLink = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    target.mRecyclerView = g_2.c(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.part3333 = g_2.c(source, R.id.part3333, "field 'part3333'", LinearLayout.class);
    view = g_2.a(source, R.id.ll_topic, "field 'll_topic' and method 'clicks'");
    target.ll_topic = g_2.a(view, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    viewTopicLayout = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    target.select_topic_text = g_2.c(source, R.id.select_topic_text, "field 'select_topic_text'", TextView.class);
    view = g_2.a(source, R.id.topic_delete, "field 'topic_delete' and method 'clicks'");
    target.topic_delete = g_2.a(view, R.id.topic_delete, "field 'topic_delete'", ImageView.class);
    viewTopicDelete = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    view = g_2.a(source, R.id.topic, "field 'topic' and method 'clicks'");
    target.topic = g_2.a(view, R.id.topic, "field 'topic'", ImageView.class);
    viewTopic = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    view = g_2.a(source, R.id.acticle_part, "field 'acticle_part' and method 'clicks'");
    target.acticle_part = g_2.a(view, R.id.acticle_part, "field 'acticle_part'", LinearLayout.class);
    viewArticlePart = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    target.acticle_img = g_2.c(source, R.id.acticle_img, "field 'acticle_img'", ImageView.class);
    target.acticle_title = g_2.c(source, R.id.acticle_title, "field 'acticle_title'", TextView.class);
    target.title_tv = g_2.c(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = g_2.a(source, R.id.course_part, "field 'course_part' and method 'clicks'");
    target.course_part = g_2.a(view, R.id.course_part, "field 'course_part'", LinearLayout.class);
    viewCoursePart = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    target.course_img = g_2.c(source, R.id.course_img, "field 'course_img'", ImageView.class);
    target.course_title = g_2.c(source, R.id.course_title, "field 'course_title'", TextView.class);
    view = g_2.a(source, R.id.save, "method 'clicks'");
    viewSave = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
    view = g_2.a(source, R.id.to_delete_link, "method 'clicks'");
    viewDeleteLink = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clicks(v);
      }
    });
  }

  // Releases the bound views and their click listeners.
  @Override
  public void a() {
    ChannelMakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    super.a();
  }
}
