/*
 * Response listing the counsellor entries that FamilyEducationAdapter turns into rows. Each entry
 * holds profile strings, an age, identifiers and two int states, all read only.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class FamilyEducationBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String education;
        private String major;
        private String nickname;
        /**
         * The adapter compares sex with 男 and 女, and any other value shows no icon.
         */
        private String sex;
        private String school;
        /**
         * head is handed to Glide as the avatar source.
         */
        private String head;
        private String city;
        /**
         * age is an int, and the adapter appends 岁 to it for display.
         */
        private int age;
        private String intelligence;
        private int id;
        private String jg_user;
        private int connect;
        /**
         * FamilyEducationAdapter treats any non-zero follow as followed, so 1 and 2 both show the
         * followed badge.
         */
        private int follow;
        private String JIM;

        public String getEducation() {
            return education;
        }

        public String getMajor() {
            return major;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getSchool() {
            return school;
        }

        public String getHead() {
            return head;
        }

        public String getCity() {
            return city;
        }

        public int getAge() {
            return age;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public int getId() {
            return id;
        }

        public String getJg_user() {
            return jg_user;
        }

        public int getConnect() {
            return connect;
        }

        public int getFollow() {
            return follow;
        }

        public String getJIM() {
            return JIM;
        }
    }
}
