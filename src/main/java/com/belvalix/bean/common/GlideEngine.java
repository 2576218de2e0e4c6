/*
 * Loads images for PictureSelector through Glide and adds a blurred avatar load. The full loader
 * fetches a bitmap, reports loading start and end to an optional callback, and then showBitmap
 * puts the bitmap in either the plain view or the long-image view. Thumbnails use fixed override
 * sizes with a centre crop. The blur is a custom BitmapTransformation that Glide caches under a
 * fixed key.
 */
package com.belvalix.bean.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.security.MessageDigest;

/** Glide as PictureSelector's image loader, plus a blurred avatar. */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The loading indicator is shown before the request and hidden in both onResourceReady and
        // onLoadFailed.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Left empty, so clearing the target does not change what the views show.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Same load without a callback.
        loadImage(context, url, imageView, longImageView, null);
    }

    /** A long picture goes to the zoomable long-image view, any other to the plain one. */
    private void showBitmap(Bitmap bitmap, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Without a long-image view, every picture goes to the plain view. With one,
        // MediaUtils.isLongImg decides from the width and height.
        boolean isLong = longImageView != null && MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
        if (longImageView != null) {
            longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
        if (isLong) {
            // The long view is given a new ImageViewState at point 0,0 rather than keeping its
            // previous state.
            longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers ask for 180 by 180 scaled by 0.5, so each cover is loaded at about 90 by
        // 90 and centre-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells load at a fixed 200 by 200, centre-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /** The avatar blurred, for locked (members only) pictures. */
    public void loadBlurryAvatar(@NonNull Context context, String url, @NonNull ImageView imageView) {
        // The crop to the view's size runs before the blur.
        Glide.with(context).load(url).transform(new CenterCrop(), new BlurTransformation()).into(imageView);
    }

    /** Blurs by shrinking to an eighth and scaling back with filtering, twice. */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * Feeds Glide's disk cache key, so blurred results are cached apart from plain ones.
         */
        private static final byte[] KEY = "com.belvalix.bean.common.GlideEngine.Blur".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap out = toTransform;
            for (int i = 0; i < 2; i++) {
                // For example, 800 by 600 shrinks to 100 by 75 and is scaled back to 800 by 600,
                // and this happens twice. Math.max(1, …) keeps a side shorter than 8 pixels from
                // becoming 0.
                Bitmap small = Bitmap.createScaledBitmap(out, Math.max(1, out.getWidth() / 8), Math.max(1, out.getHeight() / 8), true);
                // The output keeps the input bitmap's size rather than outWidth and outHeight.
                out = Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
            }
            return out;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(KEY);
        }

        @Override
        public boolean equals(Object o) {
            // All instances count as equal and share one hash, matching the single fixed key, so
            // Glide treats every blur request alike when caching.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return KEY.length;
        }
    }
}
