/*
 * Binds live-room chat rows by view type. Type 1 shows a chat message with avatar, role tag, bold
 * nickname, question badge, and either emoji-parsed text or up to three images in a nested grid.
 * Types 2 to 6 share one notice layout whose welcome_name text is set for each event. Each image
 * bind builds a new ChatPicAdapter and stores it and the shown URL list in public fields. Tapping
 * an image opens a preview of the message's full URL list at the tapped index.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MulChatBean;

import com.bumptech.glide.Glide;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.live.ChatMessage;
import app.ui.emoji.input.EmojiPages;
import app.client.core.ui.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间-- 聊天列表Adapter---1.聊天 2.全员禁言 3.进入直播间-欢迎 4.用户被禁言 5.用户取消禁言 6.取消全员禁言
 */

public class ChatAdapter extends BaseMultiItemQuickAdapter<MulChatBean, BaseViewHolder> {
    //1.聊天
    public static final int TYPE_CHAT = 1;
    //2.全员禁言
    public static final int TYPE_ALL_MUTED = 2;
    //3.进入直播间-欢迎
    public static final int TYPE_ENTER = 3;
    //4.用户被禁言
    public static final int TYPE_USER_MUTED = 4;
    //5.用户取消被禁言
    public static final int TYPE_USER_UNMUTED = 5;
    //6.取消全员禁言
    public static final int TYPE_ALL_UNMUTED = 6;

    /**
     * picAdapter and imageUrls are replaced on each image bind, so they refer only to the last
     * image row bound, not to any particular position.
     */
    public ChatPicAdapter picAdapter;
    public SpaceItemDecoration spaceDecoration;
    public List<String> imageUrls = new ArrayList<>();

    public ChatAdapter(List<MulChatBean> data) {
        super(data);
        // Every non-chat type maps to chat_item_survey, which needs only welcome_name set in
        // convert.
        addItemType(TYPE_CHAT, R.layout.chat_item_v2);
        addItemType(TYPE_ENTER, R.layout.chat_item_survey);
        addItemType(TYPE_ALL_MUTED, R.layout.chat_item_survey);
        addItemType(TYPE_USER_MUTED, R.layout.chat_item_survey);
        addItemType(TYPE_USER_UNMUTED, R.layout.chat_item_survey);
        addItemType(TYPE_ALL_UNMUTED, R.layout.chat_item_survey);
    }

