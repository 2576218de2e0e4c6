/*
 * Holds a response whose data is a list of DataBean feed items. Each item carries text, a poster's
 * head, nickname and ids, like and look counters, and a nested list of PicsBean pictures. Most
 * fields are read-only after parsing. Three setters let callers change the like state and the
 * counters of an item they already hold, without building a new one.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class AlbumFollowBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private int looked;
        /**
         * Stays null if nothing filled it, so an item can have no picture list at all, not just an
         * empty one.
         */
        private List<PicsBean> pics;
        private int likes;
        private boolean islikes;
        private String head;
        private String nickname;
        private String date;
        /**
         * Held as a String, unlike the int member and the boolean islikes, so compare it as text
         * rather than as a number or a flag.
         */
        private String isvip;
        private String url;
        private int member;
        private int uid;
        private int id;

        public String getContent() {
            return content;
        }

        public int getLooked() {
            return looked;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public int getLikes() {
            return likes;
        }

        public boolean isIslikes() {
            return islikes;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDate() {
            return date;
        }

        public String getIsvip() {
            return isvip;
        }

        public String getUrl() {
            return url;
        }

        public int getMember() {
            return member;
        }

        public int getUid() {
            return uid;
        }

        public int getId() {
            return id;
        }

        /**
         * islikes, likes and looked are the only fields with setters, so only these can change on
         * a parsed item. Every other field keeps the value it was read with.
         */
        public void setIslikes(boolean islikes) {
            this.islikes = islikes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setLooked(int looked) {
            this.looked = looked;
        }

        /**
         * Has the same four fields as AlbumManagementBean's PicsBean but is a separate type, so
         * values can't be passed from one to the other without copying.
         */
        public static class PicsBean {

            private String url;
            private String t;
            private int id;
            private int aid;

            public String getUrl() {
                return url;
            }

            public String getT() {
                return t;
            }

            public int getId() {
                return id;
            }

            public int getAid() {
                return aid;
            }
        }
    }
}
