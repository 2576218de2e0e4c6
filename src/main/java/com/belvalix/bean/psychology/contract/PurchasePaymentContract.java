/*
 * Declares the roles for the payment screen: a ranking purchase keyed by a gift id, a purchase of
 * membership by a new user, and two yes/no checks. Model calls return an Observable of JsonObject.
 * Purchases report to the View as PayBean and checks as IsMemberBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.psychology.entity.PayBean;

import rx.Observable;

public interface PurchasePaymentContract {

    /**
     * postIsNewRanking and postIsNewMember have the same signatures as in PsychologyMainContract,
     * and their View callbacks here also take IsMemberBean.
     */
    interface Model extends BaseModel{
        //视图币排名
        Observable<JsonObject> postNewRanking(String token, int uId, String giftId);
        //判断新的视图币排名
        Observable<JsonObject> postIsNewRanking(String token, int uId);
        //判断新使用者是否点过购买会员
        Observable<JsonObject> postIsNewMember(String token, int uId);
        //新使用者购买会员
        Observable<JsonObject> postNewMember(String token, int uId, String memberId);

    }

    interface View extends BaseView{
        //视图币排名
        void returnNewRanking(PayBean payBean);
        //判断新的视图币排名
        void returnIsNewRanking(IsMemberBean isMemberBean);
        //判断新使用者是否点过购买会员
        void returnIsNewMember(IsMemberBean isMemberBean);
        //新使用者购买会员
        void returnNewMember(PayBean payBean);
    }

    interface Presenter extends BasePresenter{
        //视图币排名
        void postNewRanking(String token, int uId, String giftId);
        //判断新的视图币排名
        void postIsNewRanking(String token, int uId);
        //判断新使用者是否点过购买会员
        void postIsNewMember(String token, int uId);
        //新使用者购买会员
        void postNewMember(String token, int uId, String memberId);

    }
}
