// Stand-in for Xiaomi MiMC's LaunchedResponse: the callee's answer to a call.
package com.xiaomi.mimc.data;

public class LaunchedResponse {
    private final boolean accepted;
    private final String reason;

    public LaunchedResponse(boolean accepted, String reason) {
        this.accepted = accepted;
        this.reason = reason;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public String getReason() {
        return reason;
    }
}
