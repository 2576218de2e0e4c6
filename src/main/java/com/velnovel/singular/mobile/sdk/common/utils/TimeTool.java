/*
 * Converts between local wall-clock strings, UTC wall-clock strings and epoch milliseconds using
 * the patterns declared below. Local-to-UTC conversion shifts a default-zone Calendar back by its
 * zone plus daylight-saving offset and formats it in the default zone, so the text shows UTC clock
 * time. utcToLocal goes the other way by parsing with a UTC formatter. Parsers return 0 rather
 * than throwing on bad text. Every call builds its own SimpleDateFormat, so no formatter state is
 * shared between calls.
 */
package com.velnovel.singular.mobile.sdk.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * <p>Description: TimeTool </p>
 */
public class TimeTool {

    // 日期类型
    public static final int FEB = 28;
    /**
     * Day counts for February, a leap February, and short and long months.
     */
    public static final int LEAP_FEB = 29;
    public static final int MONTH_SHORT = 30;
    public static final int MONTH_LONG = 31;
    /**
     * One day in milliseconds: 86,400,000.
     */
    public static final long DAY = 24 * 60 * 60 * 1000;
    public static final long SECOND = 1000;
    // 原点时间 (UTC+8 2015-01-01 00:00:00)
    public static final long ORIGINAL_DATE = 1420041600000L;

    /**
     * Patterns shared by the formatters and parsers; strings passed to getTime must match
     * TEMPLATE_DATE_TIME.
     */
    public static final String TEMPLATE_DATE = "yyyy-MM-dd";
    public static final String TEMPLATE_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String TEMPLATE_DATE_TIME_ANOTHER = "yyyy-MM-dd HH:mm";
    public static final String TEMPLATE_FILE_TIME = "yyyyMMddHHmmssSSS";

    public static final String TIME_SPACE = " ";
    public static final String TIME_DOT = ".";
    public static final String HYPHEN = "-";

    private static final String UTC = "UTC";
    private static final int HOURLY_BASIS = 60;
    private static final String TIME_SEPARATOR = ":";
    private static final String TIME_TO_EMPTY = "00";

    

