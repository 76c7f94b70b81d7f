package com.beltadex.niaogebiji.module.activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import com.pelvador.message.ChatServer;
import com.pelvador.business.common.Constants;
import com.pelvador.player.VHPlayerListener;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.db.DbManager;
import app.core.base.common.ui.TimeUtil;
import app.ui.emoji.input.EmojiPages;

import java.util.ArrayList;
import java.util.List;

public class SerialCourseWatchActivity extends BaseActivity {

    public boolean isPlaying;


    public List<BeiSuBean> beiSuList = new ArrayList<>();

    public String currentCourseId = "0";


    public List<ChatServer.ChatInfo> chatInfoList = new ArrayList<>();



    public class ChatQuestionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return chatInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return chatInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChatQuestionHolder holder;
            if (convertView == null) {
                convertView = View.inflate(SerialCourseWatchActivity.this, R.layout.chat_question_item, null);
                holder = new ChatQuestionHolder();
                holder.icon = convertView.findViewById(R.id.iv_question_avatar);
                holder.content = convertView.findViewById(R.id.tv_question_content);
                holder.name = convertView.findViewById(R.id.tv_question_name);
                holder.subtitle = convertView.findViewById(R.id.tv_question_time);
                holder.container = convertView.findViewById(R.id.ll_answer);
                holder.answerAvatar = convertView.findViewById(R.id.iv_answer_avatar);
                holder.answerContent = convertView.findViewById(R.id.tv_answer_content);
                holder.answerName = convertView.findViewById(R.id.tv_answer_name);
                holder.answerTime = convertView.findViewById(R.id.tv_answer_time);
                convertView.setTag(holder);
            } else {
                holder = (ChatQuestionHolder) convertView.getTag();
            }

            ChatServer.ChatInfo chatInfo = chatInfoList.get(position);
            ChatServer.ChatInfo.QuestionData question = chatInfo.questionData;
            if (question != null && !TextUtils.isEmpty(question.avatar)) {
                ((RequestBuilder) Glide.with(SerialCourseWatchActivity.this)
                        .load(question.avatar)
                        .e(R.mipmap.icon_head_default))
                        .a(holder.icon);

            }

