/*
 * Shows the progress bar, starts a Glide request for url with the given options into the image
 * view, and hides the bar again from the request listener when the load fails or succeeds. The
 * loader holds both views for its lifetime, so one instance serves one image view and its bar.
 * Calling load again shows the bar and starts a new request into the same view.
 */
package com.belvalix.bean.common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/** Loads a picture into an image view, showing the progress bar until it is done. */
public class GlideImageLoader {
    private final ImageView mImageView;
    private final ProgressBar mProgressBar;

    public GlideImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.mImageView = imageView;
        this.mProgressBar = progressBar;
    }

    public void load(String url, RequestOptions options) {
        mProgressBar.setVisibility(View.VISIBLE);
        Glide.with(mImageView.getContext()).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                mProgressBar.setVisibility(View.GONE);
                // Returning false in both callbacks keeps Glide's own handling, so the target
                // still gets the image, or on failure whatever error drawable the options set.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mProgressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(mImageView);
    }
}
