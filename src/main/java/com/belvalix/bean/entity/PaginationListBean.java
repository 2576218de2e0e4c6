/*
 * Carries a list of DataBean rows in which every field, including uid, id and price, is a String
 * readable through a getter only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class PaginationListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String uname;
        private String price;
        private String time;
        private String cname;
        private String username;
        private String nickname;
        private String habitation;
        private String register;
        /**
         * uid and id are strings here, unlike the int id of MyAttentionBean.DataBean, so matching
         * them against an int needs Integer.parseInt, which throws NumberFormatException on null
         * or non-numeric text.
         */
        private String uid;
        private String id;

        public String getUname() {
            return uname;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public String getCname() {
            return cname;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getRegister() {
            return register;
        }

        public String getUid() {
            return uid;
        }

        public String getId() {
            return id;
        }
    }
}
