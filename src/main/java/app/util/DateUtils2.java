/*
 * Turns a timestamp in seconds or milliseconds into a Chinese relative-time label, measured
 * against the current clock. Each public method follows the same steps: it scales second values to
 * milliseconds, rejects non-positive values, handles times later than now, and then picks a label
 * from thresholds on the difference, checked in order. The methods differ only in how they treat
 * future times, where the thresholds stop, and whether old times become a yyyy年MM月dd日 or
 * yyyy/MM/dd date through TimeUtils. No state is shared between calls.
 */
package app.util;

import com.blankj.utilcode.util.TimeUtils;

import com.socks.library.KLog;

/**
 * 日期工具类，如需更全面的格式化可使用 TimeUtils
 */
public class DateUtils2 {
    /**
     * 毫秒/秒
     */
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * 毫秒/分钟
     */
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    /**
     * 毫秒/小时
     */
    public static final int MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    /**
     * 毫秒/天
     */
    public static final int MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    /**
     * 时间描述
     * 刚刚、1分钟前、xx分钟前、xx小时前、xx天前
     *
     * @param timestamp 时间戳，秒或毫秒
     * @return String
     */
    public static String formatRelativeTimeShort(long timestamp) {
        // Values below 1,000,000,000,000 are read as seconds, so 1,600,000,000 becomes
        // 1,600,000,000,000 ms. A negative input stays negative after scaling and falls into the
        // unknown-time branch below.
        long time = timestamp;
        if (time < 1000000000000L) {//判断是否为13位，如果不是则*1000再转现在时间
            time *= 1000;
        }
        long currentTime = System.currentTimeMillis();//获取现在的时间戳
        if (time <= 0) {
            return "未知时间";
        }
        // A time ahead of the device clock logs a debug line and is shown as just now, so the
        // difference below is never negative.
        if (time > currentTime) {
            KLog.d("tag", "what i am ");
            return "刚刚";
        }
        //对时间做判断
        long diff = currentTime - time;
        // The branches are tested in order, so each one's lower bound comes from the test before
        // it. For example, 90,000 ms fails the first test and passes the second, giving 1分钟前.
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 120000L) {
            return "1分钟前";
        } else if (diff < 60 * 60000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 24 * 60 * 60000L) {
            // Integer division truncates, so 5,400,000 ms (90 minutes) gives 1小时前 and 86,399,999
            // ms gives 23小时前.
            return diff / 3600000L + "小时前";
        } else {
            // This method has no upper cutoff, so any difference of a day or more becomes a day
            // count; 10 days gives 10天前.
            return diff / (24 * 60 * 60000L) + "天前";
        }
    }

    /**
     * 刚刚 1分钟前 xx分钟前 xx小时前 xx天前 yyyy年MM月dd日
     * 获取友好的时间描述, 如果距当前时间小于3天的返回相对时间，否则指定格式时间
     * 小于1分钟的返回“刚刚”
     * 小于1小时的返回“xx分钟前”
     * 小于1天的返回“xx小时前”
     * 小于3天的返回xx天前
     * 否则指定格式时间
     *
     * @param timestamp 13位时间戳，也兼容10位
     * @return 友好的时间描述
     */
    public static String formatRelativeTimeOrChineseDate(long timestamp) {
        long time = timestamp;
        if (time < 1000000000000L) {//判断是否为13位，如果不是则*1000再转现在时间
            time *= 1000;
        }
        long currentTime = System.currentTimeMillis();//获取现在的时间戳
        if (time <= 0) {
            return "未知时间";
        }
        if (time > currentTime) {
            KLog.d("tag", "what i am ");
            return "刚刚";
        }
        //对时间做判断
        long diff = currentTime - time;
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 120000L) {
            return "1分钟前";
        } else if (diff < 60 * 60000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 24 * 60 * 60000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 3 * 24 * 60 * 60000L) {//小于3天
            return diff / (24 * 60 * 60000L) + "天前";
        } else {
            // The date is formatted from the scaled millisecond value, so a 10-digit input is
            // shown correctly here.
            return TimeUtils.millis2String(time, "yyyy年MM月dd日");
        }
    }

    /**
     * Uses the same thresholds as formatRelativeTimeOrChineseDate, but times three or more days
     * old are shown as yyyy/MM/dd.
     */
    public static String formatRelativeTimeOrSlashDate(long timestamp) {
        long time = timestamp;
        if (time < 1000000000000L) {//判断是否为13位，如果不是则*1000再转现在时间
            time *= 1000;
        }
        long currentTime = System.currentTimeMillis();//获取现在的时间戳
        if (time <= 0) {
            return "未知时间";
        }
        if (time > currentTime) {
            KLog.d("tag", "what i am ");
            return "刚刚";
        }
        //对时间做判断
        long diff = currentTime - time;
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 120000L) {
            return "1分钟前";
        } else if (diff < 60 * 60000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 24 * 60 * 60000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 3 * 24 * 60 * 60000L) {//小于3天
            return diff / (24 * 60 * 60000L) + "天前";
        } else {
            return TimeUtils.millis2String(time, "yyyy/MM/dd");
        }
    }

    /**
     * 获取友好的时间描述, 如果距当前时间小于2天的返回相对时间，否则返回xx天前
     * 小于1分钟的返回“刚刚”
     * 小于50分钟的返回“xx分钟前”
     * 小于90分钟的返回“1小时前”
     * 小于1天的返回“xx小时前”
     * 小于2天的返回昨天
     * 否则返回xx天前
     *
     * @param timestamp 13位时间戳，也兼容10位
     * @return 友好的时间描述
     */
    public static String formatRelativeTimeWithYesterday(long timestamp) {
        long time = timestamp;
        if (time < 1000000000000L) {//判断是否为13位，如果不是则*1000再转现在时间
            time *= 1000;
        }
        long currentTime = System.currentTimeMillis();//获取现在的时间戳
        // Unlike most of the other methods, this one treats a future time as unknown instead of as
        // just now.
        if (time > currentTime || time <= 0) {
            return "未知时间";
        }
        //对时间做判断
        long diff = currentTime - time;
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 120000L) {
            return "1分钟前";
        } else if (diff < 25 * 60 * 2000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 90 * 60 * 1000L) {
            return "1小时前";
        } else if (diff < 24 * 60 * 60000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 2 * 24 * 60 * 60000L) {//小于2天
            return "昨天";
        } else {
            return diff / (24 * 60 * 60000L) + "天前";
        }
    }

    /**
     * Matches formatRelativeTimeOrSlashDate, except that the future-time branch writes no log
     * line.
     */
    public static String formatRelativeTimeOrSlashDateQuiet(long timestamp) {
        long time = timestamp;
        if (time < 1000000000000L) {//判断是否为13位，如果不是则*1000再转现在时间
            time *= 1000;
        }
        long currentTime = System.currentTimeMillis();//获取现在的时间戳
        if (time <= 0) {
            return "未知时间";
        }
        if (time > currentTime) {
            return "刚刚";
        }
        //对时间做判断
        long diff = currentTime - time;
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 120000L) {
            return "1分钟前";
        } else if (diff < 60 * 60000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 24 * 60 * 60000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 3 * 24 * 60 * 60000L) {//小于3天
            return diff / (24 * 60 * 60000L) + "天前";
        } else {
            return TimeUtils.millis2String(time, "yyyy/MM/dd");
        }
    }

    /**
     * Uses the slash-date thresholds but, like formatRelativeTimeWithYesterday, labels future
     * timestamps as unknown time.
     */
    public static String formatRecentRelativeTime(long timestamp) {
        long time = timestamp;
        if (time < 1000000000000L) {
            time *= 1000;
        }
        long currentTime = System.currentTimeMillis();
        if (time > currentTime || time <= 0) {
            return "未知时间";
        }
        long diff = currentTime - time;
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 120000L) {
            return "1分钟前";
        } else if (diff < 60 * 60000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 24 * 60 * 60000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 3 * 24 * 60 * 60000L) {
            return diff / (24 * 60 * 60000L) + "天前";
        } else {
            return TimeUtils.millis2String(time, "yyyy/MM/dd");
        }
    }
}
