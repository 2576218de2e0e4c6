/*
 * Contract for submitting a true_name and id_card string for a user, and for a second query,
 * postGetMobile. The Presenter returns nothing, and both results reach the View as an
 * AttestationBean, so that one bean type has to carry either response.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AttestationBean;

import rx.Observable;

public interface RealNameVerificationContract {
    interface Presenter extends BasePresenter {
        public void postAttestation(String session, int user_id, String true_name, String id_card);

        public void postGetMobile(String token, int user_id);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postAttestation(String session, int user_id, String true_name, String id_card);

        public Observable<JsonObject> postGetMobile(String token, int user_id);

    }

    interface View extends BaseView {
        public void returnAttestation(AttestationBean attestationBean);

        public void returnGetMobile(AttestationBean attestationBean);
    }
}
