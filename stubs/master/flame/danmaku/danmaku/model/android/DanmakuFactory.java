// Replacement for DanmakuFlameMaster (com.github.ctiao, master.flame.danmaku; not served): only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** A new danmaku of this type (1 = scrolls right to left), or null for a type the stand-in does not draw. */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
