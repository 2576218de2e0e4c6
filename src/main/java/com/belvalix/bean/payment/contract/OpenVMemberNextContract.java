/*
 * MVP contract for a membership payment plus a member-list lookup. Model calls return raw
 * JsonObject Observables, and the View receives typed beans: AliPayBean for the payment and
 * OpeningMemberBean for the list.
 */
package com.belvalix.bean.payment.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.payment.entity.AliPayBean;

import rx.Observable;

public interface OpenVMemberNextContract {
    interface Model extends BaseModel {

        Observable<JsonObject> postPayVMember(String token,
                                              int uid,
                                              int pid,
                                              String pay);

        /**
         * Takes only the token, unlike the payment call, which also sends uid, pid and pay.
         */
        Observable<JsonObject> postMemberList(String token);
    }

    interface View extends BaseView {

        void returnPayVMember(AliPayBean bean);
        void returnMemberList(OpeningMemberBean bean);

    }

    interface Presenter extends BasePresenter {
        void postPayVMember(String token,
                            int uid,
                            int pid,
                            String pay);

        void postMemberList(String token);
    }
}
