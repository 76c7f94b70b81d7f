/*
 * Holds one comment record, shown in the tests as the comments on a channel's detail page, with
 * flat public fields for the commenter, the text, counts and flags, and two lists of nested reply
 * records of the same ChnReplyList type. Every field is public and also has a getter that returns
 * the field itself, so a list from getChn_reply_list or getReply_list is the stored list, and
 * changes to it show in the bean. Only the like state, the like count, lines and location_pos have
 * setters in the outer class, and only the like state and the like count have them in the nested
 * class.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class DainPingBean extends BaseModel {

    /**
     * Status and flag values like this one are kept as strings, so callers compare text rather
     * than numbers, and a value never assigned stays null.
     */
    public String auth_card_status;
    public String auth_email_status;
    public String avatar;
    public String ban_memo;
    public String channel_id;
    /**
     * Stays null unless assigned, so code that iterates it has to check for null first.
     */
    public List<ChnReplyList> chn_reply_list;
    /**
     * Counts and scores such as com_num, com_point and like_num are strings, so adding one to
     * like_num after a like means parsing it and writing it back through setLike_num.
     */
    public String com_lev;
    public String com_num;
    public String com_point;
    public String company_name;
    public String content;
    public String created_at;
    public String good_lev;
    public String id;
    public List<String> img_list;
    public String is_ano;
    public String is_from_chn;
    public String is_like;
    public String like_num;
    /**
     * Unlike the other fields, lines and location_pos are ints, so they read 0 until set rather
     * than null.
     */
    public int lines;
    public int location_pos;
    public String nickname;
    public String position;
    public String reply_ano;
    public String reply_content;
    /**
     * Holds entries of the same nested type as chn_reply_list, but the two lists are separate and
     * neither getter merges them.
     */
    public List<ChnReplyList> reply_list;
    public String reply_uid;
    public String reply_uname;
    public String second_comment_id;
    public String status;
    public String top_id;
    public String uid;

    public String getAuth_card_status() {
        return auth_card_status;
    }

    public String getAuth_email_status() {
        return auth_email_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBan_memo() {
        return ban_memo;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public List<ChnReplyList> getChn_reply_list() {
        return chn_reply_list;
    }

    public String getCom_lev() {
        return com_lev;
    }

    public String getCom_num() {
        return com_num;
    }

    public String getCom_point() {
        return com_point;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGood_lev() {
        return good_lev;
    }

    public String getId() {
        return id;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public String getIs_ano() {
        return is_ano;
    }

    public String getIs_from_chn() {
        return is_from_chn;
    }

    public String getIs_like() {
        return is_like;
    }

    /**
     * The bean keeps no link between is_like and like_num, so a caller that changes one must
     * update the other itself.
     */
    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getLines() {
        return lines;
    }

    /**
     * No range check is made: any int, negative included, is stored as given.
     */
    public void setLines(int lines) {
        this.lines = lines;
    }

    public int getLocation_pos() {
        return location_pos;
    }

    public void setLocation_pos(int location_pos) {
        this.location_pos = location_pos;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPosition() {
        return position;
    }

    public String getReply_ano() {
        return reply_ano;
    }

    public String getReply_content() {
        return reply_content;
    }

    public List<ChnReplyList> getReply_list() {
        return reply_list;
    }

    public String getReply_uid() {
        return reply_uid;
    }

    public String getReply_uname() {
        return reply_uname;
    }

    public String getSecond_comment_id() {
        return second_comment_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTop_id() {
        return top_id;
    }

    public String getUid() {
        return uid;
    }

    /**
     * A reply entry carries a subset of the outer fields, with no images, company or lists, so a
     * reply cannot hold replies of its own.
     */
    public static class ChnReplyList extends BaseModel {
        public String com_num;
        public String content;
        public String id;
        public String is_ano;
        public String is_like;
        public String like_num;
        public String nickname;
        public String reply_ano;
        public String reply_uid;
        public String reply_uname;
        public String status;
        public String uid;

        public String getCom_num() {
            return com_num;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getIs_ano() {
            return is_ano;
        }

        public String getIs_like() {
            return is_like;
        }

        /**
         * As in the outer class, is_like and like_num are set independently of each other.
         */
        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReply_ano() {
            return reply_ano;
        }

        public String getReply_uid() {
            return reply_uid;
        }

        public String getReply_uname() {
            return reply_uname;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }
    }
}
