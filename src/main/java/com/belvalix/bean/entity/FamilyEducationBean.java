/*
 * Holds a list of person records, each with text fields for education, identity, school, major,
 * home and head, plus int age, follow and id. The outer class adds only the data list to what
 * BaseBean provides. No constructor or setter here assigns any field, so values stay null or zero
 * unless something fills them by reflection.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class FamilyEducationBean extends BaseBean {

    /**
     * Null rather than empty when nothing filled it; getData hands back this same list object, so
     * a caller's edits change the bean itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String education;
        private String identity;
        private String intelligence;
        private String major;
        private String nickname;
        private String gender;
        private String school;
        private String head;
        private String habitation;
        /**
         * age, follow and id are primitive ints, so a missing value reads as 0, and a 0 id cannot
         * be told apart from an absent one.
         */
        private int age;
        private int follow;
        private int id;
        private String username;

        public String getEducation() {
            return education;
        }

        public String getIdentity() {
            return identity;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public String getMajor() {
            return major;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }

        public String getSchool() {
            return school;
        }

        public String getHead() {
            return head;
        }

        public String getHabitation() {
            return habitation;
        }

        public int getAge() {
            return age;
        }

        public int getFollow() {
            return follow;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }
}
