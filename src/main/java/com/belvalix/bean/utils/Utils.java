/*
 * Static, stateless helpers: the index initial of a name, with hanzi looked up through their
 * GB2312 code; the screen width in dp; whether either of two fixed app packages is installed; a
 * check for push tags and aliases; and comparison of dotted version strings.
 */
package com.belvalix.bean.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {
    /** GB2312 codes where each initial's run of hanzi begins (A..Z without I, U, V). */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * Letter i covers codes from GB_BOUNDS[i] up to but not including GB_BOUNDS[i + 1], so the
     * bounds hold one entry more than the letters.
     */
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** The upper-case initial of a name (pinyin initial for a Chinese character), "#" when none. */
    public static String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char c = name.charAt(0);
        // ASCII skips the table; Locale.ROOT keeps the upper-casing independent of the device
        // language, and digits or symbols give "#".
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(c).toUpperCase(Locale.ROOT) : "#";
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // A character GB2312 cannot encode comes back as one replacement byte and ends here.
        if (bytes.length < 2) {
            return "#";
        }
        // The 0xFF masks undo Java's signed bytes before the two bytes form one big-endian code.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = GB_LETTERS.length() - 1; i >= 0; i--) {
            // A code equal to GB_BOUNDS[1] matches only at i = 1 and gives "B"; codes below the
            // first bound or at or above the last match nothing.
            if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                return String.valueOf(GB_LETTERS.charAt(i));
            }
        }
        return "#";
    }

    /** The screen width in dp. */
    public static int getScreenDp(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    public static boolean isInstallAliPay(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isInstallWeChat(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A push alias/tag: letters, digits, hanzi and _!@#$&*+=.| only. */
    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$").matcher(s).matches();
    }

    /** Compares dotted versions: 1 when version1 is newer, -1 when older, 0 when equal. */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        // Missing segments count as 0 and segments compare as numbers, so "1.2" equals "1.2.0" and
        // "1.10" is newer than "1.9".
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            // Text that is not a number, or too large for an int, counts as 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
