/*
 * Extends BaseBean with one entry: a pic string, the ints hpc, price, mebean, sy and id, and a
 * list of HplBean rows that each hold one head string. All values are read-only, and getHpl
 * returns the stored list itself, which may be null.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class WishCurrentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private int hpc;
        private int price;
        private int mebean;
        private int sy;
        private int id;
        private List<HplBean> hpl;

        public String getPic() {
            return pic;
        }

        public int getHpc() {
            return hpc;
        }

        public int getPrice() {
            return price;
        }

        public int getMebean() {
            return mebean;
        }

        public int getSy() {
            return sy;
        }

        public int getId() {
            return id;
        }

        public List<HplBean> getHpl() {
            return hpl;
        }

        public static class HplBean {

            private String head;

            public String getHead() {
                return head;
            }
        }
    }
}
