/*
 * Declares the order confirmation screen's contract: the Presenter's two post methods map one to
 * one onto Model methods with the same arguments, and each result reaches the View as an
 * AliPayBean through the matching return method.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AliPayBean;

import rx.Observable;

/**
 * 订单确认页契约
 */
public interface ConfirmOrderContract {
    interface View extends BaseView {
        void returnMember(AliPayBean aliPayBean);

        void returnTranslateAbVip(AliPayBean aliPayBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Arguments go in the order month, then price.
         */
        void postMember(String token, int month, int price, String goodId);

        void postTranslateAbVip(String token, int month, int price, String goodId);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postMember(String token, int month, int price, String goodId);

        Observable<JsonObject> postTranslateAbVip(String token, int month, int price, String goodId);
    }
}
