/*
 * Opens PictureSelector's external preview of a media list. A caller-supplied style is applied
 * over the default theme, Glide loads the images and downloading is turned off.
 */
package com.belvalix.bean.utils;

import android.app.Activity;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.List;

public class PreviewPicturesUtils {

    /** Opens PictureSelector's full-screen preview of the pictures at position. */
    public static void preview(Activity activity, List<LocalMedia> list, PictureParameterStyle style, int position) {
        // position is an index into list, which is passed to the preview as it is.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .setPictureStyle(style)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list);
    }
}
