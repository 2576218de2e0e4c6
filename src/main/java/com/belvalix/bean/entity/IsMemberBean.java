/*
 * Holds one DataBean of three Strings (date, txit, t), two ints (coutn, sy) and two booleans (ifX,
 * valid), all with getters only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class IsMemberBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String date;
        private int coutn;
        private int sy;
        private String txit;
        private boolean ifX;
        private String t;
        /**
         * valid and ifX are primitive booleans, so a missing value reads as false rather than
         * null.
         */
        private boolean valid;

        public String getDate() {
            return date;
        }

        public int getCoutn() {
            return coutn;
        }

        public int getSy() {
            return sy;
        }

        public String getTxit() {
            return txit;
        }

        public boolean isIfX() {
            return ifX;
        }

        public String getT() {
            return t;
        }

        public boolean isValid() {
            return valid;
        }
    }
}
