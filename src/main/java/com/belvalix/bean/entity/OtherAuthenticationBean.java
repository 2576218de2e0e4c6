/*
 * Carries a list of DataBean entries, each pairing a type string with a state string; both are
 * read-only and null when never assigned.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class OtherAuthenticationBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String state;

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }
    }
}
