/*
 * Screen width and dp-to-pixel conversion taken from Resources.getSystem(), so no Context is
 * needed; both use the system display metrics.
 */
package com.app.baseproduct.utils;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
