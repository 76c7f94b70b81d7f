/*
 * Runs the compose screen for a post with a star rating, text, photos or a video, a web link, a
 * topic, or a shared article, course or special. Album picks live in selectedImages and camera
 * shots in selectedPhotos. refreshMediaList rebuilds the grid list mediaFiles from both lists. A
 * draft is kept in tempMsg and stored as Gson JSON in SharedPreferences under "channelTempMsg". On
 * start, loadDraft and showRestoreDialog may feed restoreDraft. Publishing runs fillDraft, passes
 * tempMsg to HomeActivityV2.sendBinder and returns it through setResult(200). A link is checked
 * two ways: a programmatic WebView reads the page title, and a background thread checks the HTTP
 * status and posts it to handler, which updates the buttons on the UI thread.
 */
package com.beltadex.niaogebiji.module.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CirclePicItemAdapter;
import com.beltadex.niaogebiji.module.bean.ChannelDetailBean;
import com.beltadex.niaogebiji.module.bean.ChannelTempMsgBean;
import com.beltadex.niaogebiji.module.bean.MulMediaFile;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.widget.StarBar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.course.dialog.ConfirmDialog2;
import app.course.dialog.PhotoPickerDialog;
import app.course.dialog.TitleDialog;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.chat.contract.CourseBean;
import app.ui.common.ImageLoader;
import app.base.common.support.image.ImagePickerLoader;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Whether the send button is enabled depends on four things: the weighted text length against
 * maxLength, starRating when a channel is set, a pending link check, and whether the text is
 * blank. Each of those paths calls updateSendButton or sets send directly. The picture and link
 * tools are switched as a pair by setToolsEnabled. A post carries either media or a link, so
 * adding one disables both tools.
 */
public class ChannelMakeActivity extends BaseActivity {

