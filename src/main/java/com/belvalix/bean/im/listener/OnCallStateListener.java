package com.belvalix.bean.im.listener;

import com.xiaomi.mimc.data.RtsDataType;

/**
 * Told by UserManager how a real-time call goes: answered, closed (with the reason) and the data
 * that arrives on it.
 */
public interface OnCallStateListener {
    void onAnswered(long callId, boolean accepted, String errMsg);

    void onClosed(long callId, String reason);

    void handleData(long callId, RtsDataType dataType, byte[] data);
}
