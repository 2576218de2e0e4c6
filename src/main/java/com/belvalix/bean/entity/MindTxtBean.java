/*
 * Carries one DataBean of six int fields, bj, kc, sf, sx, xs and tx; no setter or constructor
 * assigns them here, so an unset field reads as 0.
 */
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
        private int sf;
        private int sx;
        private int xs;
        private int tx;

        public int getBj() {
            return bj;
        }

        public int getKc() {
            return kc;
        }

        public int getSf() {
            return sf;
        }

        public int getSx() {
            return sx;
        }

        public int getXs() {
            return xs;
        }

        public int getTx() {
            return tx;
        }
    }
}
