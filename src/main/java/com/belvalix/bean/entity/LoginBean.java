/*
 * Holds a login result in a DataBean whose fields mostly have both getters and setters, so code
 * can build or change the record after it is filled instead of only reading it. The outer class
 * also exposes setData, so the whole DataBean can be swapped.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the passed DataBean itself, not a copy, so later changes to that object show through
     * getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;
        /**
         * id is an int, so an unset id reads as 0.
         */
        private int id;
        private String head;
        private String city;
        private String birthday;
        private String nickname;
        private String sex;
        private String username;
        /**
         * mobile has a getter but no setter, so it keeps whatever value it was filled with.
         */
        private String mobile;
        /**
         * identity has a setter but no getter, so a value written through setIdentity cannot be
         * read back through this class.
         */
        private String identity;
        private String gender;
        private String WXid;

        public String getToken() {
            return token;
        }

        public int getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public String getCity() {
            return city;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getGender() {
            return gender;
        }

        public String getWXid() {
            return WXid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setWXid(String WXid) {
            this.WXid = WXid;
        }
    }
}
