/*
 * Formats dates as strings with SimpleDateFormat in the China locale. One method shifts today by a
 * number of days; the other formats a millisecond timestamp with an optional pattern.
 */
package app.shared.lib.core.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** 日期格式化 */
public class DateUtils {

    /** 今天之后第 days 天的日期，如 2020-01-03 */
    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days go back in time, and Calendar rolls over the month and year, so adding 1
        // to Jan 31 gives Feb 1.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** 按 pattern 格式化毫秒时间；pattern 为空时用 yyyy-MM-dd HH:mm:ss */
    public static String formatTime(long millis, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // The formatter is built on each call, so calls from different threads share no
        // SimpleDateFormat state. The device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
