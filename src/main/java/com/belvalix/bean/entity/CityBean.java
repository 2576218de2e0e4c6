/*
 * Holds a response whose data is a list of DataBean entries, each with a habitation string, a cou
 * string, an int id and a select flag. The select flag is the only field that can change after
 * parsing.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class CityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private boolean select;
        private String habitation;
        private String cou;
        private int id;

        public boolean isSelect() {
            return select;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getCou() {
            return cou;
        }

        /**
         * The selection is stored on the entry itself, so clearing a previous choice means calling
         * setSelect(false) on that entry too.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getId() {
            return id;
        }
    }
}
