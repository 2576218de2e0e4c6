/*
 * Wraps a single DataBean holding an int var and a boolean adopt, which read 0 and false when
 * absent.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class ImperfectBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int var;
        private boolean adopt;

        public int getVar() {
            return var;
        }

        public boolean isAdopt() {
            return adopt;
        }
    }
}
