package com.belvalix.bean.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The chat screen's root: the message list above the input bar. */
public class ChatView extends RelativeLayout {

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
