/*
 * Response listing entries with the same profile strings and age as FamilyEducationBean's entries.
 * They are identified by muid and cid instead of id and carry no follow, connect or JIM fields.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class MyAttentionBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String education;
        private String major;
        private String nickname;
        private String sex;
        private String school;
        private String head;
        private String city;
        /**
         * age is the only int among the profile fields.
         */
        private int age;
        private String intelligence;
        /**
         * muid is an int while cid is a string, so the two identifiers cannot be compared
         * directly.
         */
        private int muid;
        /**
         * jg_user is a string, as it is in FamilyEducationBean.
         */
        private String jg_user;
        private String cid;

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

        public int getMuid() {
            return muid;
        }

        public String getJg_user() {
            return jg_user;
        }

        public String getCid() {
            return cid;
        }
    }
}
