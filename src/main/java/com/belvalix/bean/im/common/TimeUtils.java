package com.belvalix.bean.im.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** A UTC time in milliseconds as local "yyyy-MM-dd HH:mm:ss". */
    public static String utc2Local(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
