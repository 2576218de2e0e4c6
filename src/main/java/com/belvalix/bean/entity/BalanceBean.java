/*
 * Holds a response whose data keeps balance as a String, so it must be parsed before any
 * arithmetic or comparison.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class BalanceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
