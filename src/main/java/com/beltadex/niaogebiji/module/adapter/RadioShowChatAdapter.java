/*
 * Renders a chat room's message list as a multi-type RecyclerView adapter. Each row's view type
 * picks a layout, and bindItem routes chat rows to bindChatItem, which switches on the message's
 * type string (text, rich link, pic, video, file, reply, gif) to fill and show the matching parts
 * of a recycled row. A long press on a bubble opens one of three popup menus, chosen by whether
 * the row is another user's and whether the signed-in user manages the room. Menu taps become a
 * numeric action code plus the adapter position for ReplyActionListener, except report, which the
 * adapter submits itself through ApiClient. Rows whose status is "1" are re-sent through
 * RongIMClient during binding, and nested callbacks write back "3" (sent) or "2" (failed) and
 * update that row's progress and failure views.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fussen.cache.Cache;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.MulRadioShowChatBean;
import com.beltadex.niaogebiji.module.bean.PopupReplyBean;
import com.beltadex.niaogebiji.module.bean.RadioShowChatBean;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.event.VideoPlayEvent;
import app.client.core.feature.radio.pc.FileSizeFormatter;
import com.beltadex.niaogebiji.module.widget.CircleProgressBar;
import app.ui.common.ImageLoader;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners are set from outside and may stay null, so each use checks for null first. The fields
 * content, message_id and receive_uid carry a single report from report() into submitReport(), and
 * each new report overwrites them.
 */
public class RadioShowChatAdapter extends BaseMultiItemQuickAdapter<MulRadioShowChatBean,BaseViewHolder>{
    /**
     * View type ids registered in the constructor. TYPE_CHAT (another user's message) and
     * TYPE_MY_CHAT also decide, in the long-press handlers, which menu opens and which bubble
     * colours are used.
     */
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_OTHER_CHAT = 2;
    /**
     * TYPE_NOTICE, TYPE_OTHER_FILE and TYPE_RECALLED get their own text binding in bindItem.
     * TYPE_OTHER_CHAT, TYPE_OTHER_PIC and TYPE_OTHER_GIF only inflate the shared layout and get no
     * further binding.
     */
    public static final int TYPE_NOTICE = 3;
    public static final int TYPE_OTHER_GIF = 4;
    public static final int TYPE_OTHER_FILE = 5;
    public static final int TYPE_OTHER_PIC = 6;
    public static final int TYPE_MY_CHAT = 7;
    public static final int TYPE_RECALLED = 8;
    /**
     * Labels and icons of the manager menu's first row, kept as parallel arrays read with the same
     * index. Their order (reply, report, mute, recall) must stay aligned with
     * ReplyMenuClickListener.ACTIONS {0, 1, 2, 4}, because a grid position is turned into an
     * action code by index.
     */
    private String[] lableDatas = {"回复", "举报", "禁言", "撤回"};
    private int[] ivResDatas = {R.mipmap.icon_radio_reply, R.mipmap.icon_radio_jubao, R.mipmap.icon_radio_jinyan, R.mipmap.icon_radio_chehui};
    /**
     * Second row of the manager menu: recall-and-mute, then copy. The order must match
     * ManageMenuClickListener.ACTIONS {5, 6}. When the row has no copy entry, only index 0 is
     * read.
     */
    private String[] lableDatas1 = {"撤回并禁言", "复制"};
    private int[] ivResDatas1 = {R.mipmap.icon_radio_chehui_jinyan, R.mipmap.icon_radio_copy};
    /**
     * Reassigned by both initRecyc and initRecyc1, so after a manager menu opens it refers to the
     * second row's grid manager.
     */
    GridLayoutManager layoutManager;
    /**
     * Rebuilt, together with replyData, on every showReplyListMenu call, so only the most recently
     * opened menu's adapters and lists are held here.
     */
    RadioReplyAdapter replyAdapter;
    List<PopupReplyBean> replyData;
    RadioReplyAdapter replyAdapter1;
    List<PopupReplyBean> replyData1;
    private BeanClickListener beanClickListener;
    private ReplyTextListener replyTextListener;
    private BeanActionListener beanActionListener;
    /**
     * Receives an action code and an adapter position from every menu. The codes are 0 reply, 1
     * report (from the left menu; the manager menu reports directly), 2 mute, 4 recall, 5 recall
     * and mute, and 6 copy.
     */
    ReplyActionListener actionListener;
    /**
     * Report payload written by report() just before submitReport() reads it.
     */
    String content;
    String message_id;
    String receive_uid;
    /**
     * Called with the row's bean when the edit control on a recalled-message row is tapped.
     */
    public interface BeanClickListener{
        void func(RadioShowChatBean radioShowChatBean);
    }
    /**
     * Gets the quoted text when the quoted part of a reply to a plain text message (RC:TxtMsg) is
     * tapped.
     */
    public interface ReplyTextListener{
        void onReplyText(String text);
    }
    /**
     * Called with the whole bean when the play button on a video message is tapped, so the caller
     * decides how to play it.
     */
    public interface BeanActionListener{
        void onBeanAction(RadioShowChatBean radioShowChatBean);
    }
    /**
     * action is one of the codes listed on actionListener. pos is the adapter position captured
     * when the long press began, not when the menu item is tapped.
     */
    public interface ReplyActionListener{
        void func(int action,int pos);
    }
    /**
     * The base adapter calls this for each row it binds, and all the work is delegated to
     * bindItem.
     */
    @Override
    protected void convert(BaseViewHolder helper, MulRadioShowChatBean item) {
        bindItem(helper,item);
    }

    /**
     * Each addItemType pairs a view type with a layout, and the base adapter uses the type each
     * bean reports to choose one. The notice, other-chat, pic, file and gif types share one layout
     * and differ only in what bindItem writes into it.
     */
    public RadioShowChatAdapter(List<MulRadioShowChatBean> data) {
        super(data);
        addItemType(TYPE_CHAT, R.layout.radio_show_chat_item);
        addItemType(TYPE_MY_CHAT, R.layout.radio_show_my_chat_item);
        addItemType(TYPE_NOTICE, R.layout.radio_show_chat_item_other);
        addItemType(TYPE_OTHER_CHAT, R.layout.radio_show_chat_item_other);
        addItemType(TYPE_OTHER_PIC, R.layout.radio_show_chat_item_other);
        addItemType(TYPE_OTHER_FILE, R.layout.radio_show_chat_item_other);
        addItemType(TYPE_OTHER_GIF, R.layout.radio_show_chat_item_other);
        addItemType(TYPE_RECALLED, R.layout.radio_show_chat_item_mes_chehiu);
    }
    /**
     * The listener receives quoted-text taps from reply rows. Passing null turns these taps off.
     */
    public void setOnReplyTextClickListener(ReplyTextListener listener) {
        this.replyTextListener = listener;
    }

