package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class FriendImpressionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String list;
        private int count;

        public String getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        public static class ListBean {

            private String effect;
            private int id;

            public String getEffect() {
                return effect;
            }

            public int getId() {
                return id;
            }
        }
    }
}
