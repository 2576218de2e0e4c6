/*
 * Holds a response whose data is a list of DataBean entries, each carrying a poster's head and
 * nickname, along with var, state, id, type, val, pic, title and vid as Strings. isios is an int.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class AlbumUploadBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String head;
        private String nickname;
        private String var;
        private String state;
        private String id;
        private String type;
        private String val;
        private String pic;
        private String title;
        /**
         * isios is the only int field. Every other field, id and state included, is a String that
         * must be parsed before any numeric comparison.
         */
        private int isios;
        private String vid;

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVar() {
            return var;
        }

        public String getState() {
            return state;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getIsios() {
            return isios;
        }

        public String getVid() {
            return vid;
        }
    }
}
