/*
 * Holds one DataBean with a list of future entries and a single being entry. FutureBean and
 * BeingBean share the same nine fields (name, both times, introduce, tips, rk_title, number, pic
 * and mininv), and BeingBean adds a ranking list. They are separate classes, so code cannot treat
 * one as the other. Only the being entry carries a ranking.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class LuckDrawBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * future may be null or empty and being may be null, so each needs a check before use,
         * since the getters return whatever was filled.
         */
        private List<FutureBean> future;
        private BeingBean being;

        public List<FutureBean> getFuture() {
            return future;
        }

        public BeingBean getBeing() {
            return being;
        }

        public static class FutureBean {

            private String end_time;
            private String name;
            private String start_time;
            private String introduce;
            private String tips;
            private String rk_title;
            private String number;
            /**
             * mininv is the only int in FutureBean; every other field, number included, is a
             * String.
             */
            private int mininv;
            private String pic;

            public String getEnd_time() {
                return end_time;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getTips() {
                return tips;
            }

            public String getRk_title() {
                return rk_title;
            }

            public String getNumber() {
                return number;
            }

            public int getMininv() {
                return mininv;
            }

            public String getPic() {
                return pic;
            }
        }

        public static class BeingBean {

            /**
             * The ranking list is returned as stored, so sorting or editing it in place changes
             * this bean.
             */
            private List<RankingBean> ranking;
            private String end_time;
            private String name;
            private String start_time;
            private String introduce;
            private String tips;
            private String rk_title;
            private String number;
            private String pic;
            private int mininv;

            public List<RankingBean> getRanking() {
                return ranking;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getTips() {
                return tips;
            }

            public String getRk_title() {
                return rk_title;
            }

            public String getNumber() {
                return number;
            }

            public String getPic() {
                return pic;
            }

            public int getMininv() {
                return mininv;
            }

            /**
             * Each ranking entry has a head, a nickname, a habitation and an int c that reads 0
             * when absent. This type is distinct from LotteryRecordBean's RankingBean, which has
             * only head and nickname.
             */
            public static class RankingBean {

                private String head;
                private int c;
                private String nickname;
                private String habitation;

                public String getHead() {
                    return head;
                }

                public int getC() {
                    return c;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHabitation() {
                    return habitation;
                }
            }
        }
    }
}
