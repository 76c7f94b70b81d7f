/*
 * Binds a mixed feed of posts, recommended-topic rows, news flashes, banner slots and a
 * radio-program entry into RecyclerView rows, with one layout per item type. convert dispatches on
 * the holder's view type. For posts it fills the header, text, author and forwarded content,
 * toggles sub-sections by circle type, and hands media to the bind helpers. Click handlers start
 * ApiClient calls whose success callbacks change the beans in mData and then notify the adapter.
 * Shared fields carry state between calls: followPosition feeds followUser, shareBean feeds
 * shareHandler, and updateLineCount's count is read back by the expandable-text binders.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.activity.HelloMakeActivity;
import com.beltadex.niaogebiji.module.activity.PLVideoViewActivity;
import com.beltadex.niaogebiji.module.bean.CircleAllAdvBean;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.bean.FlashBulltinBean;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.bean.User_info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.core.base.common.config.AppConfig;
import app.course.dialog.AlertDialogBuilder;
import app.course.dialog.ConfirmDialog2;
import app.course.dialog.ShareCircleDialog;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.core.base.view.event.CircleRefreshEvent;
import app.core.base.view.event.TopicFollowChangeEvent;
import app.core.base.view.event.TopicRefreshEvent;
import app.core.shared.feature.share.WeixinShareTarget;
import app.client.core.module.activity.MomentsShareTarget;
import app.core.base.view.widget.IconSpan;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.utils.LinkSpan;
import app.core.base.view.widget.PicItemDecoration;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;
import app.font.core.FontUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐和关注列表适配器
 */
public class CircleRecommentAdapterNewV3 extends BaseMultiItemQuickAdapter<CircleMultiBean, BaseViewHolder> {
    /**
     * Circle-type codes are compared with CircleBean.getCircleType(). Each forwarded code (11, 22,
     * 33, 44, 66, 112, 113) has a branch in bindCircleTypeVisibility that writes an original code
     * into the forwarded post's P_blog. CIRCLE_TYPE_NO_CIRCLE hides the whole post body.
     */
    public static final int CIRCLE_TYPE_ZF_VIDEO = 113; // 转发视频
    public static final int CIRCLE_TYPE_YC_VIDEO = 103; // 原创视频
    public static final int CIRCLE_TYPE_YC_PIC_ONE = 102;// 原创一张图
    public static final int CIRCLE_TYPE_ZF_PIC_ONE = 112;// 转发一张图
    public static final int CIRCLE_TYPE_YC_PIC = 1; // 原创多图
    public static final int CIRCLE_TYPE_YC_LINK = 2; // 原创link
    public static final int CIRCLE_TYPE_YC_ARTICLE = 3; // 原创article
    public static final int CIRCLE_TYPE_YC_TEXT = 4; // 原创text
    public static final int CIRCLE_TYPE_ZF_PIC = 11; // 转发多图
    public static final int CIRCLE_TYPE_ZF_LINK = 22; // 转发link
    public static final int CIRCLE_TYPE_ZF_ARTICLE = 33;// 转发article
    public static final int CIRCLE_TYPE_ZF_TEXT = 44; // 转发text
    public static final int CIRCLE_TYPE_NO_CIRCLE = 55;// 不显示圈子内容的条目
    public static final int CIRCLE_TYPE_ZF_COURSE = 66;// 转发课程
    public static final int CIRCLE_TYPE_YC_COURSE = 5;// 课程
    /**
     * Row view-type codes, registered with addItemType in both constructors and read back through
     * holder.getItemViewType() in convert. They are compared only with the holder's view type and
     * never with a bean's circle type.
     */
    public static final int ITEM_CIRCLE = 555;   // 圈子item
    public static final int ITEM_TOPIC_FOCUS = 666;   // 推荐话题item
    public static final int ITEM_FLASH = 777;   // 快讯item
    public static final int ITEM_RECOMMEND_TOPIC = 888;   // 推荐广告位
    public static final int ITEM_RADIO_SHOW = 999;   // 节目入口

    /**
     * When true, deleteBlog treats each adapter position as one greater than the matching mData
     * index and removes position - 1 instead of position.
     */
    public boolean removeFromTopics;


