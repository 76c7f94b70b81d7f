// Stand-in for the Vhall SDK's webinar info (com.vhall.business.data.WebinarInfo; not served).
package com.pelvador.business.data;

import java.util.ArrayList;
import java.util.List;

public class WebinarInfo {
    public String webinar_id;
    public String vss_room_id;
    public String vss_token;
    public String join_id;
    public boolean chatforbid;
    public List<String> filters = new ArrayList<>();
    public Notice notice;

    public static class Notice {
        public String content;
    }
}
