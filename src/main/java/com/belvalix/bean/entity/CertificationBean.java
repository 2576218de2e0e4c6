package com.belvalix.bean.entity;

public class CertificationBean {

    public static class DataBean {

        private int imageIcon;
        private String content;

        public int getImageIcon() {
            return imageIcon;
        }

        public String getContent() {
            return content;
        }
    }
}
