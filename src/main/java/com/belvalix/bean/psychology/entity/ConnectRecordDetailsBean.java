/*
 * Response listing entries of a type number, a time, a nickname, a text and an id. Only getters
 * exist, so entries stay as received.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class ConnectRecordDetailsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * type is a plain int, and this class defines no values for it.
         */
        private int type;
        private String time;
        private String nickname;
        private String text;
        private int id;

        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getText() {
            return text;
        }

        public int getId() {
            return id;
        }
    }
}
