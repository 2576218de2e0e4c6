/*
 * Carries a list of DataBean entries, each with dq, start, end, id and name read-only plus a
 * select flag that can be changed.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class PastPeriodsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int dq;
        private String start;
        private String end;
        private int id;
        /**
         * select starts false and is the only field with a setter, so a caller can mark entries in
         * place, e.g. set one entry to true and every other to false.
         */
        private boolean select;
        private String name;

        public int getDq() {
            return dq;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public int getId() {
            return id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
