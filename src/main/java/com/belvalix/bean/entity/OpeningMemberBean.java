/*
 * Carries a list of Serializable DataBean entries, each with title, money, id, price, discount and
 * face, all read-only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class OpeningMemberBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String money;
        private int id;
        /**
         * price is a double while money and discount are strings, so money and discount need
         * parsing before arithmetic, and price carries binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double price;
        private String discount;
        private int face;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public int getId() {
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
