/*
 * Holds one row of the live-room chat list and converts the two incoming message shapes into it.
 * One getChatData overload takes a record from the chat history, and the other takes a message
 * pushed by the chat server. Each copies only the fields its source has and leaves the rest null.
 * event starts as "msg" and my as false unless a caller or the pushed-message path changes them.
 */
package com.beltadex.niaogebiji.module.live;

import com.pelvador.message.ChatServer;

import java.io.Serializable;
import java.util.List;

import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.data.VssMessageChatData;

/**
 * 直播间聊天消息（聊天列表 ChatAdapter 展示的一条）
 */
public class ChatMessage implements Serializable {
    /**
     * Default kind of message; only the pushed-message factory replaces it, and only with a
     * non-null event.
     */
    public String event = "msg";
    public String id;
    public String userId;
    public String nickname;
    public String avatar;
    public String time;
    public String type;
    public String text_content;
    public String image_url;
    public List<String> image_urls;
    public String role_name;
    public String ask_type;
    public String room_id;
    public String url;
    /**
     * Neither factory sets this, so it stays false until setMy is called.
     */
    public boolean my;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getText_content() { return text_content; }
    public void setText_content(String text_content) { this.text_content = text_content; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String image_url) { this.image_url = image_url; }
    public List<String> getImage_urls() { return image_urls; }
    public void setImage_urls(List<String> image_urls) { this.image_urls = image_urls; }
    public String getRole_name() { return role_name; }
    public void setRole_name(String role_name) { this.role_name = role_name; }
    public String getAsk_type() { return ask_type; }
    public void setAsk_type(String ask_type) { this.ask_type = ask_type; }
    public String getRoom_id() { return room_id; }
    public void setRoom_id(String room_id) { this.room_id = room_id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isMy() { return my; }
    public void setMy(boolean my) { this.my = my; }

    /** 聊天记录（历史接口）的一条 */
    public static ChatMessage getChatData(ResponseChatInfo info) {
        // Sender and time come from the top level and content from the nested data object; when
        // data is null, the text, images and room id stay null. id, role_name, ask_type and url
        // are never filled here.
        ChatMessage message = new ChatMessage();
        message.setUserId(info.getThird_party_user_id());
        message.setNickname(info.getNick_name());
        message.setAvatar(info.getAvatar());
        message.setTime(info.getCreated_at());
        message.setType(info.getType());
        VssMessageChatData data = info.getData();
        if (data != null) {
            message.setText_content(data.getText_content());
            message.setImage_url(data.getImage_url());
            message.setImage_urls(data.getImage_urls());
            message.setRoom_id(data.getRoom_id());
        }
        return message;
    }

    /** 聊天服务推来的一条（问答消息带 questionData） */
    public static ChatMessage getChatData(ChatServer.ChatInfo info) {
        // The avatar is always copied, while id, nickname, text, time and type come only from
        // questionData, so a message without it carries just the avatar and event. userId is not
        // set.
        ChatMessage message = new ChatMessage();
        message.setAvatar(info.avatar);
        if (info.event != null) {
            message.event = info.event;
        }
        if (info.questionData != null) {
            message.setId(info.questionData.id);
            message.setNickname(info.questionData.nick_name);
            message.setText_content(info.questionData.content);
            message.setTime(info.questionData.created_at);
            message.setType(info.questionData.type);
        }
        return message;
    }
}
