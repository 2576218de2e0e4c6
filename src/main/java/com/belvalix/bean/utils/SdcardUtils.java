package com.belvalix.bean.utils;

import java.io.File;

public class SdcardUtils {

    /** Deletes a file; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || (file.isFile() && file.delete());
    }
}
