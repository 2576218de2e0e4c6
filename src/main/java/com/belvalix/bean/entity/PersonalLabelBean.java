package com.belvalix.bean.entity;

public class PersonalLabelBean {

    public static class DataBean {

        public static class HobbyLabelBean {

            private String type;
            private String image;
            private String label;

            public String getType() {
                return type;
            }

            public String getImage() {
                return image;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
