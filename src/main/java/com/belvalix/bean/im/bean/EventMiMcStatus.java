/*
 * Wraps one MIMC OnlineStatus value in a public, mutable field with no other behaviour.
 */
package com.belvalix.bean.im.bean;

import com.xiaomi.mimc.common.MIMCConstant;

public class EventMiMcStatus {

    public MIMCConstant.OnlineStatus status;

    public EventMiMcStatus(MIMCConstant.OnlineStatus status) {
        this.status = status;
    }
}
