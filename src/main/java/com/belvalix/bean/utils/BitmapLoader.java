package com.belvalix.bean.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapLoader {

    /** Saves the bitmap as "name.jpg" in the temp folder; its path, or null when it fails. */
    public static String saveBitmapToLocal(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(System.getProperty("java.io.tmpdir"), name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
