package com.belvalix.bean.chat.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.belvalix.bean.adapter.ChattingListAdapter;
import com.belvalix.bean.myview.ChatView;

import cn.jpush.im.android.api.model.Conversation;

/** The "hold to talk" button of the chat bar: its caption follows the press. */
public class RecordVoiceButton extends AppCompatButton {

    private Conversation mConv;
    private ChattingListAdapter mMsgListAdapter;
    private ChatView mChatView;

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setText("松开 结束");
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setText("按住 说话");
        }
        return super.onTouchEvent(event);
    }

    /** Binds the button to the conversation, message list and chat view that a recording goes to. */
    public void initConv(Conversation conv, ChattingListAdapter adapter, ChatView chatView) {
        this.mConv = conv;
        this.mMsgListAdapter = adapter;
        this.mChatView = chatView;
    }
}
