/*
 * Holds two lists of id and value pairs, adopt and wait, under one DataBean. Unlike most beans
 * here, both lists have setters, so callers can replace either one after the bean is filled.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class GreetingSettingsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AdoptBean> adopt;
        private List<WaitBean> wait;

        public List<AdoptBean> getAdopt() {
            return adopt;
        }

        public List<WaitBean> getWait() {
            return wait;
        }

        /**
         * Stores the given list reference rather than a copy, so later changes to that list show
         * through getAdopt.
         */
        public void setAdopt(List<AdoptBean> adopt) {
            this.adopt = adopt;
        }

        public void setWait(List<WaitBean> wait) {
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

        /**
         * Has the same fields as AdoptBean but is a separate type, so an entry cannot move between
         * the two lists without building a new object; id is a String, not an int.
         */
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
