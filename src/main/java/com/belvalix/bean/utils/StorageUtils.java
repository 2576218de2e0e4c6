package com.belvalix.bean.utils;

import android.content.Context;

import java.io.File;

/** The app's storage folder; init with null uses the app's external (or internal) files dir. */
public class StorageUtils {
    private static File sRoot;

    public static void init(Context context, String rootPath) {
        if (rootPath != null) {
            sRoot = new File(rootPath);
        } else {
            sRoot = context.getExternalFilesDir(null);
            if (sRoot == null) {
                sRoot = context.getFilesDir();
            }
        }
        sRoot.mkdirs();
    }

}
