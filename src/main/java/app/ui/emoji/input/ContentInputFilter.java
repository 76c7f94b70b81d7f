/*
 * Restricts text typed into an Android field: rejects an insertion when the field's current text
 * plus the new text would exceed a GB18030 byte budget, and otherwise accepts it only if it
 * contains "@" or matches the allowed character class.
 */
package app.ui.emoji.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class ContentInputFilter implements InputFilter {
    private int maxBtyes = 200;

    public ContentInputFilter(int maxBtyes) {
        this.maxBtyes = maxBtyes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The whole current text is counted, including any range being replaced, so with a
            // budget of 200, 190 bytes present and 12 inserted totals 202 and the insertion is
            // dropped.
            int destCount = dest.toString().getBytes("GB18030").length;
            int sourceCount = source.toString().getBytes("GB18030").length;
            int count = destCount + sourceCount;
            if (count > maxBtyes) {
                return "";
            }

            if (source.toString().contains("@")
                    ||Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5\uff0c\u3002\uff1f\uff01\uff1a\uff1b\u201d\u201c\uff08\uff09\u3010\u3011\uff5b\uff5d\u300a\u300b\u2018\u2019\uff5e\uff03\u3001\uff0d\u2014\u2014\uff3f\uff20\u2026,.?!:;.\u201c\u201d()\\]\\[}{<>\u2018\u2019~#-_@ ]+")
                    .matcher(source.toString()).matches()) {
                if(source.length() < 1 && dend - dstart >= 1){
                    return dest.subSequence(dstart, dend - 1);
                }
                return source;
            }
            return "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If GB18030 is unavailable, the input passes through unchecked.
            return source;
        }
    }
}
