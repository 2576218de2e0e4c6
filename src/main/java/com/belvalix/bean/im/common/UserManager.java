/*
 * Wraps one MIMC user session for the app: it creates the MIMCUser, registers inner handlers for
 * tokens, incoming messages, online status and real-time calls, and offers send and call helpers.
 * Both outgoing echoes and incoming messages are wrapped as ChatMsg and passed through addMsg to
 * the single registered OnHandleMIMCMsgListener. Status changes and new-message batches are posted
 * on the default EventBus. An incoming call request blocks the SDK callback inside onLaunched on a
 * shared lock until answerCall, rejectCall, a timeout or an interrupt sets the answer field.
 * newMIMCUser must run before the send methods, which use mimcUser without a null check.
 */
package com.belvalix.bean.im.common;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ArrayUtils;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.R;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.im.bean.ChatMsg;
import com.belvalix.bean.im.bean.EventMiMcMessage;
import com.belvalix.bean.im.bean.EventMiMcStatus;
import com.belvalix.bean.im.bean.Msg;
import com.belvalix.bean.im.listener.OnCallStateListener;
import com.belvalix.bean.im.view.IMChatActivity;
import com.xiaomi.mimc.MIMCGroupMessage;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCMessageHandler;
import com.xiaomi.mimc.MIMCOnlineMessageAck;
import com.xiaomi.mimc.MIMCOnlineStatusListener;
import com.xiaomi.mimc.MIMCRtsCallHandler;
import com.xiaomi.mimc.MIMCServerAck;
import com.xiaomi.mimc.MIMCTokenFetcher;
import com.xiaomi.mimc.MIMCUser;
import com.xiaomi.mimc.common.MIMCConstant;
import com.xiaomi.mimc.data.LaunchedResponse;
import com.xiaomi.mimc.data.RtsChannelType;
import com.xiaomi.mimc.data.RtsDataType;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Eager singleton; all session state lives in instance fields, so every caller shares one user,
 * one message listener and one call listener.
 */
public class UserManager {
    /**
     * Created at class load, so getInstance never returns null.
     */
    private static final UserManager instance = new UserManager();

    // MIMC application credentials
    private static final long APP_ID = 0L;
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * Returns an empty string while no user exists; TokenFetcher uses this value as the appAccount
     * it requests a token for.
     */
    public String getAccount() {
        return this.getMIMCUser() != null ? this.getMIMCUser().getAppAccount() : "";
    }

    private MIMCUser mimcUser;
    private OnHandleMIMCMsgListener onHandleMIMCMsgListener;
    private OnCallStateListener onCallStateListener;
    /**
     * Stays null until the first statusChange callback arrives.
     */
    private MIMCConstant.OnlineStatus mStatus;
    /**
     * Milliseconds onLaunched waits for a user decision, so 30000 gives the callee up to 30
     * seconds; it is public and not final, so it can be changed at runtime.
     */
    public static int TIMEOUT_ON_LAUNCHED = 30000;
    private static final String TAG = "UserManager";
    /**
     * Outcome codes stored in answer; onLaunched maps each one to the reason string it returns.
     */
    public static int STATE_TIMEOUT = 0;
    public static int STATE_AGREE = 1;
    public static int STATE_REJECT = 2;
    public static int STATE_INTERRUPT = 3;
    /**
     * Written by answerCall, rejectCall and onLaunched while holding lock, then read by onLaunched
     * after it wakes.
     */
    private volatile int answer = STATE_TIMEOUT;
    /**
     * Monitor shared by onLaunched, which waits on it, and answerCall and rejectCall, which notify
     * it.
     */
    private Object lock = new Object();
    private String url;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder mBuilder;
    private Notification notification;
    private String YOUR_CHANNEL_NAME = "MiMcChat";
    private String YOUR_CHANNEL_ID = "MiMcChatId";

    /**
     * Only one listener is held, so a new call replaces the previous one; with null, addMsg and
     * the forwarded callbacks do nothing.
     */
    public void setHandleMIMCMsgListener(OnHandleMIMCMsgListener onHandleMIMCMsgListener) {
        this.onHandleMIMCMsgListener = onHandleMIMCMsgListener;
    }

