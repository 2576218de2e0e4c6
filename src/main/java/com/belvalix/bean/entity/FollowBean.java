/*
 * Carries a list of short user entries, each with head, nickname, age, height, member and id.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class FollowBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * age and height are Strings here, while FamilyEducationBean keeps age as an int, so these
         * must be parsed before numeric use; member and id are ints that read 0 when absent.
         */
        private String age;
        private String head;
        private String height;
        private String nickname;
        private int member;
        private int id;

        public String getAge() {
            return age;
        }

        public String getHead() {
            return head;
        }

        public String getHeight() {
            return height;
        }

        public String getNickname() {
            return nickname;
        }

        public int getMember() {
            return member;
        }

        public int getId() {
            return id;
        }
    }
}
