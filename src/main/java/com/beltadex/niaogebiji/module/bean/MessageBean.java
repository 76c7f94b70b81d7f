/*
 * Has constructors that fill fields in growing sets. They run from empty, to myTitle only, to
 * myTitle with time, title and flash_id, up to a seven-argument form that adds nickname, head_icon
 * and uid. The remaining fields (type, top, rili_month, rili_day and moringBean) are filled only
 * through setters or direct assignment. moringBean attaches a MoringIndexBean.MoringBean to an
 * entry.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 首页滚动条（早报、快讯、电台历史）里的一条。 */
public class MessageBean extends BaseModel {

    /**
     * myTitle and title are separate fields. The single-argument constructor sets only myTitle and
     * leaves title null.
     */
    public String myTitle;
    public String time;
    public String title;
    public String flash_id;
    public String nickname;
    public String head_icon;
    public String uid;
    public String type;
    /**
     * type and top are Strings with setters, so callers compare their text.
     */
    public String top;
    /**
     * rili_month and rili_day are set separately and are not derived from time.
     */
    public String rili_month;
    public String rili_day;
    /**
     * Stays null unless setMoringBean is called.
     */
    public MoringIndexBean.MoringBean moringBean;

    public MessageBean() {
    }

    public MessageBean(String myTitle) {
        this.myTitle = myTitle;
    }

    public MessageBean(String myTitle, String time, String title, String flash_id) {
        this.myTitle = myTitle;
        this.time = time;
        this.title = title;
        this.flash_id = flash_id;
    }

    /**
     * Delegates the first four values to the four-argument constructor, so any change there also
     * applies here, then adds the three user fields.
     */
    public MessageBean(String myTitle, String time, String title, String flash_id, String nickname, String head_icon, String uid) {
        this(myTitle, time, title, flash_id);
        this.nickname = nickname;
        this.head_icon = head_icon;
        this.uid = uid;
    }

    public String getMyTitle() {
        return myTitle;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getFlash_id() {
        return flash_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public String getUid() {
        return uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getRili_month() {
        return rili_month;
    }

    public void setRili_month(String rili_month) {
        this.rili_month = rili_month;
    }

    public String getRili_day() {
        return rili_day;
    }

    public void setRili_day(String rili_day) {
        this.rili_day = rili_day;
    }

    public MoringIndexBean.MoringBean getMoringBean() {
        return moringBean;
    }

    public void setMoringBean(MoringIndexBean.MoringBean moringBean) {
        this.moringBean = moringBean;
    }
}
