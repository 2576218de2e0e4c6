/*
 * Carries a list of DataBean entries, each a read-only summary with nickname, gender, head,
 * habitation, education, intelligence, age and id.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class MyAttentionBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String education;
        private String nickname;
        private String gender;
        private String head;
        private String habitation;
        /**
         * age and id are the only int fields; they read as 0 when never assigned, while the string
         * fields read as null.
         */
        private int age;
        private String intelligence;
        private int id;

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

        public int getId() {
            return id;
        }
    }
}
