/*
 * Carries one DataBean of profile strings such as description, motto, school, wx, qq and contact,
 * plus a list of PicBean entries that each pair an id string with a pic string. Every field is
 * read-only here, and no value is parsed or checked.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class PersonalDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String description;
        private String education;
        private String intelligence;
        private String motto;
        private String major;
        private String school;
        private String head;
        private String wx;
        private String qq;
        private String contact;
        /**
         * birthday is kept as a String with no date parsing, so its format is whatever was
         * assigned.
         */
        private String birthday;
        private String nickname;
        private String gender;
        private String habitation;
        /**
         * pic stays null rather than empty when unassigned, and getPic returns the stored list
         * itself, so changes made through it alter this bean.
         */
        private List<PicBean> pic;

        public String getDescription() {
            return description;
        }

        public String getEducation() {
            return education;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public String getMotto() {
            return motto;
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

        public String getGender() {
            return gender;
        }

        public String getHabitation() {
            return habitation;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public static class PicBean {

            /**
             * id is a String here, unlike the int ids in most beans of this package, so matching
             * it against an int needs conversion.
             */
            private String id;
            private String pic;

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
