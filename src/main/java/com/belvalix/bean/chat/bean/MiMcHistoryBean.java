package com.belvalix.bean.chat.bean;

import java.util.List;

public class MiMcHistoryBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MessagesBean> messages;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public static class MessagesBean {

            private String bizType;
            private String fromAccount;
            private PayloadBean payload;

            public String getBizType() {
                return bizType;
            }

            public String getFromAccount() {
                return fromAccount;
            }

            public PayloadBean getPayload() {
                return payload;
            }

            public static class PayloadBean {

                private String bytes;

                public String getBytes() {
                    return bytes;
                }
            }
        }
    }
}
