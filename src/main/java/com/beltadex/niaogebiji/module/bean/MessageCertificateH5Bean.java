/*
 * Nests three levels. The outer bean holds certificate, which holds shareUrl and item, and item
 * holds big_pic, color and show_qrcode. Every level has getters only, so each value is either
 * loaded or assigned to its public field.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** H5 传来的阅读证书分享数据：分享链接与证书卡片（大图、主色、是否显示二维码） */
public class MessageCertificateH5Bean extends BaseModel {

    public MessageCertificateBean certificate;

    /**
     * Null when no certificate is present, so callers should check it before reaching shareUrl or
     * item.
     */
    public MessageCertificateBean getCertificate() {
        return certificate;
    }

    public static class MessageCertificateBean extends BaseModel {
        public String shareUrl;
        public MessageCBean item;

        public String getShareUrl() {
            return shareUrl;
        }

        public MessageCBean getItem() {
            return item;
        }
    }

    /**
     * Declared as a sibling static class of MessageCertificateBean rather than inside it, though
     * MessageCertificateBean's item field uses it.
     */
    public static class MessageCBean extends BaseModel {
        public String big_pic;
        public String color;
        /**
         * show_qrcode is a String, not a boolean, so whether to show the code depends on comparing
         * its text.
         */
        public String show_qrcode;

        public String getBig_pic() {
            return big_pic;
        }

        public String getColor() {
            return color;
        }

        public String getShow_qrcode() {
            return show_qrcode;
        }
    }
}
