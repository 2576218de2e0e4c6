package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class VideoBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class DataBean {

        private String video;
        private String vid;

        public String getVideo() {
            return video;
        }

        public String getVid() {
            return vid;
        }
    }
}
