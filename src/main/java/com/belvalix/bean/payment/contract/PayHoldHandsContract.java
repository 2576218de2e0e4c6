/*
 * MVP contract that pairs a payment request with a gender lookup for the same user. The Model
 * returns JsonObject Observables, and the Presenter offers void versions with matching parameters.
 * Results reach the View typed as AliPayBean and PersonalBean.
 */
package com.belvalix.bean.payment.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.payment.entity.AliPayBean;

import rx.Observable;

public interface PayHoldHandsContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postPayHoldHands(String token,
                                                int uid,
                                                int pid,
                                                String pay);

        Observable<JsonObject> postGetGender(String token,
                                             int uid);
    }

    interface View extends BaseView {
        void returnPayHoldHands(AliPayBean bean);
        /**
         * The gender lookup comes back as a whole PersonalBean, not as a single value.
         */
        void returnGetGender(PersonalBean personalBean);

    }

    interface Presenter extends BasePresenter {
        void postPayHoldHands(String token,
                              int uid,
                              int pid,
                              String pay);

        void postGetGender(String token,
                           int uid);

    }
}
