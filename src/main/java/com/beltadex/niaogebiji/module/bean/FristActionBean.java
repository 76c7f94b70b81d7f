/*
 * Wraps one optional Activity entry, whose jump link, link type and picture are all Strings. The
 * outer activity field is null until assigned or set through setActivity. Callers should check it
 * before reading the nested values.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class FristActionBean extends BaseModel {

    public Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static class Activity extends BaseModel {
        public String jump_link;
        /**
         * link_type is text, so any branching on it compares strings.
         */
        public String link_type;
        public String pic;

        public String getJump_link() {
            return jump_link;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getPic() {
            return pic;
        }
    }
}
