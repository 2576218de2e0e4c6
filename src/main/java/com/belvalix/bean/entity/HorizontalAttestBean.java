package com.belvalix.bean.entity;

public class HorizontalAttestBean {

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
