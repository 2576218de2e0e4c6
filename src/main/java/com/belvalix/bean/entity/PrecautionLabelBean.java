/*
 * Carries a list of DataBean entries, each with a read-only label string and two settable values,
 * select and choose.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class PrecautionLabelBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String label;
        /**
         * select and choose are independent: setting one never changes the other, and they start
         * at false and 0.
         */
        private boolean select;
        private int choose;

        public String getLabel() {
            return label;
        }

        public boolean isSelect() {
            return select;
        }

        public int getChoose() {
            return choose;
        }

        public void setChoose(int choose) {
            this.choose = choose;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
