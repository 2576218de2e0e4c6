package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class AllCityBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private List<AllBean> all;
        private MajorBean major;

        public List<AllBean> getAll() {
            return all;
        }

        public MajorBean getMajor() {
            return major;
        }

        public static class AllBean {

            private boolean title;
            private List<ListsBean> lists;

            public boolean getTitle() {
                return title;
            }

            public List<ListsBean> getLists() {
                return lists;
            }

            public static class ListsBean {

                private boolean select;
                private String city;
                private String id;

                public boolean isSelect() {
                    return select;
                }

                public String getCity() {
                    return city;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class MajorBean {

            private List<ListsBean> lists;

            public List<ListsBean> getLists() {
                return lists;
            }

            public static class ListsBean {

                private boolean select;
                private String city;
                private String id;

                public boolean isSelect() {
                    return select;
                }

                public String getCity() {
                    return city;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
