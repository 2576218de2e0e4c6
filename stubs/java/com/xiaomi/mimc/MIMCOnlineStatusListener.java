// Stand-in for Xiaomi MiMC's MIMCOnlineStatusListener: login state changes of a MIMCUser.
package com.xiaomi.mimc;

import com.xiaomi.mimc.common.MIMCConstant;

public interface MIMCOnlineStatusListener {
    void statusChange(MIMCConstant.OnlineStatus status, String type, String reason, String desc);
}