    public void setCallStateListener(OnCallStateListener onCallStateListener) {
        this.onCallStateListener = onCallStateListener;
    }

    public MIMCConstant.OnlineStatus getStatus() {
        return mStatus;
    }

    /**
     * Calls the listener synchronously on the caller's thread, whether that is a send method or an
     * SDK callback; with no listener the message is dropped.
     */
    public void addMsg(ChatMsg msg) {
        if (onHandleMIMCMsgListener != null) {
            onHandleMIMCMsgListener.onHandleMessage(msg);
        }
    }

    /**
     * Serializes the whole Msg, not just the payload, to JSON and sends those bytes with bizType
     * as the SDK business type. Only TEXT, PIC_FILE and AUDIO_FILE are echoed locally as a single
     * chat from the own account; any other type is sent with no echo. A null bizType throws at the
     * comparison after the message has already gone out.
     */
    public void sendMsg(String toAccount, byte[] payload, String bizType, String fromNickname, String fromHead, String nickname, String head) {

        Msg msg = new Msg();
        msg.setVersion(0);
        msg.setMsgId(msg.getMsgId());
        msg.setTimestamp(System.currentTimeMillis());
        msg.setPayload(payload);
        msg.setNickname(nickname);
        msg.setHead(head);
        msg.setFromNickname(fromNickname);
        msg.setFromHead(fromHead);
        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        String json = JSON.toJSONString(msg);
        mimcUser.sendMessage(toAccount, json.getBytes(), bizType);
        if (bizType.equals("TEXT") || bizType.equals("PIC_FILE") || bizType.equals("AUDIO_FILE")) {
            ChatMsg chat = new ChatMsg();
            chat.setFromAccount(mimcUser.getAppAccount());
            chat.setMsg(msg);
            chat.setBizType(bizType);
            chat.setSingle(true);
            addMsg(chat);
        }

    }

    /**
     * Same steps as sendMsg, but it uses the SDK overload that takes two extra boolean flags, both
     * set to true.
     */
    public void sendOnlineMsg(String toAccount, byte[] payload, String bizType, String fromNickname, String fromHead, String nickname, String head) {

        Msg msg = new Msg();
        msg.setVersion(0);
        msg.setMsgId(msg.getMsgId());
        msg.setTimestamp(System.currentTimeMillis());
        msg.setPayload(payload);
        msg.setNickname(nickname);
        msg.setHead(head);
        msg.setFromNickname(fromNickname);
        msg.setFromHead(fromHead);
        String json = JSON.toJSONString(msg);
        mimcUser.sendMessage(toAccount, json.getBytes(), bizType, true, true);
        if (bizType.equals("TEXT") || bizType.equals("PIC_FILE") || bizType.equals("AUDIO_FILE")) {
            ChatMsg chat = new ChatMsg();
            chat.setFromAccount(mimcUser.getAppAccount());
            chat.setMsg(msg);
            chat.setBizType(bizType);
            chat.setSingle(true);
            addMsg(chat);
        }
    }

    /**
     * Fills a different set of Msg fields. bizType is also copied into the cut field, and ontime
     * holds the send time in milliseconds as a decimal string. The local echo is limited to the
     * lowercase types text, pic and voi.
     */
    public void sendOnlineMsg(String toAccount, String payload, String bizType, String mobile, int uid, String chead, String uhead, String facility, String time) {

        Msg msg = new Msg();
        msg.setMobile(mobile);
        msg.setUid(uid);
        msg.setChead(chead);
        msg.setUhead(uhead);
        msg.setFacility(facility);
        msg.setText(payload);
        msg.setTime(time);
        msg.setCut(bizType);
        msg.setOntime("" + System.currentTimeMillis());
        msg.setPayload(payload.getBytes());
        String json = JSON.toJSONString(msg);
        mimcUser.sendMessage(toAccount, json.getBytes(), bizType, true, true);
        if (bizType.equals("text") || bizType.equals("pic") || bizType.equals("voi")) {
            ChatMsg chat = new ChatMsg();
            chat.setFromAccount(mimcUser.getAppAccount());
            chat.setMsg(msg);
            chat.setBizType(bizType);
            chat.setSingle(true);
            addMsg(chat);
        }

    }

