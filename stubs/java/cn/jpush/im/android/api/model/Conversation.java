// Stand-in for the JMessage IM SDK's Conversation: a single chat of the in-process hub
// (see JMessageClient) holding the messages sent and received in it and its unread count.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unread;
    private String extra = "";

    public Conversation(UserInfo target) {
        this.target = target;
    }

    /** Creates (or finds) the logged-in user's conversation with username; null when logged out. */
    public static Conversation createSingleConversation(String username, String appKey) {
        return JMessageClient.conversationWith(username, true);
    }

    /** Hub use: stores a sent or received message; a received one counts as unread. */
    public synchronized void add(Message message, boolean unread) {
        messages.add(message);
        if (unread) {
            this.unread++;
        }
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getId() {
        return "single_" + target.getUserName();
    }

    public String getTitle() {
        return target.getNickname() == null || target.getNickname().isEmpty() ? target.getUserName() : target.getNickname();
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public String getExtra() {
        return extra;
    }

    /** The app keeps its pin order here. */
    public boolean updateConversationExtra(String extra) {
        this.extra = extra;
        return true;
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized void resetUnreadCount() {
        unread = 0;
    }

    public synchronized boolean setUnReadMessageCnt(int count) {
        unread = count;
        return true;
    }

    /** History, oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** Up to limit messages, newest first, skipping the offset newest ones. */
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> newest = new ArrayList<>();
        for (int i = messages.size() - 1 - offset; i >= 0 && newest.size() < limit; i--) {
            newest.add(messages.get(i));
        }
        return newest;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getCreateTime();
    }

    public synchronized void deleteAllMessage() {
        messages.clear();
        unread = 0;
    }
}
