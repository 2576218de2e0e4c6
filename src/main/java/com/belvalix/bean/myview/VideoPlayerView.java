package com.belvalix.bean.myview;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The short-video feed's player (Jzvd's standard player with its poster image). */
public class VideoPlayerView extends JzvdStd {

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
