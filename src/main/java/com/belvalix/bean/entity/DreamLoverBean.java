package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class DreamLoverBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String by;
        private boolean xin;
        private String id;
        private String head;

        public String getBy() {
            return by;
        }

        public boolean getXin() {
            return xin;
        }

        public String getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public static class ByBean {

            private String head;
            private String nickname;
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
