/*
 * Extends BaseBean with a data object carrying one integer, activities, which reads as 0 when the
 * field was never set.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class StatusBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int activities;

        public int getActivities() {
            return activities;
        }
    }
}
