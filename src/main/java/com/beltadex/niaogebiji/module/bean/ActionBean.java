/*
 * Response model for the activity list. Each entry carries the display fields read by
 * ActionAdapter, plus link_type and jump_link, which that adapter never reads.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class ActionBean extends BaseModel {

    public List<Act_list> act_list;

    public List<Act_list> getAct_list() {
        return act_list;
    }

    /**
     * The fields are public and are set directly when the model is filled; the getters only read
     * them.
     */
    public static class Act_list extends BaseModel {
        public String title;
        public String pic;
        public String time;
        public String address;
        public String link_type;
        public String jump_link;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getJump_link() {
            return jump_link;
        }
    }
}
