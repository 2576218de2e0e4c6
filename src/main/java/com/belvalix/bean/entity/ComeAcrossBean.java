/*
 * Holds a response whose data is a list of DataBean profiles. Each profile has nickname,
 * education, nativeX, head and username as Strings, and age and id as ints. No field has a setter.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class ComeAcrossBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        /**
         * age and id are primitives, so a profile with no value for them reads 0.
         */
        private int age;
        private String education;
        private String nativeX;
        private String head;
        private int id;
        /**
         * username is a String while id is an int, so the two identifiers can't be swapped without
         * conversion.
         */
        private String username;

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

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }
}
