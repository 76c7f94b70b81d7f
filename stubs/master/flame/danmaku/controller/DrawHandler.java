// Replacement for DanmakuFlameMaster (com.github.ctiao, master.flame.danmaku; not served): only the members this app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Holds the callback a danmaku view reports its drawing to. */
public class DrawHandler {

    public interface Callback {
        /** The view is prepared: danmakus can be started and added. */
        void prepared();

        /** Each drawn frame, with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku came on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku added so far has scrolled away. */
        void drawingFinished();
    }
}
