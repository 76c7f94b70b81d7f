/*
 * Formats a millisecond count as a clock string; integer division drops partial seconds.
 */
package com.beltadex.niaogebiji.module.live;

import java.util.Locale;

/**
 * 播放时间格式化：毫秒 → HH:mm:ss
 */
public class TimeFormatter {
    public static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Minutes are not capped at 60: 3725000 ms gives "62:05", while format gives "01:02:05".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
