/*
 * Response whose data is one object holding a single val string.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class NoFunctionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String val;

        public String getVal() {
            return val;
        }
    }
}
