package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AuthenticationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean in;
        private int att;
        private String z;
        private String a;
        private String c;
        private String i;
        private String p;
        private String d;
        private String t;

        public boolean isIn() {
            return in;
        }

        public int getAtt() {
            return att;
        }

        public String getZ() {
            return z;
        }

        public String getA() {
            return a;
        }

        public String getC() {
            return c;
        }

        public String getI() {
            return i;
        }

        public String getP() {
            return p;
        }

        public String getD() {
            return d;
        }

        public String getT() {
            return t;
        }
    }
}
