/*
 * Extends BaseBean with a single participant's details: profile strings, age, like count, ranking,
 * a numeric uid and in_likes, all read-only. Unlike the participant rows of StyleShowBean, it
 * carries a uid and no id or nested data.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class StyleShowDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String habitation;
        private int age;
        private String nickname;
        private String photo;
        private int likes;
        private int ranking;
        private int uid;
        private int in_likes;

        public String getHabitation() {
            return habitation;
        }

        public int getAge() {
            return age;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public int getLikes() {
            return likes;
        }

        public int getRanking() {
            return ranking;
        }

        public int getUid() {
            return uid;
        }

        public int getIn_likes() {
            return in_likes;
        }
    }
}
