/*
 * MiMC chat history answer. Gson parses the response JSON into data, then into messages, and each
 * message carries a business type, a sender account and a payload.
 */
package com.belvalix.bean.chat.bean;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class MiMcHistoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null when the JSON has no messages field, because Gson leaves unset fields null.
         */
        private List<MessagesBean> messages;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public static class MessagesBean {

            private String bizType;
            private String fromAccount;
            // Base64 of the message bytes.
            private String payload;

            public String getBizType() {
                return bizType;
            }

            public String getFromAccount() {
                return fromAccount;
            }

            public String getPayload() {
                return payload;
            }
        }
    }
}
