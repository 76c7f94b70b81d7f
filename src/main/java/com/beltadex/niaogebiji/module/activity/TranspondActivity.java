/*
 * Writes a repost of a circle post. The post comes in the "circleBean" extra and is shown as a
 * preview; the user adds text, can post anonymously and may attach one topic picked on a separate
 * screen. Sending builds a ChannelTempMsgBean with the original post as its pid and hands it to
 * the static HomeActivityV2.sendBinder, then closes at once without waiting for any upload result.
 * Topic state lives in topicId and topicName, where empty strings mean no topic.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.module.bean.ChannelTempMsgBean;
import com.beltadex.niaogebiji.module.bean.CircleBean;

import app.ui.common.ImageLoader;

/**
 * 转发一条圈子动态（extra "circleBean"）：写几句、可匿名、可带话题，作为它的转发（pid）交给
 * HomeActivityV2.sendBinder 在后台发出。
 */
public class TranspondActivity extends BaseActivity {

    public CheckBox mCheckbox;
    public EditText mEditText;
    public TextView send, listentext, acticle_title, select_topic_text;
    public ImageView logo;
    public LinearLayout acticle_part, ll_topic;

    /**
     * Read from the "circleBean" extra in initView; the preview, the pid and the detail link all
     * depend on it being present.
     */
    public CircleBean circleBean;
    /**
     * Empty string means no topic; the topic picker result and the delete button keep both topic
     * fields in step.
     */
    public String topicId = "";
    public String topicName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_transpond;
    }

    @Override
    public void initView() {
        circleBean = (CircleBean) getIntent().getSerializableExtra("circleBean");
        // The original post's text is shown as the title of the quoted preview.
        acticle_title.setText(circleBean.getBlog());
        boolean hasImage = circleBean.getImages() != null && !circleBean.getImages().isEmpty();
        // The preview image is the post's first picture, falling back to the author avatar when
        // the post has no images.
        ImageLoader.loadImage(this, hasImage ? circleBean.getImages().get(0) : circleBean.getAvatar(), logo);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, e.g. "  hi  " counts as 2, matching the
                // trimmed text that gets sent.
                listentext.setText(String.valueOf(s.toString().trim().length()));
            }
        });
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.send:
                // Content is trimmed the same way as the counter; pid links the new post to the
                // original post's id.
                ChannelTempMsgBean bean = new ChannelTempMsgBean();
                bean.setContent(mEditText.getText().toString().trim());
                bean.setPid(circleBean.getId());
                // Anonymity is sent as the string "1" or "0".
                bean.setIs_ano(mCheckbox.isChecked() ? "1" : "0");
                bean.setTopicId(topicId);
                bean.setTopicName(topicName);
                // The actual send happens through the home screen's binder; this screen only hands
                // the bean over.
                HomeActivityV2.sendBinder.sendCircle(bean);
                // The progress indicator is shown only when a home screen instance exists; the
                // send itself has already been queued either way.
                if (HomeActivityV2.homeInstance != null) {
                    HomeActivityV2.homeInstance.showSendProgress();
                }
                finish();
                break;
            case R.id.acticle_part:
                // Tapping the preview opens the original post's detail.
                Navigator.toCircleDetail(this, circleBean.getId());
                break;
            case R.id.topic:
            case R.id.ll_topic:
                // The current topicId goes to the picker, and its result returns through
                // onActivityResult with REQUEST_TOPIC.
                Navigator.toTopicSelect(this, topicId);
                break;
            case R.id.topic_delete:
                // Hides the topic chip and resets both fields to empty, so a later send carries no
                // topic.
                ll_topic.setVisibility(View.GONE);
                topicId = "";
                topicName = "";
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with data changes the topic; cancelling keeps the
        // previous choice.
        if (requestCode == Navigator.REQUEST_TOPIC && resultCode == RESULT_OK && data != null) {
            topicId = data.getStringExtra("topicId");
            topicName = data.getStringExtra("topicName");
            // The chip shows the name with a leading "#", e.g. a topic named "SEO" shows "#SEO".
            select_topic_text.setText("#" + topicName);
            ll_topic.setVisibility(View.VISIBLE);
        }
    }
}
