/*
 * Binds ChatActivity's view fields to views found under a root view and wires two clickable views
 * to the activity's onViewClicked. Every lookup is required, so a missing id or a wrong view type
 * makes construction throw, with the quoted field or method name in the message. The two clickable
 * views are kept in fields so that unbind can detach their listeners. unbind then nulls every
 * bound field, and a second call throws. The activity must not read these fields before binding or
 * after unbind, because they are null then.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.myview.ChatView;
import com.belvalix.bean.myview.DropDownListView;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private ChatActivity target;
    private View tvOpenChatView;
    private View tvOpenMemberView;

    /**
     * Uses the window's decor view as the root, so each bound id is searched across the whole
     * activity window.
     */
    @UiThread
    public ChatActivity_ViewBinding(ChatActivity chatActivity) {
        this(chatActivity, chatActivity.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity chatActivity, View view) {
        this.target = chatActivity;
        chatActivity.lvChat = (DropDownListView) Utils.findRequiredViewAsType(view, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
        chatActivity.ekBar = (XhsEmoticonsKeyBoard) Utils.findRequiredViewAsType(view, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
        chatActivity.mChatView = (ChatView) Utils.findRequiredViewAsType(view, R.id.chat_view, "field 'mChatView'", ChatView.class);
        chatActivity.titleIBtnBack = (ImageButton) Utils.findRequiredViewAsType(view, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
        chatActivity.titleTvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        chatActivity.titleIBtnRight = (ImageButton) Utils.findRequiredViewAsType(view, R.id.title_btn_right, "field 'titleIBtnRight'", ImageButton.class);
        chatActivity.jmUiAtMeBtn = (Button) Utils.findRequiredViewAsType(view, R.id.jmui_at_me_btn, "field 'jmUiAtMeBtn'", Button.class);
        chatActivity.llNoChat = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_no_chat, "field 'llNoChat'", LinearLayout.class);
        chatActivity.chatViewBg = Utils.findRequiredView(view, R.id.chat_view_bg, "field 'chatViewBg'");
        // The two price labels are bound as fields only. The two clickable views below get
        // listeners but are not stored on the activity.
        chatActivity.tvOpenChatPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_open_chat_price, "field 'tvOpenChatPrice'", TextView.class);
        chatActivity.tvOpenMemberPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_open_member_price, "field 'tvOpenMemberPrice'", TextView.class);
        View openChatView = Utils.findRequiredView(view, R.id.tv_open_chat, "method 'onViewClicked'");
        this.tvOpenChatView = openChatView;
        // Both views share one handler, which receives the clicked view. DebouncingOnClickListener
        // filters repeated clicks before calling doClick.
        openChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                chatActivity.onViewClicked(clicked);
            }
        });
        View openMemberView = Utils.findRequiredView(view, R.id.tv_open_member, "method 'onViewClicked'");
        this.tvOpenMemberView = openMemberView;
        openMemberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                chatActivity.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // target is nulled first, so any later unbind call falls through to the exception below.
        ChatActivity chatActivity = this.target;
        if (chatActivity != null) {
            this.target = null;
            chatActivity.lvChat = null;
            chatActivity.ekBar = null;
            chatActivity.mChatView = null;
            chatActivity.titleIBtnBack = null;
            chatActivity.titleTvTitle = null;
            chatActivity.titleIBtnRight = null;
            chatActivity.jmUiAtMeBtn = null;
            chatActivity.llNoChat = null;
            chatActivity.chatViewBg = null;
            chatActivity.tvOpenChatPrice = null;
            chatActivity.tvOpenMemberPrice = null;
            // Listeners are removed so the views stop holding the anonymous listeners, which
            // capture the activity.
            this.tvOpenChatView.setOnClickListener(null);
            this.tvOpenChatView = null;
            this.tvOpenMemberView.setOnClickListener(null);
            this.tvOpenMemberView = null;
            return;
        }
        // Reached only when target is already null. Both constructors set it, so this means unbind
        // was already called.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
