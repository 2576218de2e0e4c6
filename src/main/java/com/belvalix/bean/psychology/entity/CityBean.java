/*
 * Response listing cities in two shapes: major, one flat list of cities, and all, a list of titled
 * groups each with its own cities. Both nested ListsBean types hold a city name and a select flag.
 * Select is the only field with a setter, so it can be switched locally after the data arrives
 * while everything else stays as received.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class CityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each AllBean pairs a group title with that group's cities.
         */
        private List<AllBean> all;
        private MajorBean major;

        public List<AllBean> getAll() {
            return all;
        }

        public MajorBean getMajor() {
            return major;
        }

        public static class MajorBean {

            private List<ListsBean> lists;

            public List<ListsBean> getLists() {
                return lists;
            }

            public static class ListsBean {

                /**
                 * Starts false on a new instance and changes only through setSelect.
                 */
                private boolean select;
                private String city;

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public boolean isSelect() {
                    return select;
                }

                public String getCity() {
                    return city;
                }
            }
        }

        public static class AllBean {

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
                 * Has the same shape as MajorBean.ListsBean but is a separate type, so entries
                 * from the two lists cannot share one typed List without conversion.
                 */
                private boolean select;
                private String city;

                public boolean isSelect() {
                    return select;
                }

                public String getCity() {
                    return city;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
