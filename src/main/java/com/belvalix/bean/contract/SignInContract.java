/*
 * Declares the view, presenter and model roles for four requests. Every Presenter method mirrors a
 * Model method of the same name and parameters that yields an Observable of raw JsonObject, and
 * the View has one return callback per request.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.SignInDaysBean;

import rx.Observable;

/**
 * @richText 签到
 */
public interface SignInContract {
    interface View extends BaseView{
        void returnNotice(NoFunctionBean bean);    //提示
        /**
         * This callback and returnSignReward both take SignInDaysBean, so the days reply and the
         * reward reply arrive as the same bean type.
         */
        void returnSignInDays(SignInDaysBean bean);  //签到天数
        void returnSignReward(SignInDaysBean bean);  //签到奖励
        void returnSignIn(BaseBean bean); //签到
    }

    interface Presenter extends BasePresenter{
        /**
         * postNotice is the only request here that takes no id, just the token.
         */
        void postNotice(String token);   //提示
        void postSignInDays(String token, int id);   //签到天数
        void postSignReward(String token, int id);   //签到奖励
        void postSignIn(String token, int id);   //签到
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postNotice(String token);   //提示
        Observable<JsonObject> postSignInDays(String token, int id);   //签到天数
        Observable<JsonObject> postSignReward(String token, int id);   //签到奖励
        Observable<JsonObject> postSignIn(String token, int id);   //签到
    }
}
