/*
 * Holds the settings for starting playback, and is Serializable so a whole instance can travel
 * through Java serialization.
 */
package app.chat.contract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayParam implements Serializable {
    public List<String> filters;
    public String webinar_id;//房间号(活动id)类型
    public int pixel_type;// 分辨率类型
    public int videoBitrate;// 播放码率
    public int videoFrameRate;// 播放帧率
    public String join_id;
    public String broId = "";
    public String broToken = "";
    public String vssRoomId;//房间号(活动id)类型
    public String vssToken;//观看参数中的token
    public int screenOri = 1;//屏幕方向
    public String watchId = "";//观众id,非必填
    public String key = "";//播放密码，没有时为空字符串
    public int bufferSecond = 6;//缓冲时间

    public String noticeContent;//公告内容

    /**
     * Gives filters an empty list so callers can add without a null check; String fields without
     * initializers, such as vssToken, stay null.
     */
    public PlayParam(){
        pixel_type = 1;
        videoBitrate = 500;
        videoFrameRate = 20;
        filters = new ArrayList<>();
    }
}
