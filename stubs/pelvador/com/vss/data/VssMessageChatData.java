// Stand-in for the Vhall VSS SDK chat message body (vhall.com.vss.data; not served).
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

public class VssMessageChatData implements Serializable {
    public String event = "msg";
    public String userId;
    public String nickname;
    public String avatar;
    public String time;
    public String type;
    public String text_content;
    public String image_url;
    public List<String> image_urls;
    public String room_id;
    public boolean my;

    public String getUserId() { return userId; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public String getTime() { return time; }
    public String getType() { return type; }
    public String getText_content() { return text_content; }
    public String getImage_url() { return image_url; }
    public List<String> getImage_urls() { return image_urls; }
    public String getRoom_id() { return room_id; }
    public boolean isMy() { return my; }
}
