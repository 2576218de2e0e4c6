/*
 * Holds one DataBean of status values: one String step and seventeen int fields. All but step are
 * primitive ints, so a missing value reads as 0, and callers cannot tell an absent field from one
 * that was sent as 0.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class IsChattingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int in_head;
        private int type;
        /**
         * step is the lone String among these fields, so it must be compared as text, not as a
         * number.
         */
        private String step;
        private int att;
        private int cer;
        private int ide;
        private int pho;
        private int com;
        private int dce;
        private int can;
        private int in_svip;
        private int in_com;
        /**
         * Each int field is read through a getter with the same name and a get prefix, and no
         * setter exists, so callers can read these values but never change them.
         */
        private int ptshrz;
        private int sfzrz;
        private int sjsmrz;
        private int txhtrz;
        private int xlrz;
        private int sfvhy;

        public int getIn_head() {
            return in_head;
        }

        public int getType() {
            return type;
        }

        public String getStep() {
            return step;
        }

        public int getAtt() {
            return att;
        }

        public int getCer() {
            return cer;
        }

        public int getIde() {
            return ide;
        }

        public int getPho() {
            return pho;
        }

        public int getCom() {
            return com;
        }

        public int getDce() {
            return dce;
        }

        public int getCan() {
            return can;
        }

        public int getIn_svip() {
            return in_svip;
        }

        public int getIn_com() {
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
