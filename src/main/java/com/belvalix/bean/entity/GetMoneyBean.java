package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

/**
 * The prices shown to a user who may not chat yet (index/get_money): opening the chat with one
 * user, and membership.
 */
public class GetMoneyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String chat_money;
        private String member_money;

        public String getChat_money() {
            return chat_money;
        }

        public String getMember_money() {
            return member_money;
        }
    }
}
