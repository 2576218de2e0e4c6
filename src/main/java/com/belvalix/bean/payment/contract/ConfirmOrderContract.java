/*
 * MVP contract for order confirmation with two calls. The Presenter takes the request, the Model
 * turns it into a network Observable, and the View receives the result. The Model and the
 * Presenter take the same parameters for each call. The Model yields a raw JsonObject while the
 * View expects an AliPayBean, so the JSON has to be converted somewhere between them.
 */
package com.belvalix.bean.payment.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.payment.entity.AliPayBean;

import rx.Observable;

public interface ConfirmOrderContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postTranslateAbVip(String token,
                                                  int uid,
                                                  int pid,
                                                  String pay);

        Observable<JsonObject> postMember(String token,
                                          int uid,
                                          int pid,
                                          String pay,
                                          String imei,
                                          String oaid);
    }

    /**
     * Each callback is named for the Presenter method with the same stem, so postMember pairs with
     * returnMember.
     */
    interface View extends BaseView {
        void returnTranslateAbVip(AliPayBean bean);
        void returnMember(AliPayBean bean);

    }

    interface Presenter extends BasePresenter {
        void postTranslateAbVip(String token,
                                int uid,
                                int pid,
                                String pay);

        void postMember(String token,
                        int uid,
                        int pid,
                        String pay,
                        String imei,
                        String oaid);
    }
}
