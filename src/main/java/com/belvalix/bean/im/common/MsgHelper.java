/*
 * Generates message IDs as a random five-character prefix, a dash and a counter starting at 0,
 * such as "aB3x9-0" and then "aB3x9-1". The prefix is chosen once, when the class loads.
 */
package com.belvalix.bean.im.common;

import java.util.Random;

/**
 * 消息的id的生成
 */


public class MsgHelper {

    private static String sIDPrefix;

    private static long id;

    /**
     * synchronized so concurrent callers never read and bump the same counter value.
     */
    public static synchronized String nextID() {
        return sIDPrefix + Long.toString(id++);
    }

    static {
        sIDPrefix = randomString(5) + "-";
        id = 0;
    }

    public static String randomString(int length) {
        // Zero or negative lengths return null instead of an empty string.
        if (length < 1) {
            return null;
        }

        // Digits appear twice in this pool, so each one is drawn about twice as often as each
        // letter.
        String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // 随机字符串的随机字符库
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(ALLCHAR.length());
            sb.append(ALLCHAR.charAt(number));
        }
        return sb.toString();
    }

}
