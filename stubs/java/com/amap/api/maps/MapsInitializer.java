// Stand-in for the AMap map SDK's MapsInitializer: records the user's privacy consent.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
