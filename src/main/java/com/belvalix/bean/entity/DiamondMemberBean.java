/*
 * Holds a response whose data is a list of DataBean member profiles. Each profile has a photo list
 * of PhotoBean pictures, personal detail strings, a sound string with an int duration, and label
 * and attes String lists. Two fields, play and in_follow, have setters so that callers can change
 * an already parsed profile. All other fields are read-only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class DiamondMemberBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each PhotoBean wraps one pic String, so reading image strings means calling getPic() on
         * each entry. The list itself may be null.
         */
        private List<PhotoBean> photo;
        private String head;
        private String nickname;
        private int age;
        private String habitation;
        private String education;
        private String gender;
        private String listen;
        private String sound;
        private int duration;
        private String earns;
        private String car;
        private String housing;
        /**
         * label and attes are plain String lists and may be null, so check them before iterating
         * or showing counts.
         */
        private List<String> label;
        private List<String> attes;
        private int in_follow;
        /**
         * Has a setter but no getter in this class, so setPlay only changes the object's state.
         */
        private boolean play;
        private int id;
        private String username;

        public List<PhotoBean> getPhoto() {
            return photo;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAge() {
            return age;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getEducation() {
            return education;
        }

        public String getGender() {
            return gender;
        }

        public String getListen() {
            return listen;
        }

        public String getSound() {
            return sound;
        }

        public int getDuration() {
            return duration;
        }

        public String getEarns() {
            return earns;
        }

        public String getCar() {
            return car;
        }

        public String getHousing() {
            return housing;
        }

        public List<String> getLabel() {
            return label;
        }

        public List<String> getAttes() {
            return attes;
        }

        public int getIn_follow() {
            return in_follow;
        }

        /**
         * Changes this profile in place, so any list that holds the same object sees the new
         * value.
         */
        public void setPlay(boolean play) {
            this.play = play;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        /**
         * in_follow is an int and is updated by value here, so callers decide which number to
         * store.
         */
        public void setIn_follow(int in_follow) {
            this.in_follow = in_follow;
        }

        public static class PhotoBean {

            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
