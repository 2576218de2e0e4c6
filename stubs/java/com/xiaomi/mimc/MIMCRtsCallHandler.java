// Stand-in for Xiaomi MiMC's MIMCRtsCallHandler: call events from MIMCUser.
package com.xiaomi.mimc;

import com.xiaomi.mimc.data.LaunchedResponse;
import com.xiaomi.mimc.data.RtsChannelType;
import com.xiaomi.mimc.data.RtsDataType;

public interface MIMCRtsCallHandler {
    LaunchedResponse onLaunched(String fromAccount, String toAccount, long callId, byte[] appContent);

    void onAnswered(long callId, boolean accepted, String errMsg);

    void onData(long callId, String fromAccount, String resource, byte[] data, RtsDataType dataType, RtsChannelType channelType);

    void onSendDataSuccess(long callId, int dataId, Object context);

    void onSendDataFailure(long callId, int dataId, Object context);

    void onClosed(long callId, String errMsg);
}
