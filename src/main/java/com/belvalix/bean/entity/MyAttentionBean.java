package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class MyAttentionBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private String education;
        private String nickname;
        private String gender;
        private String head;
        private String habitation;
        private int age;
        private String intelligence;
        private String id;

        public String getEducation() {
            return education;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }

        public String getHead() {
            return head;
        }

        public String getHabitation() {
            return habitation;
        }

        public int getAge() {
            return age;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public String getId() {
            return id;
        }
    }
}
