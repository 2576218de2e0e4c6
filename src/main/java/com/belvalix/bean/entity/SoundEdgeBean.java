/*
 * Carries a list of entries on top of BaseBean, each holding strings, counts, a label list and
 * poster details such as nickname, head and age. Most values are read-only, but play, mylabel and
 * likes have setters, so a caller can change those three on an entry in place.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class SoundEdgeBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so edits to it or its entries change this bean;
     * null if never filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String voi;
        private int sec;
        private String txt;
        private int likes;
        private int mylabel;
        private String head;
        private String nickname;
        private int age;
        private String time;
        private int member;
        private List<String> label;
        private int uid;
        /**
         * Defaults to false, like any unset boolean field, until setPlay changes it.
         */
        private boolean play;
        private int id;

        public String getVoi() {
            return voi;
        }

        public int getSec() {
            return sec;
        }

        public String getTxt() {
            return txt;
        }

        public int getLikes() {
            return likes;
        }

        public int getMylabel() {
            return mylabel;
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

        public String getTime() {
            return time;
        }

        public int getMember() {
            return member;
        }

        public List<String> getLabel() {
            return label;
        }

        public int getUid() {
            return uid;
        }

        public boolean isPlay() {
            return play;
        }

        public int getId() {
            return id;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public void setMylabel(int mylabel) {
            this.mylabel = mylabel;
        }

        /**
         * Overwrites the count outright; any increment or decrement is the caller's own
         * arithmetic.
         */
        public void setLikes(int likes) {
            this.likes = likes;
        }
    }
}
