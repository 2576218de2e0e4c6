/*
 * Carries a list of member profiles on top of BaseBean, each with age, id, a follow value and
 * profile strings such as education, school, height and weight. Only in_follow has a setter, so a
 * change in follow state can be shown by updating that one value on the row in place.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class VMemberClubBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int age;
        private String education;
        private String gender;
        private String habitation;
        private String head;
        /**
         * Height and weight are strings, so any numeric check needs parsing first.
         */
        private String height;
        private String nickname;
        private String school;
        private String weight;
        private String constellation;
        private String listen;
        private int in_follow;
        private String username;
        private int id;

        public int getAge() {
            return age;
        }

        public String getEducation() {
            return education;
        }

        public String getGender() {
            return gender;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getHead() {
            return head;
        }

        public String getHeight() {
            return height;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSchool() {
            return school;
        }

        public String getWeight() {
            return weight;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getListen() {
            return listen;
        }

        public int getIn_follow() {
            return in_follow;
        }

        /**
         * Spelled getUserName, with a capital N unlike the field; callers must use this exact
         * spelling.
         */
        public String getUserName() {
            return username;
        }

        public int getId() {
            return id;
        }

        /**
         * Accepts any int; nothing here limits it to particular values.
         */
        public void setIn_follow(int in_follow) {
            this.in_follow = in_follow;
        }
    }
}
