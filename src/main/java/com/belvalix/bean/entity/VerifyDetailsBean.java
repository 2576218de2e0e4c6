/*
 * Holds one profile on top of BaseBean: a numeric id, strings covering description, education,
 * school, contact handles, birthday, sex, city and motto, and a list of papers. Each paper pairs a
 * pic string with a String id, unlike the int id of the profile. Everything is read-only to
 * callers, so getData and getPapers return whatever was stored, including null.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class VerifyDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String description;
        private String education;
        private String intelligence;
        private String major;
        private String school;
        private String head;
        private String wx;
        private String qq;
        private String contact;
        /**
         * Kept as text, so any age or ordering derived from it needs parsing by the caller.
         */
        private String birthday;
        private String nickname;
        private String sex;
        private String city;
        private String motto;
        /**
         * Returned as stored, so a caller may get null, an empty list or a list whose edits reach
         * this bean.
         */
        private List<PapersBean> papers;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getEducation() {
            return education;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public String getMajor() {
            return major;
        }

        public String getSchool() {
            return school;
        }

        public String getHead() {
            return head;
        }

        public String getWx() {
            return wx;
        }

        public String getQq() {
            return qq;
        }

        public String getContact() {
            return contact;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getMotto() {
            return motto;
        }

        public List<PapersBean> getPapers() {
            return papers;
        }

        public static class PapersBean {

            private String pic;
            private String id;

            public String getPic() {
                return pic;
            }

            public String getId() {
                return id;
            }
        }
    }
}
