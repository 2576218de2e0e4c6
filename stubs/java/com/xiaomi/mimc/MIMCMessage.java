// Stand-in for Xiaomi MiMC's MIMCMessage: a one-to-one message passed by MIMCUser's in-process hub.
package com.xiaomi.mimc;

public class MIMCMessage {
    private final String packetId;
    private final String fromAccount;
    private final byte[] payload;
    private final String bizType;
    private final long timestamp;

    public MIMCMessage(String packetId, String fromAccount, byte[] payload, String bizType, long timestamp) {
        this.packetId = packetId;
        this.fromAccount = fromAccount;
        this.payload = payload;
        this.bizType = bizType;
        this.timestamp = timestamp;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getBizType() {
        return bizType;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
