/*
 * Extends BaseBean with one data object of five strings, time, c, xb, fh and kt, plus a list of
 * user strings, all read-only. Even time is stored as text, so any ordering by it needs parsing by
 * the caller.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class UpdateRecommendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private String c;
        private String xb;
        private String fh;
        private String kt;
        private List<String> users;

        public String getTime() {
            return time;
        }

        public String getC() {
            return c;
        }

        public String getXb() {
            return xb;
        }

        public String getFh() {
            return fh;
        }

        public String getKt() {
            return kt;
        }

        public List<String> getUsers() {
            return users;
        }
    }
}
