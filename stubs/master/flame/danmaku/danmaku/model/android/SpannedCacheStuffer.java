// Replacement for DanmakuFlameMaster (com.github.ctiao, master.flame.danmaku; not served): only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

/** Marks that danmaku text may hold spans (emoji); the stand-in view draws the text itself. */
public class SpannedCacheStuffer {
}
