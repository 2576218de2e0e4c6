package com.callezo.captcha;

import android.content.Context;

/** Unit conversions for the captcha widgets. */
public class Utils {

    /** dp to whole pixels, rounded, at the screen's density. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
