/*
 * Bundles the data for one cooperation entry: a CooperateModifyBean, provider and needer parts
 * with their titles and image lists, contact details, a title and ids. The outer bean only holds
 * references to the nested parts, which start null and must each be set before they are read.
 * coop_id and tag start as "0" and stay non-null unless a caller sets them to null, while every
 * other String starts null.
 */
package com.beltadex.niaogebiji.module.bean;

import com.xzh.imagepicker.bean.MediaFile;
import app.core.common.model.base.BaseModel;

import java.util.List;

public class CooperateSaveMsgBean extends BaseModel {
    public CooperateModifyBean mModifyBean;
    public Provider mProvider;
    public Needer mNeeder;
    public String title;
    /**
     * Starts as "0" rather than null, so reading it before setCoop_id yields "0"; calling
     * setCoop_id(null) still makes it null.
     */
    public String coop_id = "0";
    public String need_type;
    /**
     * Like coop_id, starts as "0", whereas need_type and title have no default and start null.
     */
    public String tag = "0";

    /**
     * Null until setCooperateCall is called; getCooperateCall returns that same object, so edits
     * made through it change this bean's contact data.
     */
    public CooperateCall mCooperateCall;

    public CooperateCall getCooperateCall() {
        return mCooperateCall;
    }

    public void setCooperateCall(CooperateCall cooperateCall) {
        mCooperateCall = cooperateCall;
    }

    public String getCoop_id() {
        return coop_id;
    }

    public void setCoop_id(String coop_id) {
        this.coop_id = coop_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNeed_type() {
        return need_type;
    }

    public void setNeed_type(String need_type) {
        this.need_type = need_type;
    }

    public CooperateModifyBean getModifyBean() {
        return mModifyBean;
    }

    public void setModifyBean(CooperateModifyBean modifyBean) {
        mModifyBean = modifyBean;
    }

    public Provider getProvider() {
        return mProvider;
    }

    public void setProvider(Provider provider) {
        mProvider = provider;
    }

    public Needer getNeeder() {
        return mNeeder;
    }

    public void setNeeder(Needer needer) {
        mNeeder = needer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps camera images and album images in two separate lists, and nothing here merges them, so
     * a caller that wants every provider image must read both lists and handle either being null.
     */
    public static class Provider extends BaseModel{
        public String provider_title;
        public List<MediaFile> provider_imgs_camera;
        public List<MediaFile> provider_imgs_album;

        public List<MediaFile> getProvider_imgs_camera() {
            return provider_imgs_camera;
        }

        public void setProvider_imgs_camera(List<MediaFile> provider_imgs_camera) {
            this.provider_imgs_camera = provider_imgs_camera;
        }

        public List<MediaFile> getProvider_imgs_album() {
            return provider_imgs_album;
        }

        public void setProvider_imgs_album(List<MediaFile> provider_imgs_album) {
            this.provider_imgs_album = provider_imgs_album;
        }

        public String getProvider_title() {
            return provider_title;
        }

        public void setProvider_title(String provider_title) {
            this.provider_title = provider_title;
        }
    }

    /**
     * Mirrors Provider field for field, with needer_ names; a change to the shape of one class is
     * not carried over to the other.
     */
    public static class Needer extends BaseModel{
        public String needer_title;
        public List<MediaFile> needer_imgs_camera;
        public List<MediaFile> needer_imgs_album;

        public List<MediaFile> getNeeder_imgs_camera() {
            return needer_imgs_camera;
        }

        public void setNeeder_imgs_camera(List<MediaFile> needer_imgs_camera) {
            this.needer_imgs_camera = needer_imgs_camera;
        }

        public List<MediaFile> getNeeder_imgs_album() {
            return needer_imgs_album;
        }

        public void setNeeder_imgs_album(List<MediaFile> needer_imgs_album) {
            this.needer_imgs_album = needer_imgs_album;
        }

        public String getNeeder_title() {
            return needer_title;
        }

        public void setNeeder_title(String needer_title) {
            this.needer_title = needer_title;
        }
    }

    /**
     * Five contact Strings, all null until set; none is checked for format or required here, so an
     * entry may carry any mix of them.
     */
    public static class CooperateCall extends BaseModel {
        public String cooperate_phone;
        public String cooperate_wx;
        public String cooperate_qq;
        public String cooperate_email;
        public String cooperate_time;

        public String getCooperate_phone() {
            return cooperate_phone;
        }

        public void setCooperate_phone(String cooperate_phone) {
            this.cooperate_phone = cooperate_phone;
        }

        public String getCooperate_wx() {
            return cooperate_wx;
        }

        public void setCooperate_wx(String cooperate_wx) {
            this.cooperate_wx = cooperate_wx;
        }

        public String getCooperate_qq() {
            return cooperate_qq;
        }

        public void setCooperate_qq(String cooperate_qq) {
            this.cooperate_qq = cooperate_qq;
        }

        public String getCooperate_email() {
            return cooperate_email;
        }

        public void setCooperate_email(String cooperate_email) {
            this.cooperate_email = cooperate_email;
        }

        public String getCooperate_time() {
            return cooperate_time;
        }

        public void setCooperate_time(String cooperate_time) {
            this.cooperate_time = cooperate_time;
        }
    }
}
