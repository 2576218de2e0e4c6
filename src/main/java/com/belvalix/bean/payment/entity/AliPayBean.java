/*
 * Payment response whose data field carries a single string, read through getData.
 */
package com.belvalix.bean.payment.entity;

import com.belvalix.bean.base.BaseBean;

public class AliPayBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
