/*
 * Describes one entry with id, banner, bonus, name, start and end, plus a list of participants, on
 * top of BaseBean. Each participant carries profile values, like counts and a ranking, and may
 * hold its own DataBeanX with the same six entry fields, which a caller attaches through setData.
 * DataBeanX is filled through its setters and read back through getBanner, so a participant row
 * can carry a banner apart from the parent entry.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class StyleShowBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String banner;
        private String bonus;
        private String end;
        private String name;
        private String start;
        /**
         * Kept in the order supplied; ranking is a separate field, and nothing here ties list
         * order to it.
         */
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getBanner() {
            return banner;
        }

        public String getBonus() {
            return bonus;
        }

        public String getEnd() {
            return end;
        }

        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String habitation;
            private int age;
            private String nickname;
            private String photo;
            private int likes;
            private int ranking;
            private int in_likes;
            /**
             * Null unless set through setData; nothing here copies the parent DataBean's values
             * into it.
             */
            private DataBeanX data;
            /**
             * The participant id is a String while the entry id is an int, so the two cannot be
             * compared directly.
             */
            private String id;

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

            public int getIn_likes() {
                return in_likes;
            }

            public DataBeanX getData() {
                return data;
            }

            public String getId() {
                return id;
            }

            /**
             * Replaces the reference outright; one DataBeanX passed to several rows is shared by
             * all of them.
             */
            public void setData(DataBeanX data) {
                this.data = data;
            }

            /**
             * Mirrors the parent DataBean's six fields with write access; of these only banner has
             * a getter.
             */
            public static class DataBeanX {

                private String banner;
                private String bonus;
                private int id;
                private String end;
                private String name;
                private String start;

                public void setBanner(String banner) {
                    this.banner = banner;
                }

                public void setBonus(String bonus) {
                    this.bonus = bonus;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setEnd(String end) {
                    this.end = end;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStart(String start) {
                    this.start = start;
                }

                public String getBanner() {
                    return banner;
                }
            }
        }
    }
}
