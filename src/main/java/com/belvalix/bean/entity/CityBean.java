package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class CityBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private boolean select;
        private String habitation;
        private String cou;
        private String id;

        public boolean isSelect() {
            return select;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getCou() {
            return cou;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }
    }
}
