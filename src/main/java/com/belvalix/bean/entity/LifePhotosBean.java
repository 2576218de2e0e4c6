package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class LifePhotosBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private String id;

        public String getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }
    }
}
