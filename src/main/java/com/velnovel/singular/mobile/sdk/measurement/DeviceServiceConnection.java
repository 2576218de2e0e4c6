/*
 * Binds a DeviceManager to the BLE service once Android delivers the local binder, and undoes that
 * link when the service goes away. On connect it stores the service on the manager, connects to
 * the manager's saved address, registers the manager's GATT receiver and attaches a
 * ServiceDataListener. On disconnect it reverses those steps and clears the manager's service
 * reference.
 */
package com.velnovel.singular.mobile.sdk.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velnovel.singular.mobile.sdk.common.utils.Loglog;

/**
 * Service connection bridge between DeviceManager and BluetoothLeService.
 */
class DeviceServiceConnection implements ServiceConnection {

    private static final String TAG = "BluetoothLeManager";

    final DeviceManager deviceManager;

    DeviceServiceConnection(DeviceManager manager) {
        this.deviceManager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Loglog.d(TAG, "onServiceConnected");
        // The cast expects the binder of the in-process BluetoothLeService, and every later step
        // reads the service back from this manager field.
        deviceManager.bluetoothService = ((BluetoothLeService.LocalBinder) service).getService();
        if (!deviceManager.bluetoothService.initialize()) {
            Loglog.e(TAG, "Unable to initialize Bluetooth");
        }

        deviceManager.bluetoothService.connect(deviceManager.connectedAddress);
        // onServiceDisconnected unregisters this same receiver object, so the registration and its
        // removal always come in pairs.
        deviceManager.context.registerReceiver(deviceManager.gattReceiver, DeviceManager.createGattIntentFilter());
        deviceManager.bluetoothService.addDataListener(new ServiceDataListener(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        deviceManager.bluetoothService.disconnect();
        deviceManager.context.unregisterReceiver(deviceManager.gattReceiver);
        deviceManager.bluetoothService.clearDataListeners();
        deviceManager.bluetoothService = null;
    }
}
