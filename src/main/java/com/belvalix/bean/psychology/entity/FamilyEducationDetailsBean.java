package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class FamilyEducationDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String curriculum;
        private List<PapersBean> papers;
        private String description;
        private String education;
        private String identity;
        private String city;
        private String major;
        private String nickname;
        private String school;
        private String sex;
        private int age;
        private String head;
        private String connect;
        private String follow;

        public String getCurriculum() {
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

        public String getConnect() {
            return connect;
        }

        public String getFollow() {
            return follow;
        }

        public static class CurriculumBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class PapersBean {

            private boolean pic;

            public boolean getPic() {
                return pic;
            }
        }
    }
}
