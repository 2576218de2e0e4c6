package com.velnovel.singular.mobile.sdk.device;

/**
 * Told each device status message the device sends.
 */
public interface IOnUpdateDeviceStatusListener {
    void onUpdateDeviceStatus(DeviceStatus status);
}
