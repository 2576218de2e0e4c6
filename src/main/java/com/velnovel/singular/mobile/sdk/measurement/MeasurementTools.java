package com.velnovel.singular.mobile.sdk.measurement;

/**
 * Holds the exception type MeasurementDecoder guards against while decoding.
 */
public class MeasurementTools {

    public static class IOException extends RuntimeException {
    }
}
