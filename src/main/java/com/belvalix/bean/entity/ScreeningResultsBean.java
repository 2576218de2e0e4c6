/*
 * Carries a list of DataBean entries, each a profile summary with age, nickname, head, album
 * pictures and counters. Most fields are read-only; only in_follow and fans have setters, so those
 * two can be changed on an entry in place.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class ScreeningResultsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int age;
        private String animals;
        private String recommend;
        /**
         * album_s is a single String while album below is a List<String>; the two are separate
         * fields and nothing here keeps them in step.
         */
        private String album_s;
        private String constellation;
        private String education;
        private String earns;
        private String position;
        private String height;
        private String nickname;
        private int in_follow;
        private int member;
        private String head;
        /**
         * album stays null rather than empty when unassigned, and getAlbum returns the stored list
         * itself, not a copy.
         */
        private List<String> album;
        private String pic_one;
        private String pic_two;
        private String pic_three;
        /**
         * fans is an int, so incrementing it past Integer.MAX_VALUE wraps round to
         * Integer.MIN_VALUE.
         */
        private int fans;
        private int id;
        private String username;

        public int getAge() {
            return age;
        }

        public String getAnimals() {
            return animals;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getAlbum_s() {
            return album_s;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getEducation() {
            return education;
        }

        public String getEarns() {
            return earns;
        }

        public String getPosition() {
            return position;
        }

        public String getHeight() {
            return height;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIn_follow() {
            return in_follow;
        }

        public int getMember() {
            return member;
        }

        public String getHead() {
            return head;
        }

        public List<String> getAlbum() {
            return album;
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

        public int getFans() {
            return fans;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Overwrites in_follow with no range check, so any int, negatives included, is accepted;
         * setFans below treats fans the same way.
         */
        public void setIn_follow(int in_follow) {
            this.in_follow = in_follow;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }
    }
}
