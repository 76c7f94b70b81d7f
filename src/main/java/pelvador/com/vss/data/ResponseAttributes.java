/*
 * Holds one set of attributes as plain string values plus a nested stream object, exposed both as
 * public fields and as matching getters and setters, with no validation or conversion anywhere.
 * Values go in by direct field assignment or through the setters and come out unchanged; nothing
 * ties one field to another, so any subset may be null. Both the outer class and its inner stream
 * type implement Serializable, so a filled instance can be passed whole wherever a serializable
 * object is required.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponseAttributes implements Serializable {
    /**
     * Every flag-like field here is a String rather than a boolean, so callers compare text
     * values, and an unset field reads as null, not false.
     */
    public String all_banned;
    public String doc_permission;
    public String is_board;
    public String is_desktop;
    public String is_doc;
    public String is_handsup;
    public String is_invitecard;
    public String is_qa;
    public String main_screen;
    public String rebroadcast;
    public String rebroadcast_channel_id;
    public String speaker_list;
    public String start_type;
    /**
     * Null until set; a StreamBean can only be built from an existing ResponseAttributes instance
     * because its type is an inner class.
     */
    public StreamBean stream;

    public String getAll_banned() {
        return all_banned;
    }

    public String getDoc_permission() {
        return doc_permission;
    }

    public String getIs_board() {
        return is_board;
    }

    public String getIs_desktop() {
        return is_desktop;
    }

    public String getIs_doc() {
        return is_doc;
    }

    public String getIs_handsup() {
        return is_handsup;
    }

    public String getIs_invitecard() {
        return is_invitecard;
    }

    public String getIs_qa() {
        return is_qa;
    }

    public String getMain_screen() {
        return main_screen;
    }

    public String getRebroadcast() {
        return rebroadcast;
    }

    public String getRebroadcast_channel_id() {
        return rebroadcast_channel_id;
    }

    public String getSpeaker_list() {
        return speaker_list;
    }

    public String getStart_type() {
        return start_type;
    }

    public StreamBean getStream() {
        return stream;
    }

    public void setAll_banned(String all_banned) {
        this.all_banned = all_banned;
    }

    public void setDoc_permission(String doc_permission) {
        this.doc_permission = doc_permission;
    }

    public void setIs_board(String is_board) {
        this.is_board = is_board;
    }

    public void setIs_desktop(String is_desktop) {
        this.is_desktop = is_desktop;
    }

    public void setIs_doc(String is_doc) {
        this.is_doc = is_doc;
    }

    public void setIs_handsup(String is_handsup) {
        this.is_handsup = is_handsup;
    }

    public void setIs_invitecard(String is_invitecard) {
        this.is_invitecard = is_invitecard;
    }

    public void setIs_qa(String is_qa) {
        this.is_qa = is_qa;
    }

    public void setMain_screen(String main_screen) {
        this.main_screen = main_screen;
    }

    public void setRebroadcast(String rebroadcast) {
        this.rebroadcast = rebroadcast;
    }

    public void setRebroadcast_channel_id(String rebroadcast_channel_id) {
        this.rebroadcast_channel_id = rebroadcast_channel_id;
    }

    public void setSpeaker_list(String speaker_list) {
        this.speaker_list = speaker_list;
    }

    public void setStart_type(String start_type) {
        this.start_type = start_type;
    }

    public void setStream(StreamBean stream) {
        this.stream = stream;
    }


    /**
     * Non-static inner class: each instance carries a hidden reference to its enclosing
     * ResponseAttributes, and serializing it also serializes that outer object, which succeeds
     * only because the outer class is Serializable too.
     */
    public class StreamBean implements Serializable {

        public String definition;
        public String layout;

        public String getDefinition() {
            return definition;
        }

        public String getLayout() {
            return layout;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }
    }
}
