/*
 * Butter Knife binding for the news detail screen. The constructor finds every view in the root,
 * stores it in the activity's fields, and wires sixteen clickable views to the activity's clicks
 * method; unbind reverses both steps. Clickable views are also kept in this object's own fields,
 * so unbind can still detach their listeners after the activity's fields have been nulled. Every
 * lookup is required, so a layout that lacks any id, or holds a view of another type, fails as
 * soon as the binding is built.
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
import com.beltadex.niaogebiji.module.widget.MyWebView_above5;
import com.beltadex.niaogebiji.module.widget.ObservableScrollView;
import com.beltadex.niaogebiji.module.widget.RCImageView;
import com.beltadex.niaogebiji.module.widget.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsDetailActivityV2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  public NewsDetailActivityV2 target;

  /**
   * Kept only so unbind can remove the click listener; the next fifteen fields serve the same
   * purpose for the other clickable views.
   */
  public View backtopView;

  public View focus11111View;

  public View focusView;

  public View headIcon1111View;

  public View loveView;

  public View rlAudioView;

  public View toRatingView;

  public View commentView;

  public View rlMsgView;

  public View testSubmitView;

  public View ivBackView;

  public View toDownView;

  public View ivRightView;

  public View shareView;

  public View headDataView;

  public View toLlTalkView;

  @UiThread
  public NewsDetailActivityV2_ViewBinding(NewsDetailActivityV2 target) {
    // Uses the window's decor view as root, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    NewsDetailActivityV2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Activity fields are cleared first, dropping its references to views. The view fields in this
    // object stay set, so listeners can still be detached below.
    target.pub_type_text = null;
    target.ll_part_shengming = null;
    target.shengming_author = null;
    target.shengming_from = null;
    target.orign_text = null;
    target.scrollView = null;
    target.solid_part = null;
    target.part_small_head = null;
    target.backtop = null;
    target.focus11111 = null;
    target.focus = null;
    target.tv_title1111 = null;
    target.head_icon1111 = null;
    target.head_icon = null;
    target.title = null;
    target.tv_title = null;
    target.love = null;
    target.acticle_point = null;
    target.mMyWebView = null;
    target.more_read_list = null;
    target.part1111_reading = null;
    target.question_title = null;
    target.part_test = null;
    target.num_feather_text = null;
    target.comment_ll = null;
    target.starBar = null;
    target.starMyBar = null;
    target.more_comment_list = null;
    target.test_recycler = null;
    target.news_play = null;
    target.rl_audio = null;
    target.summary_text = null;
    target.audio_summary = null;
    target.big_pic = null;
    target.data_link_title = null;
    target.data_link_num_feather = null;
    target.data_link_num_down = null;
    target.allready_remark = null;
    target.toRating = null;
    target.ll_data = null;
    target.tv_tag1111 = null;
    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;
    target.comment = null;
    target.rl_msg = null;
    target.comment_num = null;
    target.comment_num_all = null;
    target.author_type = null;
    target.type_text_fankui = null;
    target.adv_image = null;
    target.type_text = null;
    target.test_submit = null;
    target.test_error = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;

    // Each listener is an anonymous class that captures the activity, so clearing it removes the
    // view's path back to the activity; the view reference here is dropped right after.
    backtopView.setOnClickListener(null);
    backtopView = null;
    focus11111View.setOnClickListener(null);
    focus11111View = null;
    focusView.setOnClickListener(null);
    focusView = null;
    headIcon1111View.setOnClickListener(null);
    headIcon1111View = null;
    loveView.setOnClickListener(null);
    loveView = null;
    rlAudioView.setOnClickListener(null);
    rlAudioView = null;
    toRatingView.setOnClickListener(null);
    toRatingView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    testSubmitView.setOnClickListener(null);
    testSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toDownView.setOnClickListener(null);
    toDownView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    headDataView.setOnClickListener(null);
    headDataView = null;
    toLlTalkView.setOnClickListener(null);
    toLlTalkView = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }

  @UiThread
  public NewsDetailActivityV2_ViewBinding(final NewsDetailActivityV2 target, View source) {
    super(target, source);
    this.target = target;

    // Reused for every clickable view: it is found once as a plain View, then cast for the field,
    // stored here and given a listener.
    View view;
    // Views without click handling go straight through findRequiredViewAsType, which throws if the
    // id is missing or the view is not of the given class.
    target.pub_type_text = Utils.findRequiredViewAsType(source, R.id.pub_type_text, "field 'pub_type_text'", TextView.class);
    target.ll_part_shengming = Utils.findRequiredViewAsType(source, R.id.ll_part_shengming, "field 'll_part_shengming'", LinearLayout.class);
    target.shengming_author = Utils.findRequiredViewAsType(source, R.id.shengming_author, "field 'shengming_author'", TextView.class);
    target.shengming_from = Utils.findRequiredViewAsType(source, R.id.shengming_from, "field 'shengming_from'", TextView.class);
    target.orign_text = Utils.findRequiredViewAsType(source, R.id.orign_text, "field 'orign_text'", TextView.class);
    // The type check requires the app's ObservableScrollView here; a plain ScrollView in the
    // layout would fail.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.solid_part = Utils.findRequiredViewAsType(source, R.id.solid_part, "field 'solid_part'", LinearLayout.class);
    target.part_small_head = Utils.findRequiredViewAsType(source, R.id.part_small_head, "field 'part_small_head'", LinearLayout.class);
    // Clickable views use findRequiredView and castView separately so that the same View object
    // can also be kept in backtopView for unbind.
    view = Utils.findRequiredView(source, R.id.backtop, "field 'backtop' and method 'clicks'");
    target.backtop = Utils.castView(view, R.id.backtop, "field 'backtop'", ImageView.class);
    backtopView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has moved
    // past the accepted one, so a quick double tap reaches clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same clicks method, which has to tell the views apart by
        // their id.
        target.clicks(v);
      }
    });
    // focus11111 and focus each get their own listener, but both reach clicks with their own view,
    // so the id decides what happens.
    view = Utils.findRequiredView(source, R.id.focus11111, "field 'focus11111' and method 'clicks'");
    target.focus11111 = Utils.castView(view, R.id.focus11111, "field 'focus11111'", TextView.class);
    focus11111View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'clicks'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.tv_title1111 = Utils.findRequiredViewAsType(source, R.id.tv_title1111, "field 'tv_title1111'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_icon1111, "field 'head_icon1111' and method 'clicks'");
    // The head icon must be a CircleImageView; any other ImageView subclass fails the cast.
    target.head_icon1111 = Utils.castView(view, R.id.head_icon1111, "field 'head_icon1111'", CircleImageView.class);
    headIcon1111View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.love, "field 'love' and method 'clicks'");
    target.love = Utils.castView(view, R.id.love, "field 'love'", ImageView.class);
    loveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.acticle_point = Utils.findRequiredViewAsType(source, R.id.acticle_point, "field 'acticle_point'", TextView.class);
    // The layout id is webview but the field is mMyWebView; the description string names the
    // field, so a failure message mentions mMyWebView.
    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mMyWebView'", MyWebView_above5.class);
    target.more_read_list = Utils.findRequiredViewAsType(source, R.id.more_read_list, "field 'more_read_list'", RecyclerView.class);
    target.part1111_reading = Utils.findRequiredViewAsType(source, R.id.part1111_reading, "field 'part1111_reading'", LinearLayout.class);
    target.question_title = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'question_title'", TextView.class);
    target.part_test = Utils.findRequiredViewAsType(source, R.id.part_test, "field 'part_test'", LinearLayout.class);
    target.num_feather_text = Utils.findRequiredViewAsType(source, R.id.num_feather_text, "field 'num_feather_text'", TextView.class);
    target.comment_ll = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    // Both rating bars must be the app's StarBar class.
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.starMyBar = Utils.findRequiredViewAsType(source, R.id.starMyBar, "field 'starMyBar'", StarBar.class);
    target.more_comment_list = Utils.findRequiredViewAsType(source, R.id.more_comment_list, "field 'more_comment_list'", RecyclerView.class);
    target.test_recycler = Utils.findRequiredViewAsType(source, R.id.test_recycler, "field 'test_recycler'", RecyclerView.class);
    target.news_play = Utils.findRequiredViewAsType(source, R.id.news_play, "field 'news_play'", ImageView.class);
    // The audio row is a clickable RelativeLayout; the play icon inside it (news_play) has no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rl_audio' and method 'clicks'");
    target.rl_audio = Utils.castView(view, R.id.rl_audio, "field 'rl_audio'", RelativeLayout.class);
    rlAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.summary_text = Utils.findRequiredViewAsType(source, R.id.summary_text, "field 'summary_text'", TextView.class);
    target.audio_summary = Utils.findRequiredViewAsType(source, R.id.audio_summary, "field 'audio_summary'", TextView.class);
    target.big_pic = Utils.findRequiredViewAsType(source, R.id.big_pic, "field 'big_pic'", RCImageView.class);
    target.data_link_title = Utils.findRequiredViewAsType(source, R.id.data_link_title, "field 'data_link_title'", TextView.class);
    target.data_link_num_feather = Utils.findRequiredViewAsType(source, R.id.data_link_num_feather, "field 'data_link_num_feather'", TextView.class);
    target.data_link_num_down = Utils.findRequiredViewAsType(source, R.id.data_link_num_down, "field 'data_link_num_down'", TextView.class);
    target.allready_remark = Utils.findRequiredViewAsType(source, R.id.allready_remark, "field 'allready_remark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toRating, "field 'toRating' and method 'clicks'");
    target.toRating = Utils.castView(view, R.id.toRating, "field 'toRating'", TextView.class);
    toRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.tv_tag1111 = Utils.findRequiredViewAsType(source, R.id.tv_tag1111, "field 'tv_tag1111'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // comment and rl_msg are two separate clickable views that both lead to clicks.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'clicks'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rl_msg' and method 'clicks'");
    target.rl_msg = Utils.castView(view, R.id.rl_msg, "field 'rl_msg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.comment_num_all = Utils.findRequiredViewAsType(source, R.id.comment_num_all, "field 'comment_num_all'", TextView.class);
    target.author_type = Utils.findRequiredViewAsType(source, R.id.author_type, "field 'author_type'", ImageView.class);
    target.type_text_fankui = Utils.findRequiredViewAsType(source, R.id.type_text_fankui, "field 'type_text_fankui'", TextView.class);
    target.adv_image = Utils.findRequiredViewAsType(source, R.id.adv_image, "field 'adv_image'", ImageView.class);
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'type_text'", TextView.class);
    // The test submit button is bound both as a field and as a click target, so the activity can
    // change it and react to taps.
    view = Utils.findRequiredView(source, R.id.test_submit, "field 'test_submit' and method 'clicks'");
    target.test_submit = Utils.castView(view, R.id.test_submit, "field 'test_submit'", TextView.class);
    testSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.test_error = Utils.findRequiredViewAsType(source, R.id.test_error, "field 'test_error'", TextView.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    // The Lottie view is only stored; nothing here starts or stops its animation.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDown, "method 'clicks'");
    toDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'clicks'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'clicks'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_data, "method 'clicks'");
    headDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The last clickable view; its listener is detached in unbind together with the other fifteen.
    view = Utils.findRequiredView(source, R.id.toLlTalk, "method 'clicks'");
    toLlTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }
}
