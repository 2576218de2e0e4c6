/*
 * Declares the view, presenter and model roles for four requests. Each Presenter method has a
 * Model twin with the same parameters returning an Observable of raw JsonObject, and each reply
 * goes to its own View callback with a distinct bean type.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.ThirdLoginBean;

import rx.Observable;

//第三方登录
public interface ThirdPartyLoginContract {
    interface View extends BaseView {

        //qq登录
        void returnQQLogin(ThirdLoginBean bean);

        //一键登录
        void returnOneClickLogin(LoginBean bean);

        //qq登录-手机号不存在直接完善资料
        void returnDirect(MobileBindBean bean);

        void returnImperfect(ImperfectBean bean);   //角色
    }

    /**
     * postDirect here takes phone, appId, appKey, from, openId and uid, a different six-String
     * list from the same-named method in SmsLoginContract. Calls cannot be copied between the two
     * contracts, and the compiler will not catch a reordered String.
     */
    interface Presenter extends BasePresenter {

        //qq登录
        void postQQLogin(String token, String openId);

        //一键登录
        void postOneClickLogin(String token, String authToken, String appKey, String openId, String unionId);

        //qq登录-手机号不存在直接完善资料
        void postDirect(String phone, String appId, String appKey, String from, String openId, String uid);

        void postImperfect(String token, int id);   //角色
    }

    interface Model extends BaseModel {

        //qq登录
        Observable<JsonObject> postQQLogin(String token, String openId);

        //一键登录
        Observable<JsonObject> postOneClickLogin(String token, String authToken, String appKey, String openId, String unionId);

        //qq登录-手机号不存在直接完善资料
        Observable<JsonObject> postDirect(String phone,String appId,String appKey,String from ,String openId,String uid);

        Observable<JsonObject> postImperfect(String token, int id);   //角色
    }
}
