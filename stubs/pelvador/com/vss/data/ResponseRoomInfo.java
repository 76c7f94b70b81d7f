// Stand-in for the Vhall VSS SDK room info (vhall.com.vss.data; not served): what entering a room answers.
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponseRoomInfo implements Serializable {
    public String room_id;
    public String channel_id;
    public String record_id;
    public String paas_access_token;
    public String third_party_user_id;
    public String nickname;
    public int status;

    public String getRoom_id() { return room_id; }
    public String getChannel_id() { return channel_id; }
    public String getRecord_id() { return record_id; }
    public String getPaas_access_token() { return paas_access_token; }
    public String getThird_party_user_id() { return third_party_user_id; }
    public String getNickname() { return nickname; }
    public int getStatus() { return status; }
}
