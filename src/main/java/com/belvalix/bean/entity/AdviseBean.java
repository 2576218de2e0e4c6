package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AdviseBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private int read;
        private int type;
        private boolean txt;
        private boolean pic;
        private String id;

        public int getRead() {
            return read;
        }

        public int getType() {
            return type;
        }

        public boolean getTxt() {
            return txt;
        }

        public boolean getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }
    }
}
