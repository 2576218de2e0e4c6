// Stand-in for the JMessage IM SDK's Message: one message of the in-process hub (see JMessageClient).
// Its target is the other party of the conversation that holds it, so a message whose sender is its
// target is a received one.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final int id;
    private final UserInfo from;
    private final UserInfo target;
    private final MessageContent content;
    private final long createTime;
    private volatile MessageStatus status;
    private BasicCallback sendCompleteCallback;

    public Message(int id, UserInfo from, UserInfo target, MessageContent content, long createTime) {
        this.id = id;
        this.from = from;
        this.target = target;
        this.content = content;
        this.createTime = createTime;
        this.status = from == target ? MessageStatus.receive_success : MessageStatus.created;
    }

    public int getId() {
        return id;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTargetID() {
        return target.getUserName();
    }

    public String getFromAppKey() {
        return from.getAppKey();
    }

    public UserInfo getFromUser() {
        return from;
    }

    public MessageDirect getDirect() {
        return from == target ? MessageDirect.receive : MessageDirect.send;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public boolean isAtMe() {
        return false;
    }

    public boolean isAtAll() {
        return false;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    /** Hub use: records the outcome of sending and answers the send-complete callback on the main thread. */
    public void sendComplete(final int code, final String desc) {
        status = code == 0 ? MessageStatus.send_success : MessageStatus.send_fail;
        final BasicCallback callback = sendCompleteCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, desc);
                }
            });
        }
    }
}
