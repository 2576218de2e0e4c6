package com.belvalix.bean.entity;

public class CertificationBean {

    public static class DataBean {

        private String imageIcon;
        private String content;

        public String getImageIcon() {
            return imageIcon;
        }

        public String getContent() {
            return content;
        }
    }
}
