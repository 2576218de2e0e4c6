// Stand-in for SmartRefreshLayout's SmartUtil (the served builds need the old android.support library).
package com.scwang.smart.refresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {

    /** dp to pixels on the system display. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
