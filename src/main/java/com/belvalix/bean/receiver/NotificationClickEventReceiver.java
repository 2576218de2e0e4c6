package com.belvalix.bean.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.view.ChatActivity;

import org.greenrobot.eventbus.EventBus;

//处理通知栏消息点击事件
public class NotificationClickEventReceiver {
    private Context mContext;

    /**
     * Registering here means this object gets JMessage events from the moment it is built. The
     * context is kept only to start the chat screen.
     */
    public NotificationClickEventReceiver(Context context) {
        this.mContext = context;
        //注册接收消息事件
        JMessageClient.registerEventReceiver(this);
    }

    //接收通知栏消息事件
    public void onEvent(NotificationClickEvent event) {
        if (null == event) {
            return;
        }
        Message msg = event.getMessage();
        if (msg != null) {
            String targetId = msg.getTargetID();
            String appKey = msg.getFromAppKey();

            ConversationType type = msg.getTargetType();

            Intent notificationIntent = new Intent(mContext, ChatActivity.class);

            Conversation mConversation = null;

            /**
             * 群聊和单聊区分处理
             */
            if (type == ConversationType.single) {
                mConversation = JMessageClient.getSingleConversation(targetId, appKey);
                notificationIntent.putExtra("targetId", targetId);// 对方的JmessageId
                notificationIntent.putExtra("targetAppKey", appKey);
                notificationIntent.putExtra("mobile", targetId);
            } else {
                // Any target that is not single is read as a numeric group ID. A non-numeric ID
                // throws NumberFormatException here.
                mConversation = JMessageClient.getGroupConversation(Long.parseLong(targetId));
                notificationIntent.putExtra("groupId", Long.parseLong(targetId));
            }

            notificationIntent.putExtra("conv_title", mConversation.getTitle());
            // The unread count is reset before the refresh event is posted, so subscribers that
            // reload see the cleared count.
            mConversation.resetUnreadCount();
            EventBus.getDefault().post(new RefreshBean(true));
            notificationIntent.putExtra("fromGroup", false);

            // NEW_TASK lets this start from a context that need not be an Activity. CLEAR_TOP
            // closes screens above an existing ChatActivity in that task.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(notificationIntent);
        }
    }
}
