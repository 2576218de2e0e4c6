package com.belvalix.bean.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/** {@link CompressImageUtils} plus saving a bitmap to the app's files. */
public class CompressImageUtil extends CompressImageUtils {

    /** Saves the bitmap as JPEG under the app's files folder; its path, or null when it fails. */
    public static String saveFile(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
