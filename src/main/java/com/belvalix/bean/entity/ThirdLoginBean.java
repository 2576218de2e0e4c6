package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class ThirdLoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBeanX {

        private com.belvalix.bean.entity.ThirdLoginBean.DataBeanX.DataBean data;

        public void setData(com.belvalix.bean.entity.ThirdLoginBean.DataBeanX.DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private boolean WXid;
            private java.lang.String username;
            private java.lang.String token;
            private int id;

            public void setWXid(boolean WXid) {
                this.WXid = WXid;
            }

            public void setUsername(java.lang.String username) {
                this.username = username;
            }

            public void setToken(java.lang.String token) {
                this.token = token;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }

    public static class DataBean {

        private int type;
        private DataBean data;
        private String in;
        private String openid;
        private String WXid;
        private String token;
        private String id;
        private String username;
        private String head;

        public int getType() {
            return type;
        }

        public DataBean getData() {
            return data;
        }

        public String getIn() {
            return in;
        }

        public String getOpenid() {
            return openid;
        }

        public String getWXid() {
            return WXid;
        }

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getHead() {
            return head;
        }

        public static class DataBean {
        }
    }
}
