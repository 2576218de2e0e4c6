/*
 * Holds a response whose data is a list of DataBean entries, each with int id, cid and uid plus
 * head, time and transid Strings.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class ExtremelyLikeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The three ids are primitives and read 0 when unset, so 0 can't be told apart from a
         * missing id.
         */
        private int id;
        private int cid;
        private int uid;
        private String head;
        private String time;
        private String transid;

        public int getId() {
            return id;
        }

        public int getCid() {
            return cid;
        }

        public int getUid() {
            return uid;
        }

        public String getHead() {
            return head;
        }

        public String getTime() {
            return time;
        }

        public String getTransid() {
            return transid;
        }
    }
}
