/*
 * Declares the roles for real-name verification. attestation sends the token, user id and two
 * identity strings, idCard and idNo, and the Model returns an Observable of JsonObject. The View
 * gets the result as a VerificationBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.VerificationBean;

import rx.Observable;

public interface RealNameVerificationContract {

    interface Model extends BaseModel{

        //实名认证
        Observable<JsonObject> attestation(String token, int uId, String idCard, String idNo);

    }

    interface View extends BaseView{

        //实名认证
        void returnAttestation(VerificationBean verificationBean);

    }

    interface Presenter extends BasePresenter{

        //实名认证
        void attestation(String token, int uId, String idCard, String idNo);

    }
}
