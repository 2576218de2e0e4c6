/*
 * Response whose data holds two ints, follow and connect, each 0 on a new instance.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class ParentMyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int follow;
        private int connect;

        public int getFollow() {
            return follow;
        }

        public int getConnect() {
            return connect;
        }
    }
}
