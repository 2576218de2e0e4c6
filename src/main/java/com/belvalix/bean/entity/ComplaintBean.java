/*
 * Holds a response whose data is a list of DataBean entries with an int id and a val String.
 * Entries can also be built locally.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class ComplaintBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String val;
        private int id;

        public DataBean() {
        }

        /**
         * Takes id before val, so new DataBean(1, "text") gives id 1 and val "text".
         */
        public DataBean(int id, String val) {
            this.id = id;
            this.val = val;
        }

        public String getVal() {
            return val;
        }
    }
}
