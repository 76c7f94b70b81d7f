/*
 * Collects what a share needs: text fields, a link, a share type, an image address and an optional
 * in-memory Bitmap. NativeJsBridge fills shareType, title, content, link and img through the
 * setters.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ShareBean extends BaseModel {

    /**
     * Java serialization skips a transient field, so the Bitmap does not survive that round trip
     * and must be set again.
     */
    public transient android.graphics.Bitmap bitmap;
    public String content;
    public String link;
    /**
     * NativeJsBridge sets this to either weixin_link or circle_link.
     */
    public String shareType;
    public String share_content;
    public String share_icon;
    public String share_title;
    public String share_url;
    public String title;
    /**
     * img has a setter but no getter in this class, so it is read through the public field.
     */
    public String img;

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
