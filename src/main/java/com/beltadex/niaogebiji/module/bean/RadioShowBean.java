/*
 * Holds the state of a live show page: chatroom count, the current program, a show flag, the group
 * leader, message history, a rate string, the program list, a holiday string and user avatars.
 * Nested types describe the current program and the leader, and GagConfig is a small holder for a
 * gag time. Every top-level field is a string, a nested object or a list, and is read through
 * getters only.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class RadioShowBean extends BaseModel {

    /**
     * Count kept as a string, not a number.
     */
    public String chatroom_num;
    public CurrentProgram current_program;
    public String fm_show;
    public GroupLeader group_leader;
    /**
     * Entries are plain strings; this class does not parse them.
     */
    public List<String> msg_history;
    public String number_rate;
    public List<ShowProgramBean> program_list;
    public String recent_holiday;
    public List<String> user_avatars;

    public String getChatroom_num() {
        return chatroom_num;
    }

    public CurrentProgram getCurrent_program() {
        return current_program;
    }

    public String getFm_show() {
        return fm_show;
    }

    public GroupLeader getGroup_leader() {
        return group_leader;
    }

    public List<String> getMsg_history() {
        return msg_history;
    }

    public String getNumber_rate() {
        return number_rate;
    }

    public List<ShowProgramBean> getProgram_list() {
        return program_list;
    }

    public String getRecent_holiday() {
        return recent_holiday;
    }

    public List<String> getUser_avatars() {
        return user_avatars;
    }

    public static class CurrentProgram extends BaseModel {
        public String avatar;
        public String program_id;
        public String title;
        public String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getProgram_id() {
            return program_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * Wraps a single gag time string, with an empty constructor and a one-argument constructor.
     */
    public static class GagConfig extends BaseModel {
        public String gag_time;

        /**
         * Leaves gag_time null; the other constructor sets it in one step.
         */
        public GagConfig() {
        }

        public GagConfig(String gag_time) {
            this.gag_time = gag_time;
        }

        public String getGag_time() {
            return gag_time;
        }
    }

    public static class GroupLeader extends BaseModel {
        public String avatar;
        public String memo;
        public String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getMemo() {
            return memo;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
