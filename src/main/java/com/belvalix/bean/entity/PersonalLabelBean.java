/*
 * Extends nothing and holds no data itself; its only content is the nested HobbyLabelBean, reached
 * as PersonalLabelBean.DataBean.HobbyLabelBean.
 */
package com.belvalix.bean.entity;

import java.util.List;

public class PersonalLabelBean {

    public static class DataBean {

        public static class HobbyLabelBean {

            private String type;
            private int image;
            private List<String> label;

            public HobbyLabelBean() {
            }

            /**
             * Takes its arguments in the order label, image, type and stores them as given; the
             * no-argument constructor leaves all three at null or 0.
             */
            public HobbyLabelBean(List<String> label, int image, String type) {
                this.label = label;
                this.image = image;
                this.type = type;
            }

            public String getType() {
                return type;
            }

            public int getImage() {
                return image;
            }

            public List<String> getLabel() {
                return label;
            }
        }
    }
}
