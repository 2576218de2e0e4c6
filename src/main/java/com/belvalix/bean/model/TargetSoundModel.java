/*
 * Exposes two postTargetSound overloads that differ only in the type of the third argument, each
 * forwarding to the matching service overload.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.TargetSoundContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class TargetSoundModel implements TargetSoundContract.Model {

    /**
     * Java chooses the overload by static type: postTargetSound(token, 5, 1) lands here. Passing a
     * String for dowhat reaches the accepts_id variant instead.
     */
    @Override
    public Observable<JsonObject> postTargetSound(String token, int tstUserId, int dowhat) {
        return Api.getApiService().postTargetSound(token, tstUserId, dowhat).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The String dowhat resolves the matching String overload on the service.
     */
    @Override
    public Observable<JsonObject> postTargetSound(String token, int accepts_id, String dowhat) {
        return Api.getApiService().postTargetSound(token, accepts_id, dowhat).compose(RxSchedulers.<JsonObject>io_main());
    }
}
