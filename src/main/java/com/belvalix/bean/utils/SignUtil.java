/*
 * sign parses the pairs into a TreeMap sorted by name and builds the string to hash. md5 turns
 * that string into 32 lowercase hex characters, two per byte.
 */
package com.belvalix.bean.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/** Turns "k=v&k=v" into request fields plus "sign": MD5 of the fields sorted by name, then the key. */
public class SignUtil {

    public static Map<String, String> sign(String query, String key) {
        Map<String, String> params = new TreeMap<>();
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            // Pairs with no "=" or with an empty name are dropped. Only the first "=" splits a
            // pair, and a repeated name keeps its last value.
            if (i > 0) {
                params.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // For example, "uid=5&token=a" with key "k" hashes "token=a&uid=5&key=k". An empty or null
        // key still appends "key=".
        sb.append("key=").append(TextUtils.isEmpty(key) ? "" : key);
        params.put("sign", md5(sb.toString()));
        return params;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
