// Stand-in for the Vhall VSS SDK chat history item (vhall.com.vss.data; not served).
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponseChatInfo implements Serializable {
    public String third_party_user_id;
    public String nick_name;
    public String avatar;
    public String created_at;
    public String type;
    public VssMessageChatData data;

    public String getThird_party_user_id() { return third_party_user_id; }
    public String getNick_name() { return nick_name; }
    public String getAvatar() { return avatar; }
    public String getCreated_at() { return created_at; }
    public String getType() { return type; }
    public VssMessageChatData getData() { return data; }
}
