/*
 * MVP contract for a single chatting payment request. The Presenter passes six arguments on to the
 * Model, the Model returns a JsonObject Observable, and the View receives the reply as an
 * AliPayBean.
 */
package com.belvalix.bean.payment.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.payment.entity.AliPayBean;

import rx.Observable;

public interface PurchaseServiceContact {
    interface Model extends BaseModel {
        /**
         * Apart from the int uid, every argument is a String: token, cid, pay, money and mobile.
         */
        Observable<JsonObject> postChatting(String token,
                                             int uid,
                                             String cid,
                                             String pay,
                                             String money,
                                             String mobile);
    }

    interface View extends BaseView {

        void returnChatting(AliPayBean bean);

    }

    interface Presenter extends BasePresenter {
        void postChatting(String token,
                           int uid,
                           String cid,
                           String pay,
                           String money,
                           String mobile);
    }
}
