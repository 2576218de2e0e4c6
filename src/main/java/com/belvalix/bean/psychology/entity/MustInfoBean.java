/*
 * Response whose data holds four strings: city, birthday, nickname and sex.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class MustInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String city;
        /**
         * birthday is kept as a string, so any date format is left to whoever reads it.
         */
        private String birthday;
        private String nickname;
        private String sex;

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
    }
}
