package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AuthenticationCenterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String verifyStatus;
        private String attestation;
        private String verifyToken;
        private int gender;

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getAttestation() {
            return attestation;
        }

        public String getVerifyToken() {
            return verifyToken;
        }

        public int getGender() {
            return gender;
        }
    }
}
