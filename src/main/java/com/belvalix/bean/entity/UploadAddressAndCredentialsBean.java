/*
 * Reaches the upload values through two levels, data then json, either of which may be null,
 * before the three strings videoId, uploadAuth and uploadAddress. The strings are returned exactly
 * as stored, with no decoding here.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class UploadAddressAndCredentialsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private JsonBean json;

        public JsonBean getJson() {
            return json;
        }

        public static class JsonBean {

            private String videoId;
            private String uploadAuth;
            private String uploadAddress;

            public String getVideoId() {
                return videoId;
            }

            public String getUploadAuth() {
                return uploadAuth;
            }

            public String getUploadAddress() {
                return uploadAddress;
            }
        }
    }
}
