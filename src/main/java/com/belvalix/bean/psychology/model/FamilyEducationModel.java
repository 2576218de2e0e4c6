/*
 * Pages through a coach listing and toggles follow on its entries through the API service. Each
 * method composes RxSchedulers.io_main onto the Observable it returns.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.FamilyEducationContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class FamilyEducationModel implements FamilyEducationContract.Model {

    /**
     * The page is forwarded as is, so the starting page number and any page size are decided
     * outside this class.
     */
    @Override
    public Observable<JsonObject> coach(String token, int userId, int page) {
        return Api.getApiService().coach(token, userId, page)
                .compose(RxSchedulers.io_main());
    }

    /**
     * cancelFollow and follow use the same service methods as FamilyEducationDetailsModel and
     * MyAttentionModel.
     */
    @Override
    public Observable<JsonObject> cancelFollow(String token, int userId, int id) {
        return Api.getApiService().cancelFollow(token, userId, id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> follow(String token, int userId, int id) {
        return Api.getApiService().follow(token, userId, id)
                .compose(RxSchedulers.io_main());
    }
}
