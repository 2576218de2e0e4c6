/*
 * Declares the view, presenter and model roles for four requests, each with a same-named Model
 * method of identical parameters returning an Observable of raw JsonObject. The code request takes
 * only a phone and no token.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.entity.ThirdLoginBean;

import rx.Observable;

/**
 * @richText  通过验证码登录
 */
public interface SmsLoginContract {

    interface View extends BaseView{
        void returnSms(SmsBean bean);   //验证码
        void returnDirect(MobileBindBean bean);   //登录
        void returnQQLogin(ThirdLoginBean bean);   //qq登录
        void returnImperfect(ImperfectBean bean);   //资料不完整
    }

    interface Presenter extends BasePresenter{
        void postSms(String phone); //验证码
        /**
         * postDirect takes six Strings by position: phone, code, from, uid, operator, token. The
         * token comes last here, unlike the other methods where it comes first, so argument order
         * is not caught by the compiler.
         */
        void postDirect(String phone, String code, String from, String uid, String operator, String token);  //登录
        void postQQLogin(String token, String openId); //qq登录
        void postImperfect(String token, int id); //资料不完整

    }

    interface Model extends BaseModel{
        Observable<JsonObject> postSms(String phone); //验证码
        Observable<JsonObject> postDirect(String phone, String code, String from, String uid, String operator, String token);  //登录
        Observable<JsonObject> postQQLogin(String token, String openId); //qq登录
        Observable<JsonObject> postImperfect(String token, int id); //资料不完整
    }

}
