/*
 * Binds every view field of PosterShareActivity to its view in the inflated layout, following the
 * ButterKnife binding pattern, and later clears those fields again. The constructor first lets
 * BaseActivity_ViewBinding bind the base fields, then looks up each id under the given root and
 * writes the result straight into the activity's public fields, so the activity can use them only
 * after this constructor returns. unbind reverses the work: it nulls every field it set, then
 * calls the base unbind, and it can run only once per binding.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PosterShareActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Target of all bindings below; set by the constructor and reset to null by unbind, which uses
     * that null to detect a second call.
     */
    public PosterShareActivity activity;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window; call it
     * only after the activity's content view is set, or the required lookups below find nothing
     * and throw.
     */
    @UiThread
    public PosterShareActivity_ViewBinding(PosterShareActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PosterShareActivity_ViewBinding(PosterShareActivity activity, View view) {
        // Base fields are bound before the ones below, so a missing base view fails construction
        // before any field of this class is touched.
        super(activity, view);
        this.activity = activity;
        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent or
        // the view is not of the given class, and the quoted text names the field in that message;
        // for example, a layout without R.id.from_where fails with field 'from_where'. A failure
        // part way leaves the fields bound before it already set.
        activity.from_where = Utils.findRequiredViewAsType(view, R.id.from_where, "field 'from_where'", TextView.class);
        activity.from_where_pic = Utils.findRequiredViewAsType(view, R.id.from_where_pic, "field 'from_where_pic'", TextView.class);

        // Two sets of video views are bound under distinct ids, part_yc_one_video with one_video
        // and video_time, and part_zf_video with the zf_ views, so filling one set never touches
        // the other.
        activity.part_yc_one_video = Utils.findRequiredViewAsType(view, R.id.part_yc_one_video, "field 'part_yc_one_video'", RelativeLayout.class);
        activity.one_video = Utils.findRequiredViewAsType(view, R.id.one_video, "field 'one_video'", ImageView.class);
        activity.video_time = Utils.findRequiredViewAsType(view, R.id.video_time, "field 'video_time'", TextView.class);

        activity.part_zf_video = Utils.findRequiredViewAsType(view, R.id.part_zf_video, "field 'part_zf_video'", RelativeLayout.class);
        activity.zf_one_video = Utils.findRequiredViewAsType(view, R.id.zf_one_video, "field 'zf_one_video'", ImageView.class);
        activity.zf_video_time = Utils.findRequiredViewAsType(view, R.id.zf_video_time, "field 'zf_video_time'", TextView.class);


        activity.ll_topic = Utils.findRequiredViewAsType(view, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
        activity.select_topic_text = Utils.findRequiredViewAsType(view, R.id.select_topic_text, "field 'select_topic_text'", TextView.class);
        activity.select_topic_pic = Utils.findRequiredViewAsType(view, R.id.select_topic_pic, "field 'select_topic_pic'", ImageView.class);

        activity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);

        activity.sender_name = Utils.findRequiredViewAsType(view, R.id.sender_name, "field 'sender_name'", TextView.class);
        activity.head_icon = Utils.findRequiredViewAsType(view, R.id.head_icon, "field 'head_icon'", ImageView.class);
        activity.sender_tag = Utils.findRequiredViewAsType(view, R.id.sender_tag, "field 'sender_tag'", TextView.class);

        // The part_yc_ and part_zf_ containers are typed LinearLayout or RelativeLayout here; the
        // layout must use that class or a subclass for each id, or the lookup throws.
        activity.part_yc_pic = Utils.findRequiredViewAsType(view, R.id.part_yc_pic, "field 'part_yc_pic'", LinearLayout.class);

        activity.part_yc_link = Utils.findRequiredViewAsType(view, R.id.part_yc_link, "field 'part_yc_link'", LinearLayout.class);
        activity.part_yc_acticle = Utils.findRequiredViewAsType(view, R.id.part_yc_acticle, "field 'part_yc_acticle'", LinearLayout.class);
        activity.part_yc_course = Utils.findRequiredViewAsType(view, R.id.part_yc_course, "field 'part_yc_course'", LinearLayout.class);

        activity.transfer_zf_ll = Utils.findRequiredViewAsType(view, R.id.transfer_zf_ll, "field 'transfer_zf_ll'", LinearLayout.class);
        activity.part_zf_pic = Utils.findRequiredViewAsType(view, R.id.part_zf_pic, "field 'part_zf_pic'", LinearLayout.class);

        activity.one_pic = Utils.findRequiredViewAsType(view, R.id.one_pic, "field 'one_pic'", ImageView.class);

        activity.part_yc_one_pic = Utils.findRequiredViewAsType(view, R.id.part_yc_one_pic, "field 'part_yc_one_pic'", RelativeLayout.class);
        activity.zf_one_pic = Utils.findRequiredViewAsType(view, R.id.zf_one_pic, "field 'zf_one_pic'", ImageView.class);
        activity.part_zf_pic_one = Utils.findRequiredViewAsType(view, R.id.part_zf_pic_one, "field 'part_zf_pic_one'", RelativeLayout.class);


        // gif_play, video_play and their zf_ counterparts are bound as RelativeLayout, so changing
        // their view type in the layout also requires changing the class given here and the field
        // type in the activity.
        activity.gif_play = Utils.findRequiredViewAsType(view, R.id.gif_play, "field 'gif_play'", RelativeLayout.class);
        activity.video_play = Utils.findRequiredViewAsType(view, R.id.video_play, "field 'video_play'", RelativeLayout.class);

        activity.zf_video_play = Utils.findRequiredViewAsType(view, R.id.zf_video_play, "field 'zf_video_play'", RelativeLayout.class);
        activity.zf_gif_play = Utils.findRequiredViewAsType(view, R.id.zf_gif_play, "field 'zf_gif_play'", RelativeLayout.class);

        activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);

        activity.link_text = Utils.findRequiredViewAsType(view, R.id.link_text, "field 'link_text'", TextView.class);
        activity.link_http = Utils.findRequiredViewAsType(view, R.id.link_http, "field 'link_http'", TextView.class);

        activity.acticle_img = Utils.findRequiredViewAsType(view, R.id.acticle_img, "field 'acticle_img'", ImageView.class);
        activity.acticle_title =Utils.findRequiredViewAsType(view, R.id.acticle_title, "field 'acticle_title'", TextView.class);

        activity.course_title = Utils.findRequiredViewAsType(view, R.id.course_title, "field 'course_title'", TextView.class);
        activity.course_img = Utils.findRequiredViewAsType(view, R.id.course_img, "field 'course_img'", ImageView.class);

        // Two RecyclerView fields are bound, pic_recyler here and pic_recyler_transfer further
        // down; this class only stores them and sets no adapter or layout manager on either.
        activity.pic_recyler = Utils.findRequiredViewAsType(view, R.id.pic_recyler, "field 'pic_recyler'", RecyclerView.class);
        activity.jinrishi_time = Utils.findRequiredViewAsType(view, R.id.jinrishi_time, "field 'jinrishi_time'", TextView.class);

        // The transfer_ fields are bound under ids of their own, separate from the course, article
        // and link views above, so both sets can be present in the layout at once.
        activity.transfer_course_title = Utils.findRequiredViewAsType(view, R.id.transfer_course_title, "field 'transfer_course_title'", TextView.class);
        activity.transfer_course_img = Utils.findRequiredViewAsType(view, R.id.transfer_course_img, "field 'transfer_course_img'", ImageView.class);

        activity.part_zf_article = Utils.findRequiredViewAsType(view, R.id.part_zf_article, "field 'part_zf_article'", LinearLayout.class);
        activity.transfer_article_img = Utils.findRequiredViewAsType(view, R.id.transfer_article_img, "field 'transfer_article_img'", ImageView.class);
        activity.transfer_article_title = Utils.findRequiredViewAsType(view, R.id.transfer_article_title, "field 'transfer_article_title'", TextView.class);

        activity.transfer_link_text = Utils.findRequiredViewAsType(view, R.id.transfer_link_text, "field 'transfer_link_text'", TextView.class);
        activity.transfer_link_http = Utils.findRequiredViewAsType(view, R.id.transfer_link_http, "field 'transfer_link_http'", TextView.class);

        activity.transfer_zf_content = Utils.findRequiredViewAsType(view, R.id.transfer_zf_content, "field 'transfer_zf_content'", TextView.class);

        activity.transfer_zf_title = Utils.findRequiredViewAsType(view, R.id.transfer_zf_title, "field 'transfer_zf_title'", TextView.class);
        activity.transfer_zf_author = Utils.findRequiredViewAsType(view, R.id.transfer_zf_author, "field 'transfer_zf_author'", TextView.class);

        activity.part_zf_course = Utils.findRequiredViewAsType(view, R.id.part_zf_course, "field 'part_zf_course'", LinearLayout.class);
        activity.part_zf_link = Utils.findRequiredViewAsType(view, R.id.part_zf_link, "field 'part_zf_link'", LinearLayout.class);

        activity.pic_recyler_transfer = Utils.findRequiredViewAsType(view, R.id.pic_recyler_transfer, "field 'pic_recyler_transfer'", RecyclerView.class);

        // Share row views are bound as plain fields; unlike a method binding, no click listener is
        // attached to them here.
        activity.bottom_poster = Utils.findRequiredViewAsType(view, R.id.bottom_poster, "field 'bottom_poster'", RelativeLayout.class);
        activity.share_circle = Utils.findRequiredViewAsType(view, R.id.share_circle, "field 'share_circle'", LinearLayout.class);
        activity.share_friend = Utils.findRequiredViewAsType(view, R.id.share_friend, "field 'share_friend'", LinearLayout.class);
        activity.share_save_pic = Utils.findRequiredViewAsType(view, R.id.share_save_pic, "field 'share_save_pic'", LinearLayout.class);

        activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);

        activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.flash_ll = Utils.findRequiredViewAsType(view, R.id.flash_ll,"field 'flash_ll'",LinearLayout.class);
        // Last lookup; reaching the end of the constructor means every id above was found with the
        // expected type.
        activity.image33 = Utils.findRequiredViewAsType(view, R.id.image33, "field 'image33'", ImageView.class);
    }

    /**
     * Drops every view reference set by the constructor so the activity no longer holds views
     * after teardown; the local copy lets the fields be nulled after this.activity is reset.
     */
    @Override
    public void unbind() {
        PosterShareActivity activity = this.activity;
        // A second call finds null and throws, so unbind must be called at most once per binding.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding drops its activity reference, while the nulling
        // below continues through the local copy.
        this.activity = null;
        // Each field nulled here matches one lookup in the constructor; a field added there needs
        // a matching line here, or its view stays referenced after unbind.
        activity.from_where = null;
        activity.from_where_pic = null;

        activity.part_yc_one_video = null;
        activity.one_video = null;
        activity.video_time = null;

        activity.part_zf_video = null;
        activity.zf_one_video = null;
        activity.zf_video_time = null;

        activity.ll_topic = null;
        activity.select_topic_text = null;
        activity.select_topic_pic = null;

        activity.content = null;

        activity.sender_name = null;
        activity.head_icon = null;
        activity.sender_tag = null;

        activity.part_yc_pic = null;

        activity.part_yc_link = null;
        activity.part_yc_acticle = null;
        activity.part_yc_course = null;

        activity.transfer_zf_ll = null;
        activity.part_zf_pic = null;

        activity.one_pic = null;

        activity.part_yc_one_pic = null;
        activity.zf_one_pic = null;
        activity.part_zf_pic_one = null;

        activity.gif_play = null;
        activity.video_play = null;

        activity.zf_video_play = null;
        activity.zf_gif_play = null;

        activity.title = null;

        activity.link_text = null;
        activity.link_http = null;

        activity.acticle_img = null;
        activity.acticle_title = null;

        activity.course_title = null;
        activity.course_img = null;

        activity.pic_recyler = null;
        activity.jinrishi_time = null;

        activity.transfer_course_title = null;
        activity.transfer_course_img = null;

        activity.part_zf_article = null;
        activity.transfer_article_img = null;
        activity.transfer_article_title = null;

        activity.transfer_link_text = null;
        activity.transfer_link_http = null;

        activity.transfer_zf_content = null;

        activity.transfer_zf_title = null;
        activity.transfer_zf_author = null;

        activity.part_zf_course = null;
        activity.part_zf_link = null;

        activity.pic_recyler_transfer = null;

        activity.bottom_poster = null;
        activity.share_circle = null;
        activity.share_friend = null;
        activity.share_save_pic = null;

        activity.iv_back = null;
        activity.tv_title = null;

        activity.flash_ll = null;
        activity.image33 = null;
        // Base unbind runs last, the reverse of the constructor, where the base bound first.
        super.unbind();
    }
}
