/*
 * Holds a login result on top of BaseBean in two layers: an outer DataBeanX with type, in, ids,
 * token, username and head, and an inner DataBean repeating most of those fields. The outer values
 * are read-only, while the inner object can be swapped through setData and partly rewritten
 * through its setters for WXid, username, token and id. The two layers are stored apart and
 * nothing keeps them in step, so a caller must choose which one to read.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class ThirdLoginBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;
        private int type;
        private String in;
        private String openid;
        private String WXid;
        private String token;
        /**
         * The outer id is a String and the inner id an int, so copying between the layers needs
         * conversion.
         */
        private String id;
        private String username;
        private String head;

        /**
         * Replaces the whole inner object; passing null makes getData return null.
         */
        public void setData(DataBean data) {
            this.data = data;
        }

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

        /**
         * Of its six fields, openid and head have no setter, so callers can overwrite only the
         * other four.
         */
        public static class DataBean {

            private String WXid;
            private String username;
            private String token;
            private int id;
            private String openid;
            private String head;

            public void setWXid(String WXid) {
                this.WXid = WXid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getHead() {
                return head;
            }
        }
    }
}
