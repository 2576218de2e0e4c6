/*
 * Models one response with many parts under a single DataBean: scalar strings, one QjdBean, a list
 * of plain strings and four lists of small nested types. Each nested type carries a head string
 * and, in most cases, an identifier. Identifiers are typed differently: LookingBean and QjdBean
 * use an int id, CjxhBean a String uid, NewVipBean a String id, and SeenYouBean has none. Nothing
 * here sets a field, so values stay null or 0 unless filled by reflection.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class HomePageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String blush;
        private QjdBean qjd;
        private String head;
        private List<String> find;
        private List<CjxhBean> cjxh;
        private List<LookingBean> looking;
        private List<NewVipBean> new_vip;
        /**
         * seen_you_count is a separate int and not the size of seen_you, so the count and the list
         * length can differ.
         */
        private List<SeenYouBean> seen_you;
        private int seen_you_count;
        private String constellation;
        private String love_txt;
        private String love_star;
        private String grxz;
        private String nickname;

        public String getBlush() {
            return blush;
        }

        public QjdBean getQjd() {
            return qjd;
        }

        public String getHead() {
            return head;
        }

        public List<String> getFind() {
            return find;
        }

        public List<CjxhBean> getCjxh() {
            return cjxh;
        }

        public List<LookingBean> getLooking() {
            return looking;
        }

        public List<NewVipBean> getNew_vip() {
            return new_vip;
        }

        public List<SeenYouBean> getSeen_you() {
            return seen_you;
        }

        public int getSeen_you_count() {
            return seen_you_count;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getLove_txt() {
            return love_txt;
        }

        public String getLove_star() {
            return love_star;
        }

        public String getGrxz() {
            return grxz;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * age, height and id are Strings here, unlike the int id of LookingBean and QjdBean, so
         * comparing them with an int id requires parsing first.
         */
        public static class NewVipBean {

            private String head;
            private String age;
            private String height;
            private String nickname;
            private String id;

            public String getHead() {
                return head;
            }

            public String getAge() {
                return age;
            }

            public String getHeight() {
                return height;
            }

            public String getNickname() {
                return nickname;
            }

            public String getId() {
                return id;
            }
        }

        public static class LookingBean {

            private String head;
            private int id;

            public String getHead() {
                return head;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * Identifies its entry by uid, a String, rather than by an id field.
         */
        public static class CjxhBean {

            private String head;
            private String uid;

            public String getHead() {
                return head;
            }

            public String getUid() {
                return uid;
            }
        }

        public static class QjdBean {

            private String head;
            private int id;

            public String getHead() {
                return head;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * Has only a head and no identifier, so its entries cannot be linked back to a user
         * record.
         */
        public static class SeenYouBean {

            private String head;

            public String getHead() {
                return head;
            }
        }
    }
}
