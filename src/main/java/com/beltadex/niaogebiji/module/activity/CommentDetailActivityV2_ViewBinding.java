/*
 * Connects the layout of CommentDetailActivityV2 to the activity's view fields and click handling,
 * following ButterKnife's binding pattern. The constructor looks up each required view by resource
 * id under a root view, casts it, and stores it in a field on the activity. For fifteen clickable
 * views it also installs a debouncing listener that forwards to the activity's single clicks(View)
 * method. The View references behind those listeners are kept on this object so that unbind can
 * detach them later. The expected order is to construct once, after the activity's content view
 * exists, and then call unbind exactly once; a second unbind throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Extends the base activity binding, so the parent binds its own views first and is released last.
 * This class only adds the views declared on CommentDetailActivityV2.
 */
public class CommentDetailActivityV2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  public CommentDetailActivityV2 target;

  /**
   * Each of these fields keeps the exact view that received a click listener, one per clickable
   * id. This lets unbind clear that listener, including for the three views that have no matching
   * field on the activity.
   */
  public View circleCommentView;

  public View partYcOnePicView;

  public View partZfPicOneView;

  public View partZfVideoView;

  public View partYcOneVideoView;

  public View partYcLinkView;

  public View partYcActicleView;

  public View partYcCourseView;

  public View transferZfLlView;

  public View partZfLinkView;

  public View llTopicView;

  public View ivRightCollectView;

  public View toBlogCommentView;

  public View ivBackView;

  public View part1111View;

  /**
   * Convenience constructor that uses the window's decor view as the search root, so every id
   * below is looked up across the whole window. Calling it before the activity has set its content
   * view would leave the required views absent and make the first lookup fail.
   */
  @UiThread
  public CommentDetailActivityV2_ViewBinding(CommentDetailActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor, where source is the view tree searched for every id. It is marked for the
   * main thread because it reads views and sets listeners on them.
   */
  @UiThread
  public CommentDetailActivityV2_ViewBinding(final CommentDetailActivityV2 target, View source) {
    // The parent binding runs first, so base-class views are already in place before the fields
    // below are assigned.
    super(target, source);

    // Stored so unbind can reach the activity again. The listeners below do not read this field;
    // they capture the parameter instead.
    this.target = target;

    // Scratch variable reused for every clickable view. It holds the view between the lookup, the
    // cast into the activity field, the copy into this object's field and the listener
    // registration.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. If the id is
    // absent or the view has an incompatible type, ButterKnife throws an IllegalStateException
    // whose message includes the quoted description, so a layout mismatch surfaces here at bind
    // time rather than later as a NullPointerException.
    target.publish_jinrishi_time = Utils.findRequiredViewAsType(source, R.id.publish_jinrishi_time, "field 'publish_jinrishi_time'", TextView.class);
    target.partbottom = Utils.findRequiredViewAsType(source, R.id.partbottom, "field 'partbottom'", LinearLayout.class);
    // Clickable views take two steps. findRequiredView returns the raw View, and castView then
    // types it for the activity field, while the untyped reference is kept for listener removal.
    // The description names both the field and the method, so a failure message points at either
    // use.
    view = Utils.findRequiredView(source, R.id.circle_comment, "field 'circle_comment' and method 'clicks'");
    target.circle_comment = Utils.castView(view, R.id.circle_comment, "field 'circle_comment'", LinearLayout.class);
    circleCommentView = view;
    // DebouncingOnClickListener suppresses a click that arrives before an earlier one has finished
    // being handled, so a quick double tap does not run clicks twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor's final target parameter rather than this.target,
        // so it keeps the activity reachable until unbind removes it. Every clickable view here
        // calls the same clicks method, which has to tell them apart by clickedView's id.
        target.clicks(clickedView);
      }
    });
    // Every lookup in this constructor is a required one. The layout must therefore contain all of
    // these ids, whichever content the activity later chooses to show; a single missing id aborts
    // the whole binding.
    target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", TextView.class);
    target.one_img_imgs = Utils.findRequiredViewAsType(source, R.id.one_img_imgs, "field 'one_img_imgs'", ImageView.class);
    target.top_focus_num = Utils.findRequiredViewAsType(source, R.id.top_focus_num, "field 'top_focus_num'", TextView.class);
    target.toFocus = Utils.findRequiredViewAsType(source, R.id.toFocus, "field 'toFocus'", TextView.class);
    target.iv_right_1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    // The resource id checking and the field circleChecking have different names. The description
    // string uses the field name, so error messages refer to the Java field, not the id.
    target.circleChecking = Utils.findRequiredViewAsType(source, R.id.checking, "field 'circleChecking'", TextView.class);
    target.guanjian = Utils.findRequiredViewAsType(source, R.id.guanjian, "field 'guanjian'", ImageView.class);
    target.guanjian_bottom = Utils.findRequiredViewAsType(source, R.id.guanjian_bottom, "field 'guanjian_bottom'", ImageView.class);
    // The cast accepts the named class or a subclass of it, so the layout must declare a
    // SmartRefreshLayout, or a subclass, under this id. The same applies to the
    // LottieAnimationView bound further down.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.sender_name = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'sender_name'", TextView.class);
    target.sender_tag = Utils.findRequiredViewAsType(source, R.id.sender_tag, "field 'sender_tag'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.user_head_icon = Utils.findRequiredViewAsType(source, R.id.user_head_icon, "field 'user_head_icon'", ImageView.class);
    target.publish_time = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'publish_time'", TextView.class);
    target.ll_badge = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'll_badge'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    target.circle_remove = Utils.findRequiredViewAsType(source, R.id.circle_remove, "field 'circle_remove'", ImageView.class);
    target.circle_report = Utils.findRequiredViewAsType(source, R.id.circle_report, "field 'circle_report'", ImageView.class);
    target.image_circle_priase = Utils.findRequiredViewAsType(source, R.id.image_circle_priase, "field 'image_circle_priase'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.circle_priase = Utils.findRequiredViewAsType(source, R.id.circle_priase, "field 'circle_priase'", LinearLayout.class);
    target.circle_share = Utils.findRequiredViewAsType(source, R.id.circle_share, "field 'circle_share'", LinearLayout.class);
    target.ll_have_first_comment = Utils.findRequiredViewAsType(source, R.id.ll_have_first_comment, "field 'll_have_first_comment'", LinearLayout.class);
    target.first_comment_num = Utils.findRequiredViewAsType(source, R.id.first_comment_num, "field 'first_comment_num'", TextView.class);
    // Same id and field split as above: the list lives under the id more_comment_recycler but is
    // exposed on the activity as blogCommentsRecyclerView.
    target.blogCommentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_comment_recycler, "field 'blogCommentsRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.one_pic = Utils.findRequiredViewAsType(source, R.id.one_pic, "field 'one_pic'", ImageView.class);
    // Like circle_comment, this container is both stored on the activity and made clickable. The
    // clickable part_ and transfer_ containers below repeat the pattern, each kept in its own
    // field here and routed to clicks.
    view = Utils.findRequiredView(source, R.id.part_yc_one_pic, "field 'part_yc_one_pic' and method 'clicks'");
    target.part_yc_one_pic = Utils.castView(view, R.id.part_yc_one_pic, "field 'part_yc_one_pic'", RelativeLayout.class);
    partYcOnePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.zf_one_pic = Utils.findRequiredViewAsType(source, R.id.zf_one_pic, "field 'zf_one_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.part_zf_pic_one, "field 'part_zf_pic_one' and method 'clicks'");
    target.part_zf_pic_one = Utils.castView(view, R.id.part_zf_pic_one, "field 'part_zf_pic_one'", RelativeLayout.class);
    partZfPicOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_zf_video, "field 'part_zf_video' and method 'clicks'");
    target.part_zf_video = Utils.castView(view, R.id.part_zf_video, "field 'part_zf_video'", RelativeLayout.class);
    partZfVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.zf_one_video = Utils.findRequiredViewAsType(source, R.id.zf_one_video, "field 'zf_one_video'", ImageView.class);
    target.zf_video_time = Utils.findRequiredViewAsType(source, R.id.zf_video_time, "field 'zf_video_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.part_yc_one_video, "field 'part_yc_one_video' and method 'clicks'");
    target.part_yc_one_video = Utils.castView(view, R.id.part_yc_one_video, "field 'part_yc_one_video'", RelativeLayout.class);
    partYcOneVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.one_video = Utils.findRequiredViewAsType(source, R.id.one_video, "field 'one_video'", ImageView.class);
    target.video_time = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'video_time'", TextView.class);
    target.part_yc_pic = Utils.findRequiredViewAsType(source, R.id.part_yc_pic, "field 'part_yc_pic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.part_yc_link, "field 'part_yc_link' and method 'clicks'");
    target.part_yc_link = Utils.castView(view, R.id.part_yc_link, "field 'part_yc_link'", LinearLayout.class);
    partYcLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_yc_acticle, "field 'part_yc_acticle' and method 'clicks'");
    target.part_yc_acticle = Utils.castView(view, R.id.part_yc_acticle, "field 'part_yc_acticle'", LinearLayout.class);
    partYcActicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_yc_course, "field 'part_yc_course' and method 'clicks'");
    target.part_yc_course = Utils.castView(view, R.id.part_yc_course, "field 'part_yc_course'", LinearLayout.class);
    partYcCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_zf_ll, "field 'transfer_zf_ll' and method 'clicks'");
    target.transfer_zf_ll = Utils.castView(view, R.id.transfer_zf_ll, "field 'transfer_zf_ll'", LinearLayout.class);
    transferZfLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.part_zf_pic = Utils.findRequiredViewAsType(source, R.id.part_zf_pic, "field 'part_zf_pic'", LinearLayout.class);
    target.jinrishi_time = Utils.findRequiredViewAsType(source, R.id.jinrishi_time, "field 'jinrishi_time'", TextView.class);
    target.transfer_zf_title = Utils.findRequiredViewAsType(source, R.id.transfer_zf_title, "field 'transfer_zf_title'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.link_text = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'link_text'", TextView.class);
    target.link_http = Utils.findRequiredViewAsType(source, R.id.link_http, "field 'link_http'", TextView.class);
    target.acticle_img = Utils.findRequiredViewAsType(source, R.id.acticle_img, "field 'acticle_img'", ImageView.class);
    target.acticle_title = Utils.findRequiredViewAsType(source, R.id.acticle_title, "field 'acticle_title'", TextView.class);
    target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
    target.course_img = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'course_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.part_zf_link, "field 'part_zf_link' and method 'clicks'");
    target.part_zf_link = Utils.castView(view, R.id.part_zf_link, "field 'part_zf_link'", LinearLayout.class);
    partZfLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.part_zf_course = Utils.findRequiredViewAsType(source, R.id.part_zf_course, "field 'part_zf_course'", LinearLayout.class);
    target.transfer_course_title = Utils.findRequiredViewAsType(source, R.id.transfer_course_title, "field 'transfer_course_title'", TextView.class);
    target.transfer_course_img = Utils.findRequiredViewAsType(source, R.id.transfer_course_img, "field 'transfer_course_img'", ImageView.class);
    target.part_zf_article = Utils.findRequiredViewAsType(source, R.id.part_zf_article, "field 'part_zf_article'", LinearLayout.class);
    target.transfer_article_img = Utils.findRequiredViewAsType(source, R.id.transfer_article_img, "field 'transfer_article_img'", ImageView.class);
    target.transfer_article_title = Utils.findRequiredViewAsType(source, R.id.transfer_article_title, "field 'transfer_article_title'", TextView.class);
    target.transfer_link_text = Utils.findRequiredViewAsType(source, R.id.transfer_link_text, "field 'transfer_link_text'", TextView.class);
    target.transfer_link_http = Utils.findRequiredViewAsType(source, R.id.transfer_link_http, "field 'transfer_link_http'", TextView.class);
    target.transfer_zf_content = Utils.findRequiredViewAsType(source, R.id.transfer_zf_content, "field 'transfer_zf_content'", TextView.class);
    target.transfer_zf_author = Utils.findRequiredViewAsType(source, R.id.transfer_zf_author, "field 'transfer_zf_author'", TextView.class);
    // Two distinct RecyclerView ids are bound, pic_recyler_transfer and pic_recyler, and both must
    // be present for binding to succeed.
    target.pic_recyler_transfer = Utils.findRequiredViewAsType(source, R.id.pic_recyler_transfer, "field 'pic_recyler_transfer'", RecyclerView.class);
    target.pic_recyler = Utils.findRequiredViewAsType(source, R.id.pic_recyler, "field 'pic_recyler'", RecyclerView.class);
    target.all_part_empty = Utils.findRequiredViewAsType(source, R.id.all_part_empty, "field 'all_part_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'll_topic' and method 'clicks'");
    target.ll_topic = Utils.castView(view, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.select_topic_text = Utils.findRequiredViewAsType(source, R.id.select_topic_text, "field 'select_topic_text'", TextView.class);
    target.gif_play = Utils.findRequiredViewAsType(source, R.id.gif_play, "field 'gif_play'", RelativeLayout.class);
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", RelativeLayout.class);
    target.zf_video_play = Utils.findRequiredViewAsType(source, R.id.zf_video_play, "field 'zf_video_play'", RelativeLayout.class);
    target.zf_gif_play = Utils.findRequiredViewAsType(source, R.id.zf_gif_play, "field 'zf_gif_play'", RelativeLayout.class);
    // iv_right_collect is the only clickable view cast to ImageView. Replacing it in the layout
    // with a widget that is not an ImageView would make the cast fail at bind time.
    view = Utils.findRequiredView(source, R.id.iv_right_collect, "field 'iv_right_collect' and method 'clicks'");
    target.iv_right_collect = Utils.castView(view, R.id.iv_right_collect, "field 'iv_right_collect'", ImageView.class);
    ivRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    // From here on, views are bound only for clicks. The activity has no field for toBlogComment,
    // iv_back or part1111, so no cast is done, and the reference in this object's field is the
    // only one the binding keeps.
    view = Utils.findRequiredView(source, R.id.toBlogComment, "method 'clicks'");
    toBlogCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    // Last listener-only binding. Its reference, like the two before it, is what lets unbind
    // detach the listener, because nothing on the activity points to this view.
    view = Utils.findRequiredView(source, R.id.part1111, "method 'clicks'");
    part1111View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  /**
   * Releases everything in a fixed sequence: first the activity's view fields, then the listeners,
   * then the parent's bindings.
   */
  @Override
  public void unbind() {
    // Copied to a local so that the field can be cleared before the activity's views are touched.
    CommentDetailActivityV2 target = this.target;
    // A second unbind finds target null and fails fast with a clear message. Without this check,
    // it would call setOnClickListener on view fields already nulled below and throw a
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the rest of the work means the guard above trips on any later
    // call.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so a retained activity
    // does not keep the old layout alive. Any activity code that runs after unbind sees null for
    // every one of these fields.
    target.publish_jinrishi_time = null;
    target.partbottom = null;
    target.circle_comment = null;
    target.add_button = null;
    target.one_img_imgs = null;
    target.top_focus_num = null;
    target.toFocus = null;
    target.iv_right_1 = null;
    target.circleChecking = null;
    target.guanjian = null;
    target.guanjian_bottom = null;
    target.smartRefreshLayout = null;
    target.sender_name = null;
    target.sender_tag = null;
    target.content = null;
    target.head_icon = null;
    target.user_head_icon = null;
    target.publish_time = null;
    target.ll_badge = null;
    target.comment = null;
    target.zan_num = null;
    target.ll_report = null;
    target.circle_remove = null;
    target.circle_report = null;
    target.image_circle_priase = null;
    target.lottieAnimationView = null;
    target.circle_priase = null;
    target.circle_share = null;
    target.ll_have_first_comment = null;
    target.first_comment_num = null;
    target.blogCommentsRecyclerView = null;
    target.ll_empty = null;
    target.one_pic = null;
    target.part_yc_one_pic = null;
    target.zf_one_pic = null;
    target.part_zf_pic_one = null;
    target.part_zf_video = null;
    target.zf_one_video = null;
    target.zf_video_time = null;
    target.part_yc_one_video = null;
    target.one_video = null;
    target.video_time = null;
    target.part_yc_pic = null;
    target.part_yc_link = null;
    target.part_yc_acticle = null;
    target.part_yc_course = null;
    target.transfer_zf_ll = null;
    target.part_zf_pic = null;
    target.jinrishi_time = null;
    target.transfer_zf_title = null;
    target.title = null;
    target.link_text = null;
    target.link_http = null;
    target.acticle_img = null;
    target.acticle_title = null;
    target.course_title = null;
    target.course_img = null;
    target.part_zf_link = null;
    target.part_zf_course = null;
    target.transfer_course_title = null;
    target.transfer_course_img = null;
    target.part_zf_article = null;
    target.transfer_article_img = null;
    target.transfer_article_title = null;
    target.transfer_link_text = null;
    target.transfer_link_http = null;
    target.transfer_zf_content = null;
    target.transfer_zf_author = null;
    target.pic_recyler_transfer = null;
    target.pic_recyler = null;
    target.all_part_empty = null;
    target.ll_topic = null;
    target.select_topic_text = null;
    target.gif_play = null;
    target.video_play = null;
    target.zf_video_play = null;
    target.zf_gif_play = null;
    target.iv_right_collect = null;

    // Each listener is removed before its reference is dropped, which stops the views from
    // forwarding clicks and releases the activity captured by the listener. The order within each
    // pair matters, because the field is dereferenced before it is set to null.
    circleCommentView.setOnClickListener(null);
    circleCommentView = null;
    partYcOnePicView.setOnClickListener(null);
    partYcOnePicView = null;
    partZfPicOneView.setOnClickListener(null);
    partZfPicOneView = null;
    partZfVideoView.setOnClickListener(null);
    partZfVideoView = null;
    partYcOneVideoView.setOnClickListener(null);
    partYcOneVideoView = null;
    partYcLinkView.setOnClickListener(null);
    partYcLinkView = null;
    partYcActicleView.setOnClickListener(null);
    partYcActicleView = null;
    partYcCourseView.setOnClickListener(null);
    partYcCourseView = null;
    transferZfLlView.setOnClickListener(null);
    transferZfLlView = null;
    partZfLinkView.setOnClickListener(null);
    partZfLinkView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    ivRightCollectView.setOnClickListener(null);
    ivRightCollectView = null;
    toBlogCommentView.setOnClickListener(null);
    toBlogCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    part1111View.setOnClickListener(null);
    part1111View = null;

    // The parent is released last, the reverse of the constructor, where the super call ran first.
    super.unbind();
  }
}
