/*
 * Asks the API service to delete one picture, identified by picId, for the user. The request
 * Observable is returned with RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.DelPicContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class DelPicModel implements DelPicContract.Model {

    /**
     * picId is an int here, while targets elsewhere in this package are passed as Strings.
     */
    @Override
    public Observable<JsonObject> postDelPic(String token, int userId, int picId) {
        return Api.getApiService().postDelPic(token, userId, picId)
                .compose(RxSchedulers.io_main());
    }

}
