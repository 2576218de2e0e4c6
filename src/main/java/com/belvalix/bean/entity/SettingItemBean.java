package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class SettingItemBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String in_hce_s;
        private String in_hce_x;
        private String in_tx_x;

        public String getIn_hce_s() {
            return in_hce_s;
        }

        public String getIn_hce_x() {
            return in_hce_x;
        }

        public String getIn_tx_x() {
            return in_tx_x;
        }
    }
}
