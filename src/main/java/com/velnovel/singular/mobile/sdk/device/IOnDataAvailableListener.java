package com.velnovel.singular.mobile.sdk.device;

/**
 * Told each measurement payload received from the device.
 */
public interface IOnDataAvailableListener {
    void onDataAvailable(byte[] data);
}
