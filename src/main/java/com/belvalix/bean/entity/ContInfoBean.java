/*
 * Holds a response whose data carries tel, wx and qq as Strings and on_off as an int, all read
 * through getters.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class ContInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tel;
        private String wx;
        private String qq;
        /**
         * An int, not a boolean, so callers compare it against numeric values. It reads 0 when
         * unset.
         */
        private int on_off;

        public String getTel() {
            return tel;
        }

        public String getWx() {
            return wx;
        }

        public String getQq() {
            return qq;
        }

        public int getOn_off() {
            return on_off;
        }
    }
}
