/*
 * Holds a response whose data carries a mobile String and an attestation flag. The flag is a
 * primitive boolean, so an object with no value for it reads false, never null.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class AttestationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mobile;
        private boolean attestation;

        public String getMobile() {
            return mobile;
        }

        public boolean isAttestation() {
            return attestation;
        }
    }
}
