/*
 * Serializable holder for three strings, push_time, room_announcement_text and type, each a public
 * field with a plain getter and setter.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class VssMessageAnnouncementData implements Serializable {

    /**
     * push_time is kept as text; nothing here parses it or checks its format.
     */
    public String push_time;
    public String room_announcement_text;
    public String type;

    public String getPush_time() {
        return push_time;
    }

    public String getRoom_announcement_text() {
        return room_announcement_text;
    }

    public String getType() {
        return type;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public void setRoom_announcement_text(String room_announcement_text) {
        this.room_announcement_text = room_announcement_text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
