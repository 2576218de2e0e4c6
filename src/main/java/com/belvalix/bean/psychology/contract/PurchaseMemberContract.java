/*
 * Declares the roles for buying a membership and then fetching the payment order string. Each
 * Model call returns an Observable of JsonObject, and both View callbacks receive a PayBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.PayBean;

import rx.Observable;

public interface PurchaseMemberContract {

    /**
     * Unlike member, payCity takes no member id, count or amount, only an order id and a pay
     * string.
     */
    interface Model extends BaseModel{

        //购买会员
        Observable<JsonObject> member(String token, int uId, String memberId, int num, double amount);
        //请求支付宝的orderString
        Observable<JsonObject> payCity(String token, int uId, String orderId, String pay);
    }

    interface View extends BaseView{

        //购买会员
        void returnMember(PayBean payBean);
        //请求支付宝的orderString
        void returnPayCity(PayBean payBean);
    }

    interface Presenter extends BasePresenter{

        //购买会员
        void member(String token, int uId, String memberId, int num, double amount);
        //请求支付宝的orderString
        void payCity(String token, int uId, String orderId, String pay);

    }
}
