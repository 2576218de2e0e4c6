/*
 * An outer class with no members of its own, serving as a namespace for DataBean, a pair of type
 * and state strings that can be built empty or with both values.
 */
package com.belvalix.bean.entity;

public class HorizontalAttestBean {

    public static class DataBean {

        private String type;
        private String state;

        public DataBean() {
        }

        public DataBean(String type, String state) {
            this.type = type;
            this.state = state;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }
    }
}
