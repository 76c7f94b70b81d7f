// Stand-in for the Vhall SDK's document/whiteboard channel (com.vhall.ops.VHOPS; the vendor's document server is not
// served): joining and leaving keep the state; no document is ever shown by a presenter, so no event fires and the
// active view stays empty.
package com.pelvador.ops;

import android.content.Context;
import android.view.View;

public class VHOPS {
    public static final String KEY_OPERATE = "operate";
    public static final String TYPE_ACTIVE = "active";
    public static final String TYPE_SWITCHON = "switchon";
    public static final String TYPE_SWITCHOFF = "switchoff";

    public interface EventListener {
        void onEvent(String key, String type, String cid);

        void onError(int errorCode, int innerErrorCode, String errorMsg);
    }

    public Context context;
    public String channelId;
    public String roomId;
    public String accessToken;
    public EventListener listener;
    public boolean joined;
    public long cuePoint;
    public int dealTime;
    public View activeView;

    public VHOPS(Context context, String channelId, String roomId, String accessToken) {
        this.context = context;
        this.channelId = channelId;
        this.roomId = roomId;
        this.accessToken = accessToken;
    }

    public VHOPS(Context context, String roomId, String accessToken) {
        this(context, roomId, roomId, accessToken);
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void join() {
        joined = true;
    }

    public void leave() {
        joined = false;
        listener = null;
    }

    public void seekTo(long position) {
        cuePoint = position;
    }

    /** Playback time the document follows. */
    public void setTime(long time) {
        cuePoint = time;
    }

    public void setCue_point(long cuePoint) {
        this.cuePoint = cuePoint;
    }

    /** Delay (ms) the document follows the stream by. */
    public void setDealTime(int dealTime) {
        this.dealTime = dealTime;
    }

    public View getActiveView() {
        return activeView;
    }
}
