package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class AlbumFollowBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private int looked;
        private List<PicsBean> pics;
        private int likes;
        private boolean islikes;
        private String head;
        private String nickname;
        private String date;
        private String isvip;
        private boolean url;
        private int member;
        private String uid;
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

        public boolean getUrl() {
            return url;
        }

        public int getMember() {
            return member;
        }

        public String getUid() {
            return uid;
        }

        public int getId() {
            return id;
        }

        public void setIslikes(boolean islikes) {
            this.islikes = islikes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setLooked(int looked) {
            this.looked = looked;
        }

        public static class PicsBean {

            private boolean url;
            private String t;
            private String id;
            private String aid;

            public boolean getUrl() {
                return url;
            }

            public String getT() {
                return t;
            }

            public String getId() {
                return id;
            }

            public String getAid() {
                return aid;
            }
        }
    }
}
