/*
 * Wraps one DataBean that holds a list of entries, each an effect string with an int id, together
 * with a separate count.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class FriendImpressionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * count is its own field and is not computed from list, so the two can differ; it reads 0
         * when absent.
         */
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        public static class ListBean {

            private String effect;
            private int id;

            public String getEffect() {
                return effect;
            }

            public int getId() {
                return id;
            }
        }
    }
}
