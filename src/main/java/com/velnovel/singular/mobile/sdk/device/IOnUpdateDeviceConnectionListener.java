package com.velnovel.singular.mobile.sdk.device;

/**
 * Registered through VelnovelDeviceManager; status is passed through from DeviceManager.
 */
public interface IOnUpdateDeviceConnectionListener {
    void onUpdateDeviceStatus(int status);
}
