/*
 * Formats a byte count using the largest 1024-based unit it reaches, with at most two decimals.
 */
package app.client.core.feature.radio.pc;

import java.text.DecimalFormat;

/**
 * 文件大小显示（B / KB / MB / GB）；INSTANCE 与 Companion 是同一个实例（调用方按 Kotlin object 的写法访问）
 */
public class FileSizeFormatter {

    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();
    public static final FileSizeFormatter Companion = INSTANCE;

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public String formatSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        // The unit index is floor(log base 1024 of size), capped at TB. For example, 1536 gives a
        // log ratio of about 1.06, so group is 1 and 1536/1024 prints as 1.5KB.
        int group = Math.min(UNITS.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#.##").format(size / Math.pow(1024, group)) + UNITS[group];
    }
}
