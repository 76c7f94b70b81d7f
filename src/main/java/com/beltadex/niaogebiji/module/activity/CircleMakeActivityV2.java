/*
 * Builds a circle post and hands the finished ChannelTempMsgBean to HomeActivityV2 rather than
 * sending it itself. Attachments are limited through setToolsEnabled: picking images, adding a
 * link or arriving with shared content disables the image and link tools, and removing the images
 * or link enables them again. selectedImages holds the picked pictures, and refreshMediaList
 * rebuilds the grid rows in mediaFiles from it after every change. The picker, link and topic
 * screens report back through onActivityResult, matched by request code.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.CirclePicItemAdapter;
import com.beltadex.niaogebiji.module.bean.ChannelTempMsgBean;
import com.beltadex.niaogebiji.module.bean.MulMediaFile;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.SpecialDetailActicleAllBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base.common.support.image.ImagePickerLoader;
import app.ui.common.ImageLoader;

/**
 * 写一条圈子动态：文字（必填）、相册图片、一个链接、一个话题，或转发的专题/文章/课程
 * （extra "specialBean"、"articleBean"、"topicBean"）。发布交给 HomeActivityV2.sendBinder 在后台发出。
 */
public class CircleMakeActivityV2 extends BaseActivity {

    public static final int REQUEST_PHOTO = 1;
    public static final int REQUEST_LINK = 100;
    public static final int REQUEST_TOPIC = Navigator.REQUEST_TOPIC;

    public EditText mEditText;
    public TextView listentext, cancel, send, link_title, link_url, select_topic_text;
    public LinearLayout part2222, part3333, ll_topic, acticle_part, course_part;
    public ImageView make, link, topic_first, topic_delete, topic;
    public RecyclerView mRecyclerView;
    public ImageView acticle_img, course_img;
    public TextView acticle_title, title_tv, course_title;

