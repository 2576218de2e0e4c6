/*
 * Turns GATT broadcast actions into state changes on the shared DeviceManager. A connected action
 * marks the manager ready, refreshes devices, checks the device version and starts a fresh packet
 * buffer with a capacity of 2048. A disconnected action reports a status code, then clears
 * readiness, the address and the static instance. A services-discovered action subscribes to the
 * read characteristic and records the write characteristic, and data-available broadcasts are left
 * alone because packets arrive through the service listener.
 */
package com.velnovel.singular.mobile.sdk.measurement;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnovel.singular.mobile.sdk.common.utils.Loglog;

import unnamed.IncomingMessageBuffer;

/** Handles BLE GATT connection lifecycle broadcasts. */
class GattReceiver extends BroadcastReceiver {

    private static final String TAG = "BluetoothLeManager";

    final DeviceManager deviceManager;

    GattReceiver(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("com.velnovel.tensortip.ACTION_GATT_CONNECTED".equals(action)) {
            Loglog.d(TAG, "connected");
            deviceManager.setReady(true);
            deviceManager.refreshConnectedDevices();
            deviceManager.verifyDeviceVersion();
            // Replacing the buffer on each connect drops whatever partial data the previous one
            // held.
            deviceManager.packetParser = new IncomingMessageBuffer(2048);
            deviceManager.resetDeviceType();
        } else if ("com.velnovel.tensortip.ACTION_GATT_DISCONNECTED".equals(action)) {
            Loglog.w(TAG, "ACTION_GATT_DISCONNECTED disconnected");
            // Code 1003 is reported only when the manager still counts itself connected and the
            // adapter is on. In every other case, including a disabled adapter, scanning is turned
            // off and 1002 is reported.
            if (deviceManager.connected && deviceManager.bluetoothAdapter.isEnabled()) {
                Loglog.w(TAG, "disconnected by device, reset bluetooth");
                deviceManager.notifyConnectionStatus(1003);
            } else {
                deviceManager.setScanEnabled(false);
                deviceManager.notifyConnectionStatus(1002);
            }
            // These resets run after either branch and after the status callback, so listeners are
            // notified before the manager's instance and static state are cleared.
            deviceManager.setReady(false);
            deviceManager.connectedAddress = null;
            DeviceManager.instance = null;
            DeviceManager.resetStaticState(null);
        } else if ("com.velnovel.tensortip.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            Loglog.d(TAG, "service discovered");
            if (deviceManager.bluetoothService.getSupportedGattServices() != null) {
                // Every service is checked, so each one holding the read characteristic is read
                // and subscribed, not only the first match.
                for (BluetoothGattService gattService : deviceManager.bluetoothService.getSupportedGattServices()) {
                    BluetoothGattCharacteristic readCharacteristic = gattService.getCharacteristic(DeviceManager.serviceUuid);
                    if (readCharacteristic != null) {
                        deviceManager.bluetoothService.readCharacteristic(readCharacteristic);
                        deviceManager.bluetoothService.setCharacteristicNotify(readCharacteristic, true);
                        Loglog.d(TAG, "read characteristic");
                    }
                    // Kept from the service that has it; services without it leave it as it is.
                    BluetoothGattCharacteristic writeCharacteristic = gattService.getCharacteristic(DeviceManager.writeCharacteristicUuid);
                    if (writeCharacteristic != null) {
                        deviceManager.writeCharacteristic = writeCharacteristic;
                    }
                }
            }
        } else if ("com.velnovel.tensortip.ACTION_DATA_AVAILABLE".equals(action)) {
            // Data is consumed directly from the service listener callback.
        }
    }
}
