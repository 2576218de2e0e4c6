/*
 * Holds imei and oaid device identifier strings behind read-only getters.
 */
package com.belvalix.bean.entity;

public class EventDeviceBean {

    private String imei;
    private String oaid;

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }
}