    /**
     * Compared against "推荐", "关注", "快讯" and "发布动态" to pick analytics event names and share-origin
     * flags. Any other value, including null, skips those branches without error.
     */
    public String tabType; // 此列表当前的类型: "推荐" 还是 "关注"
    /**
     * Replaced with a new adapter on every multi-picture bind, so it holds the adapter of the row
     * bound most recently, not a per-row adapter.
     */
    public CirclePicAdapter picAdapter;
    public CircleTransferPicAdapter transferPicAdapter;
    /**
     * Scratch list reassigned on each multi-picture bind. After trimming it may be a subList view
     * of the bean's own image list rather than a separate list.
     */
    public List<String> picList = new ArrayList<>();
    public List<String> transferPicList = new ArrayList<>();
    /**
     * Spacing and the two rects are built lazily the first time a multi-picture post is bound,
     * because otherItemRect starts null. After that the null check is false, so later binds reuse
     * the values and add no further decoration.
     */
    public int spacing; // 图片间隔
    public Rect firstItemRect;
    public Rect otherItemRect;
    public int leftSpacing;
    /**
     * Reused by setReplyText and setPBlogReplyText. Each call clears it with setLength(0) before
     * appending, which assumes binds run one at a time on the main thread.
     */
    public StringBuilder replyBuilder = new StringBuilder();
    public SpannableString replySpannable;
    public ShareBean shareBean = null;
    /**
     * Receives a Bitmap in msg.obj, compresses it, attaches it to the current shareBean and opens
     * the share flow. A null bitmap only logs and returns, so nothing is shared.
     */
    @SuppressLint("HandlerLeak")
    public Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The cast expects msg.obj to be a Bitmap or null; any other object type fails here
            // before the null check.
            Bitmap bitmap = (Bitmap) msg.obj;
            if (bitmap == null) {
                KLog.d("tag", "图片出错");
                return;
            }
            if (bitmap != null) {
                // shareBean is assigned in showShareDialog before the share icon is loaded. It
                // must already be non-null when a message arrives, or setBitmap fails.
                bitmap = AppUtils.compressBitmap(bitmap);
                shareBean.setBitmap(bitmap);
            }
            // Casting mContext to Activity requires the adapter to be built with an Activity
            // context rather than an application context.
            AppUtils.share((Activity) mContext, shareBean);
        }
    };
    /**
     * Holds the latest topic list for the horizontal topic row. bindTopicRecommend overwrites it
     * only when the bean carries a non-empty list, so an empty list reuses the topics from the
     * previous bind.
     */
    public List<TopicBean> topicBeans;
    public TopicRecommendFocusAdapter topicAdapter;
    public Fragment fragment;
    /**
     * Written by the follow button's click handler just before followWithEmptyMessage. followUser
     * reads it to look up the target post in mData, so any other caller of followUser must set it
     * first.
     */
    public int followPosition;
    /**
     * Set inside followUser and read in its success callback to mark every post by the same author
     * as followed.
     */
    public String followUid;

    /**
     * Points at the Lottie view of the radio row bound most recently. It is assigned only when
     * AppConfig.currentProgram is non-null, so playRadioEnterAnim needs a prior bind of that kind.
     */
    public LottieAnimationView radioEnterAnim; // 动画
    public FlashPicAdapter flashPicAdapter;
    /**
     * Per-bind scratch for flash images, capped at three entries in bindFlashItem, sharing its
     * role with picList but used for flash rows.
     */
    public List<String> flashPicList = new ArrayList<>();


    /**
     * Registers the five row layouts. fragment stays null here, so the dialog flows later fall
     * back to Navigator.toHelloMake instead of starting an activity for a result.
     */
    public CircleRecommentAdapterNewV3(List<CircleMultiBean> data) {
        super(data);
        addItemType(ITEM_TOPIC_FOCUS, R.layout.topic_focus_recommend);
        addItemType(ITEM_CIRCLE, R.layout.first_circle_item_recommend);
        addItemType(ITEM_FLASH, R.layout.item_flash_circle);
        addItemType(ITEM_RECOMMEND_TOPIC, R.layout.item_recommend_topic_circle);
        addItemType(ITEM_RADIO_SHOW, R.layout.item_circle_radio_show);

    }

    /**
     * Same layout registration as the single-argument constructor, but keeps the fragment. The
     * dialogs can then start HelloMakeActivity with request code 100 through it, so the fragment
     * receives the result.
     */
    public CircleRecommentAdapterNewV3(List<CircleMultiBean> data, Fragment fragment) {
        super(data);
        this.fragment = fragment;
        addItemType(ITEM_TOPIC_FOCUS, R.layout.topic_focus_recommend);
        addItemType(ITEM_CIRCLE, R.layout.first_circle_item_recommend);
        addItemType(ITEM_FLASH, R.layout.item_flash_circle);
        addItemType(ITEM_RECOMMEND_TOPIC, R.layout.item_recommend_topic_circle);
        addItemType(ITEM_RADIO_SHOW, R.layout.item_circle_radio_show);
    }

    /**
     * Loads the looping enter animation from assets. The JSON's image references resolve under the
     * "images" assets folder, so setImageAssetsFolder must run before setAnimation. radioEnterAnim
     * must be non-null.
     */
    public void playRadioEnterAnim() {
        radioEnterAnim.setImageAssetsFolder("images");
        radioEnterAnim.setAnimation("images/radio_show_enter.json");
        radioEnterAnim.loop(true);
        radioEnterAnim.playAnimation();
    }

    /**
     * 删除时是否需要偏移一位
     *
     * @return
     */
    public boolean getRemoveFromTopics() {
        return removeFromTopics;
    }

    public void setRemoveFromTopics(boolean removeFromTopics) {
        this.removeFromTopics = removeFromTopics;
    }

    /**
     * 按条目类型绑定数据
     *
     * @param holder
     * @param item
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(BaseViewHolder holder, CircleMultiBean item) {
        // The view type comes from the holder, which BaseMultiItemQuickAdapter sets from the
        // item's type when it creates the row. A type with no matching case falls out of the
        // switch without binding anything.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case ITEM_TOPIC_FOCUS:// 话题推荐
                bindTopicRecommend(item, holder);
                break;
            case ITEM_FLASH: // 快讯
                bindFlashItem(holder, item.getFlashBean());
                break;
            case ITEM_RECOMMEND_TOPIC: // 广告位
                bindAdvBanner(holder, item.getCircleAdvBean());
                break;
            case ITEM_RADIO_SHOW: // 节目入口
                // Reads a global current program rather than the item. With no program, the row
                // keeps whatever title and animation state the recycled view had, but the click
                // still opens the radio screen.
                RadioShowBean.CurrentProgram currentProgram = AppConfig.currentProgram;
                if (currentProgram != null) {
                    holder.setText(R.id.radio_show_text, currentProgram.getTitle());
                    radioEnterAnim = holder.getView(R.id.show_radio_enter);
                    playRadioEnterAnim();
                }
                holder.itemView.setOnClickListener(v -> {
                    Analytics.onEvent("quanzi_fm_2_5_5");
                    Navigator.toRadioShow(mContext);
                });
                break;

            case ITEM_CIRCLE:
                final CircleBean circleBean2 = item.getCircleBean();
                // A post with a title uses the headline layout: optional date header, relative
                // time, bold title, and smaller secondary-colour body text (13sp). Without a title
                // the body is 16sp in the primary colour and the header parts are hidden.
                if (!TextUtils.isEmpty(circleBean2.getTitle())) {  // 有标题的情况
                    if (circleBean2.isShowTopFlashTime()) { // 是否展示头部悬浮的日期条
                        // The date header is shown on the first row. Further down it is shown only
                        // when the calendar day (MM/dd) differs from the previous row's. Two
                        // adjacent posts created on the same day therefore show one header above
                        // the first of them.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == 0) {
                            holder.setVisible(R.id.sticky_header, true);
                        } else {
                            // The previous row is assumed to be a post: its bean supplies
                            // created_at, a numeric string of seconds that is multiplied by 1000
                            // to get the milliseconds TimeUtils expects.
                            CircleBean circleBean = mData.get(holder.getAdapterPosition() - 1).getCircleBean();
                            KLog.i("tag", "te11 " + circleBean);
                            String temp = TimeUtils.millis2String(Long.parseLong(circleBean.getCreated_at()) * 1000, "MM/dd");
                            String temp2 = TimeUtils.millis2String(Long.parseLong(circleBean2.getCreated_at()) * 1000, "MM/dd");
                            if (!TextUtils.isEmpty(temp) && !TextUtils.isEmpty(temp2)) {
                                if (temp.equals(temp2)) {
                                    holder.setVisible(R.id.sticky_header, false);
                                } else {
                                    holder.setVisible(R.id.sticky_header, true);
                                }
                            }

                            // The header text is the post's own MM/dd date. The typeface is loaded
                            // from the assets font file each time this branch runs.
                            if (!TextUtils.isEmpty(circleBean2.getCreated_at())) {
                                String timeStamp = TimeUtils.millis2String(Long.parseLong(circleBean2.getCreated_at()) * 1000, "yyyy-MM-dd HH:mm:ss");
                                holder.setText(R.id.header_textview, TimeUtils.millis2String(Long.parseLong(circleBean2.getCreated_at()) * 1000, "MM/dd"));
                                KLog.i("tag", "创建时间 " + timeStamp);
                                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                                ((TextView) holder.getView(R.id.header_textview)).setTypeface(typeface);
                            }
                        }

                    } else {
                        holder.setVisible(R.id.sticky_header, false);
                    }

                    holder.setVisible(R.id.publish_jinrishi_time, true);
                    // created_at is checked for emptiness before parsing, so an empty value leaves
                    // the recycled view's previous time text in place.
                    if (AppUtils.isNotEmpty(circleBean2.getCreated_at())) {
                        holder.setText(R.id.publish_jinrishi_time, DateUtils2.formatRelativeTimeWithYesterday(Long.parseLong(circleBean2.getCreated_at()) * 1000));
                    }
                    holder.setVisible(R.id.title, true);
                    holder.setText(R.id.title, circleBean2.getTitle());
                    holder.setTypeface(R.id.title, FontUtils.getTitleTypeface(mContext));
                    TextView circleContent = holder.getView(R.id.content);
                    circleContent.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
                    circleContent.setTextSize(13);
                } else {
                    holder.setVisible(R.id.sticky_header, false);
                    holder.setVisible(R.id.publish_jinrishi_time, false);
                    TextView circleContent = holder.getView(R.id.content);
                    circleContent.setTextColor(mContext.getResources().getColor(R.color.text_first_color));
                    circleContent.setTextSize(16);
                    holder.setVisible(R.id.title, false);
                }
                // 状态为0或者2时显示审核中
                if ("0".equals(circleBean2.getStatus()) || "2".equals(circleBean2.getStatus())) {
                    holder.setVisible(R.id.checking, true);
                } else if ("1".equals(circleBean2.getStatus())) { // 审核通过
                    holder.setVisible(R.id.checking, false);
                } else {
                    holder.setVisible(R.id.checking, false);
                }
                // The festival marker appears only when user_info is present and its festival flag
                // is the string "1".
                if (circleBean2.getUser_info() != null && "1".equals(circleBean2.getUser_info().getFestival())) {
                    holder.setVisible(R.id.guanjian, true);
                } else {
                    holder.setVisible(R.id.guanjian, false);
                }
                // Runs before the topic section below, which may hide ll_topic again. That order
                // lets the later per-post decision win over the blanket show done inside
                // bindCircleTypeVisibility.
                bindCircleTypeVisibility(holder, circleBean2);
                // Decides between the delete/report entry and the follow button for this post, and
                // installs the follow click handler when needed.
                setReportAndFocusVisibility(holder, circleBean2);
                TextView textView = (TextView) holder.getView(R.id.content);
                // 计算行数
                updateLineCount(textView, circleBean2.getBlog(), circleBean2);
                // Chooses one of four text renderers. With links and a reply target that has a
                // nickname, setCommentText. With links otherwise, AppUtils.setBlogLinkText.
                // Without links, setReplyText for a named reply target, else bindExpandableText. A
                // comment_uid of "0" or empty means there is no reply target.
                if (circleBean2.getPcLinks() != null && !circleBean2.getPcLinks().isEmpty()) {
                    if (!TextUtils.isEmpty(circleBean2.getComment_uid()) && !"0".equals(circleBean2.getComment_uid())) {
                        if (!TextUtils.isEmpty(circleBean2.getComment_nickname())) {
                            setCommentText(circleBean2, (Activity) mContext, textView);
                        } else {
                            AppUtils.setBlogLinkText(circleBean2, (Activity) mContext, textView);
                        }
                    } else {
                        AppUtils.setBlogLinkText(circleBean2, (Activity) mContext, textView);
                    }
                } else {
                    if (!TextUtils.isEmpty(circleBean2.getComment_uid()) && !"0".equals(circleBean2.getComment_uid())) {
                        /* 设置回复文字 */
                        if (!TextUtils.isEmpty(circleBean2.getComment_nickname())) {
                            setReplyText(textView, circleBean2);
                        } else {
                            bindExpandableText(textView, circleBean2.getBlog(), circleBean2);
                        }
                    } else {
                        bindExpandableText(textView, circleBean2.getBlog(), circleBean2);
                    }
                }

                // 圈子下面的话题文字
                if (!circleBean2.isNoShowTopicText()) {
                    if (circleBean2.getTopic_info() != null && !TextUtils.isEmpty(circleBean2.getTopic_info().getTitle())) {
                        holder.setVisible(R.id.ll_topic, true);
                        holder.setText(R.id.select_topic_text, "" + circleBean2.getTopic_info().getTitle());
                        ((TextView) holder.getView(R.id.select_topic_text)).setTypeface(FontUtils.getTitleTypeface(mContext));
                        ((TextView) holder.getView(R.id.text_topic_add)).setTypeface(FontUtils.getTitleTypeface(mContext));
                        ImageLoader.loadImage(mContext, circleBean2.getTopic_info().getIcon(), (ImageView) holder.getView(R.id.select_topic_pic));

                        // 设置关注话题按钮的可见性
                        setTopicFollowVisibility(circleBean2, holder);
                        // 点击关注话题
                        holder.getView(R.id.to_add_part).setOnClickListener(v -> {
                            if (SPUtils.getInstance().getBoolean("is_login", false)) { // 是否登录
                                joinTopic(circleBean2, holder.getAdapterPosition());
                            } else {
                                Navigator.toLogin(mContext);
                            }
                        });

                        // 去话题明细界面
                        holder.getView(R.id.ll_topic).setOnClickListener(v -> {
                            if (AppUtils.isFastClick()) return;
                            KLog.i("tag", "去话题明细界面" + "");
                            // 当前已是话题明细界面时不再跳转
                            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                            if (activity != null) {
                                String className = activity.getClass().getSimpleName();
                                if (!"TopicDetailActivityV3".equals(className)) {
                                    Navigator.toTopicDetail(mContext, circleBean2.getTopic_info().getId());
                                }
                            } else {
                                Navigator.toTopicDetail(mContext, circleBean2.getTopic_info().getId());
                            }
                        });
                    } else {
                        holder.setVisible(R.id.ll_topic, false);
                    }
                } else {
                    holder.setVisible(R.id.ll_topic, false);
                }
                // The author block, relative time, badges and like/comment counters are filled
                // only when user_info exists. Without it, those views keep the recycled row's
                // previous content.
                if (circleBean2.getUser_info() != null) {
                    User_info userInfo = circleBean2.getUser_info();
                    ((TextView) holder.getView(R.id.sender_name)).setText(userInfo.getName());
                    TextView senderTag = (TextView) holder.getView(R.id.sender_tag);
                    // Joins company and position with a space, dropping whichever is empty.
                    // Company "C" with position "P" gives "C P", position alone gives "P", and
                    // both empty gives the not-certified text.
                    if (AppUtils.isNotEmpty(userInfo.getCompany_name()) || AppUtils.isNotEmpty(userInfo.getPosition())) {
                        senderTag.setText((AppUtils.isNotEmpty(userInfo.getCompany_name()) ? userInfo.getCompany_name() + " " : "") + (TextUtils.isEmpty(userInfo.getPosition()) ? "" : userInfo.getPosition()));
                    } else {
                        senderTag.setText("TA 还未职业认证");
                    }
                    // Either verified email or verified card adds the company-auth icon at its
                    // minimum intrinsic size on the right. Otherwise the compound drawables are
                    // cleared so a recycled row does not keep the icon.
                    if ("1".equals(userInfo.getAuth_email_status()) || "1".equals(userInfo.getAuth_card_status())) {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        senderTag.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        senderTag.setCompoundDrawables(null, null, null, null);
                    }
                    ImageLoader.loadHeadImage(mContext, userInfo.getAvatar(), (ImageView) holder.getView(R.id.head_icon));
                    if (AppUtils.isNotEmpty(circleBean2.getCreated_at())) {
                        holder.setText(R.id.publish_time, DateUtils2.formatRelativeTimeWithYesterday(Long.parseLong(circleBean2.getCreated_at()) * 1000));
                    }
                    // Badge icons are rebuilt from scratch on every bind because the row is
                    // recycled. Each is an 18dp square, centred, with a right margin of 4 raw
                    // pixels rather than dp.
                    LinearLayout llBadge = (LinearLayout) holder.getView(R.id.ll_badge);
                    if (userInfo.getBadge() != null && !userInfo.getBadge().isEmpty()) {
                        llBadge.setVisibility(View.VISIBLE);
                        llBadge.removeAllViews();
                        for (int i = 0; i < userInfo.getBadge().size(); i++) {
                            ImageView imageView = new ImageView(mContext);
                            String icon = userInfo.getBadge().get(i).getIcon();
                            if (!TextUtils.isEmpty(icon)) {
                                ImageLoader.loadImage(mContext, icon, imageView);
                            }
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.width = SizeUtils.dp2px(18);
                            layoutParams.height = SizeUtils.dp2px(18);
                            layoutParams.gravity = Gravity.CENTER;
                            layoutParams.setMargins(0, 0, 4, 0);
                            imageView.setLayoutParams(layoutParams);
                            llBadge.addView(imageView);
                        }
                    } else { // 勋章列表为空情况
                        llBadge.removeAllViews();
                        llBadge.setVisibility(View.GONE);

                    }
                    TextView commentTv = (TextView) holder.getView(R.id.comment);
                    TextView zanTv = (TextView) holder.getView(R.id.zan_num);
                    LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.lottieAnimationView);
                    // Counts and like state are handed to a shared helper that also drives the
                    // Lottie like icon, so the post and flash rows render them the same way.
                    AppUtils.bindLikeAndComment(commentTv, zanTv, lottieView, circleBean2.getLike_num(), circleBean2.getIs_like(), circleBean2.getComment_num());
                }
                // Forwarded posts carry the original in P_blog. This call reuses updateLineCount
                // with the outer bean, so it overwrites the outer bean's stored line count after
                // the main text has already been bound with it.
                if (circleBean2.getP_blog() != null) { // 转发才显示
                    TextView senderTv = (TextView) holder.getView(R.id.transfer_zf_content);
                    final CircleBean.P_blog p_blog = circleBean2.getP_blog();
                    updateLineCount(senderTv, p_blog.getBlog(), circleBean2);
                    // Same four-way renderer choice as for the main text, applied to the forwarded
                    // post's own links, reply target and nickname.
                    if (circleBean2.getP_blog().getPcLinks() != null && !circleBean2.getP_blog().getPcLinks().isEmpty()) {
                        if (!TextUtils.isEmpty(circleBean2.getP_blog().getComment_uid()) && !"0".equals(circleBean2.getP_blog().getComment_uid())) {
                            if (!TextUtils.isEmpty(circleBean2.getP_blog().getComment_nickname())) {
                                setPBlogCommentText(circleBean2.getP_blog(), (Activity) mContext, senderTv);
                            } else {
                                AppUtils.setBlogLinkText(circleBean2.getP_blog(), (Activity) mContext, senderTv);
                            }
                        } else {
                            AppUtils.setBlogLinkText(circleBean2.getP_blog(), (Activity) mContext, senderTv);
                        }
                    } else {
                        if (!TextUtils.isEmpty(circleBean2.getP_blog().getComment_uid()) && !"0".equals(circleBean2.getP_blog().getComment_uid())) {
                            // 设置回复文字
                            if (!TextUtils.isEmpty(circleBean2.getP_blog().getComment_nickname())) {
                                setPBlogReplyText(senderTv, circleBean2.getP_blog());
                            } else {
                                bindExpandableTextPBlog(senderTv, circleBean2.getP_blog().getBlog(), circleBean2);
                            }
                        } else {
                            bindExpandableTextPBlog(senderTv, circleBean2.getP_blog().getBlog(), circleBean2);
                        }
                    }
                }
                // When the forwarded author is known, this formats the forwarded header. With a
                // title it shows title and relative time and uses the 13sp secondary style;
                // without a title those views are hidden and the body becomes 16sp primary.
                if (circleBean2.getP_blog() != null) {
                    if (circleBean2.getP_blog().getP_user_info() != null) {
                        CircleBean.P_user_info p_user_info = circleBean2.getP_blog().getP_user_info();
                        TextView userTag = (TextView) holder.getView(R.id.transfer_zf_author);
                        TextView pushTime = (TextView) holder.getView(R.id.jinrishi_time);
                        TextView transferTitle = (TextView) holder.getView(R.id.transfer_zf_title);
                        TextView transferContent = (TextView) holder.getView(R.id.transfer_zf_content);
                        if (TextUtils.isEmpty(circleBean2.getP_blog().getTitle())) {
                            transferContent.setTextColor(mContext.getResources().getColor(R.color.text_first_color));
                            transferContent.setTextSize(16);
                            transferTitle.setVisibility(View.GONE);
                            pushTime.setVisibility(View.GONE);
                        } else {
                            pushTime.setVisibility(View.VISIBLE);
                            transferTitle.setVisibility(View.VISIBLE);
                            transferTitle.setTypeface(FontUtils.getTitleTypeface(mContext));
                            transferTitle.setText(circleBean2.getP_blog().getTitle());
                            if (!TextUtils.isEmpty(circleBean2.getP_blog().getCreated_at())) {
                                pushTime.setText(DateUtils2.formatRelativeTimeWithYesterday(Long.parseLong(circleBean2.getP_blog().getCreated_at()) * 1000));
                            }
                            transferContent.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
                            transferContent.setTextSize(13);
                        }
                        // Prefixes the forwarded author's name. Name "N", company "C" and position
                        // "P" give "N C P"; with neither company nor position it gives "N TA
                        // 还未职业认证".
                        if (AppUtils.isNotEmpty(p_user_info.getCompany_name()) || AppUtils.isNotEmpty(p_user_info.getPosition())) {
                            userTag.setText(p_user_info.getName() + " " + (AppUtils.isNotEmpty(p_user_info.getCompany_name()) ? p_user_info.getCompany_name() + " " : "") + (!TextUtils.isEmpty(p_user_info.getPosition()) ? p_user_info.getPosition() : ""));
                        } else {
                            userTag.setText(p_user_info.getName() + " TA 还未职业认证");
                        }
                        if ("1".equals(p_user_info.getAuth_email_status()) || "1".equals(p_user_info.getAuth_card_status())) {
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            userTag.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            userTag.setCompoundDrawables(null, null, null, null);
                        }
                    }
                }
                // Row tap opens the post detail. Analytics runs before the fast-click guard, so
                // repeated taps within the guard window are still counted.
                holder.itemView.setOnClickListener(v -> {
                    KLog.i("tag", "    整个条目点击 ");
                    // Only the first ten rows (positions 0 to 9) are tracked, with a 1-based index
                    // in the event name. Position 2 on the recommend tab logs
                    // "quanzi_recommendlist_quanzi3_2_0_0".
                    if (holder.getAdapterPosition() <= 9) {
                        if ("推荐".equals(tabType)) {
                            Analytics.onEvent("quanzi_recommendlist_quanzi" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        } else if ("关注".equals(tabType)) {
                            Analytics.onEvent("quanzi_follow_quanzi" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        }
                    }
                    if (AppUtils.isFastClick()) return;
                    if (!TextUtils.isEmpty(circleBean2.getId())) {
                        Navigator.toCircleDetail(mContext, circleBean2.getId());
                    }
                });
                // 点击内容 去对应的详情界面
                holder.getView(R.id.content).setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    Navigator.toCircleDetail(mContext, circleBean2.getId());
                });
                // Tapping the forwarded text opens the forwarded post's detail rather than the
                // outer post's.
                holder.getView(R.id.transfer_zf_content).setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    if (circleBean2.getP_blog() != null) {
                        Navigator.toCircleDetail(mContext, circleBean2.getP_blog().getId());
                    }
                });

                // 原创类型视频
                holder.getView(R.id.part_yc_one_video).setOnClickListener(v -> {
                    // Plays only links ending in "mp4". Other video links are ignored on tap.
                    if (!TextUtils.isEmpty(item.getCircleBean().getVideo_link()) && circleBean2.getVideo_link().endsWith("mp4")) {
                        Intent intent = new Intent(mContext, PLVideoViewActivity.class);
                        intent.putExtra("videoPath", circleBean2.getVideo_link());
                        mContext.startActivity(intent);
                    }
                });

                holder.getView(R.id.part_yc_one_pic).setOnClickListener(v -> { // 原创一张图点击事件
                    // Expects a non-null image list; an empty list does nothing on tap.
                    if (!circleBean2.getImages().isEmpty()) {
                        Navigator.toImagePreview(mContext, circleBean2.getImages(), 0, true);
                    }
                });

                // 复制blog内容
                holder.itemView.setOnLongClickListener(v -> {
                    AppUtils.copyText(circleBean2.getBlog());
                    return true;
                });
                holder.getView(R.id.part_yc_link).setOnClickListener(v -> { // 原创link点击事件
                    if (AppUtils.isFastClick()) return;
                    Navigator.toWebView(mContext, circleBean2.getLink());
                });
                // A post with an article image opens the article. Otherwise a non-empty special
                // title opens the special page. With neither, the tap does nothing.
                holder.getView(R.id.part_yc_acticle).setOnClickListener(v -> { // 原创文章点击事件
                    if (AppUtils.isFastClick()) return;
                    if (!TextUtils.isEmpty(circleBean2.getArticle_image())) {
                        Navigator.toArticleDetail(mContext, circleBean2.getArticle_id());
                    } else if (!TextUtils.isEmpty(circleBean2.getZt_title())) {
                        Navigator.toSpecialDetail(mContext, circleBean2.getZt_id());
                    }
                });
                // 点赞事件
                holder.getView(R.id.circle_priase).setOnClickListener(v -> {
                    if (holder.getAdapterPosition() <= 9) {
                        if ("推荐".equals(tabType)) {
                            Analytics.onEvent("quanzi_recommendlist_laud" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        } else if ("关注".equals(tabType)) {
                            Analytics.onEvent("quanzi_follow_laud" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        }
                    }
                    if (AppUtils.isFastClick()) return;
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("无网络连接");
                        return;
                    }
                    NetworkUtils.isAvailableAsync(available -> {
                        if (!available) {
                            ToastUtils.showShort("当前网络不可用");
                        }
                    });
                    if (SPUtils.getInstance().getBoolean("is_login", false)) { // 是否登录
                        // The animation plays only when going from not liked to liked. Unliking
                        // calls likeBlog without it.
                        if ("0".equals("" + circleBean2.getIs_like())) {
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) holder.getView(R.id.lottieAnimationView);
                            AppUtils.playLikeAnimation(lottieAnimationView);
                        }
                        // Passes the adapter position captured at tap time; likeBlog's callback
                        // refreshes that position when the server confirms.
                        likeBlog(circleBean2, holder.getAdapterPosition());
                    } else {
                        Navigator.toLogin(mContext);
                    }
                });
                // 评论事件
                holder.getView(R.id.circle_comment).setOnClickListener(v -> {
                    if (holder.getAdapterPosition() <= 9) {
                        if ("推荐".equals(tabType)) {
                            Analytics.onEvent("quanzi_recommendlist_comment" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        } else if ("关注".equals(tabType)) {
                            Analytics.onEvent("quanzi_follow_comment" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        }
                    }

                    if (AppUtils.isFastClick()) return;
                    if (!TextUtils.isEmpty(circleBean2.getId())) {
                        // The extra true argument asks Navigator for the detail screen in comment
                        // mode, unlike the plain detail opened by the row tap.
                        Navigator.toCircleDetail(mContext, circleBean2.getId(), true);
                    }
                });
                holder.getView(R.id.circle_share).setOnClickListener(v -> {
                    if (holder.getAdapterPosition() <= 9) {
                        if ("推荐".equals(tabType)) {
                            Analytics.onEvent("quanzi_recommendlist_share" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        } else if ("关注".equals(tabType)) {
                            Analytics.onEvent("quanzi_follow_share" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        }
                    }
                    if (AppUtils.isFastClick()) return;
                    // Sharing is offered only for status "1" or "3". The review states "0" and
                    // "2", and any other status, get the toast instead.
                    if ("1".equals(circleBean2.getStatus())
                            || "3".equals(circleBean2.getStatus())) {
                        showShareDialog(circleBean2, holder.getAdapterPosition());
                    } else {
                        AppUtils.showToast("内容正在审核中，请稍后再试");
                    }
                }); // 转发的条目
                // Tapping the forwarded block opens the original post. The block is visible only
                // for forwarded types, which carry a P_blog.
                holder.getView(R.id.transfer_zf_ll).setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    if (!TextUtils.isEmpty(item.getCircleBean().getP_blog().getId())) {
                        Navigator.toCircleDetail(mContext, circleBean2.getP_blog().getId());
                    }
                });
                // 去话题明细界面
                holder.getView(R.id.ll_topic).setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    KLog.i("tag", "点击话题文本");
                    if (circleBean2.getTopic_info() != null) {
                        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                        if (activity != null) {
                            String className = activity.getClass().getSimpleName();
                            if (!"TopicDetailActivityV3".equals(className)) {
                                Navigator.toTopicDetail(mContext, "" + circleBean2.getTopic_info().getId());
                            }
                        } else {
                            Navigator.toTopicDetail(mContext, "" + circleBean2.getTopic_info().getId());
                        }

                    }
                });

                // Own posts, matched by uid, get the delete confirmation. Other posts get the
                // report popup with the window dimmed to 0.6 alpha; the popup's dismiss listener
                // restores alpha 1.
                holder.getView(R.id.ll_report).setOnClickListener(v -> {
                    String uid = circleBean2.getUid();
                    String myUid = AppUtils.getUserInfo().getUid();
                    if (!TextUtils.isEmpty(uid) && uid.equals(myUid)) { // 是自己的,展示删除
                        showDeleteDialog(circleBean2, holder.getAdapterPosition());
                    } else { // 不是自己的就是举报
                        View v1 = holder.getView(R.id.circle_report);
                        showReportPopup(circleBean2, v1);
                        AppUtils.setBackgroundAlpha((Activity) mContext, .6f);
                    }
                });

                // 用户的头像、名字、职称
                holder.getView(R.id.part1111).setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    if (holder.getAdapterPosition() <= 9) {
                        if ("推荐".equals(tabType)) {
                            Analytics.onEvent("quanzi_recommendlist_" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        } else if ("关注".equals(tabType)) {
                            Analytics.onEvent("quanzi_follow_" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                        }
                    }
                    // 当前已是用户信息界面时不再跳转
                    Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                    if (activity != null) {
                        String className = activity.getClass().getSimpleName();
                        if (!"UserInfoV2Activity".equals(className)) {
                            Navigator.toUserInfo(mContext, circleBean2.getUid());
                        }
                    } else {
                        Navigator.toUserInfo(mContext, circleBean2.getUid());
                    }

                });

                // 圈子类型：1图片列表 2链接 3文章 4文本 5课程
                int type = circleBean2.getCircleType();
                switch (type) {
                    case CIRCLE_TYPE_YC_PIC:
                        // Only the first three images are shown. The adapter also receives the
                        // full count through setImageCount, for example 7 images shown as 3 with a
                        // total of 7.
                        picList = circleBean2.getImages();
                        if (picList != null && picList.size() > 3) {
                            picList = picList.subList(0, 3);
                        }
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                        RecyclerView picRecyclerView = holder.getView(R.id.pic_recyler);
                        picRecyclerView.setLayoutManager(gridLayoutManager);
                        // Adds the item decoration only during the adapter's first multi-picture
                        // bind; the rects are then reused and no decoration is added on later
                        // binds.
                        if (otherItemRect == null) {
                            spacing = SizeUtils.dp2px(8);
                            firstItemRect = new Rect(0, 0, (int) (spacing), 0);
                            leftSpacing = SizeUtils.dp2px(0);
                            otherItemRect = new Rect(leftSpacing, 0, spacing, 0);
                            picRecyclerView.addItemDecoration(new PicItemDecoration(firstItemRect, otherItemRect));
                        }
                        picAdapter = new CirclePicAdapter(picList);
                        picAdapter.setImageCount(circleBean2.getImages().size());

                        ((androidx.recyclerview.widget.SimpleItemAnimator) picRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        picRecyclerView.setAdapter(picAdapter);

                        // Raw AtomicReference holders let the touch lambda keep the down
                        // coordinates between events, since captured locals must be effectively
                        // final. Their values are read back with a Float cast.
                        final AtomicReference downX = new AtomicReference<>(0f);
                        final AtomicReference downY = new AtomicReference<>(0f);

                        // A tap on empty space between thumbnails opens the post detail. The touch
                        // counts as a tap only if up and down differ by at most 5 pixels on both
                        // axes, so drags and scrolls are ignored.
                        picRecyclerView.setOnTouchListener((v, event) -> {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                downX.set(event.getX());
                                downY.set(event.getY());
                            }
                            // 点击图片之间的空白处时进入详情
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (v.getId() != 0) {
                                    if (Math.abs((Float) downX.get() - event.getX()) <= 5 && Math.abs((Float) downY.get() - event.getY()) <= 5) { // 避免触发滑动
                                        if (AppUtils.isFastClick()) return false;
                                        if (!TextUtils.isEmpty(item.getCircleBean().getId())) {
                                            Navigator.toCircleDetail(mContext, circleBean2.getId());
                                        }
                                    }
                                }
                            }
                            // Returning false leaves the event to the RecyclerView and its items,
                            // so thumbnail clicks and scrolling still work alongside this
                            // listener.
                            return false;
                        });
                        // The preview gets the full image list, not the trimmed one, with the
                        // tapped index. Tapping the third thumbnail of a 7-image post opens the
                        // preview at index 2 of all 7.
                        picAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (AppUtils.isFastClick()) return;
                            if (!circleBean2.getImages().isEmpty()) {
                                Navigator.toImagePreview(mContext, circleBean2.getImages(), position, true);
                            }
                        });

                        break;
                    case CIRCLE_TYPE_YC_LINK:
                        holder.setText(R.id.link_text, circleBean2.getLink_title());
                        holder.setText(R.id.link_http, AppUtils.getLinkHost(circleBean2.getLink()));
                        holder.setImageResource(R.id.link_img, R.mipmap.icon_link_logo);
                        break;
                    case CIRCLE_TYPE_YC_ARTICLE:
                        // Article content takes precedence over a special (zt) whose title is also
                        // set, matching the order used by the part_yc_acticle click handler.
                        if (!TextUtils.isEmpty(circleBean2.getArticle_image())) { // 文章类型
                            if (!TextUtils.isEmpty(circleBean2.getArticle_image())) {
                                ImageLoader.loadImage(mContext, circleBean2.getArticle_image(), (ImageView) holder.getView(R.id.acticle_img));
                            }
                            holder.setText(R.id.acticle_title, circleBean2.getArticle_title());
                        } else if (!TextUtils.isEmpty(circleBean2.getZt_title())) { // 专题类型
                            if (!TextUtils.isEmpty(circleBean2.getZt_image())) {
                                ImageLoader.loadImage(mContext, circleBean2.getZt_image(), (ImageView) holder.getView(R.id.acticle_img));
                            }
                            holder.setText(R.id.acticle_title, circleBean2.getZt_title());
                        }
                        break;
                    case CIRCLE_TYPE_YC_TEXT:

                        break;

                    case CIRCLE_TYPE_ZF_PIC: // 转发图片列表
                        // Forwarded multi-picture posts use the same three-image cap and
                        // full-count hand-off as originals, but add no item decoration to this
                        // grid.
                        transferPicList = circleBean2.getP_blog().getImages();
                        if (transferPicList != null && transferPicList.size() > 3) {
                            transferPicList = transferPicList.subList(0, 3);
                        }
                        GridLayoutManager transferGridLayoutManager = new GridLayoutManager(mContext, 3);
                        RecyclerView transferPicRecyclerView = holder.getView(R.id.pic_recyler_transfer);
                        transferPicRecyclerView.setLayoutManager(transferGridLayoutManager);
                        transferPicAdapter = new CircleTransferPicAdapter(transferPicList);
                        transferPicAdapter.setPicCount(circleBean2.getP_blog().getImages().size());
                        ((androidx.recyclerview.widget.SimpleItemAnimator) transferPicRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        transferPicRecyclerView.setAdapter(transferPicAdapter);
                        transferPicAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                            if (AppUtils.isFastClick()) return;
                            KLog.i("tag", "点击转发图片。。。");
                            if (!circleBean2.getP_blog().getImages().isEmpty()) {
                                Navigator.toImagePreview(mContext, (ArrayList) circleBean2.getP_blog().getImages(), position, true);
                            }
                        });
                        break;
                    // The forwarded link case fills the link card, and its web-view click handler
                    // is installed on the part_zf_article view.
                    case CIRCLE_TYPE_ZF_LINK:
                        holder.setText(R.id.transfer_link_text, circleBean2.getP_blog().getLink_title());
                        holder.setText(R.id.transfer_link_http, AppUtils.getLinkHost(circleBean2.getP_blog().getLink()));
                        holder.setImageResource(R.id.transer_link_img, R.mipmap.icon_link_logo);
                        holder.getView(R.id.part_zf_article).setOnClickListener(v -> {
                            if (AppUtils.isFastClick()) return;
                            Navigator.toWebView(mContext, circleBean2.getP_blog().getLink());
                        });
                        break;
                    case CIRCLE_TYPE_ZF_ARTICLE: // 转发文章
                        KLog.i("tag", "转发文章的部分 ");
                        // As with originals, a forwarded article image takes precedence over a
                        // forwarded special title. The click handler attached matches whichever
                        // branch was filled.
                        if (!TextUtils.isEmpty(circleBean2.getP_blog().getArticle_image())) { // 文章类型
                            if (!TextUtils.isEmpty(circleBean2.getP_blog().getArticle_image())) {
                                ImageLoader.loadImage(mContext, circleBean2.getP_blog().getArticle_image(), (ImageView) holder.getView(R.id.transfer_article_img));
                            }
                            holder.setText(R.id.transfer_article_title, circleBean2.getP_blog().getArticle_title());
                            holder.getView(R.id.part_zf_article).setOnClickListener(v -> {
                                if (AppUtils.isFastClick()) return;
                                Navigator.toArticleDetail(mContext, circleBean2.getP_blog().getArticle_id());
                            });
                        } else if (!TextUtils.isEmpty(circleBean2.getP_blog().getZt_title())) { // 专题类型
                            if (!TextUtils.isEmpty(circleBean2.getP_blog().getZt_image())) {
                                ImageLoader.loadImage(mContext, circleBean2.getP_blog().getZt_image(), (ImageView) holder.getView(R.id.transfer_article_img));
                            }
                            holder.setText(R.id.transfer_article_title, circleBean2.getP_blog().getZt_title());
                            holder.getView(R.id.part_zf_article).setOnClickListener(v -> {
                                if (AppUtils.isFastClick()) return;
                                Navigator.toSpecialDetail(mContext, circleBean2.getP_blog().getZt_id());
                            });
                        }
                        break;
                    case CIRCLE_TYPE_ZF_TEXT:

                        break;
                    // Course image loads only when present; the title is set unconditionally, and
                    // tapping opens the course by its id.
                    case CIRCLE_TYPE_ZF_COURSE: // 转发课程
                        if (!TextUtils.isEmpty(circleBean2.getP_blog().getCourse_image())) {
                            ImageLoader.loadImage(mContext, circleBean2.getP_blog().getCourse_image(), (ImageView) holder.getView(R.id.transfer_course_img));
                        }
                        KLog.d("tag", "课程的名称是 " + circleBean2.getP_blog().getCourse_title());
                        holder.setText(R.id.transfer_course_title, circleBean2.getP_blog().getCourse_title());
                        holder.getView(R.id.part_zf_course).setOnClickListener(v -> {
                            if (AppUtils.isFastClick()) return;
                            Navigator.toCourseDetail(mContext, circleBean2.getP_blog().getCourse_id());
                        });
                        break;
                    case CIRCLE_TYPE_YC_COURSE:
                        if (!TextUtils.isEmpty(circleBean2.getCourse_image())) {
                            ImageLoader.loadImage(mContext, circleBean2.getCourse_image(), (ImageView) holder.getView(R.id.course_img));
                        }
                        holder.setText(R.id.course_title, circleBean2.getCourse_title());

                        holder.getView(R.id.part_yc_course).setOnClickListener(v -> {
                            if (AppUtils.isFastClick()) return;
                            Navigator.toCourseDetail(mContext, circleBean2.getCourse_id());
                        });


                        break;
                    case CIRCLE_TYPE_YC_VIDEO:
                        bindVideoCover(circleBean2, holder);
                        break;
                    case CIRCLE_TYPE_YC_PIC_ONE:
                        bindSinglePic(circleBean2, holder);
                        break;

                    // The video sub-layout opens the player with the forwarded link when it is
                    // non-empty. Unlike the original-video case, no "mp4" suffix check is applied.
                    case CIRCLE_TYPE_ZF_VIDEO:
                        bindTransferVideo(circleBean2, holder);
                        holder.getView(R.id.part_zf_video).setOnClickListener(v -> {
                            if (AppUtils.isFastClick()) return;
                            if (!TextUtils.isEmpty(circleBean2.getP_blog().getVideo_link())) {
                                Intent intent = new Intent(mContext, PLVideoViewActivity.class);
                                intent.putExtra("videoPath", circleBean2.getP_blog().getVideo_link());
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Opens the preview at index 0 only when the forwarded list has a non-empty
                    // first URL.
                    case CIRCLE_TYPE_ZF_PIC_ONE:
                        bindTransferImage(circleBean2, holder);
                        holder.getView(R.id.part_zf_pic_one).setOnClickListener(v -> {
                            if (AppUtils.isFastClick()) return;
                            if (!circleBean2.getP_blog().getImages().isEmpty() && !TextUtils.isEmpty(circleBean2.getP_blog().getImages().get(0))) {
                                Navigator.toImagePreview(mContext, (ArrayList) circleBean2.getP_blog().getImages(), 0, true);
                            }
                        });
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Banner rows load their picture through the advertising loader. A tap opens topic detail only
     * when the banner carries a topic id.
     */
    private void bindAdvBanner(BaseViewHolder holder, CircleAllAdvBean.CircleAdvBean bean) {
        ImageLoader.loadAdvImage(mContext, bean.getPic(), (ImageView) holder.getView(R.id.img_recommend_topic));
        holder.itemView.setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    if (!TextUtils.isEmpty(bean.getTopic_id())) {
                        Navigator.toTopicDetail(mContext, bean.getTopic_id());
                    }
                }
        );
    }

    /**
     * Loads a square 109dp cover for a forwarded video and shows its duration when video_params is
     * set. Without params the duration view is hidden and Glide loads the bare video link.
     */
    private void bindTransferVideo(CircleBean circleBean2, BaseViewHolder holder) {
        /* 绑定转发的视频类型数据 */
        String videoUrl = circleBean2.getP_blog().getVideo_link();
        if (!TextUtils.isEmpty(circleBean2.getP_blog().getVideo_params())) {
            String params = circleBean2.getP_blog().getVideo_params();
            // video_params is split on "_" and only a three-part value shows a duration. Given
            // "a_b_125000", the third part has no dot and goes through formatDuration; a third
            // part already containing a dot is shown as is.
            String[] array = params.split("_");
            if (array.length == 3) {
                if (array[2].contains(".")) { // 已是格式化好的时长
                    holder.setText(R.id.zf_video_time, array[2]);
                } else { // 毫秒数需要格式化
                    holder.setText(R.id.zf_video_time, AppUtils.formatDuration(Long.parseLong(array[2])));
                }
            }
            // 取视频第一秒的画面作为封面
            videoUrl = videoUrl + "?vframe/jpg/offset/1";
        } else {
            holder.setVisible(R.id.zf_video_time, false);
        }
        final String coverUrl = videoUrl;
        // The URL is stored as a view tag before loading so the callback can tell if the holder
        // was rebound meanwhile. A mismatch drops the result, keeping a recycled row from showing
        // another post's cover.
        holder.getView(R.id.zf_one_video).setTag(R.id.zf_one_video, coverUrl);
        Glide.with(mContext)
                .asBitmap()
                .load(videoUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!coverUrl.equals(holder.getView(R.id.zf_one_video).getTag(R.id.zf_one_video))) {
                            return;
                        }
                        // The bitmap's size is read here, but the view is then fixed to a 109dp
                        // square whatever the cover's shape.
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();

                        ImageView imageView = (ImageView) holder.getView(R.id.zf_one_video);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = SizeUtils.dp2px(109);
                        params.width = SizeUtils.dp2px(109);
                        imageView.setLayoutParams(params);
                        holder.setImageBitmap(R.id.zf_one_video, resource);
                    }
                });
    }

    /**
     * Shows the first image of a forwarded post, with a play marker for URLs ending in "gif". The
     * requested URL gets a fixed thumbnail query appended, and the view is sized from the loaded
     * drawable's shape.
     */
    private void bindTransferImage(CircleBean circleBean2, BaseViewHolder holder) {
        /* 绑定转发的单图数据 */

        if (!circleBean2.getP_blog().getImages().isEmpty()) {
            String picUrl = circleBean2.getP_blog().getImages().get(0);
            if (picUrl.endsWith("gif")) { // gif显示播放标识
                holder.setVisible(R.id.zf_gif_play, true);
            } else {
                holder.setVisible(R.id.zf_gif_play, false);
            }
            picUrl = picUrl + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p";
            final String coverUrl = picUrl;
            // Tags the view with the requested URL so a result arriving after the holder is
            // recycled is ignored.
            holder.getView(R.id.zf_one_pic).setTag(R.id.zf_one_pic, coverUrl);
            Glide.with(mContext)
                    .load(picUrl)
                    .apply(new RequestOptions().override(600, 200))
                    .diskCacheStrategy((DiskCacheStrategy.RESOURCE))
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (!coverUrl.equals(holder.getView(R.id.zf_one_pic).getTag(R.id.zf_one_pic))) {
                                return;
                            }
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();

                            // Square and portrait images keep a 146dp width and scale height by
                            // h/w. At density 3 a 300×600 image gives width 438 and height 438 /
                            // 0.5 = 876 px.
                            if (intrinsicHeight >= intrinsicWidth) {
                                // 竖向图片
                                double aspectRatio2 = intrinsicWidth * 1.0 / intrinsicHeight;
                                int imageWidth = SizeUtils.dp2px(146);
                                float realImageHeight2 = (float) imageWidth / (float) aspectRatio2;
                                ImageView imageView = (ImageView) holder.getView(R.id.zf_one_pic);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                params.height = (int) realImageHeight2;
                                params.width = imageWidth;
                                imageView.setLayoutParams(params);
                            } else { // 横向图片
                                // Landscape images span the screen minus 32dp and scale height by
                                // h/w. On a 1080 px screen at density 3, a 600×300 image gives
                                // width 984 and height 492.
                                double aspectRatio = intrinsicHeight * 1.0 / intrinsicWidth; // 高宽比
                                int imageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
                                float realImageHeight = (float) imageWidth * (float) aspectRatio;
                                ImageView imageView = (ImageView) holder.getView(R.id.zf_one_pic);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                params.height = (int) realImageHeight;
                                params.width = imageWidth;
                                imageView.setLayoutParams(params);
                            }

                            holder.setImageDrawable(R.id.zf_one_pic, resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            KLog.i("tag", "加载失败 ");
                        }
                    });
            KLog.i("tag", "picUrl 路径是 " + picUrl);
        }
    }

    /**
     * Original-video counterpart of bindTransferVideo, with the same split rule, tag check and
     * 109dp square. When video_params is empty it hides the video_play view instead of the
     * duration.
     */
    private void bindVideoCover(CircleBean item, BaseViewHolder holder) {
        String videoUrl = item.getVideo_link();
        if (!TextUtils.isEmpty(item.getVideo_params())) {
            String params = item.getVideo_params();
            String[] array = params.split("_");
            if (array.length == 3) {
                if (array[2].contains(".")) { // 已是格式化好的时长
                    holder.setText(R.id.video_time, array[2]);
                } else { // 毫秒数需要格式化
                    holder.setText(R.id.video_time, AppUtils.formatDuration(Long.parseLong(array[2])));
                }
            }

            videoUrl = videoUrl + "?vframe/jpg/offset/1";
        } else {
            holder.setVisible(R.id.video_play, false);
        }

        final String coverUrl = videoUrl;
        holder.getView(R.id.one_video).setTag(R.id.one_video, coverUrl);
        Glide.with(mContext)
                .asBitmap()
                .load(videoUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!coverUrl.equals(holder.getView(R.id.one_video).getTag(R.id.one_video))) {
                            return;
                        }
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();

                        ImageView imageView = (ImageView) holder.getView(R.id.one_video);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = SizeUtils.dp2px(109);
                        params.width = SizeUtils.dp2px(109);
                        imageView.setLayoutParams(params);
                        holder.setImageBitmap(R.id.one_video, resource);
                    }
                });
    }

    /**
     * Requires at least one image, since get(0) is called without a size check. The gif marker
     * depends only on the "gif" suffix; the thumbnail query is appended for gif and non-gif URLs
     * alike.
     */
    private void bindSinglePic(CircleBean item, BaseViewHolder holder) {
        String picUrl = item.getImages().get(0);
        if (picUrl.endsWith("gif")) {
            holder.setVisible(R.id.gif_play, true);
        } else {
            String thumbUrl = picUrl + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p";
            holder.setVisible(R.id.gif_play, false);
        }
        picUrl = picUrl + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p";
        final String coverUrl = picUrl;
        // The tag holds the full requested URL, and the callback compares against it so a rebind
        // of this holder discards the stale result.
        holder.getView(R.id.one_pic).setTag(R.id.one_pic, coverUrl);
        Glide.with(mContext)
                .load(picUrl)
                .placeholder(R.mipmap.radio_show_gif_placeholder)
                .error(R.mipmap.radio_show_gif_placeholder)
                .apply(new RequestOptions().override(600, 200))
                .diskCacheStrategy((DiskCacheStrategy.RESOURCE))
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (!coverUrl.equals(holder.getView(R.id.one_pic).getTag(R.id.one_pic))) {
                            return;
                        }
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();

                        // 按图片方向使用固定尺寸
                        if (intrinsicHeight > intrinsicWidth) {
                            // 竖向图片
                            int imageWidth = SizeUtils.dp2px(92);
                            float realImageHeight2 = SizeUtils.dp2px(140);
                            ImageView imageView = (ImageView) holder.getView(R.id.one_pic);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            params.height = (int) realImageHeight2;
                            params.width = imageWidth;
                            imageView.setLayoutParams(params);
                        } else if (intrinsicHeight < intrinsicWidth) { // 横向图片
                            int imageWidth = SizeUtils.dp2px(140);
                            float realImageHeight = SizeUtils.dp2px(88);
                            ImageView imageView = (ImageView) holder.getView(R.id.one_pic);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            params.height = (int) realImageHeight;
                            params.width = imageWidth;
                            imageView.setLayoutParams(params);
                        } else { // 正方形图片
                            int imageWidth = SizeUtils.dp2px(110);
                            float realImageHeight = SizeUtils.dp2px(110);
                            ImageView imageView = (ImageView) holder.getView(R.id.one_pic);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            params.height = (int) realImageHeight;
                            params.width = imageWidth;
                            imageView.setLayoutParams(params);
                        }
                        holder.setImageDrawable(R.id.one_pic, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        KLog.i("tag", "加载失败 ");
                    }
                });
    }

    /**
     * Estimates wrapped lines as ceil(text pixel width / (screen width - 32dp)). With a 2000 px
     * text on a 1080 px screen at density 3, 2000 / 984 ≈ 2.03, so 3 lines. Empty text or a null
     * view leaves the bean unchanged.
     */
    private void updateLineCount(TextView textView, String content, CircleBean circleBean) {
        if (textView != null && !TextUtils.isEmpty(content)) {
            int lines = (int) Math.ceil(textView.getPaint().measureText(content) / (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F)));
            circleBean.setLines(lines);
            // For text over 140 by AppUtils.getTextLength and at least 5 lines, perSize records
            // average characters per line. 300 characters over 6 lines gives 50. The stored line
            // count is then capped at 5.
            if (AppUtils.getTextLength(content) > 140 && lines >= 5) {
                circleBean.setPerSize((int) (content.length() / (lines * 1.0F)));
            }
            // 超长文本最多显示5行
            if (AppUtils.getTextLength(content) > 140 && lines >= 5) {
                circleBean.setLines(5);
            } else {
                circleBean.setLines(lines);
            }
        }
    }

    /**
     * Truncates long text to five laid-out lines and ends it with a tappable "全文" that opens the
     * post. The decision uses the line count stored by updateLineCount, so that call must come
     * first on the same bean.
     */
    private void bindExpandableText(TextView textView, String content, CircleBean circleBean) {
        if (textView != null && !TextUtils.isEmpty(content)) {
            int lines = circleBean.getLines();
            if (AppUtils.getTextLength(content) > 140 && lines >= 5) {
                // 截取前5行，末尾替换为"...全文"
                int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F);
                Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                // A StaticLayout at the same width as updateLineCount gives the character offset
                // where the fifth line (index 4) ends. The text is cut there, its last 3
                // characters are dropped, and "...全文" (5 characters) is appended.
                String fiveLines = content.substring(0,
                        new StaticLayout(content, textView.getPaint(), width, alignment, 1.0F, 0.0F, false).getLineEnd(4));
                String shown = fiveLines.substring(0, fiveLines.length() - 3) + "...全文";
                SpannableString spannable = new SpannableString(shown);
                // The last two characters, "全文", become blue and clickable. The guard on the start
                // index keeps it at 0 or above for very short strings.
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.text_blue)), shown.length() - 2, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new LinkSpan() {
                    @Override
                    public void onClick(View widget) {
                        Navigator.toCircleDetail(mContext, circleBean.getId());
                    }
                }, shown.length() - 2 >= 0 ? shown.length() - 2 : 0, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
                // LinkMovementMethod is what routes taps to the LinkSpan. Without it the span
                // would be drawn in colour but not clickable.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                textView.setText(content);
            }
        }
    }

    /**
     * Same truncation as bindExpandableText, but the "全文" link opens the forwarded post. It also
     * reads the outer bean's stored line count, which the P_blog call to updateLineCount just
     * overwrote.
     */
    private void bindExpandableTextPBlog(TextView textView, String content, CircleBean circleBean) {
        if (textView != null && !TextUtils.isEmpty(content)) {
            int lines = circleBean.getLines();
            if (AppUtils.getTextLength(content) > 140 && lines >= 5) {
                // 截取前5行，末尾替换为"...全文"
                int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F);
                Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                String fiveLines = content.substring(0,
                        new StaticLayout(content, textView.getPaint(), width, alignment, 1.0F, 0.0F, false).getLineEnd(4));
                String shown = fiveLines.substring(0, fiveLines.length() - 3) + "...全文";
                SpannableString spannable = new SpannableString(shown);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.text_blue)), shown.length() - 2, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new LinkSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (circleBean.getP_blog() != null) {
                            Navigator.toCircleDetail(mContext, circleBean.getP_blog().getId());
                        }
                    }
                }, shown.length() - 2 >= 0 ? shown.length() - 2 : 0, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                textView.setText(content);
            }
        }
    }

    /**
     * Shows exactly one sub-layout for original types. For forwarded types it shows the forwarded
     * container and writes an original-type code into the P_blog bean, so forwarded types require
     * a non-null P_blog. NO_CIRCLE hides rl_circle and touches nothing else.
     */
    private void bindCircleTypeVisibility(BaseViewHolder holder, CircleBean circleBean2) {
        // Makes the topic strip visible on every call; the topic section in convert runs
        // afterwards and hides it again when there is no topic to show.
        holder.setVisible(R.id.ll_topic, true);
        if (CIRCLE_TYPE_NO_CIRCLE == circleBean2.getCircleType()) {
            holder.setVisible(R.id.rl_circle, false);
        } else {
            holder.setVisible(R.id.rl_circle, true);
            holder.setVisible(R.id.transfer_zf_ll, false);
            holder.setVisible(R.id.transfer_yc_ll, true);
            if (CIRCLE_TYPE_YC_VIDEO == circleBean2.getCircleType()) {
                holder.setVisible(R.id.part_yc_one_video, true);
                holder.setVisible(R.id.part_yc_one_pic, false);
                holder.setVisible(R.id.part_yc_pic, false);
                holder.setVisible(R.id.part_yc_link, false);
                holder.setVisible(R.id.part_yc_acticle, false);
                holder.setVisible(R.id.part_yc_course, false);
                holder.setVisible(R.id.transfer_zf_ll, false);
            } else if (CIRCLE_TYPE_YC_PIC_ONE == circleBean2.getCircleType()) {
                holder.setVisible(R.id.part_yc_one_video, false);
                holder.setVisible(R.id.part_yc_one_pic, true);
                holder.setVisible(R.id.part_yc_pic, false);
                holder.setVisible(R.id.part_yc_link, false);
                holder.setVisible(R.id.part_yc_acticle, false);
                holder.setVisible(R.id.part_yc_course, false);
                holder.setVisible(R.id.transfer_zf_ll, false);
            } else if (CIRCLE_TYPE_YC_PIC == circleBean2.getCircleType()) {
                holder.setVisible(R.id.part_yc_one_video, false);
                holder.setVisible(R.id.part_yc_pic, true);
                holder.setVisible(R.id.part_yc_one_pic, false);
                holder.setVisible(R.id.part_yc_link, false);
                holder.setVisible(R.id.part_yc_acticle, false);
                holder.setVisible(R.id.part_yc_course, false);
                holder.setVisible(R.id.transfer_zf_ll, false);
            } else if (CIRCLE_TYPE_YC_LINK == circleBean2.getCircleType()) {
                holder.setVisible(R.id.part_yc_one_video, false);
                holder.setVisible(R.id.part_yc_pic, false);
                holder.setVisible(R.id.part_yc_one_pic, false);
                holder.setVisible(R.id.part_yc_link, true);
                holder.setVisible(R.id.part_yc_acticle, false);
                holder.setVisible(R.id.part_yc_course, false);
                holder.setVisible(R.id.transfer_zf_ll, false);
            } else if (CIRCLE_TYPE_YC_ARTICLE == circleBean2.getCircleType()) {
                holder.setVisible(R.id.part_yc_one_video, false);
                holder.setVisible(R.id.part_yc_pic, false);
                holder.setVisible(R.id.part_yc_link, false);
                holder.setVisible(R.id.part_yc_one_pic, false);
                holder.setVisible(R.id.part_yc_acticle, true);
                holder.setVisible(R.id.part_yc_course, false);
                holder.setVisible(R.id.transfer_zf_ll, false);
            } else if (CIRCLE_TYPE_YC_TEXT == circleBean2.getCircleType()) {
                holder.setVisible(R.id.part_yc_one_video, false);
                holder.setVisible(R.id.part_yc_pic, false);
                holder.setVisible(R.id.part_yc_one_pic, false);
                holder.setVisible(R.id.part_yc_link, false);
                holder.setVisible(R.id.part_yc_acticle, false);
                holder.setVisible(R.id.part_yc_course, false);
                holder.setVisible(R.id.transfer_zf_ll, false);
            } else if (CIRCLE_TYPE_YC_COURSE == circleBean2.getCircleType()) {
                holder.setVisible(R.id.part_yc_one_video, false);
                holder.setVisible(R.id.part_yc_pic, false);
                holder.setVisible(R.id.part_yc_one_pic, false);
                holder.setVisible(R.id.part_yc_link, false);
                holder.setVisible(R.id.part_yc_acticle, false);
                holder.setVisible(R.id.part_yc_course, true);
                holder.setVisible(R.id.transfer_zf_ll, false);
            } else { // 下面都是转发部分
                holder.setVisible(R.id.transfer_zf_ll, true);
                holder.setVisible(R.id.transfer_yc_ll, false);
                // Forwarded-to-original codes written into the nested bean: video and single
                // picture both become YC_PIC_ONE, multi-picture YC_PIC, link YC_LINK, article
                // YC_ARTICLE, course YC_COURSE and text YC_TEXT. The data model is changed on each
                // bind, not just the views.
                if (CIRCLE_TYPE_ZF_VIDEO == circleBean2.getCircleType()) {
                    holder.setVisible(R.id.part_zf_video, true);
                    holder.setVisible(R.id.part_zf_pic_one, false);
                    holder.setVisible(R.id.part_zf_pic, false);
                    holder.setVisible(R.id.part_zf_link, false);
                    holder.setVisible(R.id.part_zf_article, false);
                    holder.setVisible(R.id.part_zf_course, false);
                    circleBean2.getP_blog().setCircleType(CIRCLE_TYPE_YC_PIC_ONE);
                } else if (CIRCLE_TYPE_ZF_PIC_ONE == circleBean2.getCircleType()) {
                    holder.setVisible(R.id.part_zf_video, false);
                    holder.setVisible(R.id.part_zf_pic_one, true);
                    holder.setVisible(R.id.part_zf_pic, false);
                    holder.setVisible(R.id.part_zf_link, false);
                    holder.setVisible(R.id.part_zf_article, false);
                    holder.setVisible(R.id.part_zf_course, false);
                    circleBean2.getP_blog().setCircleType(CIRCLE_TYPE_YC_PIC_ONE);
                } else if (CIRCLE_TYPE_ZF_PIC == circleBean2.getCircleType()) {
                    holder.setVisible(R.id.part_zf_video, false);
                    holder.setVisible(R.id.part_zf_pic, true);
                    holder.setVisible(R.id.part_zf_pic_one, false);
                    holder.setVisible(R.id.part_zf_link, false);
                    holder.setVisible(R.id.part_zf_article, false);
                    holder.setVisible(R.id.part_zf_course, false);
                    circleBean2.getP_blog().setCircleType(CIRCLE_TYPE_YC_PIC);
                } else if (CIRCLE_TYPE_ZF_LINK == circleBean2.getCircleType()) {
                    holder.setVisible(R.id.part_zf_video, false);
                    holder.setVisible(R.id.part_zf_link, true);
                    holder.setVisible(R.id.part_zf_pic_one, false);
                    holder.setVisible(R.id.part_zf_pic, false);
                    holder.setVisible(R.id.part_zf_article, false);
                    holder.setVisible(R.id.part_zf_course, false);
                    circleBean2.getP_blog().setCircleType(CIRCLE_TYPE_YC_LINK);
                } else if (CIRCLE_TYPE_ZF_ARTICLE == circleBean2.getCircleType()) {
                    holder.setVisible(R.id.part_zf_video, false);
                    holder.setVisible(R.id.part_zf_article, true);
                    holder.setVisible(R.id.part_zf_pic_one, false);
                    holder.setVisible(R.id.part_zf_link, false);
                    holder.setVisible(R.id.part_zf_pic, false);
                    holder.setVisible(R.id.part_zf_course, false);
                    circleBean2.getP_blog().setCircleType(CIRCLE_TYPE_YC_ARTICLE);
                } else if (CIRCLE_TYPE_ZF_COURSE == circleBean2.getCircleType()) {
                    holder.setVisible(R.id.part_zf_video, false);
                    holder.setVisible(R.id.part_zf_article, false);
                    holder.setVisible(R.id.part_zf_pic_one, false);
                    holder.setVisible(R.id.part_zf_link, false);
                    holder.setVisible(R.id.part_zf_pic, false);
                    holder.setVisible(R.id.part_zf_course, true);
                    circleBean2.getP_blog().setCircleType(CIRCLE_TYPE_YC_COURSE);
                } else if (CIRCLE_TYPE_ZF_TEXT == circleBean2.getCircleType()) {
                    holder.setVisible(R.id.part_zf_video, false);
                    holder.setVisible(R.id.part_zf_pic, false);
                    holder.setVisible(R.id.part_zf_pic_one, false);
                    holder.setVisible(R.id.part_zf_link, false);
                    holder.setVisible(R.id.part_zf_article, false);
                    holder.setVisible(R.id.part_zf_course, false);
                    circleBean2.getP_blog().setCircleType(CIRCLE_TYPE_YC_TEXT);
                }
            }
        }
    }

    /**
     * Compares the post's uid with the logged-in user's. A missing user info yields "", which
     * never equals a non-empty uid, so the post is treated as someone else's.
     */
    private void setReportAndFocusVisibility(BaseViewHolder holder, CircleBean circleBean2) {
        String uid = circleBean2.getUid();
        String myuid = AppUtils.getUserInfo() != null ? AppUtils.getUserInfo().getUid() : "";
        // Own posts show the delete entry and hide publish time and the follow button.
        if (!TextUtils.isEmpty(uid) && uid.equals(myuid)) { // 是自己的,展示删除入口
            holder.setVisible(R.id.ll_report, true);
            // 自己的不显示发布时间和关注按钮
            holder.setVisible(R.id.publish_time, false);
            holder.setVisible(R.id.circle_remove, true);

            holder.setVisible(R.id.toFocus, false);

        } else { // 不是自己的
            holder.setVisible(R.id.ll_report, false);
            // For others' posts, the follow button shows only if the bean does not suppress it and
            // is_follow_user is not 1. The click records the adapter position in followPosition
            // before followWithEmptyMessage, because followUser reads it from there.
            if (circleBean2.isNoShowFocus()) {
                holder.setVisible(R.id.toFocus, false);
            } else {
                if (1 == circleBean2.getIs_follow_user()) {  // 已关注则不显示关注按钮
                    holder.setVisible(R.id.toFocus, false);
                } else {
                    holder.setVisible(R.id.toFocus, true);
                    ((TextView) holder.getView(R.id.toFocus)).setTypeface(FontUtils.getTitleTypeface(mContext));
                    holder.getView(R.id.toFocus).setOnClickListener(v -> {
                                if (AppUtils.isFastClick()) return;
                                if (SPUtils.getInstance().getBoolean("is_login", false)) { // 是否登录
                                    followPosition = holder.getAdapterPosition();
                                    followWithEmptyMessage();
                                } else {
                                    Navigator.toLogin(mContext);
                                }

                            }
                    );
                }

            }

        }
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    /**
     * Builds "回复 " + nickname + ":" + blog and replaces each link URL with "[icon]". It draws a
     * link icon over each placeholder, clickable to its URL, and makes the nickname a blue
     * tappable link to the replied-to user.
     */
    public void setCommentText(CircleBean circleBean, Activity activity, TextView textView) {
        String nickname = circleBean.getComment_nickname();
        String closeStr = "回复 " + nickname + ":" + circleBean.getBlog();
        int linksSize = circleBean.getPcLinks().size();
        if (linksSize > 0) {
            for (int i = 0; i < linksSize; i++) {
                // 链接替换为占位符
                closeStr = closeStr.replace(circleBean.getPcLinks().get(i), "[icon]");
            }
        }

        List<Integer> searchIndexes = new ArrayList<>();
        int fromIndex = 0;
        // Finds placeholder offsets in order, restarting one character after each hit so the next
        // search cannot match the same one. The i-th placeholder found is tied to the i-th link
        // below.
        for (int i = 0; i < linksSize; i++) {
            fromIndex = closeStr.indexOf("[icon]", fromIndex);
            if (fromIndex == -1) { // 搜索不到占位符
                KLog.d("tag", "没有");
                break;
            }
            searchIndexes.add(fromIndex);
            fromIndex++;
        }


        SpannableString spanString = new SpannableString(closeStr);
        for (int i = 0; i < linksSize; i++) {
            int index = i;
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String link = circleBean.getPcLinks().get(index);
                    Navigator.toWebView(activity, link);
                }
            };
            IconSpan span = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_link_http, 2);
            // If fewer placeholders than links are found, for example when two entries are the
            // same URL and the first replace already covered both, searchIndexes.get(i) throws and
            // the empty catch leaves that link without an icon span.
            try {
                spanString.setSpan(span, searchIndexes.get(i), searchIndexes.get(i) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(clickSpan, searchIndexes.get(i), searchIndexes.get(i) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {

            }
        }

        // "回复 " is 3 characters, so the nickname starts at offset 3. A nickname of "Ann" is
        // coloured and made clickable over offsets 3 to 6.
        int endIndex = "回复 ".length();
        ForegroundColorSpan colorSpanMentor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
        spanString.setSpan(colorSpanMentor, 3, endIndex + nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        LinkSpan clickSpan = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                KLog.d("tag", "点击的是 " + nickname);
                Navigator.toUserInfo(mContext, circleBean.getComment_uid());
            }
        };
        spanString.setSpan(clickSpan, endIndex, endIndex + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spanString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Forwarded-post version of setCommentText, with the same placeholder replacement, icon spans
     * and nickname link, using the P_blog's links, nickname and reply uid.
     */
    public void setPBlogCommentText(CircleBean.P_blog p_blog, Activity activity, TextView textView) {
        String nickname = p_blog.getComment_nickname();

        String closeStr = "回复 " + nickname + ":" + p_blog.getBlog();
        int linksSize = p_blog.getPcLinks().size();
        if (linksSize > 0) {
            for (int i = 0; i < linksSize; i++) {
                // 链接替换为占位符
                closeStr = closeStr.replace(p_blog.getPcLinks().get(i), "[icon]");
            }
        }

        List<Integer> searchIndexes = new ArrayList<>();
        int fromIndex = 0;
        for (int i = 0; i < linksSize; i++) {
            fromIndex = closeStr.indexOf("[icon]", fromIndex);
            if (fromIndex == -1) { // 搜索不到占位符
                KLog.d("tag", "没有");
                break;
            }
            searchIndexes.add(fromIndex);
            fromIndex++;
        }
        // The drawable is prepared with its bounds, but the spans below are built from IconSpan
        // with the resource id.
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_link_http);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());

        SpannableString spanString = new SpannableString(closeStr);
        for (int i = 0; i < linksSize; i++) {

            int index = i;
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String link = p_blog.getPcLinks().get(index);
                    KLog.d("tag", "点击了网页 " + link);
                    Navigator.toWebView(activity, link);
                }
            };
            IconSpan span = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_link_http, 2);
            try {
                spanString.setSpan(span, searchIndexes.get(i), searchIndexes.get(i) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(clickSpan, searchIndexes.get(i), searchIndexes.get(i) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {

            }
        }

        int endIndex = "回复 ".length();
        ForegroundColorSpan colorSpanMentor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
        spanString.setSpan(colorSpanMentor, 3, endIndex + nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        LinkSpan clickSpan = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                KLog.d("tag", "点击的是 " + nickname);
                Navigator.toUserInfo(mContext, p_blog.getComment_uid());
            }
        };
        spanString.setSpan(clickSpan, endIndex, endIndex + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spanString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void setTopicList(List<TopicBean> topicBeans) {
        this.topicBeans = topicBeans;
    }

    /**
     * 绑定推荐话题
     *
     * @param topicRecommend
     * @param helper
     */
    private void bindTopicRecommend(CircleMultiBean topicRecommend, BaseViewHolder helper) {
        CircleMultiBean.MyTopicBean topicBean = topicRecommend.getTopicBean();
        if (ObjectUtils.isNotEmpty(topicBean.getTopicBeans())) {
            topicBeans = topicBean.getTopicBeans();
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler00);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip full relayouts when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        topicAdapter = new TopicRecommendFocusAdapter(topicBeans);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(topicAdapter);

        // 查看全部话题
        helper.getView(R.id.more_topic).setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    Analytics.onEvent("quanzi_recommendlist_uflwedtopic_more_2_2_0");
                    Navigator.toTopicList(mContext);
                }
        );

    }

    /**
     * 关注用户，不发私信
     */
    private void followWithEmptyMessage() {
        // An empty string is sent as the message parameter, which the followUser doc describes as
        // following without a private message.
        followUser("");
    }

    /**
     * 完善信息提示
     */
    public void showCompleteInfoDialog() {
        // Prompts the user to complete the profile. The positive button opens the profile editor.
        // The negative one opens HelloMakeActivity through the fragment for request code 100, with
        // a bottom-enter transition, or through Navigator when no fragment was given.
        AlertDialogBuilder dialog = new AlertDialogBuilder(mContext).create();
        dialog.setMessage("完善信息后，被关注几率将提升100%");
        dialog.setPositiveButton("让大佬注意你，立即完善",
                positiveView -> Navigator.toEditProfile((Activity) mContext)).setNegativeButton("下次再说", nagitiveView -> {
            if (fragment != null) {
                Intent intent = new Intent(mContext, HelloMakeActivity.class);
                fragment.startActivityForResult(intent, 100);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_enter_bottom,
                        R.anim.activity_alpha_exit);
            } else {
                Navigator.toHelloMake((Activity) mContext);
            }
        }).setTitle("你还未完善信息！").setCancelable(false);
        dialog.show();
    }

    /**
     * 职业认证提示
     */
    public void showCertifyDialog() {
        // Same layout of choices as showCompleteInfoDialog, but the positive button opens the
        // certification web page from AppUtils.getWebUrl("certificatecenter").
        AlertDialogBuilder dialog = new AlertDialogBuilder(mContext).create();
        dialog.setPositiveButton("让大佬注意你，立即认证",
                positiveView -> Navigator.toWebView(mContext, AppUtils.getWebUrl("certificatecenter"), "")).setNegativeButton("下次再说", nagitiveView -> {
            if (fragment != null) {
                Intent intent = new Intent(mContext, HelloMakeActivity.class);
                fragment.startActivityForResult(intent, 100);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_enter_bottom,
                        R.anim.activity_alpha_exit);
            } else {
                Navigator.toHelloMake((Activity) mContext);
            }
        }).setTitle("你还未职业认证！").setCancelable(false);
        dialog.show();
    }

    /**
     * @param msg 私信内容，传空表示不用发私信
     */
    public void followUser(String msg) {
        followUid = mData.get(followPosition).getCircleBean().getUid();
        KLog.i("tag", "关注用户的uid " + followUid + " 点击关注的索引 " + followPosition);
        Map<String, String> params = new HashMap<>();
        params.put("follow_uid", followUid);
        params.put("message", "" + msg);
        String body = ApiClient.buildParams(params);
        ApiClient.getService().followUser(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("关注成功");
                        // On success every post by the followed uid is marked followed, not just
                        // the tapped one, and the full refresh hides their follow buttons
                        // together.
                        for (CircleMultiBean bean : mData) {
                            if (bean.getItemType() == ITEM_CIRCLE) {
                                CircleBean circleBean = bean.getCircleBean();
                                if (followUid.equals(circleBean.getUid())) {
                                    circleBean.setIs_follow_user(1);
                                }
                            }
                        }
                        KLog.d("tag", "更新全部");
                        notifyDataSetChanged();
                    }
                });

    }

    /**
     * Sends the topic id to the follow-topic API. On success it posts three EventBus events so
     * other screens refresh, and marks every post in this list with the same topic id as joined.
     */
    private void joinTopic(CircleBean circleBean, int adapterPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", circleBean.getTopic_info().getId());
        String body = ApiClient.buildParams(params);
        ApiClient.getService().followTopic(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        AppUtils.showToast("加入成功");
                        EventBus.getDefault().post(new TopicRefreshEvent());
                        EventBus.getDefault().post(new CircleRefreshEvent());
                        EventBus.getDefault().post(new TopicFollowChangeEvent(true, circleBean.getTopic_info().getId()));
                        KLog.d("tag", "点击圈子数据的话题 " + circleBean.getTopic_info().getId());
                        // 同一话题的条目都标记为已关注
                        for (CircleMultiBean bean : mData) {
                            if (bean.getItemType() == ITEM_CIRCLE) {
                                CircleBean itemBean = bean.getCircleBean();
                                // Posts without topic_info are skipped so the id comparison below
                                // never runs on a null topic.
                                if (itemBean.getTopic_info() == null) continue;
                                KLog.d("tag", "每个圈子数据的话题 " + itemBean.getTopic_info().getId());
                                if (circleBean.getTopic_info().getId().equals(itemBean.getTopic_info().getId())) {
                                    itemBean.setIs_follow_topic(true);
                                }
                            }
                        }
                        KLog.d("tag", "更新全部");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    private void setTopicFollowVisibility(CircleBean circleBean2, BaseViewHolder holder) {
        if (circleBean2.isIs_follow_topic()) {
            holder.setVisible(R.id.to_add_part, false);
        } else {// 没进行关注
            holder.setVisible(R.id.to_add_part, true);
        }
    }

    /**
     * Inflates the small report popup, 80×44dp, anchored below the given view shifted left 64dp
     * and down 10dp. It is shown only on KITKAT and later; update() then refreshes its state.
     */
    private void showReportPopup(CircleBean circleBean, View view) {
        @SuppressLint("ResourceType") View popupView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report,null);
        final PopupWindow popupWindow = new PopupWindow(popupView);
        TextView report = (TextView) popupView.findViewById(R.id.report);
        TextView share = (TextView) popupView.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80f));
        popupWindow.setHeight(SizeUtils.dp2px(44f));
        popupWindow.setFocusable(true); // 获得焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(64f), SizeUtils.dp2px(10f));
        }

        popupWindow.update();
        // 监听PopupWindow消失
        popupWindow.setOnDismissListener(() -> {
                    // 设置屏幕背景透明度恢复
                   if(mContext != null) AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
                }
        );
        // Reports only when logged in, otherwise opens login. The popup is dismissed either way,
        // which also triggers the alpha restore.
        report.setOnClickListener(v -> {
            if (SPUtils.getInstance().getBoolean("is_login", false)) { // 是否登录
                reportCircle(circleBean);
            } else {
                Navigator.toLogin(mContext);
            }
            popupWindow.dismiss();
        });
        share.setOnClickListener(v -> {
            popupWindow.dismiss();

        });
    }

    /**
     * Reports a post by id. AutoDispose ties the request to mContext's lifecycle, so mContext must
     * be a LifecycleOwner for the cast to succeed.
     */
    private void reportCircle(CircleBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", item.getId());
        String body = ApiClient.buildParams(params);
        ApiClient.getService().reportBlog(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("举报成功");

                    }
                });
    }

    /**
     * Deletes a post and removes it from mData by the position captured when the dialog opened,
     * then redraws the whole list. With removeFromTopics set, adapter position 3 removes mData
     * index 2.
     */
    private void deleteBlog(CircleBean item, int adapterPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", item.getId());
        String body = ApiClient.buildParams(params);
        ApiClient.getService().deleteBlog(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (removeFromTopics) {
                            mData.remove(adapterPosition - 1);
                        } else {
                            mData.remove(adapterPosition);
                        }
                        notifyDataSetChanged();
                        AppUtils.showToast("删除成功");
                    }
                });

    }

    /**
     * Opens the share sheet. Codes 5, 0, 1 and 4 route to the send-circle screen, the
     * moments-style link share, the friend link share and forwarding. Other codes are ignored.
     */
    private void showShareDialog(CircleBean circleBean, int adapterPosition) {
        ShareCircleDialog shareDialog = new ShareCircleDialog(mContext).build();
        shareDialog.setTitle("分享圈子");
        shareDialog.showShareDynamic();
        shareDialog.showSharePoster();
        shareDialog.setCancelable(true);
        shareDialog.setOnDialogItemClickListener(item -> {
            switch (item) {
                case 5:
                    if (circleBean != null) {
                        Navigator.toSendCircle(mContext, circleBean);
                    }
                    break;
                case 0: // 分享朋友圈
                    // The share-origin flag in AppConfig is chosen from tabType, with the flash
                    // tab counted as recommend. The analytics index here is not limited to the
                    // first ten rows.
                    if ("推荐".equals(tabType) || "快讯".equals(tabType)) {
                        Analytics.onEvent("quanzi_recommendlist_share_moments" + (adapterPosition + 1) + "_2_0_0");
                        AppConfig.shareFromRecommend = true;
                    } else if ("关注".equals(tabType)) { // 当前列表是关注列表
                        Analytics.onEvent("quanzi_follow_share_moments" + (adapterPosition + 1) + "_2_0_0");
                        AppConfig.shareFromFollow = true;
                    } else if ("发布动态".equals(tabType)) {
                        AppConfig.shareFromPublish = true;
                    }

                    // A fresh shareBean is built before the image load starts, so whatever later
                    // reads shareBean, such as shareHandler, sees this share's link, title and
                    // icon.
                    shareBean = new ShareBean();
                    shareBean.setShareType("circle_link");
                    shareBean.setLink(circleBean.getShare_url());
                    shareBean.setTitle(circleBean.getMoments_share_title());
                    shareBean.setImg(circleBean.getShare_icon());

                    // The share icon is loaded by Glide into a target constructed with this
                    // adapter; the bitmap continues from there.
                    Glide.with(mContext).load(circleBean.getShare_icon())
                            .into(new MomentsShareTarget(this));
                    break;
                case 1: // 分享好友
                    if ("推荐".equals(tabType) || "快讯".equals(tabType)) {
                        AppConfig.shareFromRecommend = true;
                        Analytics.onEvent("quanzi_recommendlist_share_friends" + (adapterPosition + 1) + "_2_0_0");
                    } else if ("关注".equals(tabType)) {
                        Analytics.onEvent("quanzi_follow_share_friends" + (adapterPosition + 1) + "_2_0_0");
                        AppConfig.shareFromFollow = true;
                    } else if ("发布动态".equals(tabType)) {
                        AppConfig.shareFromPublish = true;
                    }
                    KLog.i("tag", "微信 朋友 分享");
                    shareBean = new ShareBean();
                    shareBean.setShareType("weixin_link");
                    shareBean.setLink(circleBean.getShare_url());
                    shareBean.setTitle(circleBean.getShare_title());
                    shareBean.setContent(circleBean.getShare_content());
                    shareBean.setImg(circleBean.getShare_icon());
                    KLog.i("tag", "分享图片 " + circleBean.getShare_icon() + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p");
                    Glide.with(mContext).load(circleBean.getShare_icon())
                            .into(new WeixinShareTarget(this));
                    break;
                case 4: // 转发到动态
                    // Forwarding logs analytics only for the recommend and follow tabs, then opens
                    // the forward screen with a bottom-enter transition, which needs an Activity
                    // context.
                    if ("推荐".equals(tabType)) {
                        Analytics.onEvent("quanzi_recommendlist_share_forward" + (adapterPosition + 1) + "_2_0_0");
                    } else if ("关注".equals(tabType)) {
                        Analytics.onEvent("quanzi_follow_share_forward" + (adapterPosition + 1) + "_2_0_0");
                    }
                    KLog.d("tag", "转发到动态");
                    Navigator.toTransferCircle(mContext, circleBean);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_enter_bottom,
                            R.anim.activity_alpha_exit);
                    break;
                default:
                    break;

            }
        });
        shareDialog.show();
    }


    /**
     * Confirmation before deletion. Only the positive button calls deleteBlog, and the dialog
     * cannot be cancelled by back or outside taps.
     */
    private void showDeleteDialog(CircleBean circleBean, int adapterPosition) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext).create();
        dialog.setPositiveButton("删除", positiveView -> deleteBlog(circleBean, adapterPosition))
                .setNegativeButton("取消", nagitiveView -> {
                })
                .setTitle("确定要删除这条动态？")
                .setCancelable(false);
        dialog.show();
    }

    /**
     * Toggles a post's like. The request sends like=1 when the current flag is 0, otherwise 0; on
     * success the bean's flag and count are flipped locally rather than reloaded.
     */
    private void likeBlog(CircleBean circleBean2, int adapterPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", circleBean2.getId());
        int isLike = 0; // like 0 取消点赞 1 点赞
        if ("0".equals("" + circleBean2.getIs_like())) {
            isLike = 1;
        } else if ("1".equals("" + circleBean2.getIs_like())) {
            isLike = 0;
        }
        params.put("like", "" + isLike);
        String body = ApiClient.buildParams(params);
        ApiClient.getService().likeBlog(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // like_num must be a numeric string. Liking turns "12" into "13" and
                        // unliking turns it into "11", then only this row is rebound.
                        if (circleBean2.getIs_like() == 0) {
                            circleBean2.setIs_like(1);
                            String likeNum = ("" + (Integer.parseInt(circleBean2.getLike_num()) + 1));
                            circleBean2.setLike_num(likeNum);
                        } else {
                            circleBean2.setIs_like(0);
                            String likeNum = ("" + (Integer.parseInt(circleBean2.getLike_num()) - 1));
                            circleBean2.setLike_num(likeNum);
                        }
                        notifyItemChanged(adapterPosition);
                    }
                });

    }

    /* 快讯点赞 */
    public void requestFlashGood(FlashBulltinBean.BuilltinBean flash, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("id", flash.getId());
        String body = ApiClient.buildParams(params);
        ApiClient.getService().goodBulletin(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @Override
                    public void onSuccess(ApiResponse response) {
                        toggleFlashGood(flash, position);
                    }
                });
    }

    /**
     * Flips is_good and adjusts good_num by one: 0 with "7" becomes 1 with "8", and 1 with "7"
     * becomes 0 with "6". good_num must parse as an integer.
     */
    public void toggleFlashGood(FlashBulltinBean.BuilltinBean flash, int adapterPosition) {
        KLog.i("tag", "今日事点赞");
        if (1 != flash.getIs_good()) {
            flash.setIs_good(1);
            flash.setGood_num("" + (Integer.parseInt(flash.getGood_num()) + 1));
        } else {
            flash.setIs_good(0);
            flash.setGood_num("" + (Integer.parseInt(flash.getGood_num()) - 1));
        }
        notifyItemChanged(adapterPosition);
    }

    /**
     * Builds "回复 nickname:blog" with the blog trimmed, then colours and links the nickname over
     * offsets 3 to 3 + nickname length. The shared replyBuilder is cleared first so text from the
     * previous row does not carry over.
     */
    private void setReplyText(TextView textView, CircleBean circleBean2) {
        replyBuilder.setLength(0);
        String nickname = circleBean2.getComment_nickname();
        replyBuilder.append("回复 ").append(nickname).append(":").append(circleBean2.getBlog().trim());
        int nicknameLength = nickname.length();
        KLog.d("tag", "sb.toString().trim() " + replyBuilder.toString().trim());
        // The whole string is trimmed again. "回复 " cannot be trimmed at the start and the blog is
        // already trimmed, so the nickname offsets stay valid.
        replySpannable = new SpannableString(replyBuilder.toString().trim());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));

        // 昵称从"回复 "之后开始
        replySpannable.setSpan(colorSpan, 3, 3 + nicknameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        LinkSpan clickSpan = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                KLog.d("tag", "点击的是 " + nickname);
                Navigator.toUserInfo(mContext, circleBean2.getComment_uid());
            }
        };
        replySpannable.setSpan(clickSpan, 3, 3 + nicknameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(replySpannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Forwarded-post version of setReplyText, linking the nickname to the P_blog's reply uid.
     */
    private void setPBlogReplyText(TextView textView, CircleBean.P_blog p_blog) {
        replyBuilder.setLength(0);
        String nickname = p_blog.getComment_nickname();
        replyBuilder.append("回复 ").append(nickname).append(":").append(p_blog.getBlog().trim());
        int nicknameLength = nickname.length();
        replySpannable = new SpannableString(replyBuilder.toString().trim());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));

        // 昵称从"回复 "之后开始
        replySpannable.setSpan(colorSpan, 3, 3 + nicknameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        LinkSpan clickSpan = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                KLog.d("tag", "点击的是 " + nickname);
                Navigator.toUserInfo(mContext, p_blog.getComment_uid());
            }
        };
        replySpannable.setSpan(clickSpan, 3, 3 + nicknameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(replySpannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 绑定快讯
     *
     * @param holder
     * @param flash
     */
    private void bindFlashItem(BaseViewHolder holder, FlashBulltinBean.BuilltinBean flash) {
        ((TextView) holder.getView(R.id.select_topic_text)).setTypeface(FontUtils.getTitleTypeface(mContext));
        // Registers circle_share as a child view so taps go to BaseQuickAdapter's item-child click
        // listener rather than a handler defined here.
        holder.addOnClickListener(R.id.circle_share);
        holder.setVisible(R.id.ll_topic, true);
        holder.getView(R.id.ll_topic).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
        });
        LinearLayout partBottom = (LinearLayout) holder.getView(R.id.partbottom);
        RelativeLayout.LayoutParams paramsPart = (RelativeLayout.LayoutParams) partBottom.getLayoutParams();
        // The bottom bar width is integer two-thirds of the screen, divided first: 1080 px gives
        // 720, and 1000 px gives 333 × 2 = 666.
        paramsPart.width = ScreenUtils.getScreenWidth() / 3 * 2;
        partBottom.setLayoutParams(paramsPart);
        TextView senderTag = (TextView) holder.getView(R.id.sender_tag); // 用户的标签
        if (flash.getUser_info() != null) {
            User_info userInfo = flash.getUser_info();
            ImageLoader.loadHeadImage(mContext, userInfo.getAvatar(), (ImageView) holder.getView(R.id.head_icon));
            holder.setText(R.id.sender_name, userInfo.getNickname());
            if (AppUtils.isNotEmpty(userInfo.getCompany_name()) || AppUtils.isNotEmpty(userInfo.getPosition())) {
                holder.setText(R.id.sender_tag, (AppUtils.isNotEmpty(userInfo.getCompany_name()) ? userInfo.getCompany_name() + " " : "") + (!TextUtils.isEmpty(userInfo.getPosition()) ? userInfo.getPosition() : ""));
            } else {
                holder.setText(R.id.sender_tag, "TA 还未职业认证");
            }
            if ("1".equals(userInfo.getAuth_email_status()) || "1".equals(userInfo.getAuth_card_status())) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                // Unlike the post rows, the flash row sizes the auth icon at a fixed 16×12dp.
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(12));
                senderTag.setCompoundDrawables(null, null, drawable, null);
            } else {
                senderTag.setCompoundDrawables(null, null, null, null);
            }
            LinearLayout llBadge = (LinearLayout) holder.getView(R.id.ll_badge);
            if (userInfo.getBadge() != null && !userInfo.getBadge().isEmpty()) {
                llBadge.setVisibility(View.VISIBLE);
                llBadge.removeAllViews();
                for (int i = 0; i < userInfo.getBadge().size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    String icon = userInfo.getBadge().get(i).getIcon();
                    if (!TextUtils.isEmpty(icon)) {
                        ImageLoader.loadImage(mContext, icon, imageView);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = SizeUtils.dp2px(18);
                    layoutParams.height = SizeUtils.dp2px(18);
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.setMargins(0, 0, 4, 0);
                    imageView.setLayoutParams(layoutParams);
                    llBadge.addView(imageView);
                }
            } else { // 勋章列表为空情况
                llBadge.removeAllViews();
                llBadge.setVisibility(View.GONE);

            }

            holder.getView(R.id.part1111).setOnClickListener(v -> {
                if (AppUtils.isFastClick()) return;
                Navigator.toUserInfo(mContext, userInfo.getUid());
            });
        }

        // A pinned flash ("1") gets "icon  " prefixed to its title, and an IconSpan covers the
        // 4-character "icon" so the pin graphic replaces that word.
        if ("1".equals(flash.getTop())) {
            // 置顶 icon
            IconSpan span = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_flash_dingzhi, 2);
            SpannableString spannableString = new SpannableString("icon" + "  " + flash.getTitle());
            spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.title, spannableString);
        } else {
            holder.setText(R.id.title, flash.getTitle());
        }
        ((TextView) holder.getView(R.id.title)).getPaint().setFakeBoldText(true); // 强制设置粗体
        holder.setText(R.id.content, flash.getContent());
        if (!TextUtils.isEmpty(flash.getPub_time())) {
            holder.setText(R.id.publish_time, DateUtils2.formatRelativeTimeWithYesterday(Long.parseLong(flash.getPub_time()) * 1000));
        }
        TextView zanTv = (TextView) holder.getView(R.id.zan_num);
        LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.lottieAnimationView);
        AppUtils.bindLikeAndComment(null, zanTv, lottieView, flash.getGood_num(), flash.getIs_good(), "0");

        // When the flash has a link, a 4-character "icon" span carrying both a link icon and a
        // click handler is appended to the content text. LinkMovementMethod makes it tappable.
        if (!TextUtils.isEmpty(flash.getLink())) {
            // 内容末尾追加可点击的链接图标
            ClickableSpan linkClickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Navigator.toWebView(mContext, flash.getLink());
                }
            };
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_flash_link_pic);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            IconSpan linkSpan = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_flash_link_pic, 2);
            SpannableString spannableString = new SpannableString("icon");
            spannableString.setSpan(linkSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(linkClickSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.content)).append(spannableString);
            ((TextView) holder.getView(R.id.content)).setMovementMethod(LinkMovementMethod.getInstance());
        }

        flashPicList = flash.getImages();
        if (flashPicList != null && flashPicList.size() > 3) {
            flashPicList = flashPicList.subList(0, 3);
        }
        // The grid span count equals the number of shown images (1 to 3), so two images share the
        // row width in two columns. The decoration is added only while the RecyclerView has none,
        // so recycled rows do not stack spacing.
        if (flashPicList != null && flashPicList.size() > 0) {
            holder.setVisible(R.id.part_yc_pic, true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, flashPicList.size());
            RecyclerView picRecyclerView = holder.getView(R.id.pic_recyler);
            if (picRecyclerView.getItemDecorationCount() == 0) { // 如果没设置过分割线则设置分割线
                picRecyclerView.addItemDecoration(new SpaceItemDecoration2());
            }
            flashPicAdapter = new FlashPicAdapter(flashPicList);
            picRecyclerView.setAdapter(flashPicAdapter);
            picRecyclerView.setLayoutManager(gridLayoutManager);
            // The adapter gets the full image count, and taps preview the full list at the tapped
            // index, as in the post picture grid.
            flashPicAdapter.setPicCount(flash.getImages().size());
            flashPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                KLog.i("tag", "position " + position + " pics " + flash.getImages().size());
                if (AppUtils.isFastClick()) return;
                if (!flash.getImages().isEmpty()) {
                    Navigator.toImagePreview(mContext, flash.getImages(), position, true);
                }
            });
        } else { // 不显示图片列表
            holder.setVisible(R.id.part_yc_pic, false);
        }

        // 点击举报
        holder.getView(R.id.ll_report).setOnClickListener(v -> {
                    if (AppUtils.isFastClick()) return;
                    View v1 = holder.getView(R.id.circle_report);
                    showFlashReportPopup(flash.getId(), v1);
                    AppUtils.setBackgroundAlpha((Activity) mContext, .6f);
                }
        );

        // Liking checks connectivity, plays the animation and calls requestFlashGood. Unliking
        // calls requestFlashBulletin with no connectivity check. Either way the local state flips
        // only after the server responds.
        holder.getView(R.id.circle_priase).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            if (SPUtils.getInstance().getBoolean("is_login", false)) { // 是否登录
                if (flash.getIs_good() == 0) {

                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("无网络连接");
                        return;
                    }
                    NetworkUtils.isAvailableAsync(available -> {
                        if (!available) {
                            ToastUtils.showShort("当前网络不可用");
                        }
                    });


                    LottieAnimationView lottieAnimationView = (LottieAnimationView) holder.getView(R.id.lottieAnimationView);
                    AppUtils.playLikeAnimation(lottieAnimationView);

                    requestFlashGood(flash, holder.getAdapterPosition());
                } else  {
                    requestFlashBulletin(flash, holder.getAdapterPosition());
                }
            } else {
                Navigator.toLogin(mContext);
            }

        });


    }

    /**
     * Flash version of the report popup, same size and anchor offsets. Here the popup is dismissed
     * before the login check, and the report goes through reportBlog with the flash id.
     */
    private void showFlashReportPopup(String flashId, View view) {
        @SuppressLint("ResourceType") View popupView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report,null);
        final PopupWindow popupWindow = new PopupWindow(popupView);
        TextView report = (TextView) popupView.findViewById(R.id.report);
        TextView share = (TextView) popupView.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80f));
        popupWindow.setHeight(SizeUtils.dp2px(44f));
        popupWindow.setFocusable(true); // 获得焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(64f), SizeUtils.dp2px(10f));
        }
        popupWindow.update();
        // 监听PopupWindow消失
        popupWindow.setOnDismissListener(() -> {
            // 设置屏幕背景透明度恢复
            if (mContext != null) AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
        });
        report.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (SPUtils.getInstance().getBoolean("is_login", false)) { // 是否登录
                reportBlog(flashId);
            } else {
                Navigator.toLogin(mContext);
            }
        });
        share.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    /* 快讯取消点赞 */
    public void requestFlashBulletin(FlashBulltinBean.BuilltinBean flash, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("id", flash.getId());
        String body = ApiClient.buildParams(params);
        ApiClient.getService().cancleGoodBulletin(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @Override
                    public void onSuccess(ApiResponse response) {
                        toggleFlashGood(flash, position);
                    }
                });
    }

    /**
     * Sends the flash id as blog_id to the same report endpoint that reportCircle uses, bound to
     * mContext's lifecycle through AutoDispose.
     */
    private void reportBlog(String flashId) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", flashId);
        String body = ApiClient.buildParams(params);
        ApiClient.getService().reportBlog(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("举报成功");
                    }
                });
    }


}
