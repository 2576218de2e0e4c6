package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class IsChattingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String in_head;
        private int type;
        private String step;
        private String att;
        private String cer;
        private String ide;
        private String pho;
        private String com;
        private String dce;
        private String can;
        private String in_svip;
        private String in_com;
        private int ptshrz;
        private int sfzrz;
        private int sjsmrz;
        private int txhtrz;
        private int xlrz;
        private int sfvhy;

        public String getIn_head() {
            return in_head;
        }

        public int getType() {
            return type;
        }

        public String getStep() {
            return step;
        }

        public String getAtt() {
            return att;
        }

        public String getCer() {
            return cer;
        }

        public String getIde() {
            return ide;
        }

        public String getPho() {
            return pho;
        }

        public String getCom() {
            return com;
        }

        public String getDce() {
            return dce;
        }

        public String getCan() {
            return can;
        }

        public String getIn_svip() {
            return in_svip;
        }

        public String getIn_com() {
            return in_com;
        }

        public int getPtshrz() {
            return ptshrz;
        }

        public int getSfzrz() {
            return sfzrz;
        }

        public int getSjsmrz() {
            return sjsmrz;
        }

        public int getTxhtrz() {
            return txhtrz;
        }

        public int getXlrz() {
            return xlrz;
        }

        public int getSfvhy() {
            return sfvhy;
        }
    }
}
