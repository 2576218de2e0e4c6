/*
 * Carries one DataBean holding username, token, head and WXid strings and an int id, each read
 * through a getter with no setter.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.io.Serializable;

public class MobileBindBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean implements Serializable itself, so it can be written with Java serialization apart
     * from the outer bean.
     */
    public static class DataBean implements Serializable {

        private String username;
        private String token;
        private int id;
        private String head;
        private String WXid;

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }

        public int getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public String getWXid() {
            return WXid;
        }
    }
}
