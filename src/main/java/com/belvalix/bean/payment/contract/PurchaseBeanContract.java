/*
 * MVP contract for a purchase request that carries a bean count and an amount. The Presenter and
 * the Model take the same five arguments, and the View gets the reply as an AliPayBean.
 */
package com.belvalix.bean.payment.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.payment.entity.AliPayBean;

import rx.Observable;

public interface PurchaseBeanContract {
    interface Model extends BaseModel {
        /**
         * bean is an integer count while money is a String, so the amount is passed along as text
         * with no numeric handling here.
         */
        Observable<JsonObject> postPurchaseBean(String token,
                                                int uid,
                                                String pay,
                                                int bean,
                                                String money);

    }

    interface View extends BaseView {
        void returnPurchaseBean(AliPayBean bean);
    }

    interface Presenter extends BasePresenter {

        void postPurchaseBean(String token,
                              int uid,
                              String pay,
                              int bean,
                              String money);
    }
}