    public MIMCUser getMIMCUser() {
        return this.mimcUser;
    }

    /**
     * For a null or empty account it returns null and keeps any existing user untouched. Otherwise
     * the old user is logged out and destroyed first, so only one session stays alive. The new
     * user gets the four handlers below; no login is performed here.
     */
    public MIMCUser newMIMCUser(String user) {
        if ((user == null || user.isEmpty())) {
            return null;
        }
        if (mimcUser != null) {
            mimcUser.logout();
            mimcUser.destroy();
        }
        // The SDK receives the application's external cache path and internal cache path as its
        // two storage directories.
        mimcUser = MIMCUser.newInstance(APP_ID, user, WelcomeApplication.getInstances().getExternalCacheDir().getPath(), WelcomeApplication.getInstances().getCacheDir().getPath());
        mimcUser.registerTokenFetcher(new TokenFetcher());
        mimcUser.registerMessageHandler(new MessageHandler());
        mimcUser.registerOnlineStatusListener(new OnlineStatusListener());
        mimcUser.registerRtsCallHandler(new RTSHandler());
        return mimcUser;
    }


    /**
     * Wakes the thread waiting in onLaunched. If no call is waiting, the value has no effect,
     * because onLaunched resets answer to STATE_TIMEOUT before it starts waiting.
     */
    public void answerCall() {
        synchronized (lock) {
            answer = STATE_AGREE;

            lock.notify();
        }
    }


    public void rejectCall() {
        synchronized (lock) {
            answer = STATE_REJECT;
            lock.notify();
        }
    }

    /**
     * Returns the SDK call id, or -1 when no user exists.
     */
    public long dialCall(String toAccount, String callExtra, byte[] appContent) {
        if (getMIMCUser() != null) {
            return getMIMCUser().dialCall(toAccount, callExtra, appContent);
        } else {
            return -1;
        }
    }

    public void closeCall(long callId) {
        if (getMIMCUser() != null)
            getMIMCUser().closeCall(callId);
    }


    /**
     * Sends over the RELAY channel with the other SDK options fixed; returns the SDK result, or -1
     * when no user exists.
     */
    public int sendRTSData(long callId, byte[] data, RtsDataType dataType) {
        if (getMIMCUser() != null) {
            return getMIMCUser().sendRtsData(callId, data, dataType, 1, true, 0, RtsChannelType.RELAY, null);
        }
        return -1;

    }

