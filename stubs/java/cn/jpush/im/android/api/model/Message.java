// Stand-in for the JMessage IM SDK's Message: one message of the in-process hub (see JMessageClient).
// Its target is the other party of the conversation that holds it.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Message {
    private final int id;
    private final UserInfo from;
    private final UserInfo target;
    private final MessageContent content;
    private final long createTime;

    public Message(int id, UserInfo from, UserInfo target, MessageContent content, long createTime) {
        this.id = id;
        this.from = from;
        this.target = target;
        this.content = content;
        this.createTime = createTime;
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

    public MessageContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isAtMe() {
        return false;
    }

    public boolean isAtAll() {
        return false;
    }
}
