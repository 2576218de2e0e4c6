/*
 * Carries a list of rows on top of BaseBean, each pairing a date string with a ymb string, both
 * read-only and unparsed.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

import java.util.List;

public class WithdrawHistoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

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
