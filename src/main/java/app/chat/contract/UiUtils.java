/*
 * Holds static helpers for showing a duration as text and converting between pixels and dp with
 * the screen density.
 */
package app.chat.contract;

import android.content.Context;

public class UiUtils {
    /**
     * Takes milliseconds and drops any leftover below one second; 3725000 gives hour 1, min 2,
     * second 5, so "01:02:05", and with zero hours the fixed 00 prefix still yields HH:MM:SS.
     */
    public  static String formatDuration(long time) {
        long hour  = time/3600000;
        long min = (time - hour*3600000)/60000;
        long second = (time - hour*3600000 - min*60000) / 1000;
        String sHour,sMin, sSecond;
        if (hour < 10) {
            sHour = "0"+hour;
        }else {
            sHour = ""+hour;
        }
        if (min < 10) {
            sMin = "0"+min;
        }else {
            sMin = ""+min;
        }
        if (second < 10) {
            sSecond = "0"+second;
        }else {
            sSecond = ""+second;
        }
        if (hour > 0)
            return sHour + ":"+sMin+":"+sSecond;
        return "00:"+sMin+":"+sSecond;
    }


    public static final int MODE_ONE = 0;
    public static final int MODE_TWO = MODE_ONE + 1;
    public static final int MODE_THREE = MODE_TWO + 1;


    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Adding 0.5f before the cast rounds positive results to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
