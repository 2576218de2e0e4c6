/*
 * Holds a response whose data is a list of groups. Each group has a key string and a val list of
 * ValBean entries, so items are read as data, then group, then val, then pics. Inside a group,
 * each ValBean carries content, a datetime string, a like count and flag, ids and a url. Only the
 * like count and flag can be changed after parsing.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class AlbumManagementBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String key;
        /**
         * Each group keeps its own list, so an entry with a given id is found by scanning every
         * group's val list in turn.
         */
        private List<ValBean> val;

        public String getKey() {
            return key;
        }

        public List<ValBean> getVal() {
            return val;
        }

        public static class ValBean {

            private String content;
            private String datetime;
            private List<PicsBean> pics;
            private int likes;
            private boolean islikes;
            private int id;
            private int uid;
            private String url;

            public String getContent() {
                return content;
            }

            public String getDatetime() {
                return datetime;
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

            public int getId() {
                return id;
            }

            /**
             * islikes and likes are the only mutable fields. Updating them changes this entry in
             * place, and any list holding the same object sees the new value.
             */
            public void setIslikes(boolean islikes) {
                this.islikes = islikes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getUid() {
                return uid;
            }

            public String getUrl() {
                return url;
            }

            /**
             * A separate type from AlbumFollowBean's PicsBean even though the fields match, so
             * picture lists from the two responses are not interchangeable.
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
