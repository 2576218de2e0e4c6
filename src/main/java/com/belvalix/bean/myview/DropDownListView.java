package com.belvalix.bean.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/** The message list of a chat; it starts at the newest (bottom) message and keeps to it as messages come in. */
public class DropDownListView extends ListView {

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        setStackFromBottom(true);
    }
}
