/*
 * Declares the callbacks a client implements to hear about connection status codes, device status,
 * interruptions, data progress, completion and upload results.
 */
package com.velnovel.singular.mobile.sdk.measurement;

import com.velnovel.singular.mobile.sdk.device.DeviceStatus;

/**
 * Callback interface for device lifecycle and measurement events.
 */
public interface IMeasurementListener {

    void onConnectionStatusChanged(int status);

    void onDeviceStatusChanged(DeviceStatus status);

    void onMeasurementInterrupted(int reason);

    void onDataAvailable(int progress);

    void onMeasurementFinished();

    void onUploadFinished(int resultCode, String message);
}
