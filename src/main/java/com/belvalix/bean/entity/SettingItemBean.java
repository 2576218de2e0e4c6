/*
 * Holds one nested data object of three integer values on top of BaseBean; callers can only read
 * them, and getData returns null until the private field is filled.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class SettingItemBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int in_hce_s;
        private int in_hce_x;
        private int in_tx_x;

        public int getIn_hce_s() {
            return in_hce_s;
        }

        public int getIn_hce_x() {
            return in_hce_x;
        }

        public int getIn_tx_x() {
            return in_tx_x;
        }
    }
}
