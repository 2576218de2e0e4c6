package com.belvalix.bean.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Parses a date in the given pattern to milliseconds; 0 when it cannot be parsed. */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** A birthday "yyyy-MM-dd" in milliseconds. */
    public static long getToLong(String date) {
        return date2TimeStamp(date, "yyyy-MM-dd");
    }

    /** Seconds left as "HH:mm:ss", with "N天" in front when a day or more is left. */
    public static String secondToTime(long second) {
        long days = second / 86400;
        second %= 86400;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
