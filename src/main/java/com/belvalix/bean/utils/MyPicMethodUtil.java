/*
 * Turns image-picker items into PictureSelector media and opens the external preview at the given
 * index, with downloading turned off and Glide loading the pictures.
 */
package com.belvalix.bean.utils;

import android.app.Activity;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class MyPicMethodUtil {

    /** Full-screen preview of the picked images, starting at position. */
    public static void previewMulti(Activity activity, List<ImageItem> images, int position) {
        List<LocalMedia> medias = new ArrayList<>();
        for (ImageItem item : images) {
            LocalMedia media = new LocalMedia();
            media.setPath(item.path);
            // Only the path is taken from each ImageItem. The mime type is set to image/jpeg for
            // every item.
            media.setMimeType("image/jpeg");
            medias.add(media);
        }
        // position indexes medias, which keeps the order of images.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, medias);
    }
}
