/*
 * Loads an image into an ImageView from one of three sources, chosen by the URI prefix, through a
 * lazily created singleton that holds the application context.
 */
package com.belvalix.bean.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;

/** Shows an emoticon image from "drawable://name", "assets://path", or a file/URL (through Glide). */
public class ImageLoadUtils {
    private static ImageLoadUtils instance;
    private final Context mContext;

    private ImageLoadUtils(Context context) {
        // The application context is kept instead of the caller's, so the singleton holds on to no
        // activity.
        this.mContext = context.getApplicationContext();
    }

    public static synchronized ImageLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoadUtils(context);
        }
        return instance;
    }

    public void displayImage(String uri, ImageView imageView) throws IOException {
        if (uri == null) {
            return;
        }
        if (uri.startsWith("drawable://")) {
            int id = mContext.getResources().getIdentifier(uri.substring(11), "drawable", mContext.getPackageName());
            if (id == 0) {
                id = mContext.getResources().getIdentifier(uri.substring(11), "mipmap", mContext.getPackageName());
            }
            imageView.setImageResource(id);
        } else if (uri.startsWith("assets://")) {
            try (InputStream is = mContext.getAssets().open(uri.substring(9))) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(is));
            }
        } else {
            Glide.with(imageView.getContext()).load(uri).into(imageView);
        }
    }
}
