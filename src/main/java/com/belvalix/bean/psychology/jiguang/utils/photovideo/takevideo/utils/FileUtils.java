/*
 * Makes cache paths for taken photos and writes camera JPEG data to them, mirroring front-camera
 * shots before saving.
 */
package com.belvalix.bean.psychology.jiguang.utils.photovideo.takevideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {

    /** A new file path for a taken photo in the app's cache. */
    public static String getUploadPhotoFile(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // Uses external cache, falling back to internal cache. The name is the current
        // millisecond, so two calls in the same millisecond give the same path.
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** Writes the camera's JPEG; a front-camera picture is mirrored back first. True when written. */
    public static boolean savePhoto(String path, byte[] data, boolean isFrontFacing) {
        try (FileOutputStream fos = new FileOutputStream(path)) {
            if (isFrontFacing) {
                // A front-camera picture is decoded, flipped horizontally by the −1 x scale and
                // re-encoded at quality 90; back-camera bytes are written unchanged.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                matrix.postScale(-1, 1);
                Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                mirrored.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } else {
                fos.write(data);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any write or decode failure, including an undecodable byte array, ends here as
            // false.
            return false;
        }
    }
}