    /**
     * Called by the SDK whenever it needs a token. It posts the app credentials and the current
     * account to the token service with a blocking execute call.
     */
    class TokenFetcher implements MIMCTokenFetcher {
        @Override
        public String fetchToken() {
            url = "https://mimc.chat.xiaomi.net/api/account/token";
            // JSON body built by string concatenation with regionKey fixed to REGION_CN; the
            // account text is inserted as is.
            String content = "{" + "\"appId\":" + APP_ID + "," + "\"appKey\":\"" + APP_KEY + "\"," + "\"appSecret\":\"" + APP_SECRET + "\"," + "\"appAccount\":\"" + getAccount() + "\"," + "\"regionKey\":\"REGION_CN\"" + "}";
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            OkHttpClient client = Api.getOkHttpClient();
            Call call = client.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, content)).build());
            JSONObject jsonStr = null;
            try {
                Response response = call.execute();
                jsonStr = new JSONObject(response.body().string());
                // Returns null for a non-200 code. If execute or body parsing throws, jsonStr is
                // still null, so null is returned. If only getInt throws, for example because code
                // is missing, the parsed body is returned.
                if (jsonStr.getInt("code") != 200) {
                    return null;
                }
            } catch (Exception e) {
            }

            // On success the SDK receives the entire response JSON as text, not one extracted
            // field.
            return jsonStr != null ? jsonStr.toString() : null;
        }
    }

    class OnlineStatusListener implements MIMCOnlineStatusListener {
        @Override
        public void statusChange(MIMCConstant.OnlineStatus status, String type, String reason, String desc) {
            // The event is posted before mStatus is updated, so a subscriber that runs
            // synchronously during post and calls getStatus still sees the previous status.
            EventBus.getDefault().post(new EventMiMcStatus(status));
            mStatus = status;
            Log.d(TAG, String.format("statusChange status:%s errType:%s errReason:%s errDescription:%s", status, type, reason, desc));
        }
    }

    class MessageHandler implements MIMCMessageHandler {

        @Override
        public boolean handleMessage(List<MIMCMessage> packets) {
            EventBus.getDefault().post(new EventMiMcMessage(true));
            for (int i=0;i<packets.size();i++) {
                MIMCMessage message =packets.get(i);
                try {
                    byte[] data = message.getPayload();
                    // A payload that is not a JSON Msg falls to the catch block below. There it
                    // becomes a Msg holding the raw bytes and a local receive time, so the message
                    // is still delivered.
                    Msg msg = JSON.parseObject(new String(data), Msg.class);
                    ChatMsg chat = new ChatMsg();
                    chat.setBizType(message.getBizType());
                    chat.setFromAccount(message.getFromAccount());
                    chat.setMsg(msg);
                    chat.setCount(packets.size()+"");
                    chat.setSingle(true);
                    addMsg(chat);
                }catch (Exception e){
                    Msg msg = new Msg();
                    msg.setTimestamp(System.currentTimeMillis());
                    msg.setPayload(message.getPayload());
                    ChatMsg chat = new ChatMsg();
                    chat.setBizType(message.getBizType());
                    chat.setFromAccount(message.getFromAccount());
                    chat.setMsg(msg);
                    chat.setCount(packets.size()+"");
                    chat.setSingle(true);
                    addMsg(chat);
                }
            }
            return true;
        }

        @Override
        public boolean handleGroupMessage(List<MIMCGroupMessage> packets) {
            for (int i=0;i<packets.size();i++) {
                MIMCGroupMessage message =packets.get(i);
                try {
                    Msg msg = JSON.parseObject(new String(packets.get(i).getPayload()), Msg.class);
                    ChatMsg chat = new ChatMsg();
                    chat.setBizType(message.getBizType());
                    chat.setFromAccount(message.getFromAccount());
                    chat.setMsg(msg);
                    chat.setSingle(false);
                }catch (Exception e){
                    Msg msg = new Msg();
                    msg.setTimestamp(System.currentTimeMillis());
                    msg.setPayload(packets.get(i).getPayload());
                    ChatMsg chat = new ChatMsg();
                    chat.setBizType(message.getBizType());
                    chat.setFromAccount(message.getFromAccount());
                    chat.setMsg(msg);
                    chat.setSingle(false);
                }
            }
            return true;
        }

        @Override
        public boolean handleUnlimitedGroupMessage(List<MIMCGroupMessage> packets) {
            for (int i=0;i<packets.size();i++) {
                MIMCGroupMessage message =packets.get(i);
                try {
                    Msg msg = JSON.parseObject(new String(packets.get(i).getPayload()), Msg.class);
                    ChatMsg chat = new ChatMsg();
                    chat.setBizType(message.getBizType());
                    chat.setFromAccount(message.getFromAccount());
                    chat.setMsg(msg);
                    chat.setSingle(false);
                }catch (Exception e){
                    Msg msg = new Msg();
                    msg.setTimestamp(System.currentTimeMillis());
                    msg.setPayload(packets.get(i).getPayload());
                    ChatMsg chat = new ChatMsg();
                    chat.setBizType(message.getBizType());
                    chat.setFromAccount(message.getFromAccount());
                    chat.setMsg(msg);
                    chat.setSingle(false);
                }
            }
            return true;
        }

        @Override
        public void handleServerAck(MIMCServerAck serverAck) {
            if (onHandleMIMCMsgListener != null) {
                onHandleMIMCMsgListener.onHandleServerAck(serverAck);
            }
        }

        @Override
        public void handleSendMessageTimeout(MIMCMessage message) {
            if (onHandleMIMCMsgListener != null) {
                onHandleMIMCMsgListener.onHandleSendMessageTimeout(message);
            }
        }


        @Override
        public void handleSendGroupMessageTimeout(MIMCGroupMessage groupMessage) {

        }

        @Override
        public void handleSendUnlimitedGroupMessageTimeout(MIMCGroupMessage groupMessage) {

        }

        @Override
        public void handleOnlineMessage(MIMCMessage message) {
            try {
                Msg msg = JSON.parseObject(new String(message.getPayload()), Msg.class);
                ChatMsg chat = new ChatMsg();
                chat.setBizType(message.getBizType());
                chat.setFromAccount(message.getFromAccount());
                chat.setMsg(msg);
                chat.setSingle(true);
                addMsg(chat);
            }catch (Exception e){
                Msg msg = new Msg();
                msg.setTimestamp(System.currentTimeMillis());
                msg.setPayload(message.getPayload());
                ChatMsg chat = new ChatMsg();
                chat.setBizType(message.getBizType());
                chat.setFromAccount(message.getFromAccount());
                chat.setMsg(msg);
                chat.setSingle(true);
                addMsg(chat);
            }
        }

        @Override
        public boolean onPullNotification(long miChatInterval, long serverTime) {
            if (onHandleMIMCMsgListener != null) {
                onHandleMIMCMsgListener.onPullNotification();
            }
            return true;
        }

        @Override
        public void handleOnlineMessageAck(MIMCOnlineMessageAck onlineMessageAck) {
            if (onHandleMIMCMsgListener != null) {
                onHandleMIMCMsgListener.onHandleOnlineMessageAck(onlineMessageAck);
            }
        }
    }

    class RTSHandler implements MIMCRtsCallHandler {
        @Override
        public LaunchedResponse onLaunched(String fromAccount, String toAccount, long callId, byte[] appContent) {
            synchronized (lock) {
                Log.i(TAG, String.format("新会话请求来了 callId:%d", callId));
                // The app content is read as text to tell audio from video calls; the comparison
                // ignores case.
                String callType = new String(appContent);
                if(callType.equalsIgnoreCase("AUDIO")) {

                }else if(callType.equalsIgnoreCase("VIDEO")) {

                }
                try {
                    // Reset before waiting, so a stale answer from an earlier call or an early
                    // answerCall cannot decide this call.
                    answer = STATE_TIMEOUT;                //没有应答为超时
                    // Returns on notify or after TIMEOUT_ON_LAUNCHED milliseconds; if nobody
                    // answers, answer is still STATE_TIMEOUT.
                    lock.wait(TIMEOUT_ON_LAUNCHED);

                } catch(InterruptedException e) {
                    Log.w(TAG, "Call lock exception:", e);
                    // Being interrupted is treated as its own outcome, reported as interrupted
                    // rather than as a timeout.
                    answer = STATE_INTERRUPT;
                }

                // Defaults match the timeout case, which needs no further assignments.
                String why = "timeout";
                boolean accepted = false;
                if(answer == STATE_TIMEOUT) {
                    if(onCallStateListener != null)
                        onCallStateListener.onClosed(callId, why);
                }else if (answer == STATE_AGREE) {
                    accepted = true;         //同意通话
                    why = "agreed";
                }else if (answer == STATE_REJECT) {
                    why = "rejected";
                    if(onCallStateListener != null)
                        onCallStateListener.onClosed(callId, why);
                }else if(answer == STATE_INTERRUPT) {
                    why = "interrupted";
                    if(onCallStateListener != null)
                        onCallStateListener.onClosed(callId, why);
                }

                // Returned to the SDK, which sends the acceptance flag and the reason back to the
                // caller.
                return new LaunchedResponse(accepted, why);      //如果拒绝通话，请在reason中填入拒绝原因
            }
        }


        @Override
        public void onAnswered(long callId, boolean accepted, String errMsg) {
            Log.i(TAG, "会话接通 callId:" + callId + " accepted:" + accepted + " errMsg:" + errMsg);
            if(onCallStateListener != null)
                onCallStateListener.onAnswered(callId, accepted, errMsg);
        }

        @Override
        public void onData(long callId, String fromAccount, String resource, byte[] data, RtsDataType dataType, RtsChannelType channelType) {
            onCallStateListener.handleData(callId, dataType, data);
        }

        /**
         * Per-packet send results are not tracked.
         */
        @Override
        public void onSendDataSuccess(long callId, int dataId, Object context) {
        }

        @Override
        public void onSendDataFailure(long callId, int dataId, Object context) {
        }

        @Override
        public void onClosed(long callId, String errMsg) {
            Log.i(TAG, "会话关闭 callId:" + callId + " errMsg:" + errMsg);
            if(onCallStateListener != null)
                onCallStateListener.onClosed(callId, errMsg);
        }
    }


    /**
     * Starts with "?" and appends "&", the key, "=" and the value's string form for each entry
     * that the ArrayUtils.isEmpty check accepts. It returns an empty string when the map itself
     * fails that check.
     */
    public static String getParams(Map<String, Object> params) {
        StringBuffer temp = new StringBuffer("?");
        if (ArrayUtils.isEmpty(params)) {
            for (Map.Entry<String, Object> sub : params.entrySet()) {
                Object object = sub.getValue();
                if (ArrayUtils.isEmpty(object)) {
                    temp.append("&");
                    temp.append(sub.getKey());
                    temp.append("=");
                    temp.append(object);
                }
            }
            return temp.toString();
        }
        return "";
    }


    /**
     * Parses with the given pattern in the default locale and time zone and returns epoch
     * milliseconds as text. For example, "1970-01-01 00:00:00" with "yyyy-MM-dd HH:mm:ss" in UTC
     * gives "0". Any failure, including null input or a bad pattern, prints the stack trace and
     * returns "".
     */
    public static String date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date_str).getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("WrongConstant")
    public void initNotification(Context context, ChatMsg mMsg) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("nickname", mMsg.getMsg().getNickname());
        intent.putExtra("head", mMsg.getMsg().getHead());
        intent.putExtra("username", mMsg.getFromAccount());
        PendingIntent mNotifyIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        try {

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and above a channel is registered under the package name; registering
            // the same id again updates that channel rather than adding a new one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(context.getPackageName(), YOUR_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableLights(true);
                mChannel.setLightColor(context.getResources().getColor(R.color.c_CCCCCC));
                mChannel.setShowBadge(true);
                mChannel.setDescription(context.getString(R.string.app_name));
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);
                mBuilder = new NotificationCompat.Builder(context, context.getPackageName());
                mBuilder.setSmallIcon(R.drawable.redbean);
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.redbean));
                mBuilder.setPriority(Notification.PRIORITY_HIGH);
                mBuilder.setWhen(System.currentTimeMillis());
                mBuilder.setOngoing(false);
                mBuilder.setContentTitle(mMsg.getFromAccount());
                mBuilder.setGroupSummary(true).setGroup(context.getString(R.string.app_name));
                // The text is the Msg payload decoded as a string. A null Msg or payload throws,
                // the catch below swallows the exception, and no notification is shown.
                mBuilder.setContentText(new String(mMsg.getMsg().getPayload()));
                mBuilder.setAutoCancel(true);
                mBuilder.setChannelId(YOUR_CHANNEL_ID);
                mBuilder.setContentIntent(mNotifyIntent);
                // This overrides the PRIORITY_HIGH set earlier, since the last setter call wins.
                mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mBuilder.setCategory(Notification.CATEGORY_REMINDER);
                mBuilder.setOnlyAlertOnce(true);

            } else {
                mBuilder = new NotificationCompat.Builder(context, context.getPackageName());
                mBuilder.setSmallIcon(R.drawable.redbean);
                mBuilder.setContentTitle(mMsg.getFromAccount());
                mBuilder.setContentText(new String(mMsg.getMsg().getPayload()));
                mBuilder.setPriority(Notification.PRIORITY_HIGH);
                mBuilder.setWhen(System.currentTimeMillis());
                mBuilder.setOngoing(false);
                mBuilder.setAutoCancel(true);
                mBuilder.setContentIntent(mNotifyIntent);
            }

            notification = mBuilder.build();
            // The fixed id 101 makes each new message replace the previous notification instead of
            // stacking.
            notificationManager.notify(101, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks come from SDK callback threads, and onHandleMessage also comes from the thread
     * that called a send method. Implementations should not assume the main thread.
     */
    public interface OnHandleMIMCMsgListener {
        void onHandleMessage(ChatMsg msg);

        void onHandleServerAck(MIMCServerAck serverAck);

        void onHandleSendMessageTimeout(MIMCMessage message);

        void onHandleOnlineMessageAck(MIMCOnlineMessageAck onlineMessageAck);

        void onPullNotification();
    }
}
