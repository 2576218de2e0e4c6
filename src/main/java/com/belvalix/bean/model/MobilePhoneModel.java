/*
 * Forwards the MobilePhoneContract calls to the API service with RxSchedulers.io_main applied,
 * returning raw JsonObject streams without validating any argument.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.MobilePhoneContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MobilePhoneModel implements MobilePhoneContract.Model {


    /**
     * Calls the same six-string postDirect as IWXAPIModel, though the arguments are named
     * differently here; only their position decides how the service receives them.
     */
    @Override
    public Observable<JsonObject> postDirect(String id, String nickname, String arealIn, String name, String bankNo, String token) {
        return Api.getApiService().postDirect(id,nickname,arealIn,name,bankNo,token)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postBinding(String openid, String arealIn, String password, String headimgurl, String id, String token, String mobile, String repass, String scope) {
        return Api.getApiService().postBinding(openid,arealIn,password,headimgurl,id,token,mobile,repass,scope)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * This two-argument postSms carries a token, unlike the phone-only overload used by
     * HoldHandsSettingModel.
     */
    @Override
    public Observable<JsonObject> postSms(String token,String mobile) {
        return Api.getApiService().postSms(token,mobile)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
