/*
 * Writes the ten-thousands part and the part below 10000 separately with below10000, then joins
 * them with 万.
 */
package com.belvalix.bean.utils;

/** Writes a whole number (0..99999999) in Chinese numerals, e.g. 12 -> 十二, 105 -> 一百零五. */
public class NumberToChineseUtils {
    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String intToChinese(int n) {
        if (n == 0) {
            return "零";
        }
        String high = n >= 10000 ? below10000(n / 10000) + "万" : "";
        int low = n % 10000;
        String lowText = below10000(low);
        // When the low part has a gap at the thousands place, a 零 is inserted. A low part of
        // 10..19 also keeps its leading 一: 10012 gives 一万零一十二, while 20000 gives 二万.
        if (!high.isEmpty() && low > 0 && low < 1000) {
            lowText = "零" + (low >= 10 && low < 20 ? "一" : "") + lowText;
        }
        return high + lowText;
    }

    private static String below10000(int n) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int d = n / (int) Math.pow(10, i) % 10;
            if (d == 0) {
                // A zero marks a pending 零 only after a digit has been written, so leading and
                // trailing zeros add nothing. 1000 gives 一千, and 1005 gives 一千零五.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append('零');
                    zero = false;
                }
                sb.append(DIGITS.charAt(d)).append(UNITS[i]);
            }
        }
        String s = sb.toString();
        return s.startsWith("一十") ? s.substring(1) : s;
    }
}
