/*
 * Extends BaseBean with one data object of three strings, url, city and id, all read-only to
 * callers; the id is kept as text, not a number.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class SingleImageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String city;
        private String id;

        public String getUrl() {
            return url;
        }

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }
    }
}
