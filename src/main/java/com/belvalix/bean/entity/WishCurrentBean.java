package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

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
        private String sy;
        private String id;
        private String hpl;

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

        public String getSy() {
            return sy;
        }

        public String getId() {
            return id;
        }

        public String getHpl() {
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
