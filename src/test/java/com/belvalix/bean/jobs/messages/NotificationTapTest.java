/*
 * Simulates taps on two kinds of notification. A JMessage chat notification's click event is fed
 * by reflection to the SDK's event dispatch; the app must then open the chat with the sender and
 * leave the conversation with no unread messages. A JPush "notification opened" broadcast is sent
 * straight to the app's receiver, which must start the main screen. Both tests read the started
 * activity from the application's shadow, not from a built activity.
 */
package com.belvalix.bean.jobs.messages;

import android.app.Application;
import android.content.Intent;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.common.MyJPushReceiver;
import com.belvalix.bean.view.ChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tapping a JMessage or a JPush notification. */
public class NotificationTapTest extends JobTest {

    /** The SDK hands the tap of a message notification to its event receivers: the chat with the sender opens. */
    @Test
    public void jMessageNotificationOpensTheChat() throws Exception {
        loginAs("13800000003");
        // Registers the receiving account before 13800000003 sends to it, so the message has a
        // target.
        JMessageClient.register("13800000004", "123456", null);
        JChatTest.jLogin("13800000003");
        // The message is sent while logged in as the sender. The receiver then logs in and finds
        // the conversation with the sender through getSingleConversation.
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage("13800000004", JMessageClient.APP_KEY, "hello"));
        loginAs("13800000004");
        JChatTest.jLogin("13800000004");
        Conversation conv = JMessageClient.getSingleConversation("13800000003", JMessageClient.APP_KEY);
        // getDeclaredMethod finds the non-public post(Object). Invoking it with a null target, as
        // a static call, posts the click event to whatever event receivers the app registered.
        Method post = JMessageClient.class.getDeclaredMethod("post", Object.class);
        post.setAccessible(true);
        post.invoke(null, new NotificationClickEvent(conv.getLatestMessage()));
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000003", chat.getStringExtra("targetId"));
        // The unread count must be zero after the tap, so opening the chat from the notification
        // clears it.
        assertEquals(0, conv.getUnReadMsgCnt());
    }

    /** A JPush notification that is opened reaches the app's receiver, which opens the app. */
    @Test
    public void jPushNotificationOpenedOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // setClass addresses the broadcast explicitly to MyJPushReceiver. The title and message
        // extras are the fields a JPush notification carries.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app, MyJPushReceiver.class)
                .putExtra(JPushInterface.EXTRA_TITLE, "New message").putExtra(JPushInterface.EXTRA_MESSAGE, "Someone wrote"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
