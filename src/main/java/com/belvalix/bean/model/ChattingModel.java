/*
 * Forwards userId and catId to the service's postMyChatting and returns that Observable composed
 * with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ChattingContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ChattingModel implements ChattingContract.Model {

    @Override
    public Observable<JsonObject> postMyChatting(String userId, int catId) {
        return Api.getApiService().postMyChatting(userId, catId).compose(RxSchedulers.io_main());
    }
}
