/*
 * Holds a response whose data is a single String rather than a nested object.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AliPayBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
