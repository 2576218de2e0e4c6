/*
 * Response whose data holds one attestation flag, false on a new instance.
 */
package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class VerificationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean attestation;

        public boolean isAttestation() {
            return attestation;
        }
    }
}
