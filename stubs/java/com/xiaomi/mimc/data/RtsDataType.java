// Stand-in for Xiaomi MiMC's RtsDataType.
package com.xiaomi.mimc.data;

public enum RtsDataType { AUDIO, VIDEO }
