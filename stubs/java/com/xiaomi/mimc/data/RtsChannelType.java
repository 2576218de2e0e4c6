// Stand-in for Xiaomi MiMC's RtsChannelType.
package com.xiaomi.mimc.data;

public enum RtsChannelType { RELAY }
