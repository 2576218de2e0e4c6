package com.belvalix.bean.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/** Builds PictureSelector media items for the preview from a server picture (id, url, type). */
public class LocalMediaUtils {

    /** id may be a number or a numeric string; anything else gives 0. */
    public static LocalMedia create(Object id, String path, String mimeType) {
        LocalMedia media = new LocalMedia();
        if (id instanceof Number) {
            media.setId(((Number) id).longValue());
        } else if (id != null && !TextUtils.isEmpty(id.toString()) && TextUtils.isDigitsOnly(id.toString())) {
            media.setId(Long.parseLong(id.toString()));
        }
        media.setPath(path);
        media.setMimeType(mimeType);
        return media;
    }

    /** As above; the label (e.g. the picture's type) is kept as the media's file name. */
    public static LocalMedia create(Object id, String path, String mimeType, String label) {
        LocalMedia media = create(id, path, mimeType);
        media.setFileName(label);
        return media;
    }
}
