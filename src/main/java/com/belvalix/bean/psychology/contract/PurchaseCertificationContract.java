/*
 * Declares the roles for buying a qualification certification. The Model posts the token, user id,
 * certification id and a double amount, and returns an Observable of JsonObject. The View receives
 * the outcome as a PayBean through returnBuyAtt.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.PayBean;

import rx.Observable;

public interface PurchaseCertificationContract {

    interface Model extends BaseModel{

        //购买资格认证
        Observable<JsonObject> buyAtt(String token, int uId, String attId, double amount);
    }

    interface View extends BaseView{

        //购买资格认证
        void returnBuyAtt(PayBean payBean);
    }

    interface Presenter extends BasePresenter{

        //购买资格认证
        void buyAtt(String token, int uId, String attId, double amount);
    }
}
