// Stand-in for Xiaomi MiMC's MIMCConstant.
package com.xiaomi.mimc.common;

public class MIMCConstant {
    public enum OnlineStatus { ONLINE, OFFLINE }
}
