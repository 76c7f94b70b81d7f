/*
 * Serializable holder for seven strings describing one entry: a room id, a sign id, a show time, a
 * type and three fields about the creator. Every field is public and also reachable through a
 * getter and setter that read or write it directly.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class VssMessageSignData implements Serializable {
    public String room_id;
    public String sign_creator_avatar;
    public String sign_creator_id;
    public String sign_creator_nickname;
    public String sign_id;
    /**
     * sign_show_time is stored as a String, so any ordering or time arithmetic needs the caller to
     * parse it first.
     */
    public String sign_show_time;
    /**
     * Each field starts as null, and no accessor checks for or replaces null.
     */
    public String type;

    public String getRoom_id() {
        return room_id;
    }

    public String getSign_creator_avatar() {
        return sign_creator_avatar;
    }

    public String getSign_creator_id() {
        return sign_creator_id;
    }

    public String getSign_creator_nickname() {
        return sign_creator_nickname;
    }

    public String getSign_id() {
        return sign_id;
    }

    public String getSign_show_time() {
        return sign_show_time;
    }

    public String getType() {
        return type;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSign_creator_avatar(String sign_creator_avatar) {
        this.sign_creator_avatar = sign_creator_avatar;
    }

    public void setSign_creator_id(String sign_creator_id) {
        this.sign_creator_id = sign_creator_id;
    }

    public void setSign_creator_nickname(String sign_creator_nickname) {
        this.sign_creator_nickname = sign_creator_nickname;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public void setSign_show_time(String sign_show_time) {
        this.sign_show_time = sign_show_time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
