/*
 * Holds a response whose data is a list of DataBean records. Each record has pic, time, title,
 * state, consignee and address as Strings, and all are read-only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class ExchangeRecordsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        /**
         * time and state are Strings, so ordering or branching on them uses text comparison unless
         * they are parsed first.
         */
        private String time;
        private String title;
        private String state;
        private String consignee;
        private String address;

        public String getPic() {
            return pic;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getState() {
            return state;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getAddress() {
            return address;
        }
    }
}
