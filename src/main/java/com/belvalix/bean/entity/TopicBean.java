/*
 * Describes a topic on top of BaseBean: a list of album posts, an integer win, a list of head
 * strings and start and end strings. Each album post holds content, pictures, like and vote counts
 * with matching islikes and isvote flags, and poster details. Only islikes and likes have setters,
 * so a caller updating a like must set both to keep flag and count consistent, while vote and
 * isvote stay as received.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class TopicBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AlbumBean> album;
        private int win;
        private List<String> heads;
        private String start;
        private String end;

        public List<AlbumBean> getAlbum() {
            return album;
        }

        public int getWin() {
            return win;
        }

        public List<String> getHeads() {
            return heads;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public static class AlbumBean {

            private String content;
            /**
             * May be null or empty; it is returned as stored, without copying.
             */
            private List<PicsBean> pics;
            private int likes;
            private int vote;
            private boolean islikes;
            private boolean isvote;
            private String head;
            private String nickname;
            private String date;
            private int member;
            private int uid;
            private int id;
            private String gender;

            public String getContent() {
                return content;
            }

            public List<PicsBean> getPics() {
                return pics;
            }

            public int getLikes() {
                return likes;
            }

            public int getVote() {
                return vote;
            }

            public boolean isIslikes() {
                return islikes;
            }

            public boolean isIsvote() {
                return isvote;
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

            public int getMember() {
                return member;
            }

            public int getUid() {
                return uid;
            }

            public void setIslikes(boolean islikes) {
                this.islikes = islikes;
            }

            /**
             * Sets the count as given; it neither reads nor changes islikes.
             */
            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getId() {
                return id;
            }

            public String getGender() {
                return gender;
            }

            /**
             * One picture: a url, a string t, its own id and aid, with nothing here tying aid to
             * any other id.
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
}