            holder.name.setText(question.nick_name);
            holder.subtitle.setText(question.created_at);
            holder.content.setText(EmojiPages.parseEmoji(SerialCourseWatchActivity.this, question.content), TextView.BufferType.SPANNABLE);
            if (question.answer != null) {
                holder.container.setVisibility(View.VISIBLE);
                holder.answerContent.setText(EmojiPages.parseEmoji(SerialCourseWatchActivity.this, question.answer.content), TextView.BufferType.SPANNABLE);
                holder.answerName.setText(question.answer.nick_name);
                holder.answerTime.setText(question.answer.created_at);
                ((RequestBuilder) Glide.with(SerialCourseWatchActivity.this)
                        .load(question.answer.avatar)
                        .e(R.mipmap.icon_head_default))
                        .a(holder.answerAvatar);
                ((RequestBuilder) Glide.with(SerialCourseWatchActivity.this)
                        .load(question.avatar)
                        .e(R.mipmap.icon_head_default))
                        .a(holder.icon);
            } else {
                ((RequestBuilder) Glide.with(SerialCourseWatchActivity.this)
                        .load(chatInfo.avatar)
                        .e(R.mipmap.icon_head_default))
                        .a(holder.icon);
                holder.container.setVisibility(View.GONE);
            }
            return convertView;
        }




    }

    public static class ChatQuestionHolder {

        public ImageView icon;
        public TextView content;
        public TextView name;
        public TextView subtitle;

        public LinearLayout container;
        public ImageView answerAvatar;
        public TextView answerContent;
        public TextView answerName;
        public TextView answerTime;


    }

    /** Holder with a single text view. */
    public static class TextHolder {
        public TextView text;
    }

    /** Holder with two image views and four text views. */
    public static class ImageTextHolder {
        public ImageView firstImage;
        public TextView firstText;
        public ImageView secondImage;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
    }

    public class BeiSuAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public BeiSuAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu_hengping, data);
        }

        @Override
        public void convert(BaseViewHolder helper, BeiSuBean s) {
            TextView tvBeisu = helper.getView(R.id.one_x);
            tvBeisu.setText(s.getName() + " X");
            if (s.isSelect()) {
                tvBeisu.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                tvBeisu.setBackground(null);
            }
        }
    }

    public class SpeedAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public SpeedAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu, data);
        }

        @Override
        public void convert(BaseViewHolder helper, BeiSuBean s) {
            TextView tvBeisu = helper.getView(R.id.one_x);
            tvBeisu.setText(s.getName() + " X");
            if (s.isSelect()) {
                tvBeisu.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                tvBeisu.setBackground(null);
            }
        }
    }

    public class PlayerEventListener2 implements VHPlayerListener {

        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case IDLE:
                    com.socks.library.KLog.i("MyPlayer", "STATE_IDLE");
                    break;
                case START:
                    if (getVodPlayer(SerialCourseWatchActivity.this) != null) {
                        getVodPlayer(SerialCourseWatchActivity.this).setDrawMode(1);
                        setProgressBarVisible(false);
                        com.socks.library.KLog.i("MyPlayer", "START");
                        updatePlayIcon(false);
                        setCourseStartTime(SerialCourseWatchActivity.this, getLivePlayer(SerialCourseWatchActivity.this).getDuration());
                        setCurrentPosition(SerialCourseWatchActivity.this, TimeUtil.formatTime(getWatchTime(SerialCourseWatchActivity.this)));
                        setSeekMax((int) getWatchTime(SerialCourseWatchActivity.this));

                    }
                    break;
                case BUFFER:
                    if (getVodPlayer(SerialCourseWatchActivity.this) != null) {
                        getLivePlayer(SerialCourseWatchActivity.this).setDrawMode(1);
                        com.socks.library.KLog.i("MyPlayer", "STATE_BUFFERING");
                        setProgressBarVisible(true);
                    }
                    break;
                case STOP:
                    Log.e("MyPlayer", "录播的 STATE_STOP ");
                    break;
                case PAUSE:
                    com.socks.library.KLog.i("MyPlayer", "STATE_PAUSE");
                    break;
                case END:
                    setProgressBarVisible(false);
                    Log.e("MyPlayer", "STATE_ENDED");
                    setSeekTime(SerialCourseWatchActivity.this, 0L);
                    updatePlayIcon(true);
                    HistorySerialCourseBean searchCourse = DbManager.getInstance().findSerialCourse(getCourse(SerialCourseWatchActivity.this).getId());
                    if (searchCourse != null) {
                        sendMessage(SerialCourseWatchActivity.this, "" + searchCourse.getId());
                    }
                    break;
            }
        }

        @Override
        public void onError(int i, int i1, String s) {
            switch (i) {
                case -1:
                    com.socks.library.KLog.i("tag", "初始化失败");
                    break;
                case -2:
                    com.socks.library.KLog.i("tag", "请先初始化");
                    break;
                default:
                    com.socks.library.KLog.i("tag", "播放出错：" + s);
                    break;
            }
            setProgressBarVisible(false);
            updatePlayIcon(true);
        }

        @Override
        public void onEvent(int i, String s) {
            switch (i) {
                //回播播放器初始化成功
                case -273:
                    com.socks.library.KLog.i("tag", "回播播放器初始化成功");
                    if (getVhOps(SerialCourseWatchActivity.this) != null) {
                        getVhOps(SerialCourseWatchActivity.this).setCue_point(getLivePlayer(SerialCourseWatchActivity.this).getCurePoint());
                    }

                    onPlaybackClick();
                    break;
                //设置画质
                case -260:
                    com.socks.library.KLog.i("tag", "设置画质");
                    break;
                //服务器支持的视频分辨率列表
                case -261:
                    com.socks.library.KLog.i("tag", "服务器支持的视频分辨率列表");
                    break;
            }
        }

    }

}
