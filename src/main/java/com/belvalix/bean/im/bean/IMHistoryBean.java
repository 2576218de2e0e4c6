/*
 * Holds one chat row as IMChatActivity shows it. Gson fills DataBean from message JSON. It sets
 * the private fields directly, so the getters are the only way to read them.
 */
package com.belvalix.bean.im.bean;

public class IMHistoryBean {

    /**
     * IMChatActivity's toRow builds this from a message's JSON. It copies the message's "cut"
     * value into "type" first, so type holds the row kind.
     */
    public static class DataBean {

        private int uid;
        private String text;
        private String title;
        private String intro;
        private String time;
        private String chead;
        private String uhead;
        /**
         * Filled from the message JSON's "cut" key when one is present, because toRow copies it
         * into "type" before parsing.
         */
        private String type;
        private int r_a_u;

        public int getUid() {
            return uid;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getTime() {
            return time;
        }

        public String getChead() {
            return chead;
        }

        public String getUhead() {
            return uhead;
        }

        public String getType() {
            return type;
        }

        public int getR_a_u() {
            return r_a_u;
        }
    }
}
