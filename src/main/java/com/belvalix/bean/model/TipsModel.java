/*
 * Wraps four service calls for tips: postTips, postIsMind, postIsClose and postAppStore. Each
 * fetches the service at call time and composes its Observable with RxSchedulers.io_main. No state
 * is shared between them.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.TipsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class TipsModel implements TipsContract.Model {
    @Override
    public Observable<JsonObject> postTips(String token, int type) {
        return Api.getApiService().postTips(token,type).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsMind(String token, int type) {
        return Api.getApiService().postIsMind(token,type).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The int is named version here, unlike the same postIsClose call elsewhere.
     */
    @Override
    public Observable<JsonObject> postIsClose(String token, int version) {
        return Api.getApiService().postIsClose(token,version).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * userId comes before token, the reverse of the other methods here, and is forwarded in that
     * order.
     */
    @Override
    public Observable<JsonObject> postAppStore(int userId,String token) {
        return Api.getApiService().postAppStore(userId,token).compose(RxSchedulers.<JsonObject>io_main());
    }
}
