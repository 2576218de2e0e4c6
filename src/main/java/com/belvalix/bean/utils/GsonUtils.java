/*
 * Converts between JSON strings and objects through one shared Gson instance, created once with
 * default settings.
 */
package com.belvalix.bean.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * An empty string gives null.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }
}
