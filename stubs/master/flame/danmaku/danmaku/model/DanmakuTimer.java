// Replacement for DanmakuFlameMaster (com.github.ctiao, master.flame.danmaku; not served): only the members this app calls.
package master.flame.danmaku.danmaku.model;

/** The danmaku view's clock, in milliseconds since it started. */
public class DanmakuTimer {
    public long currMillisecond;
}
