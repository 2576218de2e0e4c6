package com.belvalix.bean.utils;

import java.io.File;

public class FileUtils {

    /** Size of a file or folder in the given unit (1 B, 2 KB, 3 MB, 4 GB). */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = sizeOf(new File(filePath));
        return size / Math.pow(1024, Math.max(0, sizeType - 1));
    }

    static long sizeOf(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += sizeOf(f);
                }
            }
            return size;
        }
        return file.length();
    }
}
