// Stand-in for Xiaomi MiMC's MIMCUser. There is no MiMC server, so the class keeps a small in-process
// hub: logged-in users by account, messages kept for users that are offline, running calls. login()
// calls the registered token fetcher (as the SDK does) and then goes online; the hub checks no token.
// A sent message is acknowledged to the sender's handler (handleServerAck) and handed to the
// receiver's handler (handleMessage), or kept until the receiver logs in; it is also kept for history
// on the MiMC REST of the server that api.base names. Calls ring the callee's
// MIMCRtsCallHandler and pass data between the two parties. Callbacks run on hub threads, as the
// SDK's run on its own threads.
package com.xiaomi.mimc;

import com.xiaomi.mimc.common.MIMCConstant;
import com.xiaomi.mimc.data.LaunchedResponse;
import com.xiaomi.mimc.data.RtsChannelType;
import com.xiaomi.mimc.data.RtsDataType;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MIMCUser {
    private static final Map<String, MIMCUser> ONLINE = new HashMap<>();
    private static final Map<String, List<MIMCMessage>> OFFLINE = new HashMap<>();
    // call id -> {caller, callee}
    private static final Map<Long, MIMCUser[]> CALLS = new HashMap<>();
    private static final ExecutorService HUB = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MIMC-hub");
        t.setDaemon(true);
        return t;
    });
    private static long lastId;

    private final long appId;
    private final String appAccount;
    private MIMCTokenFetcher tokenFetcher;
    private MIMCMessageHandler messageHandler;
    private MIMCOnlineStatusListener statusListener;
    private MIMCRtsCallHandler rtsCallHandler;
    private volatile MIMCConstant.OnlineStatus status = MIMCConstant.OnlineStatus.OFFLINE;
    private volatile String token;
    private boolean sso;

    private MIMCUser(long appId, String appAccount) {
        this.appId = appId;
        this.appAccount = appAccount;
    }

    public static MIMCUser newInstance(long appId, String appAccount, String resourcePath, String cachePath) {
        return new MIMCUser(appId, appAccount);
    }

    public void registerTokenFetcher(MIMCTokenFetcher fetcher) {
        this.tokenFetcher = fetcher;
    }

    public void registerMessageHandler(MIMCMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void registerOnlineStatusListener(MIMCOnlineStatusListener listener) {
        this.statusListener = listener;
    }

    public void registerRtsCallHandler(MIMCRtsCallHandler handler) {
        this.rtsCallHandler = handler;
    }

    public void enableSSO(boolean enable) {
        this.sso = enable;
    }

    /** Fetches the token on a background thread, then goes online and receives what was kept. */
    public boolean login() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                token = tokenOf(tokenFetcher == null ? null : tokenFetcher.fetchToken());
                HUB.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<MIMCMessage> kept;
                        synchronized (MIMCUser.class) {
                            ONLINE.put(appAccount, MIMCUser.this);
                            kept = OFFLINE.remove(appAccount);
                        }
                        status = MIMCConstant.OnlineStatus.ONLINE;
                        if (statusListener != null) {
                            statusListener.statusChange(status, null, null, null);
                        }
                        if (kept != null && messageHandler != null) {
                            messageHandler.handleMessage(kept);
                        }
                    }
                });
            }
        }, "MIMC-login").start();
        return true;
    }

    public boolean logout() {
        destroy();
        HUB.execute(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.statusChange(MIMCConstant.OnlineStatus.OFFLINE, null, "logout", null);
                }
            }
        });
        return true;
    }

    public void destroy() {
        status = MIMCConstant.OnlineStatus.OFFLINE;
        synchronized (MIMCUser.class) {
            if (ONLINE.get(appAccount) == this) {
                ONLINE.remove(appAccount);
            }
        }
    }

    public boolean isOnline() {
        return status == MIMCConstant.OnlineStatus.ONLINE;
    }

    public MIMCConstant.OnlineStatus getOnlineStatus() {
        return status;
    }

    public String getAppAccount() {
        return appAccount;
    }

    /** The token from the fetcher's answer ("data.token"), or null before login. */
    public String getToken() {
        return token;
    }

    public String sendMessage(String toAppAccount, byte[] payload, String bizType) {
        return sendMessage(toAppAccount, payload, bizType, true, true);
    }

    /** Returns the packet id, or null when offline. isStore decides whether an offline receiver gets it later. */
    public String sendMessage(final String toAppAccount, byte[] payload, String bizType, final boolean isStore, boolean isConversation) {
        if (!isOnline()) {
            return null;
        }
        final MIMCMessage message = new MIMCMessage(String.valueOf(nextId()), appAccount, payload, bizType, System.currentTimeMillis());
        HUB.execute(new Runnable() {
            @Override
            public void run() {
                if (messageHandler != null) {
                    messageHandler.handleServerAck(new MIMCServerAck(message.getPacketId(), message.getTimestamp(), 0, null));
                }
            }
        });
        HUB.execute(new Runnable() {
            @Override
            public void run() {
                MIMCUser receiver;
                synchronized (MIMCUser.class) {
                    receiver = ONLINE.get(toAppAccount);
                    if (receiver == null && isStore) {
                        if (!OFFLINE.containsKey(toAppAccount)) {
                            OFFLINE.put(toAppAccount, new ArrayList<MIMCMessage>());
                        }
                        OFFLINE.get(toAppAccount).add(message);
                    }
                }
                if (receiver != null && receiver.messageHandler != null) {
                    receiver.messageHandler.handleMessage(new ArrayList<>(Collections.singletonList(message)));
                }
                keep(toAppAccount, message);
            }
        });
        return message.getPacketId();
    }

    /** Rings the callee on its own thread (its handler may wait for the user); -1 if it is not online. */
    public long dialCall(final String toAppAccount, String callExtra, final byte[] appContent) {
        final MIMCUser callee;
        final long callId;
        synchronized (MIMCUser.class) {
            callee = ONLINE.get(toAppAccount);
            if (!isOnline() || callee == null || callee.rtsCallHandler == null) {
                return -1;
            }
            callId = nextId();
            CALLS.put(callId, new MIMCUser[]{this, callee});
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                LaunchedResponse response = callee.rtsCallHandler.onLaunched(appAccount, toAppAccount, callId, appContent);
                if (!response.isAccepted()) {
                    synchronized (MIMCUser.class) {
                        CALLS.remove(callId);
                    }
                }
                if (rtsCallHandler != null) {
                    rtsCallHandler.onAnswered(callId, response.isAccepted(), response.getReason());
                }
            }
        }, "MIMC-call").start();
        return callId;
    }

    /** Hands the data to the other party of the call; returns the data id, or -1 without such a call. */
    public int sendRtsData(final long callId, final byte[] data, final RtsDataType dataType, int resendCount,
                           boolean canBeDropped, int priority, final RtsChannelType channelType, final Object context) {
        final MIMCUser peer = peerIn(callId, false);
        if (peer == null) {
            return -1;
        }
        final int dataId = (int) nextId();
        HUB.execute(new Runnable() {
            @Override
            public void run() {
                if (peer.rtsCallHandler != null) {
                    peer.rtsCallHandler.onData(callId, appAccount, "local", data, dataType, channelType);
                }
                if (rtsCallHandler != null) {
                    rtsCallHandler.onSendDataSuccess(callId, dataId, context);
                }
            }
        });
        return dataId;
    }

    public void closeCall(final long callId) {
        final MIMCUser peer = peerIn(callId, true);
        if (peer != null && peer.rtsCallHandler != null) {
            HUB.execute(new Runnable() {
                @Override
                public void run() {
                    peer.rtsCallHandler.onClosed(callId, "closed by " + appAccount);
                }
            });
        }
    }

    /**
     * Keeps the message for history and contact lists as MiMC's server does: posted to the MiMC REST
     * of the server that api.base names (nothing is kept when it is unset).
     */
    private void keep(String toAppAccount, MIMCMessage message) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return;
        }
        try {
            JSONObject body = new JSONObject().put("fromAccount", appAccount).put("toAccount", toAppAccount)
                    .put("payload", Base64.getEncoder().encodeToString(message.getPayload())).put("bizType", message.getBizType())
                    .put("sequence", message.getPacketId()).put("time", String.valueOf(message.getTimestamp()));
            HttpURLConnection c = (HttpURLConnection) new URL(base + "api/msg/p2p/push").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("token", token == null ? "" : token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().close();
        } catch (Exception ignored) {
        }
    }

    private MIMCUser peerIn(long callId, boolean end) {
        synchronized (MIMCUser.class) {
            MIMCUser[] parties = end ? CALLS.remove(callId) : CALLS.get(callId);
            return parties == null ? null : parties[0] == this ? parties[1] : parties[0];
        }
    }

    private static synchronized long nextId() {
        return ++lastId;
    }

    private static String tokenOf(String answer) {
        if (answer == null) {
            return null;
        }
        try {
            return new JSONObject(answer).getJSONObject("data").getString("token");
        } catch (Exception e) {
            return answer;
        }
    }
}
