/*
 * Resolves the app's distribution channel name by trying, in order, the static cache, the name of
 * a META-INF entry inside the installed APK, the value saved in default SharedPreferences, and
 * finally the fixed default "ngbj". A channel read from the APK is also written to preferences for
 * later lookups. The public static channelCache is the only shared state, and each lookup
 * overwrites it with its result, even an empty one.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道包工具类
 */
public class ChannelUtils {
    // META-INF 的 key
    public static final String CHANNEL_KEY = "channel";

    public static String channelCache;

    /**
     * 获取渠道名称，优先使用缓存，然后是 APK，最后是 SharedPreferences
     * @param context 上下文
     * @return 渠道名称
     */
    public static String getChannel(Context context) {
        // A null context returns the default without touching the cache.
        if (context == null) {
            return "ngbj";
        }

        // 1. 先从缓存中获取
        if (!TextUtils.isEmpty(channelCache)) {
            return channelCache;
        }

        // 2. 从 APK 中读取渠道
        String channel = readChannelFromApk(context, CHANNEL_KEY);
        // An empty result is cached too, but the isEmpty check above ignores it, so the next call
        // scans the APK again.
        channelCache = channel;
        if (!TextUtils.isEmpty(channel)) {
            saveChannel(context, channel);
            return channel;
        }

        // 3. 从 SharedPreferences 中读取
        channel = getSavedChannel(context);
        channelCache = channel;
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        // 4. 默认渠道
        return "ngbj";
    }

    /**
     * 保存渠道到 SharedPreferences
     * @param context 上下文
     * @param channel 渠道名称
     */
    public static void saveChannel(Context context, String channel) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CHANNEL_KEY, channel);
        // apply() commits in memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 从 SharedPreferences 中读取渠道
     * @param context 上下文
     * @return 渠道名称
     */
    public static String getSavedChannel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(CHANNEL_KEY, "");
    }

    /**
     * 从 APK 的 META-INF 中读取渠道
     * @param context 上下文
     * @param channelKey META-INF 下的文件名前缀
     * @return 渠道名称
     */
    public static String readChannelFromApk(Context context, String channelKey) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String extraInfo = "";
        try {
            // With key "channel" the prefix becomes "META-INF/channel", so a longer name such as
            // "META-INF/channelx_a" also matches.
            channelKey = "META-INF/" + channelKey;
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // The first matching entry in zip order wins and stops the scan.
                if (entryName.startsWith(channelKey)) {
                    extraInfo = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            // If the APK can't be read, extraInfo stays "" and the method returns "".
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 解析渠道号
        String[] split = extraInfo.split("_");
        if (split.length >= 2) {
            // Keeps everything after the first underscore, so "META-INF/channel_abc_1" gives
            // "abc_1". A name like "META-INF/channel_" returns "" because split drops the trailing
            // empty part.
            return extraInfo.substring(split[0].length() + 1);
        } else {
            return "";
        }
    }
}
