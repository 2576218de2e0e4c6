package com.velnovel.singular.mobile.sdk.measurement;

/**
 * Thrown when a packet from the device cannot be parsed.
 */
public class DeviceParseException extends RuntimeException {
}
