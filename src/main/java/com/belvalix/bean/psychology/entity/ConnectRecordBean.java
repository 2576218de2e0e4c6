/*
 * Response listing connect records. Each entry holds message text, a time and a date, name
 * strings, school, major, sex, education and identity strings, and several identifiers, all read
 * only through getters.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class ConnectRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * MessageAdapter shows the text, time and p_name of each entry.
         */
        private String text;
        private String time;
        /**
         * c_naem and p_name are two separate name strings.
         */
        private String c_naem;
        private String education;
        private String identity;
        private String major;
        private String sex;
        private String school;
        private String date;
        /**
         * id is an int, while cid and c_jg_user are kept as strings, so they cannot be compared
         * with id directly.
         */
        private int id;
        private String p_name;
        private String cid;
        private String c_jg_user;

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public String getC_naem() {
            return c_naem;
        }

        public String getEducation() {
            return education;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMajor() {
            return major;
        }

        public String getSex() {
            return sex;
        }

        public String getSchool() {
            return school;
        }

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getP_name() {
            return p_name;
        }

        public String getCid() {
            return cid;
        }

        public String getC_jg_user() {
            return c_jg_user;
        }
    }
}
