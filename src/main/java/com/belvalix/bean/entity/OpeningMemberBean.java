package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class OpeningMemberBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<String> title;
        private List<String> money;
        private String id;
        private double price;
        private String discount;
        private int face;

        public List<String> getTitle() {
            return title;
        }

        public List<String> getMoney() {
            return money;
        }

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public int getFace() {
            return face;
        }
    }
}
