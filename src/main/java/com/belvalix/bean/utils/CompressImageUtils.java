package com.belvalix.bean.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Shrinking pictures before upload, fetching a picture, picture folders. */
public class CompressImageUtils {
    private static final int MAX_SIDE = 1280;

    /** A JPEG copy (quality 80, longer side at most 1280 px) in the temp folder; the file itself when it cannot be read. */
    public static File radioImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(System.getProperty("java.io.tmpdir"), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    /** Downloads a picture; null when that fails. Call off the main thread. */
    public static Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The folder dirName under the shared pictures folder (the app's own when that is not there). */
    public static String createPath(Context context, String dirName) {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (root == null || !(root.exists() || root.mkdirs())) {
            root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        return new File(root, dirName).getAbsolutePath();
    }
}
