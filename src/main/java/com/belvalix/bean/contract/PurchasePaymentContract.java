/*
 * Declares the purchase payment screen's contract. The two order calls, postNewRanking and
 * postNewMember, return PayBean results; the two check calls, postIsNewRanking and
 * postIsNewMember, take a type code and return IsMemberBean results. Each Presenter method has a
 * Model method with the same name and arguments.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.PayBean;

import rx.Observable;

/**
 * 购买支付页契约
 */
public interface PurchasePaymentContract {
    interface View extends BaseView {
        void returnNewRanking(PayBean payBean);
        void returnNewMember(PayBean payBean);
        void returnIsNewRanking(IsMemberBean payBean);
        void returnIsNewMember(IsMemberBean payBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Order calls take month and goodId but no price, unlike the confirm order contract.
         */
        void postNewRanking(String token, int month, String goodId);

        void postNewMember(String token, int month, String goodId);
        void postIsNewRanking(String token,int type);
        void postIsNewMember(String token,int type);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postIsNewRanking(String token, int type);
        Observable<JsonObject> postIsNewMember(String token, int type);
        Observable<JsonObject> postNewRanking(String token, int month, String goodId);

        Observable<JsonObject> postNewMember(String token, int month, String goodId);
    }
}
