/*
 * Holds a menu label and an int icon reference, both changeable through setters.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 直播间聊天长按菜单的一项：文字与图标 */
public class PopupReplyBean extends BaseModel {

    public String name;
    /**
     * Icon as an int reference; it is 0 when unset.
     */
    public int pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
