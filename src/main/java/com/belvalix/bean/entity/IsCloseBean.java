/*
 * Wraps a single int close that reads 0 when absent; getData returns null if no data object was
 * filled.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class IsCloseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int close;

        public int getClose() {
            return close;
        }
    }
}
