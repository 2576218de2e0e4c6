/*
 * Response for one profile rather than a list. data holds profile strings, an age, follow and
 * connect ints, a description, and two nested lists: curriculum of titles and papers of picture
 * strings.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class FamilyEducationDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each CurriculumBean holds only a title.
         */
        private List<CurriculumBean> curriculum;
        /**
         * Each PapersBean holds one pic string.
         */
        private List<PapersBean> papers;
        private String description;
        private String education;
        private String identity;
        private String city;
        private String major;
        private String nickname;
        private String school;
        private String sex;
        /**
         * age is an int, unlike the other profile fields, which are strings.
         */
        private int age;
        private String head;
        private int connect;
        /**
         * follow has the same int type as in FamilyEducationBean, whose adapter treats any
         * non-zero value as followed.
         */
        private int follow;

        public List<CurriculumBean> getCurriculum() {
            return curriculum;
        }

        public List<PapersBean> getPapers() {
            return papers;
        }

        public String getDescription() {
            return description;
        }

        public String getEducation() {
            return education;
        }

        public String getIdentity() {
            return identity;
        }

        public String getCity() {
            return city;
        }

        public String getMajor() {
            return major;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSchool() {
            return school;
        }

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getHead() {
            return head;
        }

        public int getConnect() {
            return connect;
        }

        public int getFollow() {
            return follow;
        }

        /**
         * These are nested static classes, so instances need no enclosing DataBean.
         */
        public static class CurriculumBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class PapersBean {

            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
