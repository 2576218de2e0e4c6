/*
 * Holds a list of person records with profile text, three picture strings, a pic_count, a listen
 * string and an int in_follow. in_follow is the only field with a setter, so it can be changed
 * locally after loading, while every other field keeps the value it was filled with.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class HumanHeadBean extends BaseBean {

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
        private String height;
        private String nickname;
        private String school;
        private String weight;
        private String constellation;
        /**
         * pic_count is a String and is not derived from pic_one, pic_two and pic_three, so it can
         * disagree with how many of those are non-null.
         */
        private String pic_count;
        private String listen;
        private int in_follow;
        private String pic_one;
        private String pic_two;
        private String pic_three;
        private int id;
        private String username;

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

        public String getPic_count() {
            return pic_count;
        }

        public String getListen() {
            return listen;
        }

        public int getIn_follow() {
            return in_follow;
        }

        public String getPic_one() {
            return pic_one;
        }

        public String getPic_two() {
            return pic_two;
        }

        public String getPic_three() {
            return pic_three;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Changes only this object and sends the value nowhere, so any other copy of the same
         * record has to be updated by the caller.
         */
        public void setIn_follow(int in_follow) {
            this.in_follow = in_follow;
        }
    }
}
