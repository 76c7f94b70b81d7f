package app.font.core;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces loaded once from assets: titles (fonts/DIN-Medium.otf) and money/number texts (fonts/DIN-Bold.otf).
 * Where the asset is missing the system typeface is used.
 */
public class FontUtils {

    private static Typeface titleTypeface;
    private static Typeface numberTypeface;

    public static Typeface getTitleTypeface(Context context) {
        if (titleTypeface == null) {
            titleTypeface = load(context, "fonts/DIN-Medium.otf", Typeface.DEFAULT_BOLD);
        }
        return titleTypeface;
    }

    public static Typeface getNumberTypeface(Context context) {
        if (numberTypeface == null) {
            numberTypeface = load(context, "fonts/DIN-Bold.otf", Typeface.DEFAULT);
        }
        return numberTypeface;
    }

    private static Typeface load(Context context, String asset, Typeface fallback) {
        try {
            return Typeface.createFromAsset(context.getApplicationContext().getAssets(), asset);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
