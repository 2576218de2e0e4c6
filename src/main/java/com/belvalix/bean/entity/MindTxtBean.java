package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class MindTxtBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int bj;
        private int kc;
        private String sf;
        private int sx;
        private int xs;
        private String tx;

        public int getBj() {
            return bj;
        }

        public int getKc() {
            return kc;
        }

        public String getSf() {
            return sf;
        }

        public int getSx() {
            return sx;
        }

        public int getXs() {
            return xs;
        }

        public String getTx() {
            return tx;
        }
    }
}