    /**
     * Dispatches on the holder's view type, not on the message's own type string. The type string
     * is used only inside bindChatItem to choose the content part.
     */
    protected void bindItem(BaseViewHolder holder, MulRadioShowChatBean mulRadioShowChatBean) {
        RadioShowChatBean radioShowChatBean = mulRadioShowChatBean.getRadioShowChatBean();
        switch (holder.getItemViewType()) {
            case TYPE_CHAT:
                bindChatItem(radioShowChatBean, holder);
                break;
            case TYPE_MY_CHAT:
                bindChatItem(radioShowChatBean, holder);
                break;
            // A recalled row shows the bean's content and forwards taps on its edit control to
            // beanClickListener with the same bean.
            case TYPE_RECALLED:
                TextView tv_mes_edit = holder.getView(R.id.mes_re_eitor);
                String eitor = radioShowChatBean.getContent();
                holder.setText(R.id.welcome_name, eitor);
                tv_mes_edit.setOnClickListener(view -> {
                    if (beanClickListener != null) {
                        beanClickListener.func(radioShowChatBean);
                    }
                });
                break;
            // An empty notice falls back to the built-in chat room rules text, so a notice row is
            // never blank.
            case TYPE_NOTICE:
                if (!TextUtils.isEmpty(radioShowChatBean.getContent())) {
                    holder.setText(R.id.welcome_name, radioShowChatBean.getContent());
                } else {
                    holder.setText(R.id.welcome_name, "请勿发广告、邀请码、辱骂他人以及其他违反国家法律法规言论。违者将被禁言~");
                }
                break;
            // An empty string is set explicitly so that text left by whatever row last used this
            // recycled view is cleared.
            case TYPE_OTHER_FILE:
                if (!TextUtils.isEmpty(radioShowChatBean.getContent())) {
                    holder.setText(R.id.welcome_name, radioShowChatBean.getContent());
                } else {
                    holder.setText(R.id.welcome_name, "");
                }
                break;
            // Other view types need no binding beyond their layout.
            default:
                break;
        }
    }
    /**
     * Wires the avatar click and the long-press handlers first, then fills name and avatar, then
     * fills the part that matches the message's type string. The branches set the visibility of
     * each content part the row might share with another message type, because row views are
     * recycled and would otherwise keep parts shown for an earlier message.
     */
    private void bindChatItem(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        //需要将头像、内容、回复、链接、文件 添加点击事件
        holder.getView(R.id.head_icon).setOnClickListener(view ->
                Navigator.toUserInfo(mContext, radioShowChatBean.getUid()));
        // Long press on the text bubble is ignored while the list scrolls, so a fling never opens
        // a menu. Another user's row (TYPE_CHAT) gets the manager menu when the signed-in user's
        // chatroom_manage is "1", otherwise the left menu with copy shown. The user's own row gets
        // the right menu with copy. The bubble is tinted while the menu is open, and the menu's
        // dismiss listener restores it.
        holder.getView(R.id.content_part).setOnLongClickListener(view ->
        {
            if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                com.socks.library.KLog.e("tag","点击的索引是 "+holder.getAdapterPosition());
                if (TYPE_CHAT == holder.getItemViewType()){
                    if (AppUtils.getUserInfo() != null && "1".equals(AppUtils.getUserInfo().getChatroom_manage())){
                        showReplyListMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true);
                    }else {
                        showLeftMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true,false,true);
                    }
                    holder.getView(R.id.content_part).setBackgroundResource(R.drawable.bg_corners_2_12_12_12_b30c0c0c);
                }else {
                    holder.getView(R.id.content_part).setBackgroundResource(R.drawable.bg_corners_12_2_12_12_4dffdc00);
                    showRightMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,false);
                }

            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
        // Long press on a link card follows the same rules as the text bubble, but copy is hidden
        // in the left menu and the bubble is not tinted. Nothing opens when no user info is
        // available.
        holder.getView(R.id.iv_chat_link).setOnLongClickListener(view ->
        {
            if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                com.socks.library.KLog.e("tag","点击的索引是 "+holder.getAdapterPosition());
                if (AppUtils.getUserInfo()!=null){
                    if (TYPE_CHAT == holder.getItemViewType()){
                        if ("1".equals(AppUtils.getUserInfo().getChatroom_manage())){
                            showReplyListMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true);
                        }else {
                            showLeftMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true,false,false);
                        }
                    }else {
                        showRightMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,false);
                    }
                }

            }
            return false;
        });
        // Long press on an image darkens pic_shadow first. It passes false to showReplyListMenu
        // and true to showRightMenu, and each of those values drops the copy entry from that menu.
        holder.getView(R.id.iv_chat_pic).setOnLongClickListener(view ->
        {
            if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                com.socks.library.KLog.e("tag","点击的索引是 "+holder.getAdapterPosition());
                if (AppUtils.getUserInfo()!=null){
                    holder.getView(R.id.pic_shadow).setBackgroundResource(R.drawable.bg_corners_8_26000000);
                    if (TYPE_CHAT == holder.getItemViewType()){
                        if ("1".equals(AppUtils.getUserInfo().getChatroom_manage())){
                            showReplyListMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,false);
                        }else {
                            showLeftMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true,false,false);
                        }
                    }else {
                        showRightMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true);
                    }

                }

            }
            return false;
        });
        // Follows the same rules as the image handler, applied to the video thumbnail and its own
        // shadow view.
        holder.getView(R.id.iv_chat_video).setOnLongClickListener(view ->
        {
            if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                com.socks.library.KLog.e("tag","点击的索引是 "+holder.getAdapterPosition());
                if (AppUtils.getUserInfo()!=null){
                    holder.getView(R.id.video_shadow).setBackgroundResource(R.drawable.bg_corners_8_26000000);
                    if (TYPE_CHAT == holder.getItemViewType()){
                        if ("1".equals(AppUtils.getUserInfo().getChatroom_manage())){
                            showReplyListMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,false);
                        }else {
                            showLeftMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true,false,false);
                        }
                    }else {
                        showRightMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true);
                    }

                }

            }
            return false;
        });
        // Long press on a file card keeps copy in the manager and right menus but hides it in the
        // left menu. No shadow or bubble tint is applied.
        holder.getView(R.id.iv_chat_file).setOnLongClickListener(view ->
        {
            if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                com.socks.library.KLog.e("tag","点击的索引是 "+holder.getAdapterPosition());
                if (AppUtils.getUserInfo()!=null){
                    if (TYPE_CHAT == holder.getItemViewType()){
                        if ("1".equals(AppUtils.getUserInfo().getChatroom_manage())){
                            showReplyListMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true);
                        }else {
                            showLeftMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,true,false,false);
                        }
                    }else {
                        showRightMenu(mContext,holder.itemView,holder.getAdapterPosition(),holder,false);
                    }

                }
            }
            return false;
        });
        ((TextView) holder.getView(R.id.tv_chat_name)).setText(radioShowChatBean.getName());

        // Name and avatar are filled before the type check. A message with no type therefore still
        // shows them, while its content parts keep whatever visibility the recycled row had.
        ImageView iv_chat_head = (ImageView) holder.getView(R.id.head_icon);
        ImageLoader.loadHeadImage(mContext, radioShowChatBean.getAvatar(), iv_chat_head);
        ImageView ivSendFail = (ImageView) holder.getView(R.id.icon_radio_show_send_fail);
        if (radioShowChatBean.getType() == null) {
            return;
        }
        switch (radioShowChatBean.getType()) {
            case "text":
                ((TextView) holder.getView(R.id.tv_chat_content)).setText(radioShowChatBean.getContent());
                // The bubble width follows the measured text: its pixel width plus 24dp of
                // padding, capped at two thirds of the screen. At density 3 on a 1080px screen,
                // 300px of text gives 300 + 72 = 372px. 800px of text gives 872, which is over the
                // 720px cap, so the width becomes 720.
                float measureText = ((TextView) holder.getView(R.id.tv_chat_content)).getPaint().measureText(radioShowChatBean.getContent());
                LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) holder.getView(R.id.chat_text_ll).getLayoutParams();
                float textWidth = com.blankj.utilcode.util.SizeUtils.dp2px(24.0F) + measureText;

                if (textWidth < (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2.0 / 3.0)){
                    parm.width = (int) (measureText + com.blankj.utilcode.util.SizeUtils.dp2px(24.0F));
                }else {
                    parm.width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2.0 / 3.0);
                }
                // The height wraps content, so once the width is capped, long text grows the
                // bubble downward.
                parm.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.getView(R.id.chat_text_ll).setLayoutParams(parm);
                // Status "1" means the row should be sent now. The send starts during binding, and
                // the status is cleared to "" so a later bind of the same bean does not send
                // again. Status "3", set by the send callback on success, hides the failure icon.
                // Other statuses leave the icon as it is.
                if ("1".equals(radioShowChatBean.getTextStatus())) {
                    resendTextMessage(radioShowChatBean, holder);
                    radioShowChatBean.setTextStatus("");
                } else if ("3".equals(radioShowChatBean.getTextStatus())) {
                    ivSendFail.setVisibility(View.GONE);
                }

                // The failure icon doubles as a retry button. A true result from
                // AppUtils.isFastClick skips the tap, so rapid repeat taps do not start extra
                // sends.
                ivSendFail.setOnClickListener(view -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    resendTextMessage(radioShowChatBean, holder);
                });

                holder.setVisible(R.id.content_part, true);
                holder.setVisible(R.id.tv_chat_content, true);
                holder.setVisible(R.id.pic_video_part, false);
                holder.setVisible(R.id.reply_part, false);
                holder.setVisible(R.id.iv_chat_file, false);
                holder.setVisible(R.id.iv_chat_link, false);
                break;
            case "rich":
                // Tapping the link card opens its URL in the web view screen, with the same
                // fast-click guard as retries.
                holder.getView(R.id.iv_chat_link).setOnClickListener(view -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    Navigator.toWebView(mContext, radioShowChatBean.getLinkUrl());

                });
                // Uses the same resend-once rule for status "1" as text, through resendPlainText.
                // This case has no "3" branch, so the failure icon keeps its current visibility
                // after a successful send.
                if ("1".equals(radioShowChatBean.getTextStatus())) {
                    resendPlainText(radioShowChatBean, holder);
                    radioShowChatBean.setTextStatus("");
                }
                bindLinkPreview(radioShowChatBean, holder);
                ivSendFail.setOnClickListener(view -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    resendPlainText(radioShowChatBean, holder);
                });

                holder.setVisible(R.id.content_part, true);
                holder.setVisible(R.id.tv_chat_content, false);
                holder.setVisible(R.id.iv_chat_link, true);
                holder.setVisible(R.id.reply_part, false);
                holder.setVisible(R.id.iv_chat_file, false);
                holder.setVisible(R.id.pic_video_part, false);
                break;
            case "pic":
                com.socks.library.KLog.e("tag", " getPic " + radioShowChatBean.getPic() + " 图片缩略图 " + radioShowChatBean.getPicThumUrl());
                ImageView ivChatPic = (ImageView) holder.getView(R.id.iv_chat_pic);
                CircleProgressBar progressPic = holder.getView(R.id.pic_progress_circlePb);
                // The ring is reset to the loading style on every bind, before the status decides
                // whether it is shown at all.
                progressPic.setStatus(CircleProgressBar.Status.Loading);
                progressPic.setShowMiddleLine(false);
                ivSendFail.setOnClickListener(view -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    resendPicMessage(radioShowChatBean, holder);
                });
                // The thumbnail loads before the status check, so the image appears even while a
                // resend is running.
                loadPicThumb(radioShowChatBean, holder);
                // Status "1" starts a resend and clears the flag. Status "3" keeps the shadow
                // visible but hides the percentage text and the ring. Any other value shows the
                // ring and shadow and hides the failure icon.
                if ("1".equals(radioShowChatBean.getPicStatus())) {
                    resendPicMessage(radioShowChatBean, holder);
                    radioShowChatBean.setPicStatus("");

                } else if ("3".equals(radioShowChatBean.getPicStatus())) {
                    holder.getView(R.id.pic_shadow).setVisibility(View.VISIBLE);
                    holder.getView(R.id.pic_progress).setVisibility(View.GONE);
                    holder.getView(R.id.pic_progress_circlePb).setVisibility(View.GONE);
                } else {
                    progressPic.setVisibility(View.VISIBLE);
                    holder.getView(R.id.pic_shadow).setVisibility(View.VISIBLE);
                    ivSendFail.setVisibility(View.GONE);
                }
                // Images use pic_video_part instead of the text bubble. Image and video share that
                // container, so iv_chat_pic_rl is shown and iv_chat_video is hidden explicitly.
                holder.setVisible(R.id.content_part, false);
                holder.setVisible(R.id.pic_video_part, true);
                holder.setVisible(R.id.iv_chat_pic_rl, true);
                holder.setVisible(R.id.iv_chat_video, false);
                // A tap opens a one-image preview of the full picture. It passes the thumbnail URL
                // as a string and the current adapter position.
                ivChatPic.setOnClickListener(view -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    ArrayList<String> pic = new ArrayList<>();
                    pic.add(radioShowChatBean.getPic());
                    Navigator.toImagePreviewAt(mContext, pic, 0, false, String.valueOf(radioShowChatBean.getPicThumUrl()), holder.getAdapterPosition());
                });
                break;
            case "video":
                com.socks.library.KLog.e("tag", " getVideoUrl " + radioShowChatBean.getVideoUrl() + " 视频缩略图 " + radioShowChatBean.getVideoUrlThumb());
                // The play button hands the whole bean to beanActionListener instead of opening a
                // player here.
                holder.getView(R.id.live_to_play).setOnClickListener(view -> {
                    if (beanActionListener != null) {
                        beanActionListener.onBeanAction(radioShowChatBean);
                    }
                });
                TextView tv_video_time = (TextView) holder.getView(R.id.iv_chat_video_time);
                // Duration formatting is delegated to AppUtils.formatDuration using the value
                // stored on the bean.
                tv_video_time.setText(AppUtils.formatDuration(radioShowChatBean.getVideoDuration()));

                ivSendFail.setOnClickListener(view -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    uploadVideo(radioShowChatBean, holder);
                });
                com.socks.library.KLog.i("tag", " getVideoStatus " + radioShowChatBean.getVideoStatus());
                // Status "1" starts the upload and clears the flag. Status "3" is a finished
                // upload: progress hidden, play button and duration shown. Any other value shows
                // the progress text and ring and hides the play button and failure icon, leaving
                // the duration view's visibility as it was.
                if ("1".equals(radioShowChatBean.getVideoStatus())) {
                    uploadVideo(radioShowChatBean, holder);
                    radioShowChatBean.setVideoStatus("");
                } else if ("3".equals(radioShowChatBean.getVideoStatus())) {
                    holder.getView(R.id.video_shadow).setVisibility(View.VISIBLE);
                    holder.getView(R.id.video_progress).setVisibility(View.GONE);
                    holder.getView(R.id.video_progress_circlePb).setVisibility(View.GONE);
                    ivSendFail.setVisibility(View.GONE);
                    holder.getView(R.id.live_to_play).setVisibility(View.VISIBLE);
                    tv_video_time.setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.video_progress).setVisibility(View.VISIBLE);
                    holder.getView(R.id.video_progress_circlePb).setVisibility(View.VISIBLE);
                    ivSendFail.setVisibility(View.GONE);
                    holder.getView(R.id.live_to_play).setVisibility(View.GONE);
                }
                loadVideoThumb(radioShowChatBean, holder);
                // Videos hide the text bubble and the image container and show iv_chat_video
                // inside pic_video_part.
                holder.setVisible(R.id.reply_part, false);
                holder.setVisible(R.id.content_part, false);
                holder.setVisible(R.id.iv_chat_pic_rl, false);
                holder.setVisible(R.id.iv_chat_video, true);
                holder.setVisible(R.id.pic_video_part, true);
                break;
            case "file":
                //调整宽度
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.getView(R.id.iv_chat_file).getLayoutParams();
                // The file card is given a fixed 250 by 64 dp size on every bind, whatever size
                // the recycled row had before.
                linearParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(250.0F);
                linearParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(64.0F);
                holder.getView(R.id.iv_chat_file).setLayoutParams(linearParams);

                TextView file_name = (TextView) holder.getView(R.id.file_name);
                TextView file_size = (TextView) holder.getView(R.id.file_size);
                ImageView file_icon = (ImageView) holder.getView(R.id.iv_chat_file_pic);
                RadioShowChatBean.FileInfo fileInfo = radioShowChatBean.getFileInfo();
                // Without file info, the card keeps whatever the recycled row showed and gets no
                // click handler from this bind.
                if (fileInfo != null) {
                    file_name.setText(fileInfo.getFileTitle());
                    file_size.setText(fileInfo.getFileSize());
                    // Sizes that already contain "B" (which includes "KB" and "MB") are shown
                    // unchanged. Any other non-empty value is parsed as a byte count and formatted
                    // by FileSizeFormatter, so a value that is neither throws
                    // NumberFormatException. For example, "12KB" is shown as is, while "2048" is
                    // parsed to 2048L and then formatted.
                    if (!TextUtils.isEmpty(fileInfo.getFileSize())) {
                        if (fileInfo.getFileSize().contains("KB") || fileInfo.getFileSize().contains("B")) {
                            file_size.setText(fileInfo.getFileSize());

                        } else {
                            file_size.setText(FileSizeFormatter.INSTANCE.formatSize(Long.parseLong(fileInfo.getFileSize())));
                        }
                    }

                    // The icon is picked from the extension of the file link, not from a MIME
                    // type, despite the variable's name.
                    String fileMimeType = com.blankj.utilcode.util.FileUtils.getFileExtension(fileInfo.getFileLink());
                    AppUtils.setFileIcon(fileMimeType, file_icon);
                    // A tap builds a RadioShowFileBean from the file info, using the link for both
                    // path and name, and hands it to Navigator.openFile.
                    holder.getView(R.id.iv_chat_file).setOnClickListener(view -> {
                        RadioShowFileBean bean = new RadioShowFileBean();
                        bean.setFile_title(fileInfo.getFileTitle());
                        bean.setFile_size(fileInfo.getFileSize());
                        bean.setFile_path(fileInfo.getFileLink());
                        bean.setFile_name(fileInfo.getFileLink());
                        bean.setFile_mine_type(com.blankj.utilcode.util.FileUtils.getFileExtension(fileInfo.getFileLink()));
                        Navigator.openFile(mContext, bean);
                    });
                }
                holder.setVisible(R.id.content_part, true);
                holder.setVisible(R.id.tv_chat_content, false);
                holder.setVisible(R.id.iv_chat_file, true);
                holder.setVisible(R.id.iv_chat_link, false);
                holder.setVisible(R.id.reply_part, false);
                holder.setVisible(R.id.pic_video_part, false);
                break;
            case "reply":
                // replyUser describes the quoted message and may be null. In that case taps on the
                // quote return at once and none of the quote views are filled below.
                RadioShowChatBean.ReplyUser replyUser = radioShowChatBean.getReplyUser();
                holder.getView(R.id.reply_content).setOnClickListener(view -> {
                    if (replyUser == null) {
                        return;
                    }


                    if (AppUtils.isFastClick()) {
                        return;
                    }

                    String replyType = replyUser.getReplyType();
                    com.socks.library.KLog.e("tag", "点击回复的内容类型是 " + replyType);

                    // The quoted message's Rong type string selects the action. GIF and image open
                    // a preview; sight posts VideoPlayEvent(true), hides the keyboard and opens
                    // the player if a link exists; image-text opens the web view; file opens the
                    // file; plain text goes to replyTextListener; reference messages do nothing.
                    if ("RC:GIFMsg".equals(replyType)) {
                        ArrayList<String> gif = new ArrayList<>();
                        gif.add(replyUser.getReplyLink());
                        com.socks.library.KLog.e("tag", "00电机的  " + gif.get(0));
                        Navigator.toImagePreview(mContext, gif, 0, false, String.valueOf(replyUser.getReplyLink()));
                    } else if ("RC:ImgMsg".equals(replyType)) {
                        ArrayList<String> pic = new ArrayList<>();
                        pic.add(replyUser.getReplyPicUrl());
                        com.socks.library.KLog.e("tag", "00电机的  " + pic.get(0));
                        Navigator.toImagePreviewAt(mContext, pic, 0, false, String.valueOf(radioShowChatBean.getPicThumUrl()), -1);
                    } else if ("RC:SightMsg".equals(replyType)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new VideoPlayEvent(true));
                        // mContext is cast to Activity for the keyboard call, so this adapter must
                        // be created with an Activity context.
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((Activity) mContext);
                        if (!TextUtils.isEmpty(replyUser.getReplyLink())) {
                            Navigator.toVideoPlayer(mContext, replyUser.getReplyLink());
                        }
                    } else if ("RC:ImgTextMsg".equals(replyType)) {
                        Navigator.toWebView(mContext, replyUser.getReplyLink());
                    } else if ("RC:FileMsg".equals(replyType)) {
                        Navigator.openFile(mContext, replyUser.getRadioShowFileBean());
                    }else if ("RC:TxtMsg".equals(replyType)){
                        if(replyTextListener!=null){
                            replyTextListener.onReplyText(replyUser.getRepleContennt());
                        }
					}else if ("RC:ReferenceMsg".equals(replyType)){

					}

                });

                // Replies use the same resend-once rule for status "1", through resendMessage.
                if ("1".equals(radioShowChatBean.getTextStatus())) {
                    resendMessage(radioShowChatBean, holder);
                    radioShowChatBean.setTextStatus("");
                }
                if (replyUser != null) {
                    // The quote views are filled from replyUser right away, without waiting for
                    // the message lookup to return.
                    RongIMClient.getInstance().getMessageByUid(replyUser.getReplyMessgeUId(), new ReplyMessageCallback(this, holder, radioShowChatBean, replyUser));
                    com.socks.library.KLog.e("tag", " 包含回复的消息体类型1111 ");
                    holder.getView(R.id.reply_name).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.reply_name)).setText(replyUser.getRepleName());
                    ((TextView) holder.getView(R.id.reply_content)).setText(replyUser.getRepleContennt());
                    ((TextView) holder.getView(R.id.tv_chat_content)).setText(radioShowChatBean.getContent());
                    // If the reply text, the quoted text or the quoted name is empty, the method
                    // returns here. Width adjustment, quote styling and the visibility settings at
                    // the end of this case are then all skipped for this bind.
                    if (TextUtils.isEmpty(radioShowChatBean.getContent()) || TextUtils.isEmpty(replyUser.getRepleContennt())
                            || TextUtils.isEmpty(replyUser.getRepleName())) {
                        return;
                    }
                    // The quoted text and the name each get 10dp added before adjustTextWidth
                    // picks the widest of the three measurements.
                    float contentWidth = ((TextView) holder.getView(R.id.tv_chat_content)).getPaint().measureText(radioShowChatBean.getContent());
                    float replyWidth = ((TextView) holder.getView(R.id.reply_content)).getPaint().measureText(replyUser.getRepleContennt()) + com.blankj.utilcode.util.SizeUtils.dp2px(10.0F);
                    float replyTypeWidth = ((TextView) holder.getView(R.id.reply_name)).getPaint().measureText(replyUser.getRepleName()) + com.blankj.utilcode.util.SizeUtils.dp2px(10.0F);
                    adjustTextWidth(contentWidth, replyWidth, replyTypeWidth, holder);
                    // Quotes of image-text, text and file messages are cut to one line with a
                    // trailing ellipsis. Other quote types keep the view's current line settings.
                    if ("RC:ImgTextMsg".equals(replyUser.getReplyType())) {
                        ((TextView) holder.getView(R.id.reply_content)).setMaxLines(1);
                        ((TextView) holder.getView(R.id.reply_content)).setEllipsize(TextUtils.TruncateAt.END);
                    } else if ("RC:TxtMsg".equals(replyUser.getReplyType())) {
                        ((TextView) holder.getView(R.id.reply_content)).setMaxLines(1);
                        ((TextView) holder.getView(R.id.reply_content)).setEllipsize(TextUtils.TruncateAt.END);

                    } else if ("RC:FileMsg".equals(replyUser.getReplyType())) {
                        ((TextView) holder.getView(R.id.reply_content)).setMaxLines(1);
                        ((TextView) holder.getView(R.id.reply_content)).setEllipsize(TextUtils.TruncateAt.END);
                    }

                    // Quotes that start with the link marker are drawn yellow. All others use the
                    // reply colour, which also resets a colour left by a recycled row.
                    if (!TextUtils.isEmpty(replyUser.getRepleContennt()) && replyUser.getRepleContennt().startsWith("[链接]")) {
                        ((TextView) holder.getView(R.id.reply_content)).setTextColor(mContext.getResources().getColor(R.color.yellow));
                    } else {
                        ((TextView) holder.getView(R.id.reply_content)).setTextColor(mContext.getResources().getColor(R.color.radio_show_reply_color));
                    }
                }
                holder.setVisible(R.id.content_part, true);
                holder.setVisible(R.id.reply_part, true);
                holder.setVisible(R.id.tv_chat_content, true);
                holder.setVisible(R.id.pic_video_part, false);
                holder.setVisible(R.id.iv_chat_file, false);
                holder.setVisible(R.id.iv_chat_link, false);
                break;
            case "gif":
                // GIFs reuse the image view and its shadow and progress ring. bindGifView sizes
                // and loads the view before the status is applied.
                ImageView ivChatGif = (ImageView) holder.getView(R.id.iv_chat_pic);

                ivSendFail.setOnClickListener(view -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    resendImage(radioShowChatBean, holder);
                });
                bindGifView(radioShowChatBean, holder);
                // Follows the same status rules as pic: "1" resends and clears, "3" hides the
                // progress text and ring, and anything else shows the ring and shadow and hides
                // the failure icon.
                if ("1".equals(radioShowChatBean.getPicStatus())) {
                    resendImage(radioShowChatBean, holder);
                    radioShowChatBean.setPicStatus("");
                } else if ("3".equals(radioShowChatBean.getPicStatus())) {
                    holder.getView(R.id.pic_shadow).setVisibility(View.VISIBLE);
                    holder.getView(R.id.pic_progress).setVisibility(View.GONE);
                    holder.getView(R.id.pic_progress_circlePb).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.pic_progress_circlePb).setVisibility(View.VISIBLE);
                    holder.getView(R.id.pic_shadow).setVisibility(View.VISIBLE);
                    ivSendFail.setVisibility(View.GONE);
                }
                holder.setVisible(R.id.content_part, false);
                holder.setVisible(R.id.pic_video_part, true);
                holder.setVisible(R.id.iv_chat_pic_rl, true);
                holder.setVisible(R.id.iv_chat_video, false);
                // A tap previews the GIF, passing its own URL as the preview's last argument.
                ivChatGif.setOnClickListener(view -> {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    ArrayList<String> gifPic = new ArrayList<>();
                    gifPic.add(radioShowChatBean.getPic());
                    Navigator.toImagePreview(mContext, gifPic, 0, false, String.valueOf(radioShowChatBean.getPic()));
                });
                break;
        }
    }

    /**
     * Takes the widest of the three measured widths, adds 24dp of padding and caps the sum at two
     * thirds of the screen width for chat_text_ll. At density 3 on a 1080px screen, widths 200,
     * 310 and 150 give 310 + 72 = 382, which is below 720, so the bubble is 382px wide.
     */
    final void adjustTextWidth(float layoutWidth, float layout1Width, float layout2Width, BaseViewHolder holder) {

        int maxWidth = (int) Math.max((int) Math.max(layout2Width, layout1Width), layoutWidth);

        LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) holder.getView(R.id.chat_text_ll).getLayoutParams();
        if ((maxWidth + com.blankj.utilcode.util.SizeUtils.dp2px(24.0F)) < (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2.0 / 3.0)) {
            parm.width = maxWidth + com.blankj.utilcode.util.SizeUtils.dp2px(24.0F);
        } else {
            parm.width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2.0 / 3.0);
        }
        parm.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        holder.getView(R.id.chat_text_ll).setLayoutParams(parm);
    }

    /**
     * Sends the fields set by report() as a JSON body to reportUser. The request runs on the IO
     * scheduler, results arrive on the main thread, and AutoDispose ties the subscription to
     * mContext's lifecycle, so mContext must be a LifecycleOwner. ReportObserver shows a toast on
     * success.
     */
    final void submitReport() {
        Map<String, String> params = new HashMap<>();
        com.socks.library.KLog.e("tag", "receive_uid " + receive_uid + " message_id " + message_id + " content " + content);
        params.put("receive_uid", receive_uid);
        params.put("message_id", message_id);
        params.put("content", content);
        String json = ApiClient.buildParams(params);
        ApiClient.getService().reportUser(json).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ReportObserver(this));
    }

    /**
     * Re-sends the stored Rong message of a reply. The callback updates this row's failure icon
     * and the bean's text status.
     */
    private void resendMessage(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        ImageView ivSendFail = (ImageView) holder.getView(R.id.icon_radio_show_send_fail);
        RongIMClient.getInstance().sendMessage(radioShowChatBean.getMessage(), null, null, new ReplySendCallback(this, ivSendFail, radioShowChatBean, holder));
    }

    /**
     * Fills the link card with the link image (or the default logo when there is none), the host
     * of the URL and the trimmed title. An empty URL or title leaves that text view as it is.
     */
    private void bindLinkPreview(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        if (!TextUtils.isEmpty(radioShowChatBean.getLinkImg())) {
            ImageLoader.loadImage(mContext, radioShowChatBean.getLinkImg(), ((ImageView) holder.getView(R.id.iv_chat_file_link)));
        } else {
            holder.setImageResource(R.id.iv_chat_file_link, R.mipmap.icon_link_logo);
        }
        if (!TextUtils.isEmpty(radioShowChatBean.getLinkUrl())) {
            holder.setText(R.id.link_url, AppUtils.getLinkHost(radioShowChatBean.getLinkUrl()));
        }
        if (!TextUtils.isEmpty(radioShowChatBean.getLinkTitle())) {
            holder.setText(R.id.link_name, radioShowChatBean.getLinkTitle().trim());
        }
    }

    /**
     * Re-sends a rich link message, whose result is handled the same way as a text message.
     */
    private void resendPlainText(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        ImageView ivSendFail = (ImageView) holder.getView(R.id.icon_radio_show_send_fail);
        RongIMClient.getInstance().sendMessage(radioShowChatBean.getMessage(), null, null, new RichSendCallback(this, ivSendFail, radioShowChatBean));
    }

    /**
     * Re-sends a GIF as an image message to the chat room given by the bean. It uses the bean's
     * GIF message content instead of a stored Message and resets the ring to loading first.
     */
    private void resendImage(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        ImageView ivSendFail = (ImageView) holder.getView(R.id.icon_radio_show_send_fail);
        TextView tvProgressPic = (TextView) holder.getView(R.id.pic_progress);
        CircleProgressBar progressPic = holder.getView(R.id.pic_progress_circlePb);
        progressPic.setStatus(CircleProgressBar.Status.Loading);
        progressPic.setShowMiddleLine(false);
        View viewShadowPic = holder.getView(R.id.pic_shadow);
        RongIMClient.getInstance().sendImageMessage(Conversation.ConversationType.CHATROOM, radioShowChatBean.getChatRoomId(), radioShowChatBean.getGIFMessage(), null, null,
                new GifSendCallback(this, progressPic, tvProgressPic, viewShadowPic, ivSendFail, radioShowChatBean, holder));
    }

    /**
     * Re-sends a text message. The callback sets status "3" on success or "2" on failure and shows
     * or hides the failure icon to match.
     */
    private void resendTextMessage(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        ImageView ivSendFail = (ImageView) holder.getView(R.id.icon_radio_show_send_fail);
        RongIMClient.getInstance().sendMessage(radioShowChatBean.getMessage(), null, null, new TextSendCallback(this, ivSendFail, radioShowChatBean, holder));
    }

    /**
     * Re-sends a stored image message, passing this row's progress, shadow and failure views to
     * the callback.
     */
    private void resendPicMessage(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        ImageView ivSendFail = (ImageView) holder.getView(R.id.icon_radio_show_send_fail);
        TextView tvProgressPic = (TextView) holder.getView(R.id.pic_progress);
        CircleProgressBar progressPic = holder.getView(R.id.pic_progress_circlePb);
        View viewShadowPic = holder.getView(R.id.pic_shadow);
        RongIMClient.getInstance().sendImageMessage(radioShowChatBean.getMessage(), null, null,
                new PicSendCallback(this, progressPic, tvProgressPic, viewShadowPic, ivSendFail, radioShowChatBean, holder));
    }

    /**
     * Marks the bean as uploading before sending the stored media message. VideoSendCallback
     * clears the flag on success, failure or cancel, and drives the ring, percentage text, play
     * button and duration.
     */
    private void uploadVideo(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        radioShowChatBean.setVideoUpload(true);
        com.socks.library.KLog.e("tag", "视频 开始上传");
        ImageView ivSendFail = (ImageView) holder.getView(R.id.icon_radio_show_send_fail);
        TextView tvProgressVideo = (TextView) holder.getView(R.id.video_progress);
        CircleProgressBar progressVideo = holder.getView(R.id.video_progress_circlePb);
        View viewShadowVideo = holder.getView(R.id.video_shadow);
        TextView tv_video_time = (TextView) holder.getView(R.id.iv_chat_video_time);
        ImageView iv_to_play = (ImageView) holder.getView(R.id.live_to_play);
        progressVideo.setStatus(CircleProgressBar.Status.Loading);
        progressVideo.setShowMiddleLine(false);
        RongIMClient.getInstance().sendMediaMessage(radioShowChatBean.getMessage(), null, null,
                new VideoSendCallback(this, progressVideo, tvProgressVideo, viewShadowVideo, tv_video_time, iv_to_play, ivSendFail, radioShowChatBean, holder));
    }

    /**
     * Works out a thumbnail path, then either draws a cached bitmap at once and sizes the image to
     * it, or falls back to a Glide load.
     */
    private void loadPicThumb(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        String picUrl;
        if (radioShowChatBean.getPicThumUrl() != null) {
            picUrl = radioShowChatBean.getPicThumUrl().toString();
            if (picUrl.startsWith("file://")) {
                picUrl.indexOf("file://");
                String scheme = picUrl.substring(0, 6);
                picUrl = picUrl.substring(scheme.length() + 1, picUrl.length());

            }
        } else {
            // Without a thumbnail, the full picture URL is used.
            picUrl = radioShowChatBean.getPic();
        }

        com.socks.library.KLog.e("tag", "picUrl 路径是 " + picUrl);


        // The cache lookup is keyed by the full picture URL, not by picUrl. On a miss, or with no
        // cache dir, the method falls through to Glide. Glide loads picUrl limited to 600x200,
        // caches the decoded resource on disk, and hands it to PicThumbTarget without resizing the
        // views.
        if (mContext.getCacheDir() != null) {
            String path = mContext.getCacheDir().getAbsolutePath();
            Bitmap cacheBitmap = null;
            if (Cache.with(mContext).path(path) != null) {
                if (Cache.with(mContext).path(path).getImageCache(radioShowChatBean.getPic()) != null) {
                    cacheBitmap = Cache.with(mContext).path(path).getImageCache(radioShowChatBean.getPic());
                }
            }
            com.socks.library.KLog.d("tag", new Object[]{"cacheBitmap " + cacheBitmap});
            if (cacheBitmap != null) {
                com.socks.library.KLog.d("tag", new Object[]{"缓存不为空"});
                int bitWidth = cacheBitmap.getWidth();
                int bitHeight = cacheBitmap.getHeight();
                // Tall or square bitmaps get a fixed 156dp width and a proportional height capped
                // at 340dp. At density 3, a 300x600 bitmap has ratio 0.5, width 468px and height
                // 936px, which is under the 1020px cap. A zero width gives ratio 0 and an infinite
                // height, so the 340dp cap applies.
                if (bitHeight >= bitWidth) {
                    double width_height_ratio = (bitWidth * 1.0) / (bitHeight * 1.0);
                    int realWidth = com.blankj.utilcode.util.SizeUtils.dp2px(156.0F);
                    float realHeight = (float) realWidth / (float) width_height_ratio;
                    realHeight = realHeight > com.blankj.utilcode.util.SizeUtils.dp2px(340.0F) ? com.blankj.utilcode.util.SizeUtils.dp2px(340.0F) : realHeight;
                    //需要调整宽高
                    ImageView ivChatPic = (ImageView) holder.getView(R.id.iv_chat_pic);
                    // The image and its RelativeLayout container get the same size, so the
                    // container matches the image.
                    RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) ivChatPic.getLayoutParams();
                    parm.height = (int) realHeight;
                    parm.width = realWidth;
                    ivChatPic.setLayoutParams(parm);

                    RelativeLayout rivChatPic = (RelativeLayout) holder.getView(R.id.iv_chat_pic_rl);

                    LinearLayout.LayoutParams parmr = (LinearLayout.LayoutParams) rivChatPic.getLayoutParams();
                    parmr.height = (int) realHeight;
                    parmr.width = realWidth;
                    rivChatPic.setLayoutParams(parmr);

                } else {
                    //需要调整宽高
                    float rl = (float) (bitHeight * 1.0 / bitWidth);
                    // Wide bitmaps take two thirds of the screen width and a height scaled by
                    // height/width. On a 1080px screen, an 800x400 bitmap gives rl 0.5, width 720
                    // and height 360.
                    int bitWidthPic = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2.0F / 3.0F);
                    ImageView ivChatPic = (ImageView) holder.getView(R.id.iv_chat_pic);
                    RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) ivChatPic.getLayoutParams();
                    parm.height = (int) (bitWidthPic * rl);
                    parm.width = bitWidthPic;
                    ivChatPic.setLayoutParams(parm);

                    RelativeLayout rivChatPic = (RelativeLayout) holder.getView(R.id.iv_chat_pic_rl);

                    LinearLayout.LayoutParams parmr = (LinearLayout.LayoutParams) rivChatPic.getLayoutParams();
                    parmr.height = (int) (bitWidthPic * rl);
                    parmr.width = bitWidthPic;
                    rivChatPic.setLayoutParams(parmr);
                }
                // On a cache hit the bitmap is set directly and the method returns, so no Glide
                // request is made for this bind.
                ImageView ivChatPic = (ImageView) holder.getView(R.id.iv_chat_pic);
                ivChatPic.setImageBitmap(cacheBitmap);
                return;
            }
        }

        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(picUrl).apply(new com.bumptech.glide.request.RequestOptions().override(600, 200))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)).into(new PicThumbTarget(this, holder));
    }

    /**
     * Uses the same tall/wide sizing rules as bindGifView, but draws into gif_pic through a Fresco
     * controller that plays animations automatically, and hides iv_chat_pic. When either stored
     * dimension is 0, it loads through Glide into GifPicTarget instead.
     */
    private void bindGif(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        String picUrl = radioShowChatBean.getPic();
        com.socks.library.KLog.e("tag", "gif 最后路径是 " + picUrl + "  gif 宽度 " + radioShowChatBean.getGifWidth() + " gif 高度 " + radioShowChatBean.getGifHeight());
        int bitWidth = radioShowChatBean.getGifWidth();
        int bitHeight = radioShowChatBean.getGifHeight();
        if (bitWidth == 0 || bitHeight == 0) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(picUrl)
                    .placeholder(R.mipmap.radio_show_gif_placeholder)).apply(new com.bumptech.glide.request.RequestOptions().override(600, 200))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)).into(new GifPicTarget(this, holder, radioShowChatBean));
        } else {
            if (bitHeight >= bitWidth) {
                double width_height_ratio = (bitWidth * 1.0) / (bitHeight * 1.0);
                int realWidth = com.blankj.utilcode.util.SizeUtils.dp2px(156.0F);
                float realHeight = (float) realWidth / (float) width_height_ratio;
                realHeight = realHeight > com.blankj.utilcode.util.SizeUtils.dp2px(340.0F) ? com.blankj.utilcode.util.SizeUtils.dp2px(340.0F) : realHeight;
                //需要调整宽高
                ImageView ivChatPic = (ImageView) holder.getView(R.id.gif_pic);
                RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) ivChatPic.getLayoutParams();
                parm.height = (int) realHeight;
                parm.width = realWidth;
                ivChatPic.setLayoutParams(parm);

                RelativeLayout rivChatPic = (RelativeLayout) holder.getView(R.id.iv_chat_pic_rl);

                LinearLayout.LayoutParams parmr = (LinearLayout.LayoutParams) rivChatPic.getLayoutParams();
                parmr.height = (int) realHeight;
                parmr.width = realWidth;
                rivChatPic.setLayoutParams(parmr);

            } else {
                //需要调整宽高
                float rl = (float) (bitHeight * 1.0 / bitWidth);
                int bitWidthPic = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2.0F / 3.0F);
                ImageView ivChatPic = (ImageView) holder.getView(R.id.gif_pic);
                RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) ivChatPic.getLayoutParams();
                parm.height = (int) (bitWidthPic * rl);
                parm.width = bitWidthPic;
                ivChatPic.setLayoutParams(parm);

                RelativeLayout rivChatPic = (RelativeLayout) holder.getView(R.id.iv_chat_pic_rl);

                LinearLayout.LayoutParams parmr = (LinearLayout.LayoutParams) rivChatPic.getLayoutParams();
                parmr.height = (int) (bitWidthPic * rl);
                parmr.width = bitWidthPic;
                rivChatPic.setLayoutParams(parmr);
            }
            com.socks.library.KLog.d("tag", new Object[]{"gif的布局宽高 " + holder.getView(R.id.gif_pic).getWidth() + "  " + holder.getView(R.id.gif_pic).getHeight()});
            holder.getView(R.id.gif_pic).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_chat_pic).setVisibility(View.GONE);
            Uri uri = Uri.parse(radioShowChatBean.getPic());
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();

            ((SimpleDraweeView) holder.getView(R.id.gif_pic)).setController(controller);
        }
    }

    /**
     * Sizes iv_chat_pic from the GIF width and height stored on the bean, using the same tall/wide
     * rules as loadPicThumb. It then loads the GIF with Glide, showing the placeholder while
     * loading, on error and for a null URL.
     */
    private void bindGifView(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        String picUrl = radioShowChatBean.getPic();
        com.socks.library.KLog.e("tag", "gif 最后路径是 " + picUrl + "  gif 宽度 " + radioShowChatBean.getGifWidth() + " gif 高度 " + radioShowChatBean.getGifHeight());
        int bitWidth = radioShowChatBean.getGifWidth();
        int bitHeight = radioShowChatBean.getGifHeight();
        // When either stored dimension is 0, the views are not resized. Glide then loads the GIF
        // limited to 600x200, and GifImageTarget places it and starts the animation.
        if (bitWidth == 0 || bitHeight == 0) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(picUrl)
                    .placeholder(R.mipmap.radio_show_gif_placeholder)).apply(new com.bumptech.glide.request.RequestOptions().override(600, 200))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)).into(new GifImageTarget(this, holder, radioShowChatBean));
        } else {
            if (bitHeight >= bitWidth) {
                double width_height_ratio = (bitWidth * 1.0) / (bitHeight * 1.0);
                int realWidth = com.blankj.utilcode.util.SizeUtils.dp2px(156.0F);
                float realHeight = (float) realWidth / (float) width_height_ratio;
                realHeight = realHeight > com.blankj.utilcode.util.SizeUtils.dp2px(340.0F) ? com.blankj.utilcode.util.SizeUtils.dp2px(340.0F) : realHeight;
                //需要调整宽高
                ImageView ivChatPic = (ImageView) holder.getView(R.id.iv_chat_pic);
                RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) ivChatPic.getLayoutParams();
                parm.height = (int) realHeight;
                parm.width = realWidth;
                ivChatPic.setLayoutParams(parm);

                RelativeLayout rivChatPic = (RelativeLayout) holder.getView(R.id.iv_chat_pic_rl);

                LinearLayout.LayoutParams parmr = (LinearLayout.LayoutParams) rivChatPic.getLayoutParams();
                parmr.height = (int) realHeight;
                parmr.width = realWidth;
                rivChatPic.setLayoutParams(parmr);

            } else {
                //需要调整宽高
                float rl = (float) (bitHeight * 1.0 / bitWidth);
                int bitWidthPic = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2.0F / 3.0F);
                ImageView ivChatPic = (ImageView) holder.getView(R.id.iv_chat_pic);
                RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) ivChatPic.getLayoutParams();
                parm.height = (int) (bitWidthPic * rl);
                parm.width = bitWidthPic;
                ivChatPic.setLayoutParams(parm);

                RelativeLayout rivChatPic = (RelativeLayout) holder.getView(R.id.iv_chat_pic_rl);

                LinearLayout.LayoutParams parmr = (LinearLayout.LayoutParams) rivChatPic.getLayoutParams();
                parmr.height = (int) (bitWidthPic * rl);
                parmr.width = bitWidthPic;
                rivChatPic.setLayoutParams(parmr);
            }
            com.socks.library.KLog.d("tag", new Object[]{"gif的布局宽高 " + holder.getView(R.id.iv_chat_pic).getWidth() + "  " + holder.getView(R.id.iv_chat_pic).getHeight()});

            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext)
                    .load(radioShowChatBean.getPic()).placeholder(R.mipmap.radio_show_gif_placeholder)).error(R.mipmap.radio_show_gif_placeholder))
                    .fallback(R.mipmap.radio_show_gif_placeholder)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE))
                    .into((ImageView) holder.getView(R.id.iv_chat_pic));
        }
    }

    private void loadVideoThumb(RadioShowChatBean radioShowChatBean, BaseViewHolder holder) {
        String videoUrl;
        if (radioShowChatBean.getVideoUrlThumb() != null) {
            videoUrl = radioShowChatBean.getVideoUrlThumb().toString();
            if (videoUrl.startsWith("file://")) {
                String scheme = videoUrl.substring(0, 6);
                videoUrl = videoUrl.substring(scheme.length() + 1, videoUrl.length());

            }
        } else {
            videoUrl = radioShowChatBean.getVideoUrl();
        }
        com.socks.library.KLog.e("tag", "视频的路径是 " + videoUrl);
        ImageLoader.loadImage(mContext, videoUrl, (ImageView) holder.getView(R.id.iv_chat_video_pic));
    }

    public void setActionListener(ReplyActionListener listener) {
        this.actionListener = listener;
    }

    public void setBeanActionListener(BeanActionListener listener) {
        this.beanActionListener = listener;
    }

    public void setBeanClickListener(BeanClickListener beanClickListener) {
        this.beanClickListener = beanClickListener;
    }

    /**
     * Shows a fixed 226 by 135 dp popup below the anchor, shifted 53dp left and 8dp down. Its
     * reply entry dispatches action 0 with the given position. The show call runs only on API
     * level 19 and up.
     */
    private void showReplyPopup(final View anchorView, int pos) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_radio_show, null);
        final PopupWindow popupWindow = new PopupWindow(view);
        LinearLayout llReply = (LinearLayout) view.findViewById(R.id.radio_huifu);
        llReply.setOnClickListener(v1 -> {
            if(actionListener!=null){
                actionListener.func(0,pos);
            }
            popupWindow.dismiss();
        });

        LinearLayout llReport = (LinearLayout) view.findViewById(R.id.radio_jubao);
        llReport.setOnClickListener(v -> {
            com.socks.library.KLog.e("tag", "举报");
            popupWindow.dismiss();
        });
        int measuredWidth = com.blankj.utilcode.util.SizeUtils.dp2px(226.0F);
        popupWindow.setWidth(measuredWidth);
        int measuredHeight = com.blankj.utilcode.util.SizeUtils.dp2px(135.0F);
        popupWindow.setHeight(measuredHeight);
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(anchorView, -com.blankj.utilcode.util.SizeUtils.dp2px(53.0F), com.blankj.utilcode.util.SizeUtils.dp2px(8.0F));
        }
        popupWindow.update();
        // Dismissal calls AppUtils.setBackgroundAlpha with 1.0 on the activity.
        popupWindow.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1.0F);
            }
        });
    }

    /**
     * Menu for the user's own messages, offering reply (0), copy (6) and recall (4). isFile hides
     * copy and narrows the window from 168 to 120dp, while the height is 74dp either way. The x
     * offset puts the menu's right edge 60dp left of the anchor's right edge. Dismissing it
     * restores the bubble and shadow backgrounds and the window alpha.
     */
    public PopupWindow showRightMenu(Context context, View anchorView, int pos,BaseViewHolder holder,boolean isFile) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_right_radio_show, null);
        final PopupWindow menuWindow = new PopupWindow(view);
        LinearLayout llReply = (LinearLayout) view.findViewById(R.id.radio_huifu);
        llReply.setOnClickListener(v1 -> {
            if(actionListener!=null){
                actionListener.func(0,pos);
            }
            menuWindow.dismiss();
        });
        LinearLayout llCopy = (LinearLayout) view.findViewById(R.id.radio_copy);
        llCopy.setOnClickListener(v -> {
            com.socks.library.KLog.e("tag", "复制");
            if(actionListener!=null){
                actionListener.func(6,pos);
            }
            menuWindow.dismiss();
        });
        LinearLayout llChehui = (LinearLayout) view.findViewById(R.id.radio_chehui);
        llChehui.setOnClickListener(v -> {
            if(actionListener!=null){
                actionListener.func(4,pos);
            }
            menuWindow.dismiss();
        });

        if (isFile){
            llCopy.setVisibility(View.GONE);
            menuWindow.setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(120.0F));
            menuWindow.setHeight(com.blankj.utilcode.util.SizeUtils.dp2px(74.0F));
        }else {
            llCopy.setVisibility(View.VISIBLE);
            menuWindow.setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(168.0F));
            menuWindow.setHeight(com.blankj.utilcode.util.SizeUtils.dp2px(74.0F));
        }
        // The vertical offset uses the content view's measured height and screen position, both
        // read before the window is shown.
        int measuredHeight = view.getMeasuredHeight();
        menuWindow.setFocusable(true);
        menuWindow.update();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        menuWindow.showAsDropDown(anchorView, anchorView.getWidth()-menuWindow.getWidth()-com.blankj.utilcode.util.SizeUtils.dp2px(60.0F),location[1]-measuredHeight);
        menuWindow.setOnDismissListener(() -> {
            resetBubbleBackground(holder);
        });

        return menuWindow;
    }

    /**
     * Undoes the long-press highlight: the window alpha is set back to 1.0, the pic shadow becomes
     * transparent, the video shadow gets its normal drawable back, and the bubble gets the resting
     * colour for its side.
     */
    private void resetBubbleBackground(BaseViewHolder holder) {
        if (mContext != null) {
            AppUtils.setBackgroundAlpha((Activity) mContext, 1.0F);
        }
        if (holder.getView(R.id.pic_shadow) != null) {
            holder.getView(R.id.pic_shadow).setBackgroundResource(R.color.transparent);
        }
        if (holder.getView(R.id.video_shadow) != null) {
            holder.getView(R.id.video_shadow).setBackgroundResource(R.drawable.bg_corners_8_26000000);
        }
        if (TYPE_CHAT == holder.getItemViewType()){
            holder.getView(R.id.content_part).setBackgroundResource(R.drawable.bg_corners_2_12_12_12_cococo);
        }else {
            holder.getView(R.id.content_part).setBackgroundResource(R.drawable.bg_corners_12_2_12_12_1affdc00);
        }
    }

    /**
     * Menu for other users' messages when the viewer is not a manager, offering reply (0), recall
     * (4), copy (6) and report (1). Report goes through actionListener here instead of report().
     * When isShowCopy is false, copy is hidden and the window is 120dp wide instead of 168dp.
     */
    public PopupWindow showLeftMenu(Context context, View anchorView, int pos,BaseViewHolder holder,boolean isReply,boolean isCnaHui,boolean isShowCopy) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_left_radio_show, null, false);
        final PopupWindow menuWindow = new PopupWindow();
        menuWindow.setContentView(view);

        LinearLayout llReply = (LinearLayout) view.findViewById(R.id.radio_huifu);
        llReply.setOnClickListener(v -> {
            if(actionListener!=null){
                actionListener.func(0,pos);
            }
            menuWindow.dismiss();
        });
        LinearLayout llChehui = (LinearLayout) view.findViewById(R.id.radio_chehui);
        llChehui.setOnClickListener(v -> {
            if(actionListener!=null){
                actionListener.func(4,pos);
            }
            menuWindow.dismiss();
        });
        LinearLayout llCopy = (LinearLayout) view.findViewById(R.id.radio_copy);
        llCopy.setOnClickListener(v -> {
            if(actionListener!=null){
                actionListener.func(6,pos);
            }
            menuWindow.dismiss();
        });
        LinearLayout llReport = (LinearLayout) view.findViewById(R.id.radio_jubao);
        llReport.setOnClickListener(v -> {
            if(actionListener!=null){
                actionListener.func(1,pos);
            }
            menuWindow.dismiss();
        });
        int measuredWidth = view.getMeasuredWidth();
        if (!isShowCopy){//不显示复制
            menuWindow.setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(120.0F));
            llCopy.setVisibility(View.GONE);
        }else {
            menuWindow.setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(168.0F));
        }
        menuWindow.setHeight(com.blankj.utilcode.util.SizeUtils.dp2px(74.0F));
        int measuredHeight = view.getMeasuredHeight();
        com.socks.library.KLog.e("tag","measuredHeight "+measuredHeight+" measuredWidth "+measuredWidth);
        // A background drawable combined with outside-touchable lets a touch outside the menu
        // dismiss it.
        menuWindow.setBackgroundDrawable(new ColorDrawable());
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(true);
        menuWindow.update();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The menu is shown 60dp right of the anchor's left edge.
        menuWindow.showAsDropDown(anchorView, com.blankj.utilcode.util.SizeUtils.dp2px(60.0F),location[1]-measuredHeight);
        menuWindow.setOnDismissListener(() -> {
            restoreBubbleShadow(holder);
        });

        return menuWindow;
    }

    /**
     * Performs the same background reset as resetBubbleBackground, but leaves the window alpha
     * alone.
     */
    private static void restoreBubbleShadow(BaseViewHolder holder) {
        if (holder.getView(R.id.video_shadow) != null) {
            holder.getView(R.id.video_shadow).setBackgroundResource(R.drawable.bg_corners_8_26000000);
        }
        if (holder.getView(R.id.pic_shadow) != null) {
            holder.getView(R.id.pic_shadow).setBackgroundResource(R.color.transparent);
        }
        if (TYPE_CHAT == holder.getItemViewType()){
            holder.getView(R.id.content_part).setBackgroundResource(R.drawable.bg_corners_2_12_12_12_cococo);
        }else {
            holder.getView(R.id.content_part).setBackgroundResource(R.drawable.bg_corners_12_2_12_12_1affdc00);
        }
    }

    /**
     * Manager menu with a 4-column grid row of reply, report, mute and recall. A second row holds
     * recall-and-mute plus copy when ishasChehui is true, or recall-and-mute alone when it is
     * false. Item taps are mapped through the click listeners' ACTIONS arrays. The window is fixed
     * at 226 by 135 dp and shown 60dp right of the anchor.
     */
    public PopupWindow showReplyListMenu(Context context, View anchorView,int pos,BaseViewHolder holder,boolean ishasChehui) {
        PopupWindow menuWindow = new PopupWindow();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_radio_show, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler);
        RecyclerView recyclerView1 = (RecyclerView) contentView.findViewById(R.id.recycler2);
        replyData = new ArrayList<>();
        replyData1 = new ArrayList<>();
        for (int i = 0; i < lableDatas.length; i++) {
            PopupReplyBean keyValue = new PopupReplyBean();
            keyValue.setName(lableDatas[i]);
            keyValue.setPic(ivResDatas[i]);
            replyData.add(keyValue);
        }
        if (ishasChehui){
            for (int i = 0; i < lableDatas1.length; i++) {
                PopupReplyBean keyValue = new PopupReplyBean();
                keyValue.setName(lableDatas1[i]);
                keyValue.setPic(ivResDatas1[i]);
                replyData1.add(keyValue);
            }
        }else {
            // Only index 0 is copied, so the copy entry is left out of this row.
            for (int i = 0; i < 1; i++) {
                PopupReplyBean keyValue = new PopupReplyBean();
                keyValue.setName(lableDatas1[i]);
                keyValue.setPic(ivResDatas1[i]);
                replyData1.add(keyValue);
            }
        }

        // Both grids are built before setNewData, because initRecyc and initRecyc1 create the
        // adapters that setNewData is then called on.
        initRecyc(recyclerView);
        initRecyc1(recyclerView1);
        replyAdapter.setNewData(replyData);
        replyAdapter1.setNewData(replyData1);
        // Each listener keeps this window and the captured position, so it can dismiss the window
        // and pass pos on.
        replyAdapter.setOnItemClickListener(new ReplyMenuClickListener(this, menuWindow, pos));
        replyAdapter1.setOnItemClickListener(new ManageMenuClickListener(this, menuWindow, pos));
        menuWindow.setContentView(contentView);
        menuWindow.setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(226.0F));
        menuWindow.setHeight(com.blankj.utilcode.util.SizeUtils.dp2px(135.0F));
        int measuredHeight = contentView.getMeasuredHeight();
        menuWindow.setBackgroundDrawable(new ColorDrawable());
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(true);
        menuWindow.update();
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        menuWindow.showAsDropDown(anchorView, com.blankj.utilcode.util.SizeUtils.dp2px(60.0F),location[1]-measuredHeight);
        menuWindow.setOnDismissListener(() -> {
            restoreBubbleStyle(holder);
        });

        return menuWindow;
    }

    /**
     * Performs the same reset as restoreBubbleShadow for the manager menu, leaving the window
     * alpha alone.
     */
    private static void restoreBubbleStyle(BaseViewHolder holder) {
        if (holder.getView(R.id.video_shadow) != null) {
            holder.getView(R.id.video_shadow).setBackgroundResource(R.drawable.bg_corners_8_26000000);
        }
        if (holder.getView(R.id.pic_shadow) != null) {
            holder.getView(R.id.pic_shadow).setBackgroundResource(R.color.transparent);
        }
        if (TYPE_CHAT == holder.getItemViewType()){
            holder.getView(R.id.content_part).setBackgroundResource(R.drawable.bg_corners_2_12_12_12_cococo);
        }else {
            holder.getView(R.id.content_part).setBackgroundResource(R.drawable.bg_corners_12_2_12_12_1affdc00);
        }
    }

    /**
     * Builds a 4-column vertical grid for the first row. The item animator is cast to
     * SimpleItemAnimator, which holds for RecyclerView's default animator.
     */
    private void initRecyc(RecyclerView recyclerView){
        layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        replyAdapter = new RadioReplyAdapter(replyData);
        recyclerView.setAdapter(replyAdapter);
        ((androidx.recyclerview.widget.SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);

    }

    /**
     * Uses the same setup as initRecyc for the second row and stores its adapter in replyAdapter1.
     */
    private void initRecyc1(RecyclerView recyclerView){
        layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        replyAdapter1 = new RadioReplyAdapter(replyData1);
        recyclerView.setAdapter(replyAdapter1);
        ((androidx.recyclerview.widget.SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);

    }
    private float measureTextWidthRatio(TextView textView,String text){
        if(textView ==  null || TextUtils.isEmpty(text)){
            return 1.0f;
        }
        float w = textView.getPaint().measureText(text);
        float factor = (float) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2.0 / 3.0);
        if(w  >  factor){
            return factor;
        }else{
            return 1.0f;
        }
    }

    /** 举报第 pos 条消息（长按菜单里的“举报”） */
    public void report(int pos) {
        // pos is the adapter position captured when the menu opened, so getData().get(pos) throws
        // if the list has since shrunk below it. The Rong message UID is used as the id when a
        // message is attached; otherwise the position is sent as text.
        RadioShowChatBean bean = getData().get(pos).getRadioShowChatBean();
        receive_uid = bean.getUid();
        message_id = bean.getMessage() != null ? bean.getMessage().getUId() : String.valueOf(pos);
        content = bean.getContent();
        submitReport();
    }

    /**
     * Shows a toast when the report request succeeds. The adapter argument is not stored, and
     * other outcomes are left to ResponseSubscriber.
     */
    static final class ReportObserver extends app.reply.net.ResponseSubscriber<com.beltadex.niaogebiji.common.net.response.ApiResponse> {
        ReportObserver(RadioShowChatAdapter adapter) {
        }

        @Override
        public void onSuccess(com.beltadex.niaogebiji.common.net.response.ApiResponse response) {
            AppUtils.showToast("举报成功");
        }
    }

    /** 管理员的长按菜单第一行：回复 / 举报 / 禁言 / 撤回 */
    static final class ReplyMenuClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
        /**
         * Maps grid positions 0 to 3 to action codes. Code 1 (report) is handled by the adapter
         * itself, and the others go to actionListener.
         */
        private static final int[] ACTIONS = {0, 1, 2, 4};
        final RadioShowChatAdapter adapter;
        final PopupWindow menuWindow;
        final int pos;

        ReplyMenuClickListener(RadioShowChatAdapter adapter, PopupWindow menuWindow, int pos) {
            this.adapter = adapter;
            this.menuWindow = menuWindow;
            this.pos = pos;
        }

        @Override
        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
            // The window is dismissed after the action whether or not a listener is set.
            if (ACTIONS[position] == 1) {
                adapter.report(pos);
            } else if (adapter.actionListener != null) {
                adapter.actionListener.func(ACTIONS[position], pos);
            }
            menuWindow.dismiss();
        }
    }

    /** 管理员的长按菜单第二行：撤回并禁言 / 复制 */
    static final class ManageMenuClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
        /**
         * Positions 0 and 1 map to 5 and 6. When the row has only one entry, position 1 does not
         * occur.
         */
        private static final int[] ACTIONS = {5, 6};
        final RadioShowChatAdapter adapter;
        final PopupWindow menuWindow;
        final int pos;

        ManageMenuClickListener(RadioShowChatAdapter adapter, PopupWindow menuWindow, int pos) {
            this.adapter = adapter;
            this.menuWindow = menuWindow;
            this.pos = pos;
        }

        @Override
        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
            if (adapter.actionListener != null) {
                adapter.actionListener.func(ACTIONS[position], pos);
            }
            menuWindow.dismiss();
        }
    }

    /** 被回复的原消息（离线时取不到，保持显示回复里带的内容） */
    static final class ReplyMessageCallback extends RongIMClient.ResultCallback<io.rong.imlib.model.Message> {
        /**
         * The constructor keeps none of its arguments, so neither outcome changes the row.
         */
        ReplyMessageCallback(RadioShowChatAdapter adapter, BaseViewHolder holder, RadioShowChatBean bean, RadioShowChatBean.ReplyUser replyUser) {
        }

        @Override
        public void onSuccess(io.rong.imlib.model.Message message) {
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            com.socks.library.KLog.e("tag", "取被回复的消息失败 " + errorCode);
        }
    }

    /** 文字类消息（文字、链接、回复）重发的结果：成功隐藏、失败显示“发送失败”图标 */
    static class TextSendCallback implements io.rong.imlib.IRongCallback.ISendMessageCallback {
        /**
         * The failure icon and the bean are the only state kept. The adapter and holder arguments
         * are not stored.
         */
        final ImageView ivSendFail;
        final RadioShowChatBean bean;

        TextSendCallback(RadioShowChatAdapter adapter, ImageView ivSendFail, RadioShowChatBean bean, BaseViewHolder holder) {
            this.ivSendFail = ivSendFail;
            this.bean = bean;
        }

        @Override
        public void onAttached(io.rong.imlib.model.Message message) {
        }

        /**
         * Status "3" marks the bean as sent, so a later bind of a text row hides the failure icon.
         */
        @Override
        public void onSuccess(io.rong.imlib.model.Message message) {
            bean.setTextStatus("3");
            ivSendFail.setVisibility(View.GONE);
        }

        @Override
        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
            // Status "2" marks a failure. Binding treats it like any status other than "1" and
            // "3", so it triggers no automatic resend.
            bean.setTextStatus("2");
            ivSendFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reply resends are handled exactly like text resends.
     */
    static final class ReplySendCallback extends TextSendCallback {
        ReplySendCallback(RadioShowChatAdapter adapter, ImageView ivSendFail, RadioShowChatBean bean, BaseViewHolder holder) {
            super(adapter, ivSendFail, bean, holder);
        }
    }

    /**
     * Rich resends pass no holder, which TextSendCallback does not use anyway.
     */
    static final class RichSendCallback extends TextSendCallback {
        RichSendCallback(RadioShowChatAdapter adapter, ImageView ivSendFail, RadioShowChatBean bean) {
            super(adapter, ivSendFail, bean, null);
        }
    }

    /** 图片（含 gif）消息重发：进度圈与遮罩，完成后收起，失败显示“发送失败”图标 */
    static class PicSendCallback extends RongIMClient.SendImageMessageCallback {
        final CircleProgressBar progressBar;
        final TextView progressText;
        final View shadow;
        final ImageView ivSendFail;
        final RadioShowChatBean bean;

        PicSendCallback(RadioShowChatAdapter adapter, CircleProgressBar progressBar, TextView progressText, View shadow,
                        ImageView ivSendFail, RadioShowChatBean bean, BaseViewHolder holder) {
            this.progressBar = progressBar;
            this.progressText = progressText;
            this.shadow = shadow;
            this.ivSendFail = ivSendFail;
            this.bean = bean;
        }

        @Override
        public void onAttached(io.rong.imlib.model.Message message) {
        }

        @Override
        public void onProgress(io.rong.imlib.model.Message message, int progress) {
            // Progress is written to the bean as well as to both views.
            bean.setPicProgress(progress);
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }

        @Override
        public void onSuccess(io.rong.imlib.model.Message message) {
            // Success records "3" and hides the ring, percentage text, shadow and failure icon.
            bean.setPicStatus("3");
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            shadow.setVisibility(View.GONE);
            ivSendFail.setVisibility(View.GONE);
        }

        @Override
        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
            // Failure records "2", hides the ring and percentage text, leaves the shadow as it is
            // and shows the retry icon.
            bean.setPicStatus("2");
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            ivSendFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles results the same way as PicSendCallback, for the GIF resend path.
     */
    static final class GifSendCallback extends PicSendCallback {
        GifSendCallback(RadioShowChatAdapter adapter, CircleProgressBar progressBar, TextView progressText, View shadow,
                        ImageView ivSendFail, RadioShowChatBean bean, BaseViewHolder holder) {
            super(adapter, progressBar, progressText, shadow, ivSendFail, bean, holder);
        }
    }

    /** 视频消息上传：进度，完成后显示播放按钮和时长，失败显示“发送失败”图标 */
    static final class VideoSendCallback implements io.rong.imlib.IRongCallback.ISendMediaMessageCallback {
        /**
         * Holds the views of the row that started the upload, so progress and results are written
         * to those views.
         */
        final CircleProgressBar progressBar;
        final TextView progressText;
        final View shadow;
        final TextView videoTime;
        final ImageView toPlay;
        final ImageView ivSendFail;
        final RadioShowChatBean bean;

        VideoSendCallback(RadioShowChatAdapter adapter, CircleProgressBar progressBar, TextView progressText, View shadow,
                          TextView videoTime, ImageView toPlay, ImageView ivSendFail, RadioShowChatBean bean, BaseViewHolder holder) {
            this.progressBar = progressBar;
            this.progressText = progressText;
            this.shadow = shadow;
            this.videoTime = videoTime;
            this.toPlay = toPlay;
            this.ivSendFail = ivSendFail;
            this.bean = bean;
        }

        @Override
        public void onAttached(io.rong.imlib.model.Message message) {
        }

        @Override
        public void onProgress(io.rong.imlib.model.Message message, int progress) {
            // Progress is written to the bean as well as to the ring and the percentage text.
            bean.setVideoProgress(progress);
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }

        @Override
        public void onSuccess(io.rong.imlib.model.Message message) {
            // Success records "3", clears the uploading flag and shows the play button and
            // duration. The shadow is left as it is.
            bean.setVideoStatus("3");
            bean.setVideoUpload(false);
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            ivSendFail.setVisibility(View.GONE);
            toPlay.setVisibility(View.VISIBLE);
            videoTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
            // Failure records "2", clears the uploading flag and shows the retry icon. The play
            // button and duration are left as they are.
            bean.setVideoStatus("2");
            bean.setVideoUpload(false);
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            ivSendFail.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCanceled(io.rong.imlib.model.Message message) {
            // A cancelled upload is reported as a failure with a null error code.
            onError(message, null);
        }
    }

    /** 图片缩略图加载好后放进 iv_chat_pic */
    static class PicThumbTarget extends com.bumptech.glide.request.target.SimpleTarget<android.graphics.drawable.Drawable> {
        /**
         * Only the holder is kept. The image view is looked up when the resource arrives.
         */
        final BaseViewHolder holder;

        PicThumbTarget(RadioShowChatAdapter adapter, BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onResourceReady(android.graphics.drawable.Drawable resource,
                                    com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
            ((ImageView) holder.getView(R.id.iv_chat_pic)).setImageDrawable(resource);
            // Animated drawables, such as a GIF decoded by Glide, need start() to play once they
            // are placed in the view.
            if (resource instanceof android.graphics.drawable.Animatable) {
                ((android.graphics.drawable.Animatable) resource).start();
            }
        }
    }

    /**
     * Places the image the same way as PicThumbTarget. The bean argument is not stored.
     */
    static final class GifImageTarget extends PicThumbTarget {
        GifImageTarget(RadioShowChatAdapter adapter, BaseViewHolder holder, RadioShowChatBean bean) {
            super(adapter, holder);
        }
    }

    /**
     * Places the image in iv_chat_pic the same way as PicThumbTarget. The bean argument is not
     * stored.
     */
    static final class GifPicTarget extends PicThumbTarget {
        GifPicTarget(RadioShowChatAdapter adapter, BaseViewHolder holder, RadioShowChatBean bean) {
            super(adapter, holder);
        }
    }
}
