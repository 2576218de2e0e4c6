/*
 * Holds a response whose data is one DataBean with id, pic and type. All three are Strings, so id
 * and type need parsing before numeric use.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AuthenticationShowBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String pic;
        private String type;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }
    }
}
