// Stand-in for the JMessage IM SDK's JMessageClient. There is no IM server, so this class is a small
// in-process hub: accounts, conversations, unread counts and history live in memory. A sent message is
// stored in both parties' conversations. The receiver gets it as an OfflineMessageEvent on its next
// login (only one user is logged in per process), or as a MessageEvent if it is the logged-in user.
// Events reach the registered receivers' public onEvent*/onEventMainThread* methods whose parameter
// type fits: onEvent* on a background thread, onEventMainThread* on the main thread. Callbacks run on
// the main thread, as in the SDK.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JMessageClient {
    /** App key of every account in the hub. */
    public static final String APP_KEY = "local";

    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    // owner user name -> (target user name -> conversation)
    private static final Map<String, Map<String, Conversation>> CONVERSATIONS = new HashMap<>();
    // owner user name -> messages received while logged out, by conversation
    private static final Map<String, Map<Conversation, List<Message>>> OFFLINE = new HashMap<>();
    private static final List<Object> RECEIVERS = new CopyOnWriteArrayList<>();
    private static final ExecutorService EVENT_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "JMessage-events");
        t.setDaemon(true);
        return t;
    });
    private static UserInfo me;
    private static int lastMessageId;

    public static synchronized void register(String username, String password, BasicCallback callback) {
        if (USERS.containsKey(username)) {
            answer(callback, 898001, "user exist");
            return;
        }
        PASSWORDS.put(username, password);
        USERS.put(username, new UserInfo(username, APP_KEY));
        answer(callback, 0, "Success");
    }

    public static synchronized void login(String username, String password, BasicCallback callback) {
        if (!USERS.containsKey(username)) {
            answer(callback, 801003, "user not exist");
            return;
        }
        if (!PASSWORDS.get(username).equals(password)) {
            answer(callback, 801004, "invalid password");
            return;
        }
        me = USERS.get(username);
        answer(callback, 0, "Success");
        Map<Conversation, List<Message>> offline = OFFLINE.remove(username);
        if (offline != null) {
            for (Map.Entry<Conversation, List<Message>> e : offline.entrySet()) {
                post(new OfflineMessageEvent(e.getKey(), e.getValue()));
            }
        }
    }

    public static synchronized void logout() {
        me = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return me;
    }

    public static synchronized void getUserInfo(String username, final GetUserInfoCallback callback) {
        final UserInfo info = USERS.get(username);
        main(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    callback.gotResult(898002, "user not exist", null);
                } else {
                    callback.gotResult(0, "Success", info);
                }
            }
        });
    }

    /** The info passed is the object getMyInfo returned, so its changes are already in the hub. */
    public static synchronized void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        answer(callback, me == null ? 871300 : 0, me == null ? "user not login" : "Success");
    }

    public static synchronized void updateUserAvatar(String avatarPath, BasicCallback callback) {
        if (me != null) {
            me.setAvatar(avatarPath);
        }
        answer(callback, me == null ? 871300 : 0, me == null ? "user not login" : "Success");
    }

    public static void registerEventReceiver(Object receiver) {
        if (!RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    public static Conversation getSingleConversation(String username, String appKey) {
        return conversationWith(username, false);
    }

    /** The hub has no groups. */
    public static Conversation getGroupConversation(long groupId) {
        return null;
    }

    /** The logged-in user's conversations, latest message first; null when nobody is logged in. */
    public static synchronized List<Conversation> getConversationList() {
        if (me == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(conversationsOf(me.getUserName()).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    public static synchronized int getAllUnReadMsgCount() {
        int count = 0;
        if (me != null) {
            for (Conversation c : conversationsOf(me.getUserName()).values()) {
                count += c.getUnReadMsgCnt();
            }
        }
        return count;
    }

    public static synchronized Message createSingleTextMessage(String username, String appKey, String text) {
        if (me == null) {
            return null;
        }
        UserInfo target = USERS.containsKey(username) ? USERS.get(username) : new UserInfo(username, appKey);
        return new Message(++lastMessageId, me, target, new TextContent(text), System.currentTimeMillis());
    }

    public static void sendMessage(Message msg) {
        sendMessage(msg, null);
    }

    /**
     * Stores the message in the sender's conversation and the receiver's, and delivers it. Sending to
     * an account the hub does not know fails with 898002.
     */
    public static synchronized void sendMessage(Message msg, MessageSendingOptions options) {
        UserInfo from = msg.getFromUser();
        UserInfo to = (UserInfo) msg.getTargetInfo();
        Conversation own = conversationWith(from.getUserName(), to.getUserName(), true);
        if (!own.getAllMessage().contains(msg)) {
            own.add(msg, false);
        }
        if (!USERS.containsKey(to.getUserName())) {
            msg.sendComplete(898002, "user not exist");
            return;
        }
        msg.sendComplete(0, "Success");
        // The receiver's copy has the sender as its target, like the messages the SDK hands out.
        Message copy = new Message(msg.getId(), from, from, msg.getContent(), msg.getCreateTime());
        Conversation conv = conversationWith(to.getUserName(), from.getUserName(), true);
        conv.add(copy, true);
        if (me == to) {
            post(new MessageEvent(copy));
        } else {
            Map<Conversation, List<Message>> offline = OFFLINE.get(to.getUserName());
            if (offline == null) {
                offline = new LinkedHashMap<>();
                OFFLINE.put(to.getUserName(), offline);
            }
            if (!offline.containsKey(conv)) {
                offline.put(conv, new ArrayList<Message>());
            }
            offline.get(conv).add(copy);
        }
    }

    public static synchronized boolean deleteSingleConversation(String username, String appKey) {
        return me != null && conversationsOf(me.getUserName()).remove(username) != null;
    }

    /** Hub lookup for the logged-in user's single conversation with username; created on request. */
    public static synchronized Conversation conversationWith(String username, boolean create) {
        return me == null ? null : conversationWith(me.getUserName(), username, create);
    }

    private static Conversation conversationWith(String owner, String username, boolean create) {
        Map<String, Conversation> convs = conversationsOf(owner);
        Conversation conv = convs.get(username);
        if (conv == null && create) {
            UserInfo target = USERS.containsKey(username) ? USERS.get(username) : new UserInfo(username, APP_KEY);
            conv = new Conversation(target);
            convs.put(username, conv);
        }
        return conv;
    }

    private static Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> convs = CONVERSATIONS.get(owner);
        if (convs == null) {
            convs = new LinkedHashMap<>();
            CONVERSATIONS.put(owner, convs);
        }
        return convs;
    }

    private static void answer(final BasicCallback callback, final int code, final String desc) {
        if (callback != null) {
            main(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, desc);
                }
            });
        }
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void post(final Object event) {
        for (final Object receiver : RECEIVERS) {
            for (final Method m : receiver.getClass().getMethods()) {
                if (!m.getName().startsWith("onEvent") || m.getParameterTypes().length != 1
                        || !m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            m.invoke(receiver, event);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                };
                if (m.getName().startsWith("onEventMainThread")) {
                    main(call);
                } else {
                    EVENT_THREAD.execute(call);
                }
            }
        }
    }
}
