/*
 * Carries titled groups, each with a list of items holding a title and id, on top of BaseBean.
 * Every item has a select flag, the one value callers can change, so a selection can be tracked on
 * the items themselves.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class TeachCourseBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private List<ListsBean> lists;

        public String getTitle() {
            return title;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            /**
             * False by default; setting it on one item clears nothing on the others, so single or
             * multiple choice is up to the caller.
             */
            private boolean select;
            private String title;
            private int id;

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isSelect() {
                return select;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }
    }
}
