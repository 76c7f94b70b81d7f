/*
 * Binds a mixed home-feed list of calendar articles, news, long images, a rotating bulletin strip,
 * an activity banner and topics, picking each row's layout from the item type registered in the
 * constructor. convert switches on the holder's view type and reads only the bean that type
 * carries from the MultiNewsBean. The bulletin case rebuilds messageList from the item, records
 * each message in messageMap, and hands the list to setupFlipper, which inflates one child view
 * per message and starts automatic flipping. Clicks that lead elsewhere either post a TypeHolder
 * or AuthorHolder on the default EventBus or open a page through Navigator.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ActicleAllBean;
import com.beltadex.niaogebiji.module.bean.CalendarNewActicleAllBean;
import com.beltadex.niaogebiji.module.bean.FristActionBean;
import com.beltadex.niaogebiji.module.bean.IndexBulltin;
import com.beltadex.niaogebiji.module.bean.MessageBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import app.font.core.FontUtils;
import com.socks.library.KLog;
import app.core.base.common.config.AppConfig;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.model.AuthorHolder;
import app.model.TypeHolder;
import app.ui.common.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarActicleAdapter extends BaseMultiItemQuickAdapter<MultiNewsBean, BaseViewHolder> {


    /**
     * View-type keys passed to addItemType; convert has no branch for any other value, so an item
     * reporting another type gets nothing bound.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_NEWS = 2;
    public static final int TYPE_LONG_IMAGE = 3;
    public static final int TYPE_FLASH = 4; //轮播
    public static final int TYPE_ACTIVITY = 5; //活动
    public static final int TYPE_TOPIC = 6; //专题

    /**
     * Assigned only when a TYPE_FLASH row is bound, so getViewFlipper returns null until such a
     * row has been converted.
     */
    public ViewFlipper viewFlipper;
    /**
     * Holds the last MessageBean built in the bulletin loop, so after a bind it refers to the
     * final entry of messageList.
     */
    public MessageBean currentMessage;
    /**
     * Keyed by title concatenated with id, e.g. title "A" and id "12" give "A12"; entries are
     * added on every bulletin bind, and a repeated key replaces the earlier message.
     */
    public HashMap<String, MessageBean> messageMap = new HashMap<>();
    /**
     * Cleared and refilled on each bulletin bind, then passed to setupFlipper, so it holds only
     * the bulletins of the latest flash item.
     */
    public ArrayList<MessageBean> messageList = new ArrayList<>();



    /**
     * Registers one layout per view type; the article and topic types use calendar layouts while
     * the others reuse home-feed layouts.
     */
    public CalendarActicleAdapter(List<MultiNewsBean> datas) {
        super(datas);
        addItemType(TYPE_ARTICLE, R.layout.calendar_acticle_item);
        addItemType(TYPE_NEWS, R.layout.first_item2);
        addItemType(TYPE_LONG_IMAGE, R.layout.first_item6);
        addItemType(TYPE_FLASH, R.layout.first_item4);
        addItemType(TYPE_ACTIVITY, R.layout.first_item5);
        addItemType(TYPE_TOPIC, R.layout.calendar_special_item);

    }

    public ViewFlipper getViewFlipper() {
        return viewFlipper;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiNewsBean item) {
        // The view type equals the item type, so each branch can read the bean of MultiNewsBean
        // that belongs to it.
        int itemViewType = helper.getItemViewType();

        switch (itemViewType) {
            case TYPE_ARTICLE:
                ActicleAllBean.Article acticleItem = item.getArticle();
                helper.setText(R.id.one_img_auth, acticleItem.getAuthor());
                TextView interview_oneimg_content = helper.getView(R.id.one_img_title);
                interview_oneimg_content.setTypeface(FontUtils.getTitleTypeface(mContext));
                interview_oneimg_content.setText(acticleItem.getTitle());
                // The favourite count may arrive as the literal text "null", which is skipped
                // along with empty values.
                if (!TextUtils.isEmpty(acticleItem.getFavnum()) && !"null".equals(acticleItem.getFavnum())) {
                    helper.setText(R.id.one_img_time, AppUtils.formatCount(acticleItem.getFavnum()) + "收藏");
                }
                if (!TextUtils.isEmpty(acticleItem.getPic())) {
                    ImageLoader.loadImageWithPlaceholder(mContext, acticleItem.getPic(), helper.getView(R.id.one_img_imgs));
                }
                break;

            case TYPE_NEWS:
                RecommendBean.Article_list newsActicleBean = item.getNewsActicleList();
                helper.setText(R.id.one_img_auth, newsActicleBean.getAuthor());
                TextView oneimg_content = helper.getView(R.id.one_img_title);
                // Bold is faked through the paint here, whereas the article branch sets the title
                // typeface from FontUtils.
                oneimg_content.getPaint().setFakeBoldText(true);
                oneimg_content.setText(newsActicleBean.getTitle());
                // published_at holds seconds; the numeric check keeps Long.parseLong from seeing
                // non-digits, and multiplying by 1000 gives milliseconds, so "1600000000" becomes
                // 1600000000000.
                if (AppUtils.isNumeric(newsActicleBean.getPublished_at())) {
                    String publit_dates = DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(newsActicleBean.getPublished_at()) * 1000);
                    helper.setText(R.id.one_img_time, publit_dates);
                }
                // act_state 1 shows the badge as "置顶", 2 as "热门", and any other value hides it;
                // the hiding branch matters because holders are reused.
                int act_state = newsActicleBean.getAct_state();
                if (1 == act_state) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "置顶");
                } else if (2 == act_state) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "热门");

                } else {
                    helper.setVisible(R.id.top, false);

                }
                // All three image slots load only when the first picture is present; pic2 and pic3
                // are not checked on their own.
                if (!TextUtils.isEmpty(newsActicleBean.getPic())) {
                    ImageLoader.loadImage(mContext, newsActicleBean.getPic(), helper.getView(R.id.one_img_imgs));
                    ImageLoader.loadImage(mContext, newsActicleBean.getPic2(), helper.getView(R.id.two_img_imgs));
                    ImageLoader.loadImage(mContext, newsActicleBean.getPic3(), helper.getView(R.id.three_img_imgs));
                }
                break;

            case TYPE_LONG_IMAGE: //长图集合
                // Same author, title, time and badge handling as TYPE_NEWS, but with a single
                // picture in the long image view.
                RecommendBean.Article_list article_list_article = item.getNewsActicleList();
                helper.setText(R.id.one_img_auth, article_list_article.getAuthor());
                TextView long_acticle = helper.getView(R.id.one_img_title);
                long_acticle.getPaint().setFakeBoldText(true);
                long_acticle.setText(article_list_article.getTitle());

                if (AppUtils.isNumeric(article_list_article.getPublished_at())) {
                    String public_date = DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(article_list_article.getPublished_at()) * 1000);
                    helper.setText(R.id.one_img_time, public_date);
                }
                if (!TextUtils.isEmpty(article_list_article.getPic())) {
                    ImageLoader.loadImage(mContext, article_list_article.getPic(), helper.getView(R.id.long_img_imgs));
                }
                int act_states = article_list_article.getAct_state();
                if (1 == act_states) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "置顶");
                } else if (2 == act_states) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "热门");

                } else {
                    helper.setVisible(R.id.top, false);

                }
                break;
            case TYPE_FLASH:
                // Kept in the field so other code can reach the flipper through getViewFlipper.
                viewFlipper = helper.getView(R.id.viewflipper);
                IndexBulltin indexBulltin = item.getIndexBulltin();
                // Clearing first keeps bulletins from an earlier bind from being added twice.
                messageList.clear();
                for (IndexBulltin.Bulletn_list bulletnList : indexBulltin.getBulletn_list()) {
                    String labelTime = "";
                    if (AppUtils.isNumeric(bulletnList.getPub_time())) {
                        // pub_time is seconds turned into milliseconds with a long multiplier; a
                        // non-numeric value leaves the label as an empty string.
                        labelTime = DateUtils2.formatRelativeTimeOrSlashDateQuiet(Long.parseLong(bulletnList.getPub_time()) * 1000L);
                    }
                    // Nickname, avatar and uid are copied only when user info exists; otherwise
                    // the shorter MessageBean constructor is used.
                    if (bulletnList.getUser_info() != null) {
                        currentMessage = new MessageBean(bulletnList.getContent(), labelTime, bulletnList.getTitle(), bulletnList.getId(), bulletnList.getUser_info().getNickname(), bulletnList.getUser_info().getAvatar(), bulletnList.getUser_info().getUid());
                    } else {
                        currentMessage = new MessageBean(bulletnList.getContent(), labelTime, bulletnList.getTitle(), bulletnList.getId());
                    }
                    currentMessage.setTop(bulletnList.getTop());
                    messageList.add(currentMessage);
                    messageMap.put(bulletnList.getTitle() + bulletnList.getId(), currentMessage);
                }
                // A running flipper is stopped before setupFlipper removes and replaces its
                // children.
                if (viewFlipper != null && viewFlipper.isFlipping()) {
                    KLog.d("tag", "关闭Flipping");
                    viewFlipper.stopFlipping();
                }
                setupFlipper(mContext, viewFlipper, messageList);
                // The more button posts a TypeHolder event instead of navigating; the subscriber
                // that receives it decides where to go.
                helper.getView(R.id.toMoreFlash).setOnClickListener(view -> {
                    EventBus.getDefault().post(new TypeHolder("去快讯信息流"));
                });
                break;
            case TYPE_ACTIVITY:
                FristActionBean fristActionBean = item.getFristActionBean();
                // The banner image loads only when an activity with a picture exists, but the
                // click listener below is attached either way.
                if (fristActionBean.getActivity() != null && !TextUtils.isEmpty(fristActionBean.getActivity().getPic())) {
                    ImageLoader.loadImage(mContext, fristActionBean.getActivity().getPic(), helper.getView(R.id.one_img_imgs));
                }
                helper.getView(R.id.one_img_imgs).setOnClickListener(view -> {
                    // The analytics event is logged before the fast-click and null checks, so it
                    // is recorded even for taps that then do nothing.
                    Analytics.onEvent("index_flow_activity_2_0_0");
                    if (AppUtils.isFastClick()) return;
                    if (fristActionBean.getActivity() == null) return;
                    final String toWhere = fristActionBean.getActivity().getJump_link();
                    final String type = fristActionBean.getActivity().getLink_type();
                    // Link type "1" opens the jump link in the in-app web view without an
                    // emptiness check, type "2" opens it through Navigator.openLink only when
                    // non-empty, and other types do nothing.
                    if (!TextUtils.isEmpty(type)) {
                        if ("1".equals(type)) {///内置h5链接
                            Navigator.toWebView(mContext, toWhere);
                        } else if ("2".equals(type)) {//外部h5或native页面
                            if (!TextUtils.isEmpty(toWhere)) {
                                Navigator.openLink(mContext, toWhere);
                            }

                        }
                    }
                });
                helper.getView(R.id.toMoreActivity).setOnClickListener(view -> {
                    EventBus.getDefault().post(new TypeHolder("去活动信息流"));
                    Analytics.onEvent("index_flow_activity-more_2_0_0");
                });
                break;
            case TYPE_TOPIC:
                CalendarNewActicleAllBean.Topic mTopicBean = item.getTopic();
                helper.setText(R.id.title, mTopicBean.getTitle());
                TextView special_learn_num = helper.getView(R.id.special_learn_num);
                TextView special_time = helper.getView(R.id.special_time);
                TextView special_acticle_num = helper.getView(R.id.special_acticle_num);
                special_acticle_num.setText(mTopicBean.getArticlenum() + "篇文章");

                // The learner count line is hidden when viewnum is empty instead of showing a bare
                // suffix.
                if (!TextUtils.isEmpty(mTopicBean.getViewnum())) {
                    special_learn_num.setText(AppUtils.formatCount(mTopicBean.getViewnum()) + "人次已学习");
                    special_learn_num.setVisibility(View.VISIBLE);
                } else {
                    special_learn_num.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mTopicBean.getUpdated_at())) {
                    // updated_at is treated as seconds, multiplied by 1000 before formatting, and
                    // followed by "更新".
                    special_time.setText(DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(mTopicBean.getUpdated_at()) * 1000) + "更新");
                }
                if (!TextUtils.isEmpty(mTopicBean.getPic())) {
                    ImageLoader.loadImageWithPlaceholder(mContext, mTopicBean.getPic(), helper.getView(R.id.bg_img));
                }
                // Tapping anywhere on the row opens the topic detail by id and then logs the
                // analytics event.
                helper.itemView.setOnClickListener(view -> {
                    Navigator.toSpecialDetail(mContext, mTopicBean.getId());
                    Analytics.onEvent("index_calender_fes_topic_2_7_0");
                });
                break;
        }
    }

    /**
     * Replaces every child of the flipper with one inflated view per message, in list order, then
     * starts cycling. The context is cast to Activity to reach its layout inflater, so callers
     * must pass an Activity.
     */
    public void setupFlipper(Context context, ViewFlipper flipper, ArrayList<MessageBean> messageList) {
        flipper.removeAllViews();
        // 5000 ms, so each bulletin stays visible for five seconds before the next animates in.
        flipper.setFlipInterval(5000);
        flipper.setInAnimation(context, R.anim.notice_in);
        flipper.setOutAnimation(context, R.anim.notice_out);
        int size = messageList.size();
        for (int i = 0; i < size; i++) {
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.home_flipper_item, null);
            TextView homeNewsText = (TextView) view.findViewById(R.id.home_news_text);
            // Despite the variable name, this view receives the nickname.
            TextView time = (TextView) view.findViewById(R.id.nickname);

            ImageView headIcon = (ImageView) view.findViewById(R.id.head_icon);
            TextView label_time = (TextView) view.findViewById(R.id.one_img_time);

            MessageBean message = messageList.get(i);
            // The click reads the flash id back from the view tag, posts the flash-feed event and
            // an AuthorHolder carrying that id, and stores the id in AppConfig.scrollFlashId.
            homeNewsText.setOnClickListener(view1 -> {
                Analytics.onEvent("index_news_2_3_2");
                EventBus.getDefault().post(new TypeHolder("去快讯信息流"));
                EventBus.getDefault().post(new AuthorHolder((String) view1.getTag()));
                AppConfig.scrollFlashId = (String) view1.getTag();
            });
            // Fast repeated taps are dropped; otherwise the author page opens for the message's
            // uid.
            headIcon.setOnClickListener(view12 -> {
                if (AppUtils.isFastClick()) {

                    return;
                }
                Navigator.toAuthorDetail(mContext, message.getUid());
            });


            String uid = message.getFlash_id();
            // This tag is what the text click listener reads, so it is set on every child view.
            homeNewsText.setTag(uid);
            homeNewsText.getPaint().setFakeBoldText(true);
            homeNewsText.setText(message.getMyTitle());
            label_time.setText(message.getTime());
            time.setText(message.getNickname());
            ImageLoader.loadHeadImage(mContext, message.getHead_icon(), headIcon);

            flipper.addView(view); //给ViewFlipper添加消息视图
        }
        // Auto start makes the flipper start again when it is attached to a window; startFlipping
        // begins cycling right away.
        flipper.setAutoStart(true);
        flipper.startFlipping();

    }

}
