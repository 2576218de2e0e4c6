/*
 * Implements IWXAPIContract.Model with three forwarding calls to the API service, each composed
 * with RxSchedulers.io_main and returning a raw JsonObject. The calls share no state.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.IWXAPIContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class IWXAPIModel implements IWXAPIContract.Model {

    @Override
    public Observable<JsonObject> postImperfect(String token, int id) {
        return Api.getApiService().postImperfect(token,id)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * All six values are strings forwarded in the declared order. The token comes last here, while
     * the other methods in this class take it first.
     */
    @Override
    public Observable<JsonObject> postDirect(String openid, String unionid, String nickname, String type, String headimgurl, String token) {
        return Api.getApiService().postDirect(openid,unionid,nickname,type,headimgurl,token)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postWeChatLogin(String mobile, String password) {
        return Api.getApiService().postWeChatLogin(mobile,password)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
