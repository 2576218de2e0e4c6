/*
 * Holds a list of picture entries, each a pic string with an int id that reads 0 when absent.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class LifePhotosBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private int id;

        public String getPic() {
            return pic;
        }

        public int getId() {
            return id;
        }
    }
}
