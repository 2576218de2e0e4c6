/*
 * Carries a list of entries on top of BaseBean, each pairing a video string with an int vid; both
 * are read-only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class VideoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String video;
        private int vid;

        public String getVideo() {
            return video;
        }

        public int getVid() {
            return vid;
        }
    }
}
