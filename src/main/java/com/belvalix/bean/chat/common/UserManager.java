/*
 * Adapter for the older chat screens over the im package's MIMC session. Every call is forwarded
 * to that UserManager. Its listener callbacks are wrapped so that incoming messages arrive as this
 * package's ChatMsg, while acks, timeouts and pull notifications pass through unchanged.
 */
package com.belvalix.bean.chat.common;

import com.alibaba.fastjson.JSON;
import com.belvalix.bean.chat.bean.ChatMsg;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCOnlineMessageAck;
import com.xiaomi.mimc.MIMCServerAck;
import com.xiaomi.mimc.MIMCUser;
import com.xiaomi.mimc.common.MIMCConstant;

/**
 * The MIMC session as the older chat screens see it: the same single session as
 * {@link com.belvalix.bean.im.common.UserManager}, with incoming messages handed on as
 * {@link ChatMsg} (the same JSON shape).
 */
public class UserManager {
    /**
     * Created eagerly when the class loads, and it fetches the im singleton at the same moment, so
     * both managers refer to the same session.
     */
    private static final UserManager instance = new UserManager();
    private final com.belvalix.bean.im.common.UserManager mIm = com.belvalix.bean.im.common.UserManager.getInstance();

    public static UserManager getInstance() {
        return instance;
    }

    public String getAccount() {
        return mIm.getAccount();
    }

    public MIMCUser getMIMCUser() {
        return mIm.getMIMCUser();
    }

    public MIMCUser newMIMCUser(String user) {
        return mIm.newMIMCUser(user);
    }

    public MIMCConstant.OnlineStatus getStatus() {
        return mIm.getStatus();
    }

    public void sendOnlineMsg(String toAccount, byte[] payload, String bizType, String fromNickname, String fromHead, String nickname, String head) {
        mIm.sendOnlineMsg(toAccount, payload, bizType, fromNickname, fromHead, nickname, head);
    }

    public void setHandleMIMCMsgListener(final OnHandleMIMCMsgListener listener) {
        // A null listener is passed on as null rather than wrapped. Any other listener gets a
        // wrapper that forwards each of the five callbacks.
        mIm.setHandleMIMCMsgListener(listener == null ? null : new com.belvalix.bean.im.common.UserManager.OnHandleMIMCMsgListener() {
            @Override
            public void onHandleMessage(com.belvalix.bean.im.bean.ChatMsg msg) {
                // The im ChatMsg is written to a JSON string with fastjson and read back as this
                // package's ChatMsg. Properties carry over by matching names, and any property
                // absent here is dropped.
                listener.onHandleMessage(JSON.parseObject(JSON.toJSONString(msg), ChatMsg.class));
            }

            @Override
            public void onHandleServerAck(MIMCServerAck serverAck) {
                // Acks, send timeouts and pull notifications need no conversion, so the wrapper
                // passes them straight to the listener.
                listener.onHandleServerAck(serverAck);
            }

            @Override
            public void onHandleSendMessageTimeout(MIMCMessage message) {
                listener.onHandleSendMessageTimeout(message);
            }

            @Override
            public void onHandleOnlineMessageAck(MIMCOnlineMessageAck onlineMessageAck) {
                listener.onHandleOnlineMessageAck(onlineMessageAck);
            }

            @Override
            public void onPullNotification() {
                listener.onPullNotification();
            }
        });
    }

    public interface OnHandleMIMCMsgListener {
        void onHandleMessage(ChatMsg msg);

        void onHandleServerAck(MIMCServerAck serverAck);

        void onHandleSendMessageTimeout(MIMCMessage message);

        void onHandleOnlineMessageAck(MIMCOnlineMessageAck onlineMessageAck);

        void onPullNotification();
    }
}