    @BindView(R.id.checkbox)
    public CheckBox mCheckBox;
    @BindView(R.id.et_input)
    public EditText mEditText;
    @BindView(R.id.starBar)
    public StarBar mStarBar;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.make)
    public ImageView make;
    @BindView(R.id.link)
    public ImageView link;
    @BindView(R.id.link_title)
    public TextView link_title;
    @BindView(R.id.link_url)
    public TextView link_url;
    @BindView(R.id.send)
    public TextView send;
    @BindView(R.id.starBar_text)
    public TextView starBar_text;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    /**
     * Row for the attached link. It shows link_title and link_url, and tapping it opens linkUrl in
     * the app's web view.
     */
    @BindView(R.id.part2222)
    public LinearLayout part2222;
    /**
     * Container of the media grid. refreshMediaList makes it visible, and it is never hidden again
     * here.
     */
    @BindView(R.id.part3333)
    public LinearLayout part3333;
    @BindView(R.id.listentext)
    public TextView listentext;
    @BindView(R.id.select_topic_text)
    public TextView select_topic_text;
    @BindView(R.id.topic)
    public ImageView topic;
    @BindView(R.id.topic_delete)
    public ImageView topic_delete;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.ll_topic)
    public LinearLayout ll_topic;

    // 文章
    @BindView(R.id.acticle_part)
    public LinearLayout acticle_part;
    @BindView(R.id.acticle_title)
    public TextView acticle_title;
    @BindView(R.id.acticle_img)
    public ImageView acticle_img;

    // 课程
    @BindView(R.id.course_part)
    public LinearLayout course_part;
    @BindView(R.id.course_title)
    public TextView course_title;
    @BindView(R.id.course_img)
    public ImageView course_img;


    /**
     * Four-column layout for mRecyclerView, created in setupRecycler.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Adapter over mediaFiles itself. Changes to that list show after notifyDataSetChanged or
     * setNewData.
     */
    public CirclePicItemAdapter picAdapter;
    /**
     * Display list for the grid: camera items first, then album items, then an optional plus tile.
     * refreshMediaList rebuilds it, and the delete listener edits it in place.
     */
    public List<MulMediaFile> mediaFiles = new ArrayList<>();

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    /**
     * Request code for the camera intent in openCamera. onActivityResult matches it to rebuild the
     * photo path.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 2;

    /**
     * File name of the pending camera shot, set by openCamera. onActivityResult needs it to find
     * the file the camera wrote.
     */
    public String imageName;
    public int photoRequestCode = 1;//图片选择
    /**
     * Output URI handed to the camera. It is a FileProvider content URI on Android N and later,
     * and a file URI before that.
     */
    public Uri imageUri; // 图片保存在内存卡中的路径

    /**
     * Limit in weighted units. updateCounter counts each ASCII letter or digit as half a unit, so
     * 1000 letters fit.
     */
    public int maxLength = 500;
    /**
     * Upper bound on album plus camera items. openGallery subtracts the camera shots already
     * taken.
     */
    public int maxSelect = 9;
    /**
     * Empty string means no topic. topic_delete resets it to empty, and collectDraft stores empty
     * rather than null.
     */
    public String topicId = "";
    public String topicName = "";

    public String linkUrl = "";
    public String linkTitle = "";
    public String shortLink;
    public String pageTitle;

    /**
     * Result of the background status check in loadLinkPreview. The text listener keeps send
     * disabled while a link label is shown and this is false.
     */
    public boolean linkValid;
    public boolean animCancelled;
    /**
     * Last value from mStarBar. Zero keeps send disabled in updateCounter when channelInfo is set.
     */
    public float starRating;
    public ValueAnimator progressAnimator;
    public String content;
    /**
     * String form of the rating that goes into drafts. It is set only by the star listener.
     */
    public String ratingText = "";
    /**
     * Off-screen page loader for the link title. It is replaced on each loadLinkPreview and
     * destroyed in onDestroy.
     */
    public WebView webView;
    /**
     * Single draft bean, shared by the save, restore and publish paths. clearDraft nulls it, and
     * collectDraft and fillDraft recreate it when null.
     */
    public ChannelTempMsgBean tempMsg;
    public static final int REQUEST_LINK = 100;
    public static final int REQUEST_TOPIC = 4;
    /**
     * Album or picker selection; the first item may be an mp4 video. onActivityResult replaces the
     * whole list with the picker's result.
     */
    public ArrayList<com.xzh.imagepicker.bean.MediaFile> selectedImages = new ArrayList<>();
    /**
     * Camera shots, each a MediaFile wrapping only a path. Shots are appended one per capture.
     */
    public ArrayList<com.xzh.imagepicker.bean.MediaFile> selectedPhotos = new ArrayList<>();
    public TopicBean topicBean;
    public NewsDetailBean newsDetail;
    public CourseBean courseBean;
    public RecommendBean.TopicActicleBean topicArticle;

    public String articleId;
    public String articleTitle;
    public String articleImg;
    public String courseId;
    public String courseTitle;
    public String courseImage;
    public String specialId;
    public String specialTitle;
    public String specialImage;
    public ChannelDetailBean.ChannelInfo channelInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_make;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.cancel, R.id.link, R.id.make, R.id.checkbox, R.id.save, R.id.topic, R.id.topic_delete,
            R.id.part2222, R.id.to_delete_link, R.id.send, R.id.acticle_part, R.id.ll_topic, R.id.course_part})
    public void clicks(View view) {
        KeyboardUtils.hideSoftInput(mEditText);
        if (AppUtils.isFastClick()) return;
        // The keyboard is hidden and the fast-click guard is checked before any branch runs. A
        // rapid second tap is dropped after the keyboard has already closed.
        switch (view.getId()) {
            case R.id.cancel:
                // Leaves at once only when nothing worth keeping is present. Otherwise the
                // save/don't-save dialog decides.
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(linkTitle) && selectedImages.isEmpty() && selectedPhotos.isEmpty()
                        && newsDetail == null && TextUtils.isEmpty(specialId) && starRating <= 0) {
                    // Gson writes a null bean as the JSON text "null". loadDraft later parses that
                    // back to null, so no restore dialog appears.
                    saveDraft((ChannelTempMsgBean) null);
                    finish();
                    overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
                } else {
                    showExitDialog();
                }
                break;
            case R.id.save:
                collectDraft();
                // Clears the picker's preselected paths so the next picker session starts empty.
                com.xzh.imagepicker.ImagePicker.getInstance().setImagePaths((ArrayList) null);

                AppUtils.showToast("保存成功");
                break;
            case R.id.make:
                Analytics.onEvent("quanzi_publish_pictbtn_2_0_0");

                showPickDialog();
                break;
            case R.id.link://url入口
                Analytics.onEvent("quanzi_publish_linkbtn_2_0_0");

                Navigator.toAddLink(this, REQUEST_LINK);
                overridePendingTransition(R.anim.activity_enter_right, R.anim.activity_alpha_exit);
                break;
            case R.id.send://发布入口
                Analytics.onEvent("quanzi_message_onekeybtn_2_0_0");

                // The synchronous check stops publishing when there is no connection. The async
                // availability probe below only shows a toast later; it does not wait and does not
                // block publish().
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("无网络连接");
                    return;
                }
                NetworkUtils.isAvailableAsync(available -> {
                    if (!available) {
                        ToastUtils.showShort("当前网络不可用");
                    }
                });

                // Size check for album posts. It walks every type-1 grid entry, camera ones
                // included, but only when selectedImages is non-empty. A 30000x800 image is
                // rejected as item number a+1; a 29999-pixel edge passes.
                if (mediaFiles != null && !mediaFiles.isEmpty()) {
                    List<String> temp = new ArrayList<>();
                    temp.clear();
                    if (selectedImages != null && !selectedImages.isEmpty()) {
                        for (MulMediaFile mulMediaFile : mediaFiles) {
                            if (1 == mulMediaFile.getItemType()) {
                                temp.add(mulMediaFile.getMediaFile().getPath());
                            }
                        }
                        if (!temp.isEmpty()) {
                            for (int a = 0; a < temp.size(); a++) {
                                // ImageUtils.getSize returns width at index 0 and height at index
                                // 1. It is read twice, once per dimension.
                                int w = ImageUtils.getSize(temp.get(a))[0];
                                int h = ImageUtils.getSize(temp.get(a))[1];

                                if (w >= 30000 || h >= 30000) {
                                    AppUtils.showCenterToast("准备上传的第" + (a + 1) + "张图片尺寸超过30000像素限制", "请检查后上传");
                                    return;
                                }
                            }
                        }
                    }
                }
                publish();

                Analytics.onEvent("channel_commentpub_pub_btn_2_8_0");
                break;
            case R.id.checkbox:
                // The anonymity tip appears only while this flag is still its default true. The
                // tip's button stores false.
                boolean flag = SPUtils.getInstance().getBoolean("isFirstClickNiming", true);
                com.socks.library.KLog.i("tag", "是否是第一次点击匿名 " + flag);

                if (flag) {
                    showAnonymousTip();
                }

                break;
            case R.id.topic:
                Navigator.toTopicSelect(this, topicId);
                overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);
                break;
            case R.id.topic_delete:
                ll_topic.setVisibility(View.GONE);
                topicId = "";
                topicName = "";
                break;
            case R.id.part2222:

                Navigator.toWebView(this, linkUrl);
                break;
            case R.id.to_delete_link:
                part2222.setVisibility(View.GONE);
                linkUrl = "";
                linkTitle = "";
                // With the link gone there is nothing left to validate, so the flag goes back to
                // true and both tools are re-enabled. updateSendButton(true) still keeps send off
                // if the text is blank.
                linkValid = true;
                setToolsEnabled(true);
                updateSendButton(true);
                break;
            case R.id.acticle_part:
                // A shared special takes priority over a shared article when both are present.
                if (topicArticle != null) {
                    Navigator.toSpecialDetail(this, topicArticle.getId());
                } else if (!TextUtils.isEmpty(articleId)) {
                    Navigator.toArticleDetail(this, articleId);
                }

                break;
            case R.id.course_part:
                if (!TextUtils.isEmpty(courseId)) {
                    Navigator.toCourseDetail(this, courseId);
                }
                break;
            case R.id.ll_topic:
                Navigator.toTopicSelect(this, topicId);
                overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);
                break;
        }
    }


    /**
     * 保存草稿
     */
    public void saveDraft(ChannelTempMsgBean bean) {
        // Replaces any earlier draft under the single key "channelTempMsg"; there is only one
        // draft slot.
        String beanStr = new Gson().toJson(bean);
        SPUtils.getInstance().put("channelTempMsg", beanStr);
    }


    // 恢复草稿
    private void restoreDraft() {
        if (tempMsg == null) return;
        // The anonymous flag is stored as the string "1" or "0".
        if ("1".equals(tempMsg.getIs_ano())) {
            mCheckBox.setChecked(true);
        }
        if (!TextUtils.isEmpty(tempMsg.getContent())) {
            // setText also fires the RxTextView subscription from initView. That subscription
            // updates content and calls updateCounter.
            mEditText.setText(tempMsg.getContent());
            content = tempMsg.getContent();

            mEditText.setSelection(mEditText.getEditableText().toString().length());
            mEditText.setCursorVisible(true);

            // This check uses the raw character count, not updateCounter's weighting, so it is
            // stricter for letters and digits.
            if (mEditText.getEditableText().toString().length() > maxLength) {
                listentext.setTextColor(Color.parseColor("#FFFF5040"));
                updateSendButton(false);
            } else {
                listentext.setTextColor(Color.parseColor("#818386"));
            }
        }
        if (!TextUtils.isEmpty(tempMsg.getLinkurl())) {
            part2222.setVisibility(View.VISIBLE);
            linkTitle = tempMsg.getLinkTitle();
            linkUrl = tempMsg.getLinkurl();
            link_title.setText(tempMsg.getLinkTitle());
            if (!TextUtils.isEmpty(tempMsg.getLinkurl())) {
                // Shows the host only. loadLinkPreview then re-checks the link and fetches its
                // title again.
                shortLink = AppUtils.getLinkHost(tempMsg.getLinkurl());
                link_url.setText(shortLink);
                loadLinkPreview(tempMsg.getLinkurl());
            }
            setToolsEnabled(false);
        }

        // Camera and album lists are restored in two blocks. refreshMediaList clears mediaFiles
        // first, so calling it twice yields one combined list with camera items first.
        if (tempMsg.getImgPath2() != null && !tempMsg.getImgPath2().isEmpty()) {
            refreshMediaList(tempMsg.getImgPath(), tempMsg.getImgPath2());
            selectedPhotos.addAll(tempMsg.getImgPath2());
            part3333.setVisibility(View.VISIBLE);
            setToolsEnabled(false);
        }

        if (tempMsg.getImgPath() != null && !tempMsg.getImgPath().isEmpty()) {
            refreshMediaList(tempMsg.getImgPath(), tempMsg.getImgPath2());
            selectedImages.addAll(tempMsg.getImgPath());
            part3333.setVisibility(View.VISIBLE);
            setToolsEnabled(false);
        }

        // A topic preset from the intent (topicBean or courseBean) wins over the draft's topic.
        if (!TextUtils.isEmpty(tempMsg.getTopicId()) && TextUtils.isEmpty(topicId)) {
            topicId = tempMsg.getTopicId();
            topicName = tempMsg.getTopicName();
            select_topic_text.setText("#" + topicName);
            ll_topic.setVisibility(View.VISIBLE);
        }

        // "0.0" counts as no rating. Send is enabled only when the raw text length is within
        // maxLength.
        if (!TextUtils.isEmpty(tempMsg.getStar_rating()) && !"0.0".equals(tempMsg.getStar_rating())) {

            starBar_text.setText(tempMsg.getStar_rating());
            starRating = Float.parseFloat(tempMsg.getStar_rating());
            mStarBar.setStarMark(starRating);
            if (mEditText.getEditableText().toString().length() <= maxLength) {
                send.setEnabled(true);
                send.setTextColor(getResources().getColor(R.color.text_first_color));
            }
        }
    }


    /**
     * 收集草稿
     */
    private void collectDraft() {
        // Builds the draft kept by Save and by the exit dialog. It reads the content field and
        // takes article and course data from newsDetail. fillDraft instead reads the widgets and
        // the articleId/courseId fields.
        if (tempMsg == null) {
            tempMsg = new ChannelTempMsgBean();
        }
        if (mCheckBox.isChecked()) {
            tempMsg.setIs_ano("1");
        } else {
            tempMsg.setIs_ano("0");
        }
        if (channelInfo != null) {

            tempMsg.setChannel_id(channelInfo.getId());
        }

        tempMsg.setStar_rating(ratingText);
        tempMsg.setContent(content);
        tempMsg.setLinkTitle(linkTitle);
        tempMsg.setLinkurl(linkUrl);
        // An empty topicId stores empty strings rather than the last topic, so a deleted topic is
        // not restored.
        if (!TextUtils.isEmpty(topicId)) {
            tempMsg.setTopicId(topicId);
            tempMsg.setTopicName(topicName);
        } else {
            tempMsg.setTopicId("");
            tempMsg.setTopicName("");
        }

        // Empty lists are stored as null; restoreDraft checks for null before restoring.
        if (!selectedImages.isEmpty()) {
            tempMsg.setImgPath(selectedImages);
        } else {
            tempMsg.setImgPath(null);
        }
        if (!selectedPhotos.isEmpty()) {
            tempMsg.setImgPath2(selectedPhotos);
        } else {
            tempMsg.setImgPath2(null);
        }

        if (newsDetail != null) {

            if (!TextUtils.isEmpty(newsDetail.getAid())) {
                tempMsg.setArticle_id(newsDetail.getAid());
                tempMsg.setArticle_title(newsDetail.getTitle());
                tempMsg.setArticle_img(newsDetail.getPic());
            }
            if (!TextUtils.isEmpty(newsDetail.getCourse_id())) {
                tempMsg.setCourse_id(newsDetail.getCourse_id());
                tempMsg.setCourse_title(newsDetail.getCourse_title());
                tempMsg.setCourse_image(newsDetail.getCourse_image());
            }
        }

        if (topicArticle != null && !TextUtils.isEmpty(topicArticle.getId())) {
            tempMsg.setSpecial_id(topicArticle.getId());
            tempMsg.setSpecial_title(topicArticle.getTitle());
            tempMsg.setSpecial_image(topicArticle.getPic());
        }

        // 第一张是视频
        if (selectedImages != null && !selectedImages.isEmpty() && selectedImages.get(0).getPath().endsWith("mp4")) {

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(selectedImages.get(0).getPath());
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            tempMsg.setVideo_params(width + "_" + height + "_" + duration);
            tempMsg.setVideo_first_frame(selectedImages.get(0).getPath());
        }

        saveDraft(tempMsg);
    }

    /**
     * 拉起发布
     */
    private void publish() {
        // fillDraft always leaves tempMsg non-null, so the send below runs.
        fillDraft();
        List<String> temp = new ArrayList<>();
        temp.clear();
        if (selectedImages != null && !selectedImages.isEmpty()) {
            for (com.xzh.imagepicker.bean.MediaFile mulMediaFile : selectedImages) {
                temp.add(mulMediaFile.getPath());
            }
        }
        if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
            for (com.xzh.imagepicker.bean.MediaFile mulMediaFile : selectedPhotos) {
                temp.add(mulMediaFile.getPath());
            }
        }

        if (!temp.isEmpty()) {
            // Upload progress allows 100 per file, so 2 album items plus 1 photo give 300. A
            // text-only post gets 100.
            BaseActivity.uploadProgressMax = temp.size() * 100;
        } else {
            BaseActivity.uploadProgressMax = 100;
        }

        if (tempMsg != null) {
            sendDraftToService(tempMsg);
            finishWithResult();
        }
    }

    // 将数据填充到立即发布的数据体中
    private void fillDraft() {
        // Builds the bean actually sent. Content and link title come from the widgets, trimmed.
        // Article, course and special come from the fields set in initView. video_first_frame is
        // not set here.
        if (tempMsg == null) {
            tempMsg = new ChannelTempMsgBean();
        }
        if (mCheckBox.isChecked()) {
            tempMsg.setIs_ano("1");
        } else {
            tempMsg.setIs_ano("0");
        }
        if (channelInfo != null) {

            tempMsg.setChannel_id(channelInfo.getId());
        }
        tempMsg.setStar_rating(ratingText);
        tempMsg.setContent(mEditText.getText().toString().trim());
        // Copies whatever link_title shows, which may be the page title, the "no title" text or
        // the parse-failure text.
        tempMsg.setLinkTitle(link_title.getText().toString().trim());
        tempMsg.setLinkurl(linkUrl);
        if (!selectedImages.isEmpty()) {
            tempMsg.setImgPath(selectedImages);
        } else {
            tempMsg.setImgPath(null);
        }
        if (!selectedPhotos.isEmpty()) {
            tempMsg.setImgPath2(selectedPhotos);
        } else {
            tempMsg.setImgPath2(null);
        }

        tempMsg.setTopicName(topicName);
        tempMsg.setTopicId(topicId);
        tempMsg.setArticle_id(articleId);
        tempMsg.setArticle_title(articleTitle);
        tempMsg.setArticle_img(articleImg);
        tempMsg.setCourse_id(courseId);
        tempMsg.setCourse_title(courseTitle);
        tempMsg.setCourse_image(courseImage);
        tempMsg.setSpecial_id(specialId);
        tempMsg.setSpecial_title(specialTitle);
        tempMsg.setSpecial_image(specialImage);
        // 第一张是视频
        if (selectedImages != null && !selectedImages.isEmpty() && selectedImages.get(0).getPath().endsWith("mp4")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(selectedImages.get(0).getPath());
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            tempMsg.setVideo_params(width + "_" + height + "_" + duration);

        }
    }

    //完成返回，将入参返回给上一个activity
    private void finishWithResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller receives the bean under "key" with result code 200, not RESULT_OK.
        bundle.putSerializable("key", tempMsg);
        intent.putExtras(bundle);
        setResult(200, intent);
        finish();

        Analytics.onEvent("channel_commentpub_cancel_2_8_0");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The link screen returns the URL under "add_link" and its title under "link_title". Tools
        // and send stay disabled until the handler reports the status check.
        if (REQUEST_LINK == requestCode && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            linkUrl = extras.getString("add_link");
            com.socks.library.KLog.i("tag", "linkurl 返回来的 " + linkUrl);

            linkTitle = extras.getString("link_title");
            link_url.setText("");
            link_title.setText("链接解析中...");
            setToolsEnabled(false);
            updateSendButton(false);
            if (!TextUtils.isEmpty(linkUrl)) {

                shortLink = AppUtils.getLinkHost(linkUrl);
                part2222.setVisibility(View.VISIBLE);

                loadLinkPreview(linkUrl);
            }
        }

        if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
            // The picker was opened with setImagePaths(selectedImages), so its result is the full
            // album selection and replaces the old list rather than adding to it.
            selectedImages = (ArrayList<com.xzh.imagepicker.bean.MediaFile>) data.getSerializableExtra("selectItems");
            if (selectedImages != null && !selectedImages.isEmpty()) {

                refreshMediaList(selectedImages, selectedPhotos);
                setToolsEnabled(false);

            }
        }

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {

            //  将照片的真实路径赋值给selectedPhotos
            String realPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + imageName;
            com.socks.library.KLog.i("tag", "真实路径 " + realPath);

            if (!TextUtils.isEmpty(realPath)) {
                com.xzh.imagepicker.bean.MediaFile imageItem = new com.xzh.imagepicker.bean.MediaFile();
                imageItem.setPath(realPath);
                selectedPhotos.add(imageItem);

                if (selectedPhotos != null && !selectedPhotos.isEmpty()) {

                    refreshMediaList(selectedImages, selectedPhotos);
                    setToolsEnabled(false);

                }
            }


        }

        // Runs after every result, including cancelled ones, so new media or a new link row at the
        // bottom comes into view.
        scrollView.fullScroll(View.FOCUS_DOWN);

        if (requestCode == REQUEST_TOPIC && resultCode == RESULT_OK) {
            ll_topic.setVisibility(View.VISIBLE);
            topicName = data.getExtras().getString("topicName");
            topicId = data.getExtras().getString("topicId");
            select_topic_text.setText("#" + topicName);
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes through the cancel branch, so it is also subject to the fast-click guard and
        // the save dialog.
        clicks(cancel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a status message still queued from loadLinkPreview so handleMessage does not
            // update views after destruction.
            handler.removeCallbacksAndMessages(null);

        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    // 匿名发布说明提示框
    private void showAnonymousTip() {
        TitleDialog anonyDialog = new TitleDialog(this).build();
        anonyDialog.setPositiveButton("我了解了", view -> {
            SPUtils.getInstance().put("isFirstClickNiming", false);
        })
                .setTitle("你选择了匿名发布内容")
                .setMessage("选择“匿名”之后，你发布的内容将匿名展示。匿名发布的信息，不会出现在你的个人页面。但有人回复你的匿名信息后，你将收到提醒。回复信息时，将默认以“匿名”状态回复\n"
                        + "你可以随时取消匿名")
                .setCancelable(false);
        anonyDialog.show();
    }


    /**
     * Starts two independent checks on the link: the WebView load reports the title through
     * onReceivedTitle, and the thread reports the HTTP status through handler. Either may finish
     * first.
     */
    private void loadLinkPreview(String linkStr) {

        webView = new WebView(mContext);
        initWebSettings(webView);

        String link = linkStr;
        webView.loadUrl(link);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (getWebView(ChannelMakeActivity.this) != null) {
                    // Network images are blocked as soon as loading starts, so the page loads
                    // without its pictures.
                    getWebView(ChannelMakeActivity.this).getSettings().setBlockNetworkImage(true);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // An SSL error cancels the load, so such pages never report a title here and
                // link_title keeps its current text.
                sslErrorHandler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips a title that is a substring of the current URL, such as a URL reported in
                // place of a real title. An empty stored title is shown as "无标题网址".
                if (title != null && !view.getUrl().contains(title)) {


                    setLinkTitle(ChannelMakeActivity.this, title);
                    com.socks.library.KLog.i("tag", "linkTitle 返回来的 " + title);

                    link_title.setText(TextUtils.isEmpty(getPendingTitle(ChannelMakeActivity.this)) ? "无标题网址" : getPendingTitle(ChannelMakeActivity.this));
                }
            }
        });

        // checkUrlStatus does blocking network I/O, so it runs off the main thread. View updates
        // are handed to handler through a Message carrying the boxed status.
        new Thread(() -> {
            final int status = checkUrlStatus(link);
            com.socks.library.KLog.i("tag", "status " + status + " link " + link);

            // Returns without posting if the screen is closing.
            if (isFinishing()) {
                return;
            }

            // Both 200 and 302 mark the link valid here, but handler enables send only for exactly
            // 200.
            if (200 == status || 302 == status) {
                linkValid = true;
            } else {
                linkValid = false;
                ToastUtils.showShort("解析失败，请重新添加");
                linkTitle = "解析失败，请重新添加";
            }

            Message m = Message.obtain();
            m.obj = status;
            handler.sendMessage(m);

        }).start();
    }


    private boolean containsWideChar(String label) {
        String pattern = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|" +
                "[\uD83E\uDC00-\uD83E\uDFFF]|[\u2100-\u32ff]|[0-\u007F][\u20d0-\u20ff]|[\u0080-\u00ff]";

        Pattern wideCharPattern = Pattern.compile(pattern);
        return wideCharPattern.matcher(label).find();
    }


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int status = (int) msg.obj;
            if (200 != status) {
                applySendEnabled(ChannelMakeActivity.this, false);
            } else {
                applySendEnabled(ChannelMakeActivity.this, true);
            }
            link_url.setText(shortLink);

            applyToolsEnabled(ChannelMakeActivity.this, false);
        }
    };

    /**
     * 调用相机
     */
    private void openCamera() {

        // A millisecond timestamp gives each shot a distinct file name, for example
        // "1700000000000.png".
        imageName = System.currentTimeMillis() + ".png";
        // 创建File对象，用于存储拍照后的图片
        File outputImage = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(), imageName);

        // From Android N, passing a file URI to another app throws FileUriExposedException, so a
        // FileProvider content URI is used. The authority must match the provider declared as
        // "<package>.fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", outputImage);
        } else {

            imageUri = Uri.fromFile(outputImage);
        }
        com.socks.library.KLog.i("tag", "imageUri " + imageUri);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);

    }

    /**
     * 选择图片
     */
    private void openGallery() {
        // The camera shots already taken count against the limit: with 2 photos, the picker allows
        // 7 picks.
        int realMaxSelect = maxSelect - selectedPhotos.size();
        com.socks.library.KLog.d("tag", "剩余选择的条数是 " + realMaxSelect);
        com.xzh.imagepicker.ImagePicker.getInstance()
                .setTitle("相册与视频")
                .setImagePaths(selectedImages)
                .showImage(true)
                .showVideo(true)
                .showCamera(false)
                .setMaxCount(realMaxSelect)
                .setImageLoader(new ImagePickerLoader())
                .start(this, photoRequestCode);
    }

    private void showPickDialog() {
        PhotoPickerDialog pickerDialog = new PhotoPickerDialog(this).createDialog();
        pickerDialog.setOnDialogItemClickListener(p -> {
            // Item 0 is the camera and item 1 is the gallery. When the permission is missing, this
            // branch only requests it (codes 1 and 2) and opens nothing.
            if (0 == p) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChannelMakeActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    openCamera();
                }

            } else if (1 == p) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChannelMakeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    openGallery();
                }
            }

        });
        pickerDialog.show();
    }


    /**
     * 第一次加载时设置View
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {

        // 字体
        Typeface dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        starBar_text.setTypeface(dinTypeface);


        // Reads the channel from the "bean" extra. When it is null, updateCounter does not require
        // a rating before enabling send.
        channelInfo = (ChannelDetailBean.ChannelInfo) getIntent().getExtras().getSerializable("bean");

        if (getIntent().getExtras() != null) {
            topicBean = (TopicBean) getIntent().getExtras().getSerializable("topicBean");
            newsDetail = (NewsDetailBean) getIntent().getExtras().getSerializable("articleBean");
            courseBean = (CourseBean) getIntent().getExtras().getSerializable("courseBean");
            topicArticle = (RecommendBean.TopicActicleBean) getIntent().getExtras().getSerializable("specialBean");
            // Sharing a special locks out pictures and links and pre-fills the text, which also
            // runs the counter once the text listener is attached.
            if (topicArticle != null && !TextUtils.isEmpty(topicArticle.getId())) {

                specialId = topicArticle.getId();
                specialTitle = topicArticle.getTitle();
                specialImage = topicArticle.getPic();
                make.setImageResource(R.mipmap.icon_pic_make_false);
                link.setImageResource(R.mipmap.icon_link_false);
                make.setEnabled(false);
                link.setEnabled(false);
                acticle_part.setVisibility(View.VISIBLE);
                acticle_title.setText(topicArticle.getTitle());
                ImageLoader.loadImage(this, topicArticle.getPic(), acticle_img);
                title_tv.setText("转发专题");
                mEditText.setText("转发专题");
            }

            if (courseBean != null) {

                // 课程
                topicId = courseBean.getTopic_id() + "";
                select_topic_text.setText("#" + courseBean.getTopic_title());
                topic_delete.setVisibility(View.GONE);
                ll_topic.setVisibility(View.VISIBLE);

                topic.setEnabled(false);
                ll_topic.setEnabled(false);

            }

            if (topicBean != null) {
                topicId = topicBean.getId() + "";
                select_topic_text.setText("#" + topicBean.getTitle());
                topic_delete.setVisibility(View.GONE);
                ll_topic.setVisibility(View.VISIBLE);

                topic.setEnabled(true);

            }

            // A topicBean whose id is "58" shows no topic and clears topicId.
            if (topicBean != null && "58".equals(topicBean.getId())) {
                ll_topic.setVisibility(View.GONE);
                topicId = "";
            }

        }

        // Every text change stores the trimmed text in content. Blank text disables send and
        // resets the counter to "0". Otherwise updateCounter sets the counter and the send state,
        // and a shown link label with linkValid false then forces send off.
        RxTextView.textChanges(mEditText)
                .subscribe(t -> {
                    content = t.toString().trim();

                    if (!TextUtils.isEmpty(content) && content.length() != 0) {
                        updateCounter(content);

                        if (!TextUtils.isEmpty(link_title.getText().toString()) && !linkValid) {
                            updateSendButton(false);
                        }

                    } else {
                        updateSendButton(false);
                        listentext.setText("0");
                    }

                });


        // Must run before any restore, because restoreDraft and the restore dialog use picAdapter
        // and the star listener.
        setupRecycler();

        // An article share takes priority over a course share in newsDetail. Only when neither
        // applies is a saved draft offered. With no draft, the old key is cleared and the keyboard
        // opens.
        if (newsDetail != null && !TextUtils.isEmpty(newsDetail.getAid())) {
            articleId = newsDetail.getAid();
            articleTitle = newsDetail.getTitle();
            articleImg = newsDetail.getPic();
            make.setImageResource(R.mipmap.icon_pic_make_false);
            link.setImageResource(R.mipmap.icon_link_false);
            make.setEnabled(false);
            link.setEnabled(false);
            acticle_part.setVisibility(View.VISIBLE);
            acticle_title.setText(newsDetail.getTitle());
            ImageLoader.loadImage(this, newsDetail.getPic(), acticle_img);
            title_tv.setText("转发干货");
            mEditText.setText("转发干货");

        } else if (newsDetail != null && !TextUtils.isEmpty(newsDetail.getCourse_id())) {
            // 课程
            courseId = newsDetail.getCourse_id();
            courseTitle = newsDetail.getCourse_title();
            courseImage = newsDetail.getCourse_image();
            make.setImageResource(R.mipmap.icon_pic_make_false);
            link.setImageResource(R.mipmap.icon_link_false);
            make.setEnabled(false);
            link.setEnabled(false);
            course_part.setVisibility(View.VISIBLE);
            course_title.setText(newsDetail.getCourse_title());
            ImageLoader.loadImage(this, newsDetail.getCourse_image(), course_img);
            title_tv.setText("转发课程");
            mEditText.setText("转发课程");
        } else {
            tempMsg = loadDraft();
            if (tempMsg != null) {
                showRestoreDialog();
            } else {
                clearDraft();

                KeyboardUtils.showSoftInput(mEditText);
            }
        }

    }

    @Override
    public void onCloseRequested() {
        super.onCloseRequested();
        finishWithResult();
    }

    // 更新星级评价下面剩余文字的长度和发送的可点击状态
    public void updateCounter(String s) {

        // Counts UTF-16 units, so an emoji made of a surrogate pair adds 2 to type_other.
        char[] chars = s.toCharArray();

        int type_letter = 0;    //字母有几个
        int type_number = 0;    //数字有几个
        int type_other = 0;     //其他的有几个
        int length = 0;

        for (int i = 0; i < chars.length; i++)  //遍历字符串，判断类型
        {
            if ((chars[i] >= 'A' && chars[i] <= 'Z') || (chars[i] >= 'a' && chars[i] <= 'z')) {
                type_letter++;   //计算字母的个数
            } else if (chars[i] >= '0' && chars[i] <= '9') {
                type_number++;   //计算数字的个数
            } else {
                type_other++;    //计算其他的个数
            }
        }

        // Integer division discounts ASCII letters and digits by half, rounding the discount down.
        // For "abc你好": 3 letters give 3/2 = 1, and the display is 5 - 1 = 4.
        length = (type_letter + type_number) / 2;
        //字母和数字按照0.5来算;

        com.socks.library.KLog.d("tag", "原始长度 " + content.length() + " 长度 " + (content.length() - length));
        listentext.setText((content.length() - length) + "");
        if (content.length() - length > maxLength) {
            listentext.setTextColor(Color.parseColor("#FFFF5040"));
            updateSendButton(false);
        } else {
            listentext.setTextColor(Color.parseColor("#818386"));
        }


        // 根据starRating是否为零的状态来设置send按钮的可点击状态
        if (starRating == 0 && channelInfo != null) { // a draft with no channel is a circle post: no rating
            send.setEnabled(false);
            send.setTextColor(Color.parseColor("#CC818386"));
        } else if (content.length() - length <= maxLength) {
            send.setEnabled(true);
            send.setTextColor(getResources().getColor(R.color.text_first_color));
        }

        System.out.println("字母有：" + type_letter + "个");
        System.out.println("数字有：" + type_number + "个");
        System.out.println("其他的有：" + type_other + "个");

    }

    private String limitText(String s) {
        String res = s;
        float length = 0;
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);

            try {
                if (temp.getBytes("utf-8").length == 3) {

                    length += 1;
                } else if (temp.getBytes("utf-8").length == 1) {
                    length += 0.5;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (length > maxLength) {
                listentext.setTextColor(Color.parseColor("#FFFF5040"));
            } else {
                listentext.setTextColor(Color.parseColor("#818386"));
            }

            listentext.setText(Math.round(length) + "");

            if (length > maxLength) {
                res = s.substring(0, i);
                break;
            }
        }


        return res;
    }

    private String limitTextLogged(String s) {
        String res = s;
        float length = 0;
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);

            com.socks.library.KLog.d("tag", "字符是 " + temp);
            String temp1 = new String(temp.getBytes());
            com.socks.library.KLog.d("tag", "字符1是 " + temp1);

            try {
                if (temp1.getBytes("utf-8").length == 3) {     //utf-8汉字的值为3，emoji的值为4。

                    length += 1;
                } else if (temp1.getBytes("utf-8").length == 1) {
                    length += 0.5;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (length > maxLength) {
                listentext.setTextColor(Color.parseColor("#FFFF5040"));
            } else {
                listentext.setTextColor(Color.parseColor("#818386"));
            }
            listentext.setText(Math.round(length) + "");

            if (length > maxLength) {
                res = s.substring(0, i);
                break;
            }
        }


        return res;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupRecycler() {
        // Four columns. The adapter is bound to the same mediaFiles list that refreshMediaList and
        // the delete listener modify.
        gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        picAdapter = new CirclePicItemAdapter(mediaFiles);
        mRecyclerView.setAdapter(picAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        // Attaches the star and grid listeners once the adapter exists.
        bindListeners();

    }

    private void previewImages(int p) {

        // Builds the paths camera-first, then album, which is the same order refreshMediaList
        // uses. The grid position p therefore points at the same item in the preview.
        ArrayList<String> temp = new ArrayList<>();

        for (int a = 0; a < selectedPhotos.size(); a++) {
            temp.add(selectedPhotos.get(a).getPath());
        }

        for (int a = 0; a < selectedImages.size(); a++) {
            temp.add(selectedImages.get(a).getPath());
        }

        if (temp.isEmpty()) return;
        Navigator.toImagePreview(mContext, temp, p, false);
    }

    // 绑定星级评分与图片列表的监听
    private void bindListeners() {
        // Whole-star marks only. A mark of 0 disables send. With text present, updateCounter
        // decides. With no text, a rating alone enables send.
        mStarBar.setIntegerMark(true);
        mStarBar.setOnStarChangeListener(mark -> {
            com.socks.library.KLog.i("tag", "rating = " + mark);
            starRating = mark;
            if (mark == 0) {
                updateSendButton(false);
            } else if (!TextUtils.isEmpty(content)) {
                updateCounter(content);
            } else {
                send.setEnabled(true);
                send.setTextColor(getResources().getColor(R.color.text_first_color));
            }

            ratingText = mark + "";
            starBar_text.setText(ratingText);
        });

        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            com.socks.library.KLog.i("tag", "点击删除的是 " + position);

            // The source tag set by refreshMediaList decides which selection list the deleted path
            // is removed from.
            String type1 = mediaFiles.get(position).getLastType();

            String url = mediaFiles.get(position).getMediaFile().getPath();

            if ("相册".equals(type1)) {
                if (selectedImages != null && !selectedImages.isEmpty()) {
                    for (int a = 0; a < selectedImages.size(); a++) {
                        if (url.equals(selectedImages.get(a).getPath())) {
                            selectedImages.remove(a);
                        }
                    }
                }

            } else if ("拍照".equals(type1)) {
                if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                    for (int a = 0; a < selectedPhotos.size(); a++) {
                        if (url.equals(selectedPhotos.get(a).getPath())) {
                            selectedPhotos.remove(a);
                        }
                    }
                }
            }

            mediaFiles.remove(position);
            // When both lists are empty, the plus tile is dropped as well and both tools are
            // re-enabled, so a link can be added instead.
            if (selectedImages.size() == 0 && selectedPhotos.size() == 0) {
                mediaFiles.clear();
                setToolsEnabled(true);
            }
            picAdapter.notifyDataSetChanged();

        });

        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            // View type 1 is a media item and 2 is the plus tile, matching the item types set in
            // refreshMediaList.
            int type = adapter.getItemViewType(position);

            switch (type) {
                case 1:
                    com.socks.library.KLog.i("tag", "预览");
                    MulMediaFile mulMediaFile = (MulMediaFile) picAdapter.getData().get(position);
                    com.xzh.imagepicker.bean.MediaFile imageItem = mulMediaFile.getMediaFile();
                    // An mp4 path opens PLVideoViewActivity with the path under "videoPath". Other
                    // items open the image preview at the same position.
                    if (imageItem != null && !TextUtils.isEmpty(imageItem.getPath()) && imageItem.getPath().endsWith("mp4")) {
                        // 播放视频
                        Intent videoIntent = new Intent(mContext, PLVideoViewActivity.class);
                        String videoPath = imageItem.getPath();
                        videoIntent.putExtra("videoPath", videoPath);
                        mContext.startActivity(videoIntent);

                    } else {
                        previewImages(position);
                    }
                    break;
                case 2:
                    com.socks.library.KLog.d("tag", "增加");
                    showPickDialog();
                    break;
            }
        });


    }

    /**
     * 获取存放在内存卡中的照片并将照片展示出来
     */
    private void refreshMediaList(List<com.xzh.imagepicker.bean.MediaFile> albumImages, List<com.xzh.imagepicker.bean.MediaFile> cameraPhotos) {
        // Rebuilds mediaFiles from scratch on every call. For 2 camera shots and 3 album images
        // the list holds 6 entries: the shots, the images, then the plus tile.
        part3333.setVisibility(View.VISIBLE);

        mediaFiles.clear();

        if (cameraPhotos != null && !cameraPhotos.isEmpty()) {
            for (int a = 0; a < cameraPhotos.size(); a++) {
                MulMediaFile mulMediaFile = new MulMediaFile();
                mulMediaFile.setMediaFile(cameraPhotos.get(a));
                mulMediaFile.setLastType("拍照");
                mulMediaFile.setItemType(1);
                mediaFiles.add(mulMediaFile);
            }
        }

        if (albumImages != null && !albumImages.isEmpty()) {
            for (int a = 0; a < albumImages.size(); a++) {
                MulMediaFile mulMediaFile = new MulMediaFile();
                mulMediaFile.setMediaFile(albumImages.get(a));
                mulMediaFile.setLastType("相册");
                mulMediaFile.setItemType(1);
                mediaFiles.add(mulMediaFile);

            }
        }

        // The plus tile is omitted only when the first album item is an mp4, so a video post
        // offers no further additions.
        if (albumImages == null || albumImages.isEmpty() || (!albumImages.isEmpty() && !albumImages.get(0).getPath().endsWith("mp4"))) {
            MulMediaFile mulMediaFile = new MulMediaFile();
            mulMediaFile.setLastType("加号");
            mulMediaFile.setItemType(2);
            mediaFiles.add(mulMediaFile);
        }

        if (picAdapter != null) {
            picAdapter.setNewData(mediaFiles);
        }
    }

    public boolean containsEmoji(CharSequence source) {
        String unicodeRegex =
                "[\uD83C\uDC00-\uD83C\uDFFF]|" +
                        "[\uD83D\uDC00-\uD83D\uDFFF]|" +
                        "[\u2600-\u27ff]";
        // Returns true on the first match anywhere in source and false for an empty sequence.
        Pattern pattern = Pattern.compile(unicodeRegex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }

    /**
     * 将url中的非法字符和某些规定好的字符转义
     */
    public static String urlEncode(String source) {
        String result = source;
        try {
            // Form-style encoding in UTF-8, so a space becomes "+" and "/" becomes "%2F". The
            // result is null only if UTF-8 were unsupported.
            result = java.net.URLEncoder.encode(source, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }


    /**
     * 清除草稿
     */
    @Override
    public void clearDraft() {
        // Clears both the in-memory and the stored copy. Without the first step, loadDraft would
        // keep returning the old bean.
        tempMsg = null;
        SPUtils.getInstance().remove("channelTempMsg");
    }

    public ChannelTempMsgBean loadDraft() {
        // Reads storage only while tempMsg is null, so an in-memory draft wins over the stored
        // one. An empty stored string leaves tempMsg null.
        synchronized (this) {
            if (tempMsg == null) {
                String chatTempMsgStr = SPUtils.getInstance().getString("channelTempMsg");
                if (!TextUtils.isEmpty(chatTempMsgStr)) {
                    tempMsg = new Gson().fromJson(chatTempMsgStr, ChannelTempMsgBean.class);
                }
            }
        }
        return tempMsg;
    }

    public void showRestoreDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
        // The dialog cannot be dismissed without a choice. "使用" restores the draft and "不使用"
        // deletes it.
        dialog.setPositiveButton("使用", v -> restoreDraft())
                .setNegativeButton("不使用", v -> clearDraft())
                .setMessage("你有保存的草稿，是否使用？")
                .setCancelable(false)
                .setOutsideCancelable(false);
        dialog.show();
    }

    public void showExitDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
        // Saving keeps the current state through collectDraft. Declining stores a null draft, so
        // nothing is offered next time.
        dialog.setPositiveButton("保存", v -> {
            collectDraft();
            finish();
        })
                .setNegativeButton("不保存", v -> {
                    saveDraft((ChannelTempMsgBean) null);
                    finish();
                })
                .setMessage("要保存草稿吗？")
                .setCancelable(false);
        dialog.show();

        // Runs as soon as the dialog shows, before either button is tapped.
        com.xzh.imagepicker.ImagePicker.getInstance().setImagePaths((ArrayList) null);
    }

    private void startProgressAnimation(ProgressBar progress) {

        // Drives the bar from 0 to 100 linearly over 10 seconds. A cancel sets animCancelled, and
        // the other callbacks only log.
        progressAnimator = ValueAnimator.ofInt(0, 100).setDuration(10000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> progress.setProgress((Integer) animation.getAnimatedValue()));
        progressAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                com.socks.library.KLog.d("tag", "取消了");
                animCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                com.socks.library.KLog.d("tag", "动画结束");
            }
        });
        progressAnimator.start();
    }

    public int checkUrlStatus(String urlString) {
        // 404 is the fallback result for any exception (bad URL, timeout, no network), so a failed
        // request reads as a bad link. Both connect and read time out after 10 seconds.
        int responseCode = 404;
        try {
            URL url = new URL(urlString);

            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setUseCaches(false);
            con.setConnectTimeout(10000); //连接超时设置
            con.setReadTimeout(10000); // 读取超时设置
            responseCode = con.getResponseCode();

            if (200 == responseCode) {
                return responseCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
            com.socks.library.KLog.d("tag", e.getMessage());
        }
        return responseCode;
    }


    public void sendDraftToService(ChannelTempMsgBean bean) {
        // Keeps the bean as the current draft. When HomeActivityV2.sendBinder is null, nothing is
        // sent and no progress is shown.
        tempMsg = bean;
        if (HomeActivityV2.sendBinder != null) {
            HomeActivityV2.sendBinder.send(bean);
            HomeActivityV2.homeInstance.showSendProgress();
        }
    }

    public static String fetchPageTitle(String url) {
        String title = "";
        try {
            // Blocking network fetch of the page's <title>. Any failure returns "".
            Document doc = Jsoup.connect(url).get();
            title = doc.title();
        } catch (Exception e) {
        }
        return title;
    }

    /**
     * Static bridges let handler reach the private setToolsEnabled and updateSendButton methods.
     */
    public static void applyToolsEnabled(ChannelMakeActivity activity, boolean state) {
        activity.setToolsEnabled(state);
    }

    public static void applySendEnabled(ChannelMakeActivity activity, boolean loadOk) {
        activity.updateSendButton(loadOk);
    }

    private void updateSendButton(boolean shouldEnable) {
        // Send is enabled only when the caller allows it and the trimmed text is non-blank;
        // whitespace alone keeps it off.
        if (!shouldEnable || TextUtils.isEmpty(mEditText.getText().toString().trim()) || !(mEditText.getText().toString().trim().length() > 0)) {

            send.setEnabled(false);
            send.setTextColor(Color.parseColor("#CC818386"));
        } else {
            send.setEnabled(true);
            send.setTextColor(getResources().getColor(R.color.text_first_color));
        }
    }

    /**
     * true enables both tools and shows the normal icons; false disables them and shows the
     * "_false" icons.
     */
    private void setToolsEnabled(boolean isDisable) {
        if (isDisable) {
            link.setImageResource(R.mipmap.icon_link);
            make.setImageResource(R.mipmap.icon_pic_make);
        } else {
            make.setImageResource(R.mipmap.icon_pic_make_false);
            link.setImageResource(R.mipmap.icon_link_false);
        }
        make.setEnabled(isDisable);
        link.setEnabled(isDisable);
    }

    /**
     * Static accessors used by the WebView callbacks to read and write the activity's webView and
     * linkTitle.
     */
    public static WebView getWebView(ChannelMakeActivity mChannelMakeActivity) {
        return mChannelMakeActivity.webView;
    }

    public static String getPendingTitle(ChannelMakeActivity mChannelMakeActivity) {
        return mChannelMakeActivity.linkTitle;
    }

    public static String setLinkTitle(ChannelMakeActivity mChannelMakeActivity, String str) {
        mChannelMakeActivity.linkTitle = str;
        return str;
    }
}
