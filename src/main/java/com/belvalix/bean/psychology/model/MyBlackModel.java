/*
 * Reads the user's blacklist and removes entries from it through the API service. It returns each
 * Observable with RxSchedulers.io_main composed on.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.MyBlackContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class MyBlackModel implements MyBlackContract.Model {

    @Override
    public Observable<JsonObject> getBlackList(String token, int userId) {
        return Api.getApiService().getBlackList(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Three postDelBlacklist overloads map to three service overloads: by target and remark, by
     * numeric id, and by target alone. Java picks one from the argument types, so
     * postDelBlacklist(t, u, 5) selects the id form, while postDelBlacklist(t, u, "5") selects the
     * target-only form.
     */
    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, String targetId, String remark) {
        return Api.getApiService().postDelBlacklist(token, userId, targetId, remark)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, int id) {
        return Api.getApiService().postDelBlacklist(token, userId, id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postDelBlacklist(String token, int userId, String targetId) {
        return Api.getApiService().postDelBlacklist(token, userId, targetId)
                .compose(RxSchedulers.io_main());
    }
}
