/*
 * Binds a recommendation list that mixes a live radio card with topic cards, choosing the row
 * layout by the item's type. Radio rows fill a marquee with the show's message history, load the
 * program background and up to three listener avatars, and show a listener count, which is scaled
 * by a rate when one is set. Topic rows pick one of three sub-layouts from the topic's type
 * string. They show a red dot when the click time saved in the local database is older than the
 * topic's update time. A click on a plain topic stores a new click time through recordTopicClick,
 * rebinds the row and opens the topic. showRadioHistory and fillFlipper build a ViewFlipper of
 * history entries and share the historyMessages, messageMap and currentMessage fields.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MessageBean;
import com.beltadex.niaogebiji.module.bean.MulRecommendTopicBean;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.widget.MarqueeView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import app.db.DbManager;
import app.stats.ids.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleTopicMultipleAdapter extends BaseMultiItemQuickAdapter<MulRecommendTopicBean, BaseViewHolder> {

    /**
     * Matched against MulRecommendTopicBean.getItemType() in convert, and each is tied to its own
     * layout in the constructor.
     */
    public static final int TYPE_TOPIC = 1;
    public static final int TYPE_RADIO = 2;

    /**
     * historyMessages is cleared and rebuilt on each showRadioHistory call. messageMap is never
     * cleared, so its entries build up across calls, and a repeated message text keeps only the
     * last bean made for it.
     */
    public ArrayList<MessageBean> historyMessages = new ArrayList<>();
    public HashMap<String, MessageBean> messageMap = new HashMap<>();
    /**
     * Holds the last bean created by the showRadioHistory loop.
     */
    public MessageBean currentMessage;
    /**
     * Overwritten by every radio row that convert binds.
     */
    public RadioShowBean radioShowBean;


    public CircleTopicMultipleAdapter(@Nullable List<MulRecommendTopicBean> data) {
        super(data);
        addItemType(TYPE_TOPIC, R.layout.topic_circle_recommend_item_new);
        addItemType(TYPE_RADIO, R.layout.radio_circle_recommend_item);
    }

    /**
     * Loads the Lottie animation from the assets folder, with "images" as the source of its
     * bitmaps, and loops it until it is stopped; convert calls this each time a radio row with a
     * nonzero rate is bound.
     */
    public void playEnterAnimation(LottieAnimationView animationView) {
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation("images/radio_show_enter.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Wraps each history string in a MessageBean tagged "radioHistory", the only type fillFlipper
     * will render, then rebuilds the flipper.
     */
    private void showRadioHistory(List<String> msg_history, ViewFlipper viewFlipper) {
        historyMessages.clear();
        for (String msg : msg_history) {
            currentMessage = new MessageBean(msg);
            currentMessage.setType("radioHistory");
            historyMessages.add(currentMessage);
            messageMap.put(msg, currentMessage);
        }
        // Stops a running flipper first so that it does not keep flipping while fillFlipper
        // removes and re-adds its children.
        if (viewFlipper != null && viewFlipper.isFlipping()) {
            viewFlipper.stopFlipping();
        }
        fillFlipper(mContext, viewFlipper, historyMessages);
    }

    /**
     * Replaces every child of the flipper with one marquee row per "radioHistory" bean and skips
     * all other types, then starts auto-flipping. The context is cast to Activity to get its
     * inflater, so it must be an Activity.
     */
    public void fillFlipper(Context context, ViewFlipper viewFlipper, ArrayList<MessageBean> messageBeans) {
        int size = messageBeans.size();
        viewFlipper.removeAllViews();
        for (int i = 0; i < size; i++) {
            MessageBean messageBean = messageBeans.get(i);
            if ("radioHistory".equals(messageBean.getType())) {
                LayoutInflater inflate = ((Activity) context).getLayoutInflater();
                View radioHistory = inflate.inflate(R.layout.home_flipper_item_radio_history, null);
                TextView mFilpperTextView = (TextView) radioHistory.findViewById(R.id.radio_history_text);
                mFilpperTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mFilpperTextView.setSingleLine(true);
                // The marquee scroll runs only on a single-line, MARQUEE-ellipsized TextView that
                // is selected, so all three settings are needed.
                mFilpperTextView.setSelected(true);
                mFilpperTextView.setFocusable(true);
                mFilpperTextView.setFocusableInTouchMode(true);
                // Shows the bean's title followed by a fixed literal suffix.
                String str = messageBean.getMyTitle() + "我后视镜开户行开会开会接口还很快就好客家话开会开会";
                mFilpperTextView.setText(str);
                viewFlipper.addView(radioHistory);
            }
        }
        // Each entry stays for 5000 ms before the notice_in/notice_out transition.
        viewFlipper.setFlipInterval(5000);
        viewFlipper.setInAnimation(context, R.anim.notice_in);
        viewFlipper.setOutAnimation(context, R.anim.notice_out);
        viewFlipper.setAutoStart(true);
        viewFlipper.startFlipping();
    }

    @Override
    public void convert(BaseViewHolder helper, MulRecommendTopicBean item) {
        if (TYPE_RADIO == item.getItemType()) {
            radioShowBean = item.getRadioShowBean();
            LottieAnimationView mPingAnimationView = helper.getView(R.id.show_radio_enter);
            TextView radioShowText = helper.getView(R.id.radio_show_text);
            ImageView radioBg = helper.getView(R.id.radio_bg);
            ImageView av1 = helper.getView(R.id.av1);
            ImageView av2 = helper.getView(R.id.av2);
            ImageView av3 = helper.getView(R.id.av3);
            RelativeLayout bottomRl = helper.getView(R.id.part_radio_show);
            MarqueeView marqueeView = helper.getView(R.id.marqueeView);
            if(marqueeView != null){
                // Width is 200 dp minus 16 dp of padding; at a density of 2 that is 400 − 32 = 368
                // px.
                marqueeView.setTextWith(SizeUtils.dp2px(200.0F) - SizeUtils.dp2px(16.0F));
            }
            if (radioShowBean.getMsg_history() != null && !radioShowBean.getMsg_history().isEmpty()) {
                if(!radioShowBean.getMsg_history().isEmpty()){
                    // Builds two parallel lists of the same length, pairing each history message
                    // with the white color resource.
                    List<String> textList = new ArrayList<>();
                    List<Integer> colorList = new ArrayList<>();
                    for(String text : radioShowBean.getMsg_history()){
                        textList.add(text);
                        colorList.add(R.color.white);
                    }
                    marqueeView.setData(textList,colorList);
                }
            }
            if (radioShowBean.getCurrent_program() != null) {
                ImageLoader.loadImage(mContext, radioShowBean.getCurrent_program().getAvatar(), radioBg);
            }
            // Only the first three avatars are loaded, into av1, av2 and av3, and any extra
            // avatars are ignored. Image views for missing avatars are not cleared here.
            if (radioShowBean.getUser_avatars() != null) {
                if (!radioShowBean.getUser_avatars().isEmpty()) {
                    ImageLoader.loadImage(mContext, radioShowBean.getUser_avatars().get(0), av1);
                    if (radioShowBean.getUser_avatars().size() > 1) {
                        ImageLoader.loadImage(mContext, radioShowBean.getUser_avatars().get(1), av2);
                    }
                    if (radioShowBean.getUser_avatars().size() > 2) {
                        ImageLoader.loadImage(mContext, radioShowBean.getUser_avatars().get(2), av3);
                    }
                }
            }
            // With a non-empty rate other than "0", the count is rate × chatroom_num, truncated by
            // the int cast: rate "1.5" and count "40" show "60人" and start the animation.
            // Otherwise the raw chatroom_num is shown.
            if (!TextUtils.isEmpty(radioShowBean.getNumber_rate()) && !"0".equals(radioShowBean.getNumber_rate())) {
                int sum = (int) (Double.parseDouble(radioShowBean.getNumber_rate()) * Double.parseDouble(radioShowBean.getChatroom_num()));
                radioShowText.setText(sum + "人");
                playEnterAnimation(mPingAnimationView);
            } else {
                radioShowText.setText(radioShowBean.getChatroom_num() + "人");
            }
            bottomRl.setOnClickListener((view) -> {
                Navigator.toRadioShow(mContext);
            });
        } else if (TYPE_TOPIC == item.getItemType()) {

            TopicBean topicBean = item.getTopicBean();
            // The title gets a "#" prefix.
            helper.setText(R.id.topic_titile, "#" + topicBean.getTitle());
            // An empty icon falls back to a fixed remote image address.
            if (!TextUtils.isEmpty(topicBean.getIcon())) {
                ImageLoader.loadImageWithPlaceholder(this.mContext, topicBean.getIcon(), helper.getView(R.id.flash_img1));
            } else {
                ImageLoader.loadImageWithPlaceholder(this.mContext, "https://desk-fd.zol-img.com.cn/t_s2560x1440c5/g2/M00/05/09/ChMlWl1BAz-IcV0oADKEXBJ0ncgAAMP0gAAAAAAMoR0279.jpg", helper.getView(R.id.flash_img1));
            }

            // An empty type shows the specific-topic layout, "1" shows the find-topic layout, and
            // "3" shows the last-topic layout with " +" and the title. Any other value leaves the
            // visibility as the recycled view had it.
            if (TextUtils.isEmpty(topicBean.getType())) {
                helper.setVisible(R.id.rl_specific_topic, true);
                helper.setVisible(R.id.rl_find_topic, false);
                helper.setVisible(R.id.rl_last_topic, false);
            } else {
                if ("1".equals(topicBean.getType())) {
                    helper.setVisible(R.id.rl_specific_topic, false);
                    helper.setVisible(R.id.rl_last_topic, false);
                    helper.setVisible(R.id.rl_find_topic, true);
                } else if ("3".equals(topicBean.getType())) {
                    helper.setVisible(R.id.rl_specific_topic, false);
                    helper.setVisible(R.id.rl_find_topic, false);
                    helper.setVisible(R.id.rl_last_topic, true);
                    helper.setText(R.id.last_topic_text, " +" + topicBean.getTitle());
                }
            }

            // updated_at is in seconds and the stored click time is in milliseconds, hence the
            // ×1000. For example, "1700000000" becomes 1,700,000,000,000 ms, and an earlier stored
            // click shows the dot. A topic that was never clicked has no record, so the dot's
            // visibility is not changed.
            TopicBean recordTopicBean = DbManager.getInstance().findTopic(topicBean.getId());
            if (recordTopicBean != null) {
                long updateTime = 0;
                if (!TextUtils.isEmpty(topicBean.getUpdated_at())) {
                    updateTime = Long.parseLong(topicBean.getUpdated_at()) * 1000L;
                }
                if (recordTopicBean.getCurrentTime() < updateTime) {
                    helper.setVisible(R.id.red_point, true);
                } else {
                    helper.setVisible(R.id.red_point, false);
                }
            }

            // A fast repeat click is ignored. For plain topics, the click time is saved before
            // notifyItemChanged, so the rebind compares against the new time and normally hides
            // the red dot.
            helper.itemView.setOnClickListener((view) -> {
                if (AppUtils.isFastClick()) {
                    return;
                }

                if (TextUtils.isEmpty(topicBean.getType())) {
                    recordTopicClick(topicBean.getId());
                    this.notifyItemChanged(helper.getAdapterPosition());
                    Navigator.toTopicDetail(mContext, topicBean.getId() + "");
                    // Only adapter positions 0 to 4 are logged, using a 1-based index in the event
                    // name, for example position 2 logs "…_3_2_0".
                    if (helper.getAdapterPosition() <= 4) {
                        Analytics.onEvent("quanzi_recommendlist_flwedtopic_" + (helper.getAdapterPosition() + 1) + "_2_2_0");
                    }
                } else if ("1".equals(topicBean.getType())) {
                    com.socks.library.KLog.i("tag", "here");
                    Navigator.toTopicList(mContext);
                    Analytics.onEvent("quanzi_recommendlist_flwedtopic_explore_2_2_0");
                } else if ("3".equals(topicBean.getType())) {
                    com.socks.library.KLog.i("tag", "there");
                    Navigator.toTopicList(mContext);
                }


            });
        }
    }


    /**
     * Sets the topic's click time to now. An existing record is updated; otherwise a new TopicBean
     * holding only the id and the time is inserted.
     */
    public void recordTopicClick(long topicId) {
        TopicBean topicBean = DbManager.getInstance().findTopic(topicId);
        if (topicBean != null) {
            topicBean.setId(topicId);
            topicBean.setCurrentTime(System.currentTimeMillis());
            DbManager.getInstance().updateTopic(topicBean);
        } else {
            TopicBean topicBean1 = new TopicBean();
            topicBean1.setId(topicId);
            topicBean1.setCurrentTime(System.currentTimeMillis());
            DbManager.getInstance().insertTopic(topicBean1);
        }
    }
}
