/*
 * Holds a response whose data is a list of DataBean accounts. Each account has an int id plus
 * gender, habitation, nickname and username as Strings, and all fields are read-only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

import java.util.List;

public class AuxiliaryLoginBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * gender is a String here, while AuthenticationCenterBean holds gender as an int, so
         * values from the two can't be compared directly.
         */
        private String gender;
        private String habitation;
        private String nickname;
        private String username;

        public int getId() {
            return id;
        }

        public String getGender() {
            return gender;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }
    }
}
