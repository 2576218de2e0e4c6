package com.velnovel.singular.mobile.sdk.device;

import android.bluetooth.BluetoothDevice;

/**
 * Registered through VelnovelDeviceManager; told each device seen while scanning.
 */
public interface IOnLeScanListener {
    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);
}
