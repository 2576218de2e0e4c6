/*
 * Carries a list of entries on top of BaseBean, each with a pic string, the ints xz, price, hd and
 * id, a state string and a list of SyBean rows of head and nickname. All values are read-only, and
 * price is a whole int with no fractional part.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class WishAllBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private int xz;
        private int price;
        private int hd;
        /**
         * A list here, whereas WishCurrentBean stores sy as a single int.
         */
        private List<SyBean> sy;
        private String state;
        private int id;

        public String getPic() {
            return pic;
        }

        public int getXz() {
            return xz;
        }

        public int getPrice() {
            return price;
        }

        public int getHd() {
            return hd;
        }

        public List<SyBean> getSy() {
            return sy;
        }

        public String getState() {
            return state;
        }

        public int getId() {
            return id;
        }

        public static class SyBean {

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
