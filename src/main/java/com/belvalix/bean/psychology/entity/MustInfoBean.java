package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class MustInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String city;
        private boolean birthday;
        private boolean nickname;
        private boolean sex;

        public String getCity() {
            return city;
        }

        public boolean getBirthday() {
            return birthday;
        }

        public boolean getNickname() {
            return nickname;
        }

        public boolean getSex() {
            return sex;
        }
    }
}