    /**
     * Character limit on the trimmed text; the counter turns red above it and publish refuses
     * longer text.
     */
    public int maxLength = 500;
    /**
     * Most images the picker may return, and the count at which the add tile stops appearing.
     */
    public int maxSelect = 9;
    /**
     * Empty means no topic or link; result extras may later set these to null.
     */
    public String topicId = "";
    public String topicName = "";
    public String linkUrl = "";
    public String linkTitle = "";
    /**
     * Set only from the launching extras; null when the post shares nothing of that kind.
     */
    public String specialId, specialTitle, specialImage;
    public String articleId, articleTitle, articleImg;
    public String courseId, courseTitle, courseImage;
    /**
     * Replaced as a whole by each picker result and shrunk by the remove control.
     */
    public ArrayList<MediaFile> selectedImages = new ArrayList<>();
    /**
     * Grid rows derived from selectedImages plus an optional add tile; rebuilt as a whole, never
     * edited in place.
     */
    public List<MulMediaFile> mediaFiles = new ArrayList<>();
    public CirclePicItemAdapter picAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_make_v2;
    }

    @Override
    public void initView() {
        // Four-column thumbnail grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new CirclePicItemAdapter(mediaFiles);
        mRecyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The child view is the remove control: the row's MediaFile is removed from
            // selectedImages by equality and the grid is rebuilt, which also re-enables the tools
            // when the last image goes.
            selectedImages.remove(mediaFiles.get(position).getMediaFile());
            refreshMediaList();
        });
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Item type 2 is the add tile built in refreshMediaList; every other row is an image.
            if (mediaFiles.get(position).getItemType() == 2) {
                openGallery();
            } else {
                List<String> paths = new ArrayList<>();
                for (MediaFile file : selectedImages) {
                    paths.add(file.getPath());
                }
                // The preview opens at the tapped position, which lines up with selectedImages
                // because image rows come first in the same order and the add tile is always last.
                Navigator.toImagePreview(this, paths, position, false);
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so leading and trailing blanks are not
                // counted; e.g. 501 visible characters turn it red.
                int length = s.toString().trim().length();
                listentext.setText(String.valueOf(length));
                listentext.setTextColor(Color.parseColor(length > maxLength ? "#FFFF5040" : "#818386"));
                updateSendButton();
            }
        });
        // Sets the initial grey state; readExtras may then prefill the text, which fires the
        // watcher and recolours send.
        updateSendButton();
        readExtras();
    }

    /** 发起页带来的内容：转发的专题/文章/课程，或所在的话题 */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        // The special extra may be either of two bean types carrying the same id, title and
        // picture fields; any other type is ignored.
        Serializable special = extras.getSerializable("specialBean");
        if (special instanceof RecommendBean.TopicActicleBean) {
            RecommendBean.TopicActicleBean bean = (RecommendBean.TopicActicleBean) special;
            specialId = bean.getId();
            specialTitle = bean.getTitle();
            specialImage = bean.getPic();
        } else if (special instanceof SpecialDetailActicleAllBean.TopicData) {
            SpecialDetailActicleAllBean.TopicData bean = (SpecialDetailActicleAllBean.TopicData) special;
            specialId = bean.getId();
            specialTitle = bean.getTitle();
            specialImage = bean.getPic();
        }
        if (!TextUtils.isEmpty(specialId)) {
            showShared(acticle_part, acticle_title, acticle_img, specialTitle, specialImage, "转发专题");
        }
        // An article with an aid takes precedence, and the course id is used only without one.
        // Special and article share the same row, so an article overwrites a special shown there.
        NewsDetailBean newsDetail = (NewsDetailBean) extras.getSerializable("articleBean");
        if (newsDetail != null && !TextUtils.isEmpty(newsDetail.getAid())) {
            articleId = newsDetail.getAid();
            articleTitle = newsDetail.getTitle();
            articleImg = newsDetail.getPic();
            showShared(acticle_part, acticle_title, acticle_img, articleTitle, articleImg, "转发干货");
        } else if (newsDetail != null && !TextUtils.isEmpty(newsDetail.getCourse_id())) {
            courseId = newsDetail.getCourse_id();
            courseTitle = newsDetail.getCourse_title();
            courseImage = newsDetail.getCourse_image();
            showShared(course_part, course_title, course_img, courseTitle, courseImage, "转发课程");
        }
        // A topic from the launching page is preselected and can still be changed or removed.
        TopicBean topicBean = (TopicBean) extras.getSerializable("topicBean");
        if (topicBean != null) {
            showTopic(topicBean.getId() + "", topicBean.getTitle());
        }
    }

    private void showShared(LinearLayout part, TextView title, ImageView image, String text, String pic, String pageTitle) {
        part.setVisibility(View.VISIBLE);
        title.setText(text);
        ImageLoader.loadImage(this, pic, image);
        title_tv.setText(pageTitle);
        // Prefilling the text with the page title lets shared content be published without typing,
        // since publish only requires non-empty text.
        mEditText.setText(pageTitle);
        // Shared content blocks images and links for the rest of the session; no action here
        // enables them again.
        setToolsEnabled(false);
    }

    private void showTopic(String id, String name) {
        topicId = id;
        topicName = name;
        select_topic_text.setText("#" + name);
        ll_topic.setVisibility(View.VISIBLE);
    }

    public void clicks(View view) {
        // Rapid repeat taps are dropped, which keeps send from handing the same post off twice.
        if (AppUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.send:
                publish();
                break;
            case R.id.make:
                openGallery();
                break;
            case R.id.link:
                Navigator.toAddLink(this, REQUEST_LINK);
                break;
            case R.id.part2222:
                Navigator.toWebView(this, linkUrl);
                break;
            case R.id.to_delete_link:
                part2222.setVisibility(View.GONE);
                linkUrl = "";
                linkTitle = "";
                // Clearing the link enables the image and link tools again.
                setToolsEnabled(true);
                break;
            case R.id.topic:
            case R.id.topic_first:
            case R.id.ll_topic:
                // The current topicId is passed to the topic picker; the choice comes back through
                // onActivityResult.
                Navigator.toTopicSelect(this, topicId);
                break;
            case R.id.topic_delete:
                ll_topic.setVisibility(View.GONE);
                topicId = "";
                topicName = "";
                break;
            case R.id.acticle_part:
                // A special id wins over an article id when both are set.
                if (!TextUtils.isEmpty(specialId)) {
                    Navigator.toSpecialDetail(this, specialId);
                } else if (!TextUtils.isEmpty(articleId)) {
                    Navigator.toArticleDetail(this, articleId);
                }
                break;
            case R.id.course_part:
                if (!TextUtils.isEmpty(courseId)) {
                    Navigator.toCourseDetail(this, courseId);
                }
                break;
        }
    }

    /** 发布：文字不能为空，交给 HomeActivityV2.sendBinder 在后台发出 */
    private void publish() {
        String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AppUtils.showToast("请输入内容");
            return;
        }
        // Over-limit text returns with no message; the red counter is the only signal.
        if (content.length() > maxLength) {
            return;
        }
        ChannelTempMsgBean bean = new ChannelTempMsgBean();
        bean.setContent(content);
        // No images is sent as null rather than an empty list.
        bean.setImgPath(selectedImages.isEmpty() ? null : selectedImages);
        bean.setLinkurl(linkUrl);
        bean.setLinkTitle(linkTitle);
        bean.setTopicId(topicId);
        bean.setTopicName(topicName);
        bean.setSpecial_id(specialId);
        bean.setSpecial_title(specialTitle);
        bean.setSpecial_image(specialImage);
        bean.setArticle_id(articleId);
        bean.setArticle_title(articleTitle);
        bean.setArticle_img(articleImg);
        bean.setCourse_id(courseId);
        bean.setCourse_title(courseTitle);
        bean.setCourse_image(courseImage);
        // sendBinder is a static field of HomeActivityV2 used directly here; the progress
        // indicator is shown only when the home instance exists.
        HomeActivityV2.sendBinder.sendCircle(bean);
        if (HomeActivityV2.homeInstance != null) {
            HomeActivityV2.homeInstance.showSendProgress();
        }
        finish();
    }

    private void openGallery() {
        // The current selection is handed to the picker, so its result is the whole new set rather
        // than an addition, which is why onActivityResult replaces selectedImages.
        ImagePicker.getInstance()
                .setTitle("相册与视频")
                .setImagePaths(selectedImages)
                .showImage(true)
                .showVideo(false)
                .showCamera(false)
                .setMaxCount(maxSelect)
                .setImageLoader(new ImagePickerLoader())
                .start(this, REQUEST_PHOTO);
    }

    /** 图片列表：已选图片，不满 9 张时末尾一个加号 */
    private void refreshMediaList() {
        mediaFiles.clear();
        for (MediaFile file : selectedImages) {
            MulMediaFile mulMediaFile = new MulMediaFile();
            mulMediaFile.setMediaFile(file);
            mulMediaFile.setLastType("相册");
            mulMediaFile.setItemType(1);
            mediaFiles.add(mulMediaFile);
        }
        // The add tile appears only with 1 to 8 images: with none, the toolbar image button is the
        // way in, and at 9 the grid is full; e.g. 3 images give 4 rows.
        if (!selectedImages.isEmpty() && selectedImages.size() < maxSelect) {
            MulMediaFile add = new MulMediaFile();
            add.setLastType("加号");
            add.setItemType(2);
            mediaFiles.add(add);
        }
        part3333.setVisibility(selectedImages.isEmpty() ? View.GONE : View.VISIBLE);
        // Any image disables both the image and link buttons; removing every image enables them
        // again.
        setToolsEnabled(selectedImages.isEmpty());
        picAdapter.setNewData(mediaFiles);
    }

    private void updateSendButton() {
        // Only recolours send; publish checks for empty text again on its own.
        boolean enable = !TextUtils.isEmpty(mEditText.getText().toString().trim());
        send.setTextColor(enable ? getResources().getColor(R.color.text_first_color) : Color.parseColor("#CC818386"));
    }

    /** 图片、链接、转发内容三者只能有一个 */
    private void setToolsEnabled(boolean enable) {
        // Icons and enabled state change together, so the disabled look always matches.
        make.setImageResource(enable ? R.mipmap.icon_pic_make : R.mipmap.icon_pic_make_false);
        link.setImageResource(enable ? R.mipmap.icon_link : R.mipmap.icon_link_false);
        make.setEnabled(enable);
        link.setEnabled(enable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing data leaves all state unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_PHOTO) {
            ArrayList<MediaFile> items = (ArrayList<MediaFile>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT);
            // A null picker result clears the selection.
            selectedImages = items == null ? new ArrayList<>() : items;
            refreshMediaList();
        } else if (requestCode == REQUEST_LINK) {
            linkUrl = data.getStringExtra("add_link");
            linkTitle = data.getStringExtra("link_title");
            // An empty link is ignored; otherwise the row shows the title, or a fallback when the
            // title is blank, and only the host of the address.
            if (!TextUtils.isEmpty(linkUrl)) {
                part2222.setVisibility(View.VISIBLE);
                link_title.setText(TextUtils.isEmpty(linkTitle) ? "无标题网址" : linkTitle);
                link_url.setText(AppUtils.getLinkHost(linkUrl));
                setToolsEnabled(false);
            }
        } else if (requestCode == REQUEST_TOPIC) {
            // The chosen topic replaces any earlier one.
            showTopic(data.getStringExtra("topicId"), data.getStringExtra("topicName"));
        }
    }

    @Override
    public void finish() {
        // Every exit, including cancel and after publishing, plays this transition pair instead of
        // the default.
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
    }
}
