package com.belvalix.bean.common;

import android.content.Context;
import android.util.AttributeSet;

/** An image view with rounded corners, as {@link RoundRectImageView}. */
public class SelectableRoundedImageView extends RoundRectImageView {

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
