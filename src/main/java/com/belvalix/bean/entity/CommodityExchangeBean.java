/*
 * Holds a response whose data is a list of DataBean goods, each with an int id and price,
 * introduce and pic as Strings.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class CommodityExchangeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * price is text, not a number, so sorting or summing must parse it first. For example,
         * "10" sorts before "9" as a String.
         */
        private String price;
        private String introduce;
        private String pic;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPic() {
            return pic;
        }
    }
}
