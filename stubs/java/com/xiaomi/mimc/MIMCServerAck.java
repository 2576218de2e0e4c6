// Stand-in for Xiaomi MiMC's MIMCServerAck: the hub's acknowledgement of a sent message.
package com.xiaomi.mimc;

public class MIMCServerAck {
    private final String packetId;
    private final long timestamp;
    private final int code;
    private final String desc;

    public MIMCServerAck(String packetId, long timestamp, int code, String desc) {
        this.packetId = packetId;
        this.timestamp = timestamp;
        this.code = code;
        this.desc = desc;
    }

    public String getPacketId() {
        return packetId;
    }

    @Override
    public String toString() {
        return "MIMCServerAck{packetId=" + packetId + ", timestamp=" + timestamp + ", code=" + code + ", desc=" + desc + "}";
    }
}