    /**
     * Round-trips s through getTime, so text that fails to parse becomes 0 ms and is formatted as
     * the epoch in the default zone.
     */
    public  static String getFormatStr(String s) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(TEMPLATE_DATE_TIME);
            return dateFormat.format(getTime(s));
        }catch (ArrayOutOfBoundsException e){
            return null;
        }
    }

    /**
     * Gives a sortable 17-digit stamp down to milliseconds.
     */
    public static String getFileTime(long time){
        try {
            return getFormatDate(time, TEMPLATE_FILE_TIME);
        }catch (ArrayOutOfBoundsException e){
            return null;
        }
    }

    /**
     * 本地天转为utc时间（flag为true取当天零点，否则取23:59:59）
     *
     * @param year
     * @param month
     * @param day
     * @param flag
     * @return 字符串(yyyy-MM-dd HH:mm:ss)
     */
    public static String localToUtc(int year, int month, int day, boolean flag) {
        // Month is taken as 1-based and turned into Calendar's 0-based month. set() leaves the
        // current milliseconds in place, but the output pattern drops them.
        Calendar cal = Calendar.getInstance();
        if (flag) {
            cal.set(year, month - 1, day, 0, 0, 0);
        } else {
            cal.set(year, month - 1, day, 23, 59, 59);
        }
        // The offsets are read after set() so daylight saving matches the requested day, not
        // today. For example, in a UTC+8 zone with no daylight saving, 00:00:00 local becomes
        // 16:00:00 of the previous day.
        long zoneOffset = cal.get(Calendar.ZONE_OFFSET); // 时区
        long dstOffset = cal.get(Calendar.DST_OFFSET); // 夏时令
        cal.add(Calendar.MILLISECOND, -(int) (zoneOffset + dstOffset));
        SimpleDateFormat formatter = new SimpleDateFormat(TEMPLATE_DATE_TIME);
        String utcTime = formatter.format(cal.getTime());
        return utcTime;
    }

    /**
     * 本地时间转为utc时间
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @return 字符串(yyyy-MM-dd HH:mm:ss)
     */
    public static String localToUtc(int year, int month, int day, int hour, int minute, int second) {
        // Same shift as the day-boundary overload, applied to an exact local time.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day, hour, minute, second);
        long zoneOffset = cal.get(Calendar.ZONE_OFFSET); // 时区
        long dstOffset = cal.get(Calendar.DST_OFFSET); // 夏时令
        cal.add(Calendar.MILLISECOND, -(int) (zoneOffset + dstOffset));
        SimpleDateFormat formatter = new SimpleDateFormat(TEMPLATE_DATE_TIME);
        String utcTime = formatter.format(cal.getTime());
        return utcTime;
    }

    /**
     * utc时间转为本地时间
     *
     * @param utcTime 格式(yyyy-MM-dd HH:mm:ss)
     * @return 字符串(yyyy-MM-dd HH:mm:ss)
     */
    public static String utcToLocal(String utcTime) {
        // Parsing in UTC and formatting in the default zone turns UTC clock text into local clock
        // text.
        SimpleDateFormat utcFormater = new SimpleDateFormat(TEMPLATE_DATE_TIME);
        utcFormater.setTimeZone(TimeZone.getTimeZone(UTC));
        Date gpsUTCDate = null;
        try {
            gpsUTCDate = utcFormater.parse(utcTime);
            SimpleDateFormat localFormater = new SimpleDateFormat(TEMPLATE_DATE_TIME, Locale.getDefault());
            localFormater.setTimeZone(TimeZone.getDefault());
            String localTime = localFormater.format(gpsUTCDate.getTime());
            return localTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, so the input comes back unchanged.
        return utcTime;
    }

    /**
     * 获得当前utc时间
     *
     * @return 格式(yyyy-MM-dd HH:mm:ss)
     */
    public static String getUtcTime() {
        // The current instant, shifted back by the local offset and formatted locally, gives UTC
        // clock time as text.
        Calendar cal = Calendar.getInstance();
        long zoneOffset = cal.get(Calendar.ZONE_OFFSET); // 时区
        long dstOffset = cal.get(Calendar.DST_OFFSET); // 夏时令
        cal.add(Calendar.MILLISECOND, -(int) (zoneOffset + dstOffset));
        SimpleDateFormat formatter = new SimpleDateFormat(TEMPLATE_DATE_TIME);
        return formatter.format(cal.getTime());
    }

    public static Long getUtcTimeLong() {
        try {
            // getTime parses the UTC text as if it were local time. In UTC+8 the result is
            // therefore about eight hours less than System.currentTimeMillis().
            return getTime(getUtcTime());
        }catch (ArrayOutOfBoundsException e){
            return null;
        }
    }

    public static String getFormatDate(long time) {
        try {
            return getFormatDate(time, TEMPLATE_DATE_TIME);
        }catch (ArrayOutOfBoundsException e){
            return null;
        }
    }

    public static String getFormatDateAnother(long time) {
        try {
            return getFormatDate(time, TEMPLATE_DATE_TIME_ANOTHER);
        }catch (ArrayOutOfBoundsException e){
            return null;
        }
    }

    /**
     * Formats in the default time zone.
     */
    public static String getFormatDate(long time, String template) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(template, Locale.getDefault());
        return format.format(date);
    }

    /**
     * 字符串yyyy-MM-dd HH:mm:ss 转化为 从1970年1月1日起的毫秒数
     *
     * @param dateTime 日期字符串yyyy-MM-dd HH:mm:ss
     * @return 从1970年1月1日起的毫秒数，解析失败或为null时返回0
     */
    public static long getTime(String dateTime) {
        // The text is read as default-zone time. Result starts at 0 so that null or unparsable
        // input yields 0.
        SimpleDateFormat format = new SimpleDateFormat(TEMPLATE_DATE_TIME, Locale.getDefault());
        Long result = 0L;
        try {
            if (dateTime != null) {
                result = format.parse(dateTime).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 字符串yyyy-MM-dd HH:mm 转化为 从1970年1月1日起的毫秒数
     *
     * @param dateTime 日期字符串yyyy-MM-dd HH:mm
     * @return 从1970年1月1日起的毫秒数，解析失败或为null时返回0
     */
    public static long getTimeAnother(String dateTime) {
        // Same as getTime but for text without seconds.
        SimpleDateFormat format = new SimpleDateFormat(TEMPLATE_DATE_TIME_ANOTHER, Locale.getDefault());
        Long result = 0L;
        try {
            if (dateTime != null) {
                result = format.parse(dateTime).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 字符串yyyy-MM-dd 转化为 从1970年1月1日起的毫秒数
     *
     * @param date 日期字符串yyyy-MM-dd
     * @return 从1970年1月1日起的毫秒数，解析失败时返回0
     */
    public static long getDateTime(String date) {
        // Midnight of that local date. Unlike getTime, there is no null check here.
        SimpleDateFormat format = new SimpleDateFormat(TEMPLATE_DATE, Locale.getDefault());
        Long result = 0L;
        try {
            result = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 根据时间所在的本地日期获取对应utc时间的毫秒数
     *
     * @param time
     * @param flag true取当天零点，否则取23:59:59
     * @return
     */
    public static long getDateTime(long time, boolean flag) {
        // Reads the local calendar date of time by splitting its yyyy-MM-dd text on hyphens.
        StringTokenizer tokenizer = new StringTokenizer(getFormatDate(time, TEMPLATE_DATE), HYPHEN);
        int year = Integer.parseInt(tokenizer.nextToken());
        int month = Integer.parseInt(tokenizer.nextToken());
        int day = Integer.parseInt(tokenizer.nextToken());

        // The UTC text is parsed back as local time. In UTC+8, local midnight 00:00 comes back as
        // the instant eight hours before it.
        return getTime(localToUtc(year, month, day, flag));
    }

    /**
     * 获取当前本地日期
     *
     * @return 格式(yyyy-MM-dd)
     */
    private static String getTodayDate() {
        Date d = new Date();
        SimpleDateFormat format = new SimpleDateFormat(TEMPLATE_DATE, Locale.getDefault());
        String date = format.format(d);
        return date;
    }
    /**
     * 解析时间戳，获取本地日期和时间
     *
     * @param dateTime
     * @return
     */
    public static String[] getDateAndTime(String dateTime) {
        // Element 0 receives the local date and element 1 the local time.
        String[] result = new String[2];
        // Everything from the first dot on is dropped, such as a fractional-second part.
        StringTokenizer tokenizer = new StringTokenizer(dateTime, TIME_DOT);
        String temp = tokenizer.nextToken();
        temp = utcToLocal(temp);
        // If utcToLocal could not parse, its unchanged input is split here. Text without a space
        // makes nextToken throw NoSuchElementException.
        tokenizer = new StringTokenizer(temp, TIME_SPACE);
        result[0] = tokenizer.nextToken();
        result[1] = tokenizer.nextToken();

        return result;
    }
}
