/*
 * Carries a list of DataBean groups, each pairing a type string with a list of label strings;
 * getters return the stored lists themselves, not copies.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class MyLabelBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<String> label;
        private String type;

        public List<String> getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }
    }
}
