/*
 * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating, and reads
 * the screen height.
 */
package com.belvalix.bean.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px with the system's display density. */
    public static int dip2px(float dp) {
        // Uses the system resources, so no Context is needed. For example, 10 dp at density 2.75
        // gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
