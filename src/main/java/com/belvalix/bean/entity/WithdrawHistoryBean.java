package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class WithdrawHistoryBean extends BaseBean {

    public static class DataBean {

        private String date;
        private String ymb;

        public String getDate() {
            return date;
        }

        public String getYmb() {
            return ymb;
        }
    }
}
