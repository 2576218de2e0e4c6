/*
 * Response whose data holds a single money value.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class CodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stored as a double, so fractional amounts such as 9.9 are kept.
         */
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
