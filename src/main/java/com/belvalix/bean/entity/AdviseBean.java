/*
 * Holds a response whose data is a list of DataBean entries, each with read and type as ints and
 * txt, pic and id as Strings. Nothing in the class assigns the list, so it stays null until set by
 * reflection, for example by a JSON parser.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class AdviseBean extends BaseBean {

    /**
     * Check this for null before iterating, because no constructor or setter initializes it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int read;
        private int type;
        private String txt;
        private String pic;
        private String id;

        public int getRead() {
            return read;
        }

        public int getType() {
            return type;
        }

        public String getTxt() {
            return txt;
        }

        public String getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }
    }
}
