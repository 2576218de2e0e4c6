/*
 * Covers a price lookup and a purchase of connects, both keyed by a status code. The model yields
 * raw JSON Observables, and the view receives a CodeBean from money and a PayBean from payConnect.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.CodeBean;
import com.belvalix.bean.psychology.entity.PayBean;

import rx.Observable;

public interface BuyConnectContract {
    interface Model extends BaseModel {
        Observable<JsonObject> money(String token,int status);
        /**
         * The amount travels as a double and payType as free text, so these types enforce no set
         * of allowed values.
         */
        Observable<JsonObject> payConnect(String token, int number,int status,String payType,double money);
    }

    interface View extends BaseView {
        void returnMoney(CodeBean bean);
        void returnPayConnect(PayBean bean);
    }

    interface Presenter extends BasePresenter {
        void money(String token,int status);
        void payConnect(String token, int number,int status,String payType,double money);
    }
}
