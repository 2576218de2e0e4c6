/*
 * Carries one address record: the outer bean holds a single DataBean with name, phone and address
 * strings, each readable through a getter and null when never assigned.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class MailingAddressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
