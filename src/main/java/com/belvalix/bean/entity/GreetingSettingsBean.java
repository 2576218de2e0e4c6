package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class GreetingSettingsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String adopt;
        private String wait;

        public String getAdopt() {
            return adopt;
        }

        public String getWait() {
            return wait;
        }

        public void setAdopt(String adopt) {
            this.adopt = adopt;
        }

        public void setWait(String wait) {
            this.wait = wait;
        }

        public static class AdoptBean {

            private String val;
            private String id;

            public String getVal() {
                return val;
            }

            public String getId() {
                return id;
            }
        }

        public static class WaitBean {

            private String val;
            private String id;

            public String getVal() {
                return val;
            }

            public String getId() {
                return id;
            }
        }
    }
}
