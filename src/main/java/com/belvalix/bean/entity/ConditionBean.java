package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class ConditionBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class DataBean {

        private String val;
        private String id;

        public String getVal() {
            return val;
        }

        public String getId() {
            return id;
        }
    }
}
