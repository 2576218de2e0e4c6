/*
 * Video view that ignores the video's own proportions when measuring: it takes whatever size the
 * parent offers.
 */
package com.belvalix.bean.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //测量时使用的默认宽度
    public static int WIDTH;
    //测量时使用的默认高度
    public static int HEIGHT;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and falls back to the
        // shared static WIDTH or HEIGHT only for UNSPECIFIED. Those fields default to 0.
        int width = getDefaultSize(WIDTH, widthMeasureSpec);
        int height = getDefaultSize(HEIGHT, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
