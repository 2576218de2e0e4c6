/*
 * Posts one chat message to a friend through the API service. The Observable comes back with
 * RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.ChattingContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ChattingModel implements ChattingContract.Model {

    /**
     * The time is a String supplied by the caller; this method neither generates nor formats a
     * timestamp.
     */
    @Override
    public Observable<JsonObject> postSendConnect(String token, int userId, String friendId, String content, String time) {
        return Api.getApiService().postSendConnect(token, userId, friendId, content, time)
                .compose(RxSchedulers.io_main());
    }
}
