/*
 * Response whose data carries two flags, in and att, each read through its is-getter; a new
 * instance holds false in both.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class AuthenticationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean in;
        private boolean att;

        public boolean isIn() {
            return in;
        }

        public boolean isAtt() {
            return att;
        }
    }
}
