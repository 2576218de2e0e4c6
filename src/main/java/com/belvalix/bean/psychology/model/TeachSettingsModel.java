/*
 * Forwards the curriculum requests of the teach-settings screen to the Api service. getCurriculum
 * and getCoachCurriculum take a token and an int id, while curriculum also sends a list of
 * integers that is passed through unchecked. Each result is composed with RxSchedulers.io_main()
 * and returned unsubscribed.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.TeachSettingsContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class TeachSettingsModel implements TeachSettingsContract.Model {
    @Override
    public Observable<JsonObject> getCurriculum(String token, int id) {
        return Api.getApiService().getCurriculum(token, id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> curriculum(String token, int id, List<Integer> list) {
        return Api.getApiService().curriculum(token, id, list).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> getCoachCurriculum(String token, int id) {
        return Api.getApiService().getCoachCurriculum(token, id).compose(RxSchedulers.io_main());
    }
}
