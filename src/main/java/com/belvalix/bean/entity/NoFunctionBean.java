/*
 * Carries one DataBean of eight read-only values: strings val, tips, pic, t and text, and ints no,
 * f and s.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class NoFunctionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String val;
        private int no;
        private String tips;
        /**
         * Unassigned ints such as no, f and s read as 0 and unassigned strings as null, so a
         * stored 0 cannot be told apart from a value that was never set.
         */
        private int f;
        private int s;
        private String pic;
        private String t;
        private String text;

        public String getVal() {
            return val;
        }

        public int getNo() {
            return no;
        }

        public String getTips() {
            return tips;
        }

        public int getF() {
            return f;
        }

        public int getS() {
            return s;
        }

        public String getPic() {
            return pic;
        }

        public String getT() {
            return t;
        }

        public String getText() {
            return text;
        }
    }
}
