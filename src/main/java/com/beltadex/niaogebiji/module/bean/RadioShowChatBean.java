/*
 * Describes one chat message: who sent it, its text, an optional quoted message, and payloads for
 * link cards, GIFs, pictures, videos and files, each with its own status and progress. Fields are
 * public and most also have getters and setters, so code may use either route. The nested FileInfo
 * and ReplyUser classes group the file details and the quoted message. io.rong.imlib message
 * objects are held in transient fields so the message can be sent again.
 */
package com.beltadex.niaogebiji.module.bean;

import android.net.Uri;

import app.core.common.model.base.BaseModel;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RadioShowChatBean extends BaseModel {

    /**
     * Kept beside content. The two are set separately, and nothing here derives one from the
     * other.
     */
    public String rawContent;// 原始内容
    public String content;
    public String uid;   //发消息用户uid
    public String type;//发消息用户uid_type
    public String avatar;//发消息用户头像
    public String name;//发消息用户昵称
    /**
     * Null when nothing is quoted. The isReplyOther flag is separate, and no code here keeps it in
     * step with this field.
     */
    public ReplyUser mReplyUser;

    /**
     * Link card fields. Nothing here requires all three to be set together.
     */
    public String linkImg;
    public String linkTitle;
    public String linkUrl;

    /**
     * The GIF width and height default to 0 when unset, so a layout that divides by them must
     * guard against zero. gifThumb is an Android Uri, unlike the String pic and videoUrl fields.
     */
    public int gifWidth;
    public int gifHeight;
    public Uri gifThumb;

    /**
     * Picture payload: pic is a String and picThumUrl is a Uri. picThumUrl has a getter but no
     * setter, so it is written through the public field. picStatus is free text, and picProgress
     * is an int with no range check here.
     */
    public String pic;
    public Uri picThumUrl;
    public String picStatus;
    public int picProgress;

    /**
     * Mirrors the picture group for video. videoDuration, declared further down, belongs with
     * these fields and also defaults to 0.
     */
    public String videoUrl;
    public Uri videoUrlThumb;
    public String videoStatus;
    public int videoProgress;

    /**
     * Status text for text messages, stored as given. No fixed set of values is enforced here.
     */
    public String textStatus;
    public String chatRoomId;

    /**
     * Message kind as a String. Nothing checks it against the payload fields, so one bean may
     * carry fields of several kinds.
     */
    public String chatMesType;

    public FileInfo fileInfo;
    public RongYunExtraBean mRongYunExtraBean;

    /**
     * The accessors are named isVideoUpload/setVideoUpload and isReplyOther/setReplyOther, so the
     * JavaBean property names are videoUpload and replyOther while the field names keep the is
     * prefix. Field-based and accessor-based mappers therefore see different keys.
     */
    public boolean isVideoUpload;
    public boolean isReplyOther;

    public String getRawContent() {
        return rawContent;
    }

    public void setRawContent(String rawContent) {
        this.rawContent = rawContent;
    }

    public boolean isVideoUpload() {
        return isVideoUpload;
    }

    public void setVideoUpload(boolean videoUpload) {
        isVideoUpload = videoUpload;
    }

    public boolean isReplyOther() {
        return isReplyOther;
    }

    public void setReplyOther(boolean replyOther) {
        isReplyOther = replyOther;
    }

    public ReplyUser getReplyUser() {
        return mReplyUser;
    }

    public void setReplyUser(ReplyUser replyUser) {
        mReplyUser = replyUser;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RongYunExtraBean getRongYunExtraBean() {
        return mRongYunExtraBean;
    }

    public void setRongYunExtraBean(RongYunExtraBean rongYunExtraBean) {
        mRongYunExtraBean = rongYunExtraBean;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getChatMesType() {
        return chatMesType;
    }

    public void setChatMesType(String chatMesType) {
        this.chatMesType = chatMesType;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getTextStatus() {
        return textStatus;
    }

    public void setTextStatus(String textStatus) {
        this.textStatus = textStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGifWidth() {
        return gifWidth;
    }

    public void setGifWidth(int gifWidth) {
        this.gifWidth = gifWidth;
    }

    public int getGifHeight() {
        return gifHeight;
    }

    public void setGifHeight(int gifHeight) {
        this.gifHeight = gifHeight;
    }

    public Uri getGifThumb() {
        return gifThumb;
    }

    public void setGifThumb(Uri gifThumb) {
        this.gifThumb = gifThumb;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicStatus() {
        return picStatus;
    }

    public void setPicStatus(String picStatus) {
        this.picStatus = picStatus;
    }

    public int getPicProgress() {
        return picProgress;
    }

    public void setPicProgress(int picProgress) {
        this.picProgress = picProgress;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Uri getVideoUrlThumb() {
        return videoUrlThumb;
    }

    public void setVideoUrlThumb(Uri videoUrlThumb) {
        this.videoUrlThumb = videoUrlThumb;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Declared after its accessors, which Java allows. It defaults to 0 when never set.
     */
    public int videoDuration;

    // 融云消息体（重发时用）
    public transient Message message;
    /**
     * Both fields are transient, so Java serialization and Gson with default settings skip them,
     * and a restored copy of the bean has them null. gifMessage is typed as the general
     * MessageContent.
     */
    public transient MessageContent gifMessage;

    /**
     * picThumUrl, message and gifMessage have getters but no setters, so callers assign these
     * public fields directly.
     */
    public Uri getPicThumUrl() {
        return picThumUrl;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * The method name spells GIF in capitals, so the bean property it implies is GIFMessage, which
     * differs in case from the field gifMessage.
     */
    public MessageContent getGIFMessage() {
        return gifMessage;
    }


    /**
     * File attachment details. Its content field is separate from the outer message's content and
     * must be set on its own. fileSize is a String, so any numeric formatting or parsing is left
     * to callers.
     */
    public static final class FileInfo extends BaseModel {

        public String fileLink;
        public String filePic;
        public String fileSize;
        public String fileTitle;
        public String content;
        public String uname;

        public String getFileLink() {
            return fileLink;
        }

        public void setFileLink(String fileLink) {
            this.fileLink = fileLink;
        }

        public String getFilePic() {
            return filePic;
        }

        public void setFilePic(String filePic) {
            this.filePic = filePic;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileTitle() {
            return fileTitle;
        }

        public void setFileTitle(String fileTitle) {
            this.fileTitle = fileTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }

    /**
     * Snapshot of the quoted message: the sender's name, text and id, plus its type, title, link,
     * media URLs and an attached RadioShowFileBean.
     */
    public static final class ReplyUser extends BaseModel{
        public String repleName;
        public String repleContennt;
        public String replyUserId;

        /**
         * The quoted message is identified twice, by replyMessgeUId as a String and by
         * replyMessgeId as an int. The int defaults to 0 when unset, so a real id of 0 cannot be
         * told apart from no id.
         */
        public String replyMessgeUId;
        public String replyType;
        public String replyTitle;
        public String replyLink;
        public int replyMessgeId;

        public String replyPicUrl;
        public String replyVideoUrl;
        /**
         * replyVideoThumUrl is a Uri while the other reply media fields are Strings, matching the
         * outer class's videoUrl and videoUrlThumb pair.
         */
        public Uri replyVideoThumUrl;

        public RadioShowFileBean mRadioShowFileBean;

        public RadioShowFileBean getRadioShowFileBean() {
            return mRadioShowFileBean;
        }

        public void setRadioShowFileBean(RadioShowFileBean radioShowFileBean) {
            mRadioShowFileBean = radioShowFileBean;
        }

        public String getReplyPicUrl() {
            return replyPicUrl;
        }

        public void setReplyPicUrl(String replyPicUrl) {
            this.replyPicUrl = replyPicUrl;
        }

        public String getReplyVideoUrl() {
            return replyVideoUrl;
        }

        public void setReplyVideoUrl(String replyVideoUrl) {
            this.replyVideoUrl = replyVideoUrl;
        }

        public Uri getReplyVideoThumUrl() {
            return replyVideoThumUrl;
        }

        public void setReplyVideoThumUrl(Uri replyVideoThumUrl) {
            this.replyVideoThumUrl = replyVideoThumUrl;
        }

        public String getReplyMessgeUId() {
            return replyMessgeUId;
        }

        public void setReplyMessgeUId(String replyMessgeUId) {
            this.replyMessgeUId = replyMessgeUId;
        }

        public String getReplyType() {
            return replyType;
        }

        public void setReplyType(String replyType) {
            this.replyType = replyType;
        }

        public String getReplyTitle() {
            return replyTitle;
        }

        public void setReplyTitle(String replyTitle) {
            this.replyTitle = replyTitle;
        }

        public String getReplyLink() {
            return replyLink;
        }

        public void setReplyLink(String replyLink) {
            this.replyLink = replyLink;
        }

        public int getReplyMessgeId() {
            return replyMessgeId;
        }

        public void setReplyMessgeId(int replyMessgeId) {
            this.replyMessgeId = replyMessgeId;
        }

        public String getRepleName() {
            return repleName;
        }

        public void setRepleName(String repleName) {
            this.repleName = repleName;
        }

        public String getRepleContennt() {
            return repleContennt;
        }

        public void setRepleContennt(String repleContennt) {
            this.repleContennt = repleContennt;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }
    }
}
