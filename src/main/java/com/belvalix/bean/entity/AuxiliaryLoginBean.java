package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AuxiliaryLoginBean extends BaseBean {

    public static class DataBean {

        private String gender;
        private String habitation;
        private String nickname;
        private String username;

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
