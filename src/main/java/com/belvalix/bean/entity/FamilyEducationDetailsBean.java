/*
 * Describes one person in more detail than the entries in FamilyEducationBean. It keeps the same
 * profile text and adds a description, a motto, three contact strings (wx, qq, contact) and two
 * nested lists, one of titled items and one of pictures. The outer bean wraps a single DataBean
 * rather than a list. Fields are private with getters only, so nothing in this code sets them;
 * they stay null or 0 unless filled by reflection.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class FamilyEducationDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either list may be null when not supplied, so code that loops over curriculum or papers
         * must check first; the getters return the stored lists themselves, not copies.
         */
        private List<CurriculumBean> curriculum;
        private List<PapersBean> papers;
        private String description;
        private String education;
        private String identity;
        private String habitation;
        private String major;
        private String nickname;
        private String school;
        private String gender;
        private int age;
        private String head;
        private String wx;
        private String qq;
        private String contact;
        private String motto;
        private String intelligence;
        /**
         * id and follow are ints here, as in FamilyEducationBean.DataBean, so an absent value
         * reads as 0.
         */
        private int id;
        private String username;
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

        public String getHabitation() {
            return habitation;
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

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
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

        public String getMotto() {
            return motto;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public int getFollow() {
            return follow;
        }

        /**
         * Holds only a title string, one object per entry of the curriculum list.
         */
        public static class CurriculumBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * Holds only a pic string, one object per entry of the papers list.
         */
        public static class PapersBean {

            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
