package com.belvalix.bean.utils;

import android.net.Uri;
import android.os.Environment;

public class FileHelper {

    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Told when a file copy is done. */
    public interface CopyFileCallback {
        void copyCallback(Uri uri);
    }
}