    @Override
    public void convert(BaseViewHolder helper, MulChatBean item) {
        // Every type reads its text from this ChatMessage, so it must be non-null for each item.
        ChatMessage messageChatData = item.getMessageChatData();

        switch (helper.getItemViewType()) {
            case TYPE_CHAT:
                String avatar = messageChatData.getAvatar();
                if (!TextUtils.isEmpty(avatar)) {

                    // Avatars that do not start with "http" get "http:" prepended, so a
                    // protocol-relative path beginning "//" becomes an http URL; an empty avatar
                    // is left as is and Glide falls back to the default head image.
                    if (!avatar.startsWith("http")) {
                        avatar = String.format("http:%s", avatar);
                    }
                }

                Glide.with(mContext)
                        .load(avatar)
                        .placeholder(R.mipmap.icon_head_default)
                        .into((ImageView) helper.getView(R.id.iv_chat_avatar));

                // Only the "msg" event sets the message views; for any other event they keep
                // whatever a recycled row last showed.
                switch (messageChatData.event) {
                    case "msg":
                        TextView tvChatContent = helper.getView(R.id.tv_chat_content);

                        // getType() must be non-null here. A message with a single image_url shows
                        // it as text, while one with image_urls fills the grid.
                        if(messageChatData.getType().equals("image")){
                            if (!TextUtils.isEmpty(messageChatData.getImage_url())) { //老版本图聊

                                tvChatContent.setText(String.format("收到图片---%s", messageChatData.getImage_url()));
                            } else if (messageChatData.getImage_urls() != null) { //新版本多图聊天
                                imageUrls = messageChatData.getImage_urls();

                                TextView picText = helper.getView(R.id.pic_text);

                                if (!TextUtils.isEmpty(messageChatData.getText_content())) {
                                    picText.setVisibility(View.VISIBLE);
                                    picText.setText(messageChatData.getText_content());
                                } else {
                                    picText.setVisibility(View.GONE);
                                }

                                // Only the first three images are shown, e.g. five URLs give three
                                // cells; subList returns a view of the message's own list.
                                if (imageUrls != null && imageUrls.size() > 3) {
                                    imageUrls = imageUrls.subList(0, 3);
                                }

                                // The column count equals the number of shown images, with a
                                // minimum of one so an empty list still makes a valid grid.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, Math.max(1, imageUrls.size()));
                                RecyclerView picRecyler = helper.getView(R.id.pic_recyler);

                                // The inner RecyclerView is recycled with the row, so the
                                // decoration is added only once; adding it on every bind would
                                // stack the spacing.
                                if(picRecyler.getItemDecorationCount()==0) {
                                    picRecyler.addItemDecoration(new SpaceItemDecoration());
                                }
                                picAdapter = new ChatPicAdapter(imageUrls);
                                picRecyler.setAdapter(picAdapter);
                                picRecyler.setLayoutManager(gridLayoutManager);
                                // Passes the full count, e.g. 5 when only 3 cells are shown.
                                picAdapter.setTotalCount(messageChatData.getImage_urls().size());
                                picAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    if(AppUtils.isFastClick())return;

                                    // The preview gets the full list; the first three indices
                                    // match because truncation keeps the prefix. The cast needs
                                    // the list to be an ArrayList at runtime.
                                    if(!messageChatData.getImage_urls().isEmpty()){
                                        Navigator.toImagePreview(mContext, (ArrayList<String>) messageChatData.getImage_urls(),position,true);
                                    }

                                });
                            }

                            // Image messages show the picture part and hide the plain-text part;
                            // text messages do the reverse.
                            helper.setVisible(R.id.pic_text_part, true);
                            helper.setVisible(R.id.alone_text, false);
                        }else {
                            //文字聊天
                            //载入聊天内容，替换表情字符串
                            helper.setVisible(R.id.pic_text_part, false);
                            helper.setVisible(R.id.alone_text, true);
                            // BufferType.SPANNABLE keeps the emoji spans that parseEmoji returns.
                            tvChatContent.setText(EmojiPages.parseEmoji(mContext,messageChatData.getText_content()), TextView.BufferType.SPANNABLE);
                        }

                        tvChatContent.setVisibility(View.VISIBLE);

                        TextView roleName = helper.getView(R.id.role_name);
                        TextView tvChatName = helper.getView(R.id.tv_chat_name);

                        // 1 主播 3助手 4嘉宾
                        if ("1".equals(messageChatData.getRole_name())) {
                            roleName.setVisibility(View.VISIBLE);
                            roleName.setText("主播");
                            roleName.setBackgroundResource(R.drawable.bg_corners_3_blue);
                        } else if ("2".equals(messageChatData.getRole_name())) {
                            roleName.setVisibility(View.GONE);
                        } else if ("3".equals(messageChatData.getRole_name())) {
                            roleName.setVisibility(View.VISIBLE);
                            roleName.setText("助手");
                            roleName.setBackgroundResource(R.drawable.bg_corners_3_brown);
                        } else if ("4".equals(messageChatData.getRole_name())) {
                            roleName.setVisibility(View.VISIBLE);
                            roleName.setText("嘉宾");
                            roleName.setBackgroundResource(R.drawable.bg_corners_3_red);
                        } else {
                            roleName.setVisibility(View.GONE);
                        }

                        tvChatName.setText(messageChatData.getNickname());
                        // Fake bold draws the nickname in bold without a bold font file.
                        tvChatName.getPaint().setFakeBoldText(true);

                        //文字提问
                        if ("2".equals(messageChatData.getAsk_type())) {
                            // Any ask_type other than "2" hides the badge, clearing it on recycled
                            // rows.
                            helper.setVisible(R.id.live_ask, true);
                        } else {
                            helper.setVisible(R.id.live_ask, false);
                        }


                        break;
                }

                break;
            case TYPE_ENTER:
                // The notice types set only welcome_name; the nickname is concatenated, so a null
                // nickname appears as "null".
                helper.setText(R.id.welcome_name, "欢迎" + messageChatData.getNickname() + "进入直播间");
                break;
            case TYPE_ALL_MUTED:
                helper.setText(R.id.welcome_name, "管理员开启了全员禁言");
                break;
            case TYPE_USER_MUTED:
                helper.setText(R.id.welcome_name, messageChatData.getNickname() + "已被禁言");
                break;
            case TYPE_ALL_UNMUTED:
                helper.setText(R.id.welcome_name, "管理员关闭了全员禁言");
                break;
            case TYPE_USER_UNMUTED:
                helper.setText(R.id.welcome_name, messageChatData.getNickname() + "已被取消禁言");
                break;
        }
    }
}
