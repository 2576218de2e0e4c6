/*
 * Does not extend BaseBean. Its nested DataBean is built locally: the two-argument constructor
 * sets imageIcon and content, while the no-argument one leaves them as 0 and null.
 */
package com.belvalix.bean.entity;

public class CertificationBean {

    public static class DataBean {

        private int imageIcon;
        private String content;

        public DataBean() {
        }

        public DataBean(int imageIcon, String content) {
            this.imageIcon = imageIcon;
            this.content = content;
        }

        public int getImageIcon() {
            return imageIcon;
        }

        public String getContent() {
            return content;
        }
    }
}
