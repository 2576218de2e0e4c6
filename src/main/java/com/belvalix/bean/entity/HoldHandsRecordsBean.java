/*
 * Holds a list of records, each giving a person's head, age, nickname, habitation, education,
 * three contact strings, a time and an sid.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class HoldHandsRecordsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String head;
        /**
         * age is the only int field in a record, so a record without it reads as 0.
         */
        private int age;
        private String nickname;
        private String habitation;
        private String education;
        private String tel;
        private String wx;
        private String qq;
        /**
         * time is kept as an unparsed String, so sorting or formatting records by time requires
         * parsing it first.
         */
        private String time;
        private String sid;

        public String getHead() {
            return head;
        }

        public int getAge() {
            return age;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getEducation() {
            return education;
        }

        public String getTel() {
            return tel;
        }

        public String getWx() {
            return wx;
        }

        public String getQq() {
            return qq;
        }

        public String getTime() {
            return time;
        }

        public String getSid() {
            return sid;
        }
    }
}
