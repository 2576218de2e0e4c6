/*
 * Declares a Serializable DataBean with a settable double money and int day, but the outer class
 * has no field of that type and no getter for one.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.io.Serializable;

public class RenewalTimeBean extends BaseBean {

    public static class DataBean implements Serializable {

        private double money;
        private int day;

        public double getMoney() {
            return money;
        }

        public int getDay() {
            return day;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }
}
