// Stand-in for Xiaomi MiMC's MIMCMessageHandler: receives messages and acknowledgements from MIMCUser.
package com.xiaomi.mimc;

import java.util.List;

public interface MIMCMessageHandler {
    boolean handleMessage(List<MIMCMessage> packets);

    boolean handleGroupMessage(List<MIMCGroupMessage> packets);

    boolean handleUnlimitedGroupMessage(List<MIMCGroupMessage> packets);

    void handleServerAck(MIMCServerAck serverAck);

    void handleSendMessageTimeout(MIMCMessage message);

    void handleSendGroupMessageTimeout(MIMCGroupMessage groupMessage);

    void handleSendUnlimitedGroupMessageTimeout(MIMCGroupMessage groupMessage);

    void handleOnlineMessage(MIMCMessage message);

    boolean onPullNotification(long miChatInterval, long serverTime);

    void handleOnlineMessageAck(MIMCOnlineMessageAck onlineMessageAck);
}
