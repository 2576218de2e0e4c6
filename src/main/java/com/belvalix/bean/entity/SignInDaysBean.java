/*
 * Wraps BaseBean with a single data object holding an integer reward and two strings, exposed
 * through getters only; getData gives null while nothing has filled the field.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class SignInDaysBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int reward;
        private String days;
        private String txte;

        public int getReward() {
            return reward;
        }

        public String getDays() {
            return days;
        }

        public String getTxte() {
            return txte;
        }
    }
}
