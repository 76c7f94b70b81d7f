package lib.log.core;

import com.socks.library.KLog;

/**
 * The app's log facade, written on KLog.
 */
public class Logger {

    public static void d(String tag, Object... msgs) {
        KLog.d(tag, msgs);
    }

    public static void e(String tag, Object... msgs) {
        KLog.e(tag, msgs);
    }
}
