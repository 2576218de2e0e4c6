/*
 * Passes each byte array from the BLE service to the connection's DeviceManager, which parses it.
 */
package com.velnovel.singular.mobile.sdk.measurement;

import com.velnovel.singular.mobile.sdk.device.IOnDataAvailableListener;

/**
 * Forwards incoming packets from BluetoothLeService into DeviceManager.
 */
class ServiceDataListener implements IOnDataAvailableListener {

    final DeviceServiceConnection connection;

    ServiceDataListener(DeviceServiceConnection outer) {
        this.connection = outer;
    }

    @Override
    public void onDataAvailable(byte[] data) {
        // A DeviceParseException is swallowed here and never reaches the calling service.
        try {
            connection.deviceManager.notifyDataAvailable(data);
        } catch (DeviceParseException ignore) {
            // No additional recovery handling.
        }
    }
}
