/*
 * Holds a response whose data is one DataBean profile: an int id and age, plus nickname,
 * education, nativeX, head, username and tixt Strings. It has the same fields as a ComeAcrossBean
 * entry plus tixt, but the two are separate types.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class FallInLoveBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is an int while username is a String, and a missing age or id reads 0.
         */
        private int id;
        private String nickname;
        private int age;
        private String education;
        private String nativeX;
        private String head;
        private String username;
        private String tixt;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAge() {
            return age;
        }

        public String getEducation() {
            return education;
        }

        public String getNativeX() {
            return nativeX;
        }

        public String getHead() {
            return head;
        }

        public String getUsername() {
            return username;
        }

        public String getTixt() {
            return tixt;
        }
    }
}
