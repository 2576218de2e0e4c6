/*
 * Holds a response whose data is one DataBean with a boolean in and eight ints: att plus seven
 * fields with one-letter names. All of them are read through getters only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AuthenticationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every field is a primitive, so a missing value reads as false or 0. That can't be told
         * apart from an explicit false or 0.
         */
        private boolean in;
        private int att;
        private int z;
        private int a;
        private int c;
        private int i;
        private int p;
        private int d;
        private int t;

        public boolean isIn() {
            return in;
        }

        public int getAtt() {
            return att;
        }

        public int getZ() {
            return z;
        }

        public int getA() {
            return a;
        }

        public int getC() {
            return c;
        }

        public int getI() {
            return i;
        }

        public int getP() {
            return p;
        }

        public int getD() {
            return d;
        }

        public int getT() {
            return t;
        }
    }
}
