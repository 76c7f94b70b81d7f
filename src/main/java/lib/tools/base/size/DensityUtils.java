package lib.tools.base.size;

import android.content.res.Resources;

/**
 * dp to px with the screen's density.
 */
public class DensityUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
