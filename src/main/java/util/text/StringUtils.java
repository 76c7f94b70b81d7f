/*
 * Static text helpers: comma-joining a list, cutting text into width-limited rows where printable
 * ASCII counts as half a column, lenient number parsing that returns a default instead of
 * throwing, and null and zero checks. splitByWidth calls substringByWidth for each row. It then
 * removes the taken characters and one leading line break before cutting the next row.
 */
package util.text;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /**
     * Skips null or empty entries, appends each of the others with a trailing comma, then cuts the
     * final comma. ["a", "", "b"] gives "a,b", and a list of only empty entries gives "".
     */
    public static String join(List<String> strings) {
        StringBuilder sb = new StringBuilder();
        String str = "";
        if (strings == null || strings.size() <= 0) {
            return str;
        }
        for (int i = 0; i < strings.size(); i++) {
            if (!TextUtils.isEmpty(strings.get(i))) {
                sb.append(strings.get(i));
                sb.append(",");
            }
        }
        if (sb.toString().length() > 0) {
            str = sb.toString().substring(0, sb.length() - 1);
        }
        return str;
    }


    /**
     * Produces at most row pieces, each at most len width units. When a second or later row is the
     * last allowed one, a "." is added to it. A row of 0 or less gives an empty array.
     */
    public static String[] splitByWidth(String str, int row, int len) {
        String temstr = str;
        List<String> result = new ArrayList<>();
        for (int i = 0; i < row; i++) {
            String laststr = substringByWidth(temstr, len);
            if (row - 1 == i && i > 0) {
                laststr = laststr + ".";
            }
            result.add(laststr);
            // Math.min keeps the cut inside the remaining text even when the last piece has grown
            // by the appended ".".
            temstr = temstr.substring(Math.min(temstr.length(), laststr.length()), temstr.length());

            // One line break (CRLF, CR or LF) is dropped here. substringByWidth stops before a
            // break, so without this the break would begin the next row.
            if (temstr.startsWith("\r\n")) {
                temstr = temstr.substring(2, temstr.length());
            } else if (temstr.startsWith("\r")) {
                temstr = temstr.substring(1, temstr.length());
            } else if (temstr.startsWith("\n")) {
                temstr = temstr.substring(1, temstr.length());
            }
            // Stops early once all text is used, so the array may hold fewer than row entries.
            if (temstr.length() == 0) {
                break;
            }
        }
        String[] cellString = new String[result.size()];

        for (int i = 0; i < cellString.length; i++) {
            cellString[i] = result.get(i);
        }

        return cellString;
    }

    /**
     * Code points from 0x21 to 0x7f add 0.5, a space or any other character adds 1, and a line
     * break ends the piece. The character that pushes the total past width is left out. For
     * "abcdef" with width 2, d brings the total to 2 and e to 2.5, so the result is "abcd". A
     * width of -1 means no limit. Null text gives "", and other widths of 0 or less give "".
     */
    public static String substringByWidth(String text, int width) {
        int i = 0;
        float irealwidth = 0;
        int maxwidth = width;
        if (-1 == maxwidth) {
            maxwidth = Integer.MAX_VALUE;
        }
        if (null != text && maxwidth > 0) {
            for (i = 0; i < text.codePointCount(0, text.length()); i++) {
                int ccode = text.codePointAt(i);
                // printable ASCII counts as half a character width
                if (ccode > 0x0020 && ccode <= 0x007f) {
                    irealwidth += 0.5;
                } else if (ccode == '\n' || ccode == '\r') {
                    break;
                } else {
                    irealwidth += 1;
                }
                if (irealwidth > maxwidth) {
                    break;
                }
            }
        }
        return null != text ? text.substring(0, (i > text.length() ? text.length() : i)) : "";
    }

    /**
     * Returns 0 for null or unparseable input, because the exception from Double.valueOf is
     * swallowed.
     */
    public static Double parseDouble(String str) {
        Double dRet = Double.valueOf(0);
        try {
            dRet = Double.valueOf(str);
        } catch (Exception e) {

        }
        return dRet;
    }

    /**
     * Null and empty strings skip parsing; other unparseable input also yields 0.
     */
    public static Float parseFloat(String str) {
        Float fRet = Float.valueOf(0);
        try {
            if (null != str && str.length() > 0) {
                fRet = Float.valueOf(str);
            }
        } catch (Exception e) {

        }
        return fRet;
    }

    /**
     * Unlike parseInteger, failures yield -1 rather than 0, so a real "-1" cannot be told apart
     * from a failure.
     */
    public static int parseInt(String str) {
        int dRet = -1;
        try {
            dRet = Integer.valueOf(str).intValue();
        } catch (Exception e) {

        }
        return dRet;
    }

    public static Integer parseInteger(String str) {
        Integer fRet = Integer.valueOf(0);
        try {
            fRet = Integer.valueOf(str);
        } catch (Exception e) {

        }
        return fRet;
    }

    /**
     * Returns 0 for null, unparseable or out-of-range input.
     */
    public static Long parseLong(String str) {
        Long fRet = Long.valueOf(0);
        try {
            fRet = Long.valueOf(str);
        } catch (Exception e) {

        }
        return fRet;
    }


    public static String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Spaces are removed first, so " 0 . 0 " is read as "0.0". Null, empty or all-space input
     * gives true. Any value within 1e-05 of zero, such as "0.000001", gives true. Unparseable text
     * such as "abc" gives false.
     */
    public static boolean isZero(String str) {
        str = nullToEmpty(str).replaceAll(" ", "");
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        boolean isZero = false;
        try {
            Double dbl = Double.valueOf(str);
            if (Math.abs(dbl) < 1e-05) {
                isZero = true;
            }
        } catch (Exception e) {
            isZero = false;
        }
        return isZero;
    }


}
