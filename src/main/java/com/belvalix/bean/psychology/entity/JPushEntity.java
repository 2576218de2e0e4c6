/*
 * Plain holder of seven strings, the timestamp among them, read through getters. It does not
 * extend BaseBean, so it has no code or message.
 */
package com.belvalix.bean.psychology.entity;

public class JPushEntity {

    /**
     * Every field is a String, with no setters and no constructor arguments.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageX;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
