package com.velnovel.singular.mobile.sdk.bean;

/**
 * One parameter block of a measurement packet: 12 bytes per parameter, as MeasurementDecoder reads it.
 */
public class ParameterByteBean {
    private byte[] totalByte;

    public void createBean(byte[] bytes) {
        this.totalByte = bytes;
    }

    public byte[] getTotalByte() {
        return totalByte;
    }
}
