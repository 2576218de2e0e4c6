package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class CommodityExchangeBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String price;
        private String introduce;
        private boolean pic;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getIntroduce() {
            return introduce;
        }

        public boolean getPic() {
            return pic;
        }
    }
}
