package com.belvalix.bean;

import androidx.core.content.ContextCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The served gif library has no native part for the test JVM: a resource is set as a plain
 * drawable. Registered for every test in robolectric.properties.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    @RealObject
    GifImageView real;

    @Implementation
    protected void setImageResource(int resId) {
        real.setImageDrawable(ContextCompat.getDrawable(real.getContext(), resId));
    }
}
