package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class EducationBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
