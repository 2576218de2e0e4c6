/*
 * Carries one DataBean of six read-only int fields, follow, letter, likes, see, shock and voice,
 * each 0 when never assigned.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class NoticeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All six fields are int, so no value above Integer.MAX_VALUE can be held.
         */
        private int follow;
        private int letter;
        private int likes;
        private int see;
        private int shock;
        private int voice;

        public int getFollow() {
            return follow;
        }

        public int getLetter() {
            return letter;
        }

        public int getLikes() {
            return likes;
        }

        public int getSee() {
            return see;
        }

        public int getShock() {
            return shock;
        }

        public int getVoice() {
            return voice;
        }
    }
}
