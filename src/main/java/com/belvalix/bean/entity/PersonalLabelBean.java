package com.belvalix.bean.entity;

public class PersonalLabelBean {

    public static class DataBean {

        public static class HobbyLabelBean {

            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
