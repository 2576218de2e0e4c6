/*
 * Holds a response whose data splits entries into two lists, now and past. Each entry has an int
 * id, a name, a pic, an int c and a String win. The two entry classes declare the same fields but
 * share no supertype besides Object.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class AllTopicBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * now and past are typed differently, so one loop can't walk both without converting one
         * list.
         */
        private List<NowBean> now;
        private List<PastBean> past;

        public List<NowBean> getNow() {
            return now;
        }

        public List<PastBean> getPast() {
            return past;
        }

        public static class NowBean {

            private int id;
            private String name;
            private String pic;
            private int c;
            private String win;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public int getC() {
                return c;
            }

            public String getWin() {
                return win;
            }
        }

        /**
         * Field for field the same as NowBean, yet a List of one type cannot hold items of the
         * other.
         */
        public static class PastBean {

            private int id;
            private String name;
            private String pic;
            private int c;
            private String win;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public int getC() {
                return c;
            }

            public String getWin() {
                return win;
            }
        }
    }
}
