/*
 * Only the nested DataBean has members: money and day ints with setters. It is Serializable, so a
 * value can travel as an Intent extra or a Bundle entry.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.io.Serializable;

public class RenewalTimeBean extends BaseBean {

    public static class DataBean implements Serializable {

        private int money;
        private int day;

        public int getMoney() {
            return money;
        }

        public int getDay() {
            return day;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }
}
