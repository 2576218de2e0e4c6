/*
 * Holds a response whose data is one DataBean, not a list, carrying a pic string and a txt string
 * that are read through getters only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AdviseReadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private String txt;

        public String getPic() {
            return pic;
        }

        public String getTxt() {
            return txt;
        }
    }
}
