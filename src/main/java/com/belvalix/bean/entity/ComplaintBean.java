package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class ComplaintBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private String val;

        public String getVal() {
            return val;
        }
    }
}
