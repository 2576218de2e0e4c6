/*
 * Implements MyAttentionContract with two pass-throughs to the API service, each composed with
 * RxSchedulers.io_main and returning a raw JsonObject.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.MyAttentionContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MyAttentionModel implements MyAttentionContract.Model {


    @Override
    public Observable<JsonObject> postFollowList(String token,int id) {
        return Api.getApiService().postFollowList(token,id)
                .compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Goes through the service's postDelFollow, the same call that MainRecommendModel and
     * HumanHeadModel use, forwarding token, id and mid in that order.
     */
    @Override
    public Observable<JsonObject> postCancelFollow(String token,int id,int mid) {
        return Api.getApiService().postDelFollow(token,id,mid)
                .compose(RxSchedulers.<JsonObject>io_main());
    }
}
