/*
 * Holds a response whose data is one DataBean with an int id, xin and head Strings, and a by list
 * of ByBean entries. Each ByBean entry carries head, nickname and id, all as Strings.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class DreamLoverBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null or empty. Each ByBean is read independently of the outer id.
         */
        private List<ByBean> by;
        private String xin;
        private int id;
        private String head;

        public List<ByBean> getBy() {
            return by;
        }

        public String getXin() {
            return xin;
        }

        public int getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public static class ByBean {

            private String head;
            private String nickname;
            /**
             * A String here, while DataBean's id is an int, so matching the two requires
             * converting one side.
             */
            private String id;

            public String getHead() {
                return head;
            }

            public String getNickname() {
                return nickname;
            }

            public String getId() {
                return id;
            }
        }
    }
}
