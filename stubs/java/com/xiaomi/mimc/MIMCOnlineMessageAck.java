// Stand-in for Xiaomi MiMC's MIMCOnlineMessageAck: acknowledgement of an online message. The hub sends
// no online messages, so it hands out none.
package com.xiaomi.mimc;

public class MIMCOnlineMessageAck {
    private final String packetId;

    public MIMCOnlineMessageAck(String packetId) {
        this.packetId = packetId;
    }

    @Override
    public String toString() {
        return "MIMCOnlineMessageAck{packetId=" + packetId + "}";
    }
}
