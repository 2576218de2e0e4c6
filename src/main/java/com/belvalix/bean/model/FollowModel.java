/*
 * Wraps postMyFollow, postFollowMy and postDelFollow. Each forwards serKe and uId, plus followId
 * for deletion, to the service and returns the Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.FollowContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class FollowModel implements FollowContract.Model {

    @Override
    public Observable<JsonObject> postMyFollow(String serKe, int uId) {
        return Api.getApiService().postMyFollow(serKe, uId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postFollowMy(String serKe, int uId) {
        return Api.getApiService().postFollowMy(serKe, uId).compose(RxSchedulers.io_main());
    }

    /**
     * This is the same forwarding as DiamondMembersModel.postDelFollow, with the same argument
     * order.
     */
    @Override
    public Observable<JsonObject> postDelFollow(String serKe, int uId, int followId) {
        return Api.getApiService().postDelFollow(serKe, uId, followId).compose(RxSchedulers.io_main());
    }
}
