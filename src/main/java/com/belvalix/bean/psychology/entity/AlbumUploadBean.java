/*
 * Response whose data is a list of entries, each exposing a state string and a var string
 * alongside BaseBean's common fields.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class AlbumUploadBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String state;
        private String var;

        public String getState() {
            return state;
        }

        public String getVar() {
            return var;
        }
    }
}
