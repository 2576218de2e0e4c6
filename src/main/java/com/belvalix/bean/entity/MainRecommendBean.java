/*
 * Models a list response whose DataBean entries implement MainRecommendAdapter.ADData, so each
 * entry can be passed wherever that type is expected. Each entry may carry a TopBean, and that
 * TopBean holds its own list of ExtremelyLikeData records one level further down. Most fields are
 * read-only. On an entry only fans, in_follow and top have setters, while TopBean and
 * ExtremelyLikeData expose setters for their fields, so those values can be changed in place after
 * loading.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.adapter.MainRecommendAdapter;
import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class MainRecommendBean extends BaseBean {

    /**
     * Null until assigned, and getData returns this same list rather than a copy, so edits made
     * through the returned list change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MainRecommendAdapter.ADData {

        private int age;
        private String habitation;
        private String constellation;
        /**
         * certification and identification are ints here, while height, earns and distance are
         * strings, so any numeric comparison on those strings needs parsing first.
         */
        private int certification;
        private int identification;
        private String height;
        private String education;
        private String earns;
        private String position;
        private String nickname;
        /**
         * in_follow and fans are the only counters with setters, so they can be updated on an
         * entry without reloading the whole list.
         */
        private int in_follow;
        private int member;
        private String head;
        private int fans;
        private String pic_one;
        private String pic_two;
        private String pic_three;
        private String animals;
        private TopBean top;
        private String distance;
        private String listen;
        private String follow;
        private String onLine;
        private int id;
        private String username;
        private String gender;
        private int uid;

        public int getAge() {
            return age;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getCertification() {
            return certification;
        }

        public int getIdentification() {
            return identification;
        }

        public String getHeight() {
            return height;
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

        public int getFans() {
            return fans;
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

        public String getAnimals() {
            return animals;
        }

        public TopBean getTop() {
            return top;
        }

        public String getDistance() {
            return distance;
        }

        public String getListen() {
            return listen;
        }

        public String getFollow() {
            return follow;
        }

        public String getOnLine() {
            return onLine;
        }

        public int getId() {
            return id;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setIn_follow(int in_follow) {
            this.in_follow = in_follow;
        }

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        /**
         * Replaces the nested TopBean as given; passing null leaves the entry with no top data,
         * and getTop then returns null.
         */
        public void setTop(TopBean top) {
            this.top = top;
        }

        public int getUid() {
            return uid;
        }

        @Override
        public int getDataType() {
            return TYPE_NORMAL;
        }

        /**
         * Groups banner, time and tc with a list of ExtremelyLikeData records; every field here
         * has both getter and setter, so an instance can be built or edited by hand.
         */
        public static class TopBean {

            private String banner;
            private String time;
            private int tc;
            /**
             * getData hands back this reference itself, so a list passed to setData and later
             * changed by the caller shows those changes here.
             */
            private List<ExtremelyLikeData> data;

            public String getBanner() {
                return banner;
            }

            public String getTime() {
                return time;
            }

            public int getTc() {
                return tc;
            }

            public List<ExtremelyLikeData> getData() {
                return data;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setTc(int tc) {
                this.tc = tc;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setData(List<ExtremelyLikeData> data) {
                this.data = data;
            }

            /**
             * Stores head, id, cid, uid, time and transid, but only head and uid have getters; the
             * other four can be set yet not read back through this class.
             */
            public static class ExtremelyLikeData {

                private String head;
                private int id;
                private int cid;
                private int uid;
                private String time;
                private String transid;

                public String getHead() {
                    return head;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setHead(String head) {
                    this.head = head;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setTransid(String transid) {
                    this.transid = transid;
                }

                public int getUid() {
                    return uid;
                }
            }
        }
    }
}
