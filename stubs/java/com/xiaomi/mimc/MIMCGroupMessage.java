// Stand-in for Xiaomi MiMC's MIMCGroupMessage. MIMCUser's in-process hub has no groups.
package com.xiaomi.mimc;

public class MIMCGroupMessage {
    private final String fromAccount;
    private final byte[] payload;
    private final String bizType;

    public MIMCGroupMessage(String fromAccount, byte[] payload, String bizType) {
        this.fromAccount = fromAccount;
        this.payload = payload;
        this.bizType = bizType;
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
}
