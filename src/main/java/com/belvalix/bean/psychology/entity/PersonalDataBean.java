/*
 * Response for one person's full profile. It holds many strings, among them wx, qq, contact, motto
 * and birthday, plus the curriculum and papers lists.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class PersonalDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * CurriculumBean declares no fields, so its elements carry no data and only the list's
         * size can be read.
         */
        private List<CurriculumBean> curriculum;
        private String description;
        private String education;
        private String intelligence;
        private String motto;
        private String major;
        private String school;
        private String head;
        /**
         * wx, qq and contact are three separate contact strings.
         */
        private String wx;
        private String qq;
        private String contact;
        /**
         * Each PapersBean holds an id and a pic, both strings.
         */
        private List<PapersBean> papers;
        /**
         * birthday stays a string, and no date parsing happens here.
         */
        private String birthday;
        private String nickname;
        private String sex;
        /**
         * Unlike FamilyEducationDetailsBean, this profile has no age, follow or connect field.
         */
        private String city;

        public List<CurriculumBean> getCurriculum() {
            return curriculum;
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

        public List<PapersBean> getPapers() {
            return papers;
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

        /**
         * An empty class, so its elements are bare objects.
         */
        public static class CurriculumBean {
        }

        public static class PapersBean {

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
