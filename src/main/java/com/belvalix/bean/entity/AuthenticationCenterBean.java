/*
 * Holds a response whose data carries verifyStatus, attestation and gender as ints and verifyToken
 * as a String. All are read-only.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AuthenticationCenterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These ints default to 0 when unset, so a 0 here may mean the value was absent as well as
         * a real status 0.
         */
        private int verifyStatus;
        private int attestation;
        private String verifyToken;
        private int gender;

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public int getAttestation() {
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
