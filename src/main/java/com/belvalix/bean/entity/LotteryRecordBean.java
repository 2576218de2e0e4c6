/*
 * Holds a list of records, each with a name, start and end times, introduce text, a number string,
 * a pic, an int mininv and a ranking list of head and nickname pairs.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class LotteryRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * start_time, end_time and number are Strings, so ordering by time or by number requires
         * parsing; mininv is an int that reads 0 when absent.
         */
        private String end_time;
        private String name;
        private String start_time;
        private String introduce;
        private String number;
        private String pic;
        private int mininv;
        private List<RankingBean> ranking;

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

        public String getNumber() {
            return number;
        }

        public String getPic() {
            return pic;
        }

        public int getMininv() {
            return mininv;
        }

        public List<RankingBean> getRanking() {
            return ranking;
        }

        /**
         * This RankingBean has only head and nickname, unlike LuckDrawBean's RankingBean of the
         * same simple name, so the two types cannot be swapped.
         */
        public static class RankingBean {

            private String head;
            private String nickname;

            public String getHead() {
                return head;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
