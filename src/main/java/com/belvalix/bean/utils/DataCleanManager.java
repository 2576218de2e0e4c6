/*
 * Measures the internal cache folder, plus the external one when it is not null, with
 * FileUtils.sizeOf and formats the total. Clearing empties the same two folders.
 */
package com.belvalix.bean.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** The app's cache folders: their size and clearing them. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.sizeOf(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.sizeOf(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        // The folders themselves are kept and only their contents are removed. Subfolders are
        // emptied first so that their own delete can succeed. A null or unreadable dir is skipped,
        // and the result is true either way.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
        return true;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 up to GB. For example, 1572864 bytes becomes 1.5 after two steps and
        // prints as "1.50MB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // An empty cache gives "0K" rather than "0.00B".
        if (size == 0) {
            return "0K";
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
