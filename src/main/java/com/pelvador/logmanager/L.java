/*
 * Gates Android Log calls on one shared static level so output can be silenced or widened in one
 * place. Each wrapper checks mLogLevel before forwarding to android.util.Log: e, w and wtf print
 * unless the level is NONE, while d, i and v print only at FULL. innerLog ignores the level and
 * depends only on debugMode. setLogLevel writes the field every call reads, so a change applies to
 * all later calls.
 */
package com.pelvador.logmanager;

import android.util.Log;

/**
 * <p>
 * Log 日志管理类
 * <p>
 * e/w/i/v/wtf 五种日志分别对应不同的日志等级
 * 分别是错误、警告、信息、调试、一般鉴定错误等级
 * 通过setLogLevel来设置日志过滤等级来决定哪些日志可以输出
 * 例如将日志设置成LogLevel.NORMAL等级，则只会输出e、w和wtf
 * <p>
 * innerLog(String tag, String msg)日志以错误级别输出，同时此日志不被
 * 等级控制，只由debugMode决定是否输出，可输出在控制台进行调试
 */

public final class L {

    public static final String TAG = "L";

    public static boolean debugMode = true;

    /**
     * The NORMAL default shows error, warning and wtf output but drops debug, info and verbose
     * until setLogLevel(FULL) is called.
     */
    public static LogLevel mLogLevel = LogLevel.NORMAL;

    public static void d(String tag, String msg) {
        if (mLogLevel == LogLevel.FULL) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (mLogLevel != LogLevel.NONE) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mLogLevel == LogLevel.FULL) {
            Log.i(tag, msg);
        }
    }

    public static void innerLog(String tag, String msg) {
        if (debugMode) {
            // Writes at error priority even when mLogLevel is NONE, so only debugMode can suppress
            // it.
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (mLogLevel == LogLevel.FULL) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (mLogLevel != LogLevel.NONE) {
            Log.w(tag, msg);
        }
    }

    public static void wtf(String tag, String msg) {
        if (mLogLevel != LogLevel.NONE) {
            Log.wtf(tag, msg);
        }
    }

    public static void setLogLevel(LogLevel logLevel) {
        mLogLevel = logLevel;
    }

    /**
     * LogManager日志等级
     *
     * NONE 不打印任何日志
     * NORMAL 只打印e、w和wtf日志（当前默认等级）
     * FULL 打印全部日志
     */
    public enum LogLevel {
        NONE, NORMAL, FULL
    }
}
