/*
 * Declares a nested DataBean of four Strings: text, time, p_name and c_naem. They are exposed
 * through getters and never assigned inside the class.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class ConnectRecordBean extends BaseBean {

    public static class DataBean {

        private String text;
        private String time;
        private String p_name;
        private String c_naem;

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public String getP_name() {
            return p_name;
        }

        public String getC_naem() {
            return c_naem;
        }
    }
}
