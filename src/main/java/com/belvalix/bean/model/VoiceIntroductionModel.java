/*
 * Stateless model for getting, deleting and posting a sound, each call forwarded to the API
 * service and returned as a JsonObject Observable composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.VoiceIntroductionContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class VoiceIntroductionModel implements VoiceIntroductionContract.Model {
    @Override
    public Observable<JsonObject> postGetSound(String accessToken, int type) {
        return Api.getApiService().postGetSound(accessToken, type).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Takes exactly the same arguments as postGetSound.
     */
    @Override
    public Observable<JsonObject> postDelSound(String accessToken, int type) {
        return Api.getApiService().postDelSound(accessToken, type).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * systemVideo and voice are both Strings, passed through unchanged in that order after type.
     */
    @Override
    public Observable<JsonObject> postSound(String accessToken, int type, String systemVideo, String voice) {
        return Api.getApiService().postSound(accessToken, type, systemVideo, voice).compose(RxSchedulers.<JsonObject>io_main());
    }
}
